// Stand-in for Umeng U-Share: com.umeng.socialize.bean.SHARE_MEDIA (the platforms the app names).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, QZONE, SINA
}
