// Stand-in for Umeng U-Share: com.umeng.socialize.UMShareConfig.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
