// Stand-in for Chuanglan Shanyan one-key login: com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig (the auth page look; no page is shown).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

public class ShanYanUIConfig {
    public static class Builder {
        public Builder setLogoImgPath(Drawable logo) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
