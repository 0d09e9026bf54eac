/*
 * Wraps the Umeng social SDK for third-party login and sharing. thirdPartyLogin sets an
 * auth-on-user-info config and fetches the platform profile. It turns the profile into a
 * ThirdPartyData for the caller's listener; failures and cancels only show a toast. share picks
 * one of four content shapes from ShareInfoData's share type and sends it through a ShareAction
 * that reports to one static, log-only listener. The hosting activity passes its onActivityResult
 * calls to handleActivityResult so the SDK can finish the flows it launched.
 */
package com.elderix.project.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.data.callback.ThirdPartyLoginListener;
import com.elderix.project.model.data.ShareInfoData;
import com.elderix.project.model.data.ThirdPartyData;
import com.elderix.tutuyue.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

public class ShareUtils {
    /**
     * A single listener serves every share call and only logs, so callers of share get no success
     * or failure signal. A cancel does nothing, and an error with a null throwable is not logged.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("onStart开始分享的平台: "+share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.d("onResult分享成功的平台: "+share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if(throwable!=null){
                LogUtils.d("onError分享失败: "+ throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    /**
     * Returns at once and finishes through the SDK callback. The listener is called only after a
     * completed authorization, never on error or cancel, and a null listener is allowed.
     */
    public static void thirdPartyLogin(Activity activity, final SHARE_MEDIA media, final ThirdPartyLoginListener listener){
        // The config is set on the UMShareAPI instance before getPlatformInfo, so this request
        // asks for authorization when fetching the user info.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.d("友盟登录开始授权...");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.d("友盟登录授权完成...");
                // The profile comes back as a string map. A missing key yields null, which is
                // stored as it is in the ThirdPartyData fields below.
                String openid = map.get("uid");
                String nickName = map.get("name");
                String headPortrait = map.get("iconurl");
                String sex = map.get("gender");
                // only keys are logged, values may hold access tokens
                for(Map.Entry<String, String> entry : map.entrySet()){
                    Log.d("UMengUtils", "key: "+entry.getKey());
                }
                LogUtils.d("用户id: "+openid+"  用户名称: "+nickName+"  用户头像: "+headPortrait);
                // Sex becomes 1 only when gender is exactly "男". For example "男" gives 1, while
                // null, an empty string or any other value gives 0.
                boolean sexType = false;
                if(!ObjectUtils.isEmpty(sex) && sex.equals("男"))
                    sexType = true;
                ThirdPartyData thirdPartyData = new ThirdPartyData();
                // The platform uid is stored as the token name, and the channel id is always the
                // fixed string shown.
                thirdPartyData.setTokenName(openid);
                thirdPartyData.setNickName(nickName);
                thirdPartyData.setHeadPortrait(headPortrait);
                thirdPartyData.setChannelId("1127");
                thirdPartyData.setSex(sexType?1:0);
                if (listener != null) {
                    listener.onThirdPartyLogin(thirdPartyData);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Only a toast and a log; the listener is not told, so the caller never hears back
                // on failure.
                ToastUtils.showShort("授权失败");
                LogUtils.d("友盟登录授权失败...");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort("授权取消");
                LogUtils.d("友盟登录授权取消...");
            }
        });
    }

    /**
     * Hands the activity result to the Umeng SDK, which needs it to finish the login and share
     * flows it started.
     */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // umeng
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Share type 1 sends text, 2 an image, 3 text with an image and 4 a web page; any other value
     * sends nothing and reports nothing.
     */
    public static void share(Activity activity, ShareInfoData shareInfoData) {
        switch (shareInfoData.getShareType()) {
            case 1: // 只有文字
                 shareText(activity , shareInfoData.getText() , shareInfoData.getPlatform());
                 break ;
            case 2: // 只有图片
                 shareImage(activity , shareInfoData.getImg() , shareInfoData.getPlatform());
                 break ;
            case 3: // 文字+图片
                shareTextWithImage(activity , shareInfoData.getText() , shareInfoData.getImg() ,
                         shareInfoData.getPlatform());
                 break ;
            case 4: // 网页
                shareWebPage(activity , shareInfoData.getWebUrl() , shareInfoData.getTitle() ,
                        shareInfoData.getDescription() , shareInfoData.getMainImgUrl() ,
                        shareInfoData.getPlatform());
                break ;
        }
    }

    /**
     * An empty or null thumbnail url falls back to the launcher icon, so the web card always gets
     * a thumb image; for example mainImgUrl "" uses R.mipmap.ic_launcher.
     */
    private static void shareWebPage(Activity activity , String webUrl , String title , String description ,
                                     String mainImgUrl ,SHARE_MEDIA platform) {
        UMImage img ;
        if(ObjectUtils.isEmpty(mainImgUrl)){
            img = new UMImage(activity, R.mipmap.ic_launcher);
        }else{
            img = new UMImage(activity, mainImgUrl);
        }
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(img);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    private static void shareText(Activity activity , String text , SHARE_MEDIA platform) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(text)
                .setCallback(shareListener)
                .share();
    }

    private static void shareImage(Activity activity , UMImage img , SHARE_MEDIA platform) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(img)
                .setCallback(shareListener)
                .share();
    }

    private static void shareTextWithImage(Activity activity , String text , UMImage img , SHARE_MEDIA platform) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(text)
                .withMedia(img)
                .setCallback(shareListener)
                .share();
    }
}
