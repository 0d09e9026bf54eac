// Stand-in for Umeng U-Share: com.umeng.socialize.UMShareAPI (third-party login is not available: it reports an error).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code reported with user-info requests. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("third-party login service not available"));
            }
        });
    }

    /**
     * Empty here, whereas U-Share uses it to pass the platform app's result back to the pending
     * listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
