// Stand-in for Umeng U-Share: com.umeng.socialize.media.UMWeb.
package com.umeng.socialize.media;

public class UMWeb {
    /**
     * Keeps no URL, unlike U-Share.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
