/*
 * Turns a link string into a screen launch: web addresses open an in-app browser, four fixed
 * tokens open specific pages, and any other value is treated as an item identified by linkId. The
 * isPlay flag goes into every bundle-based launch under "is_live".
 */
package com.elderix.tutuyue.utils;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.live.GoodVoiceActivity;
import com.elderix.project.module.mine.InviteFriendActivity;
import com.elderix.tutuyue.mvpactivity.messages.GNewsDetailActivity;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;

public class LinkRouter {

    public static void jump(String linkUrl, String linkId, boolean isPlay) {
        // This check runs before the tokens, so any link that begins with "http", including
        // "https", goes to WebActivity2; linkUrl must be non-null or startsWith throws.
        if (linkUrl.startsWith("http") || linkUrl.startsWith("https")) {
            // 外部网页
            Bundle bundle = new Bundle();
            bundle.putString("web_url", linkUrl);
            bundle.putBoolean("is_live", isPlay);
            ActivityUtils.startActivity(bundle, WebActivity2.class);
        } else {
            if (linkUrl.equals("typejump1")) {
                // Appends the current user's id as the userid query parameter, and passes
                // showTitle true to LotteryActivity.
                String linkUrl1 = "http://service.example:8001/Api/Advertis/yueka.html?userid=" + UserManager.getInstance().getUserId();
                Bundle bundle = new Bundle();
                bundle.putString("web_url", linkUrl1);
                bundle.putBoolean("showTitle", true);
                bundle.putBoolean("is_live", isPlay);
                ActivityUtils.startActivity(bundle, LotteryActivity.class);
            } else if (linkUrl.equals("typejump2")) {
                String linkUrl1 = "http://service.example:8001/Api/Advertis/FirstPay.html?userid=" + UserManager.getInstance().getUserId();
                Bundle bundle = new Bundle();
                bundle.putString("web_url", linkUrl1);
                bundle.putBoolean("showTitle", true);
                bundle.putBoolean("is_live", isPlay);
                ActivityUtils.startActivity(bundle, LotteryActivity.class);
            } else if (linkUrl.equals("typejump3")) {
                // These two launches carry no bundle, so isPlay is not passed.
                ActivityUtils.startActivity(InviteFriendActivity.class);
            } else if (linkUrl.equals("typejump4")) {
                ActivityUtils.startActivity(GoodVoiceActivity.class);
            } else {
                // Fallback for any other value: linkUrl itself is ignored and only linkId is sent,
                // under the key "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", linkId);
                bundle.putBoolean("is_live", isPlay);
                ActivityUtils.startActivity(bundle, GNewsDetailActivity.class);
            }
        }
    }
}
