package com.elderix.project.permission;

import android.app.Activity;

import com.elderix.project.data.callback.ThirdPartyLoginListener;
import com.elderix.project.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in (QQ, WeChat) through the Umeng share SDK. The listener hears only a
 * successful sign-in; errors and cancels end in ShareUtils' own message.
 */
public class ShareHelper {

    public static void thirdPartyLogin(Activity activity, SHARE_MEDIA media, ThirdPartyLoginListener listener) {
        ShareUtils.thirdPartyLogin(activity, media, listener);
    }
}
