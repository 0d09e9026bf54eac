// Stand-in for NetEase NIM SDK: com.netease.nimlib.sdk.NIMClient (no IM server: keeps the login state locally).
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account and token come from the app's own backend; with no NetEase server to check them, a
 * login with both present is accepted and one with either missing fails with 302 (bad account or token).
 */
public class NIMClient {
    private static final int CODE_BAD_ACCOUNT = 302;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<Observer<StatusCode>> STATUS_OBSERVERS = new CopyOnWriteArrayList<>();
    private static volatile StatusCode status = StatusCode.UNLOGIN;

    private static final Auth AUTH = new Auth();

    /**
     * The context and options are ignored here, and nothing is sent to a server.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null && valid(info)) {
            setStatus(StatusCode.LOGINED);
        }
    }

    /**
     * This does nothing here, whereas the SDK's toggleNotification switches status bar
     * notifications for incoming messages on or off.
     */
    public static void toggleNotification(boolean on) {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        // Only the auth service and its observer are served here; the SDK hands back an
        // implementation for each of its service interfaces, while this stub throws.
        if (clazz == AuthService.class || clazz == AuthServiceObserver.class) {
            return (T) AUTH;
        }
        throw new IllegalArgumentException("no stand-in for " + clazz.getName());
    }

    private static boolean valid(LoginInfo info) {
        return !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
    }

    private static void setStatus(final StatusCode code) {
        status = code;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<StatusCode> o : STATUS_OBSERVERS) o.onEvent(code);
            }
        });
    }

    private static class Auth implements AuthService, AuthServiceObserver {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final boolean ok = info != null && valid(info);
            if (ok) {
                setStatus(StatusCode.LOGINING);
                setStatus(StatusCode.LOGINED);
            }
            return new AbortableFuture<LoginInfo>() {
                @Override
                public void setCallback(final RequestCallback<LoginInfo> callback) {
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ok) {
                                callback.onSuccess(info);
                            } else {
                                callback.onFailed(CODE_BAD_ACCOUNT);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public void logout() {
            if (status != StatusCode.UNLOGIN) {
                setStatus(StatusCode.UNLOGIN);
            }
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (!register) {
                STATUS_OBSERVERS.remove(observer);
            } else if (!STATUS_OBSERVERS.contains(observer)) {
                STATUS_OBSERVERS.add(observer);
            }
        }
    }
}
