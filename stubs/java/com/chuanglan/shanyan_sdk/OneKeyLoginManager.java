// Stand-in for Chuanglan Shanyan one-key login: com.chuanglan.shanyan_sdk.OneKeyLoginManager (the service is not available: every call reports failure).
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Any code but 1000 (success) is a failure to callers. */
    private static final int UNAVAILABLE = 1023;
    private static final String MESSAGE = "one-key login service not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(UNAVAILABLE, MESSAGE);
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(UNAVAILABLE, MESSAGE);
            }
        });
    }

    /** The auth page never opens, so the one-key login listener is never called. */
    public void openLoginAuth(boolean finishOnSuccess, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(UNAVAILABLE, MESSAGE);
            }
        });
    }
}
