package com.elderix.tutuyue.widget;

import android.content.Context;

import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.mvpactivity.messages.AVChatActivity;
import com.elderix.tutuyue.mvpactivity.messages.NotificationConfig;

/**
 * App-wide state of the call feature: the app context, whether the app is in front, the
 * notification config, and starting an outgoing call.
 */
public class AppContextHolder {

    private static boolean appForeground;
    private static NotificationConfig notificationConfig;

    public static Context getContext() {
        return MyApp.getAppContext();
    }

    public static boolean isAppForeground() {
        return appForeground;
    }

    public static void setAppForeground(boolean foreground) {
        appForeground = foreground;
    }

    public static void setNotificationConfig(NotificationConfig config) {
        notificationConfig = config;
    }

    /**
     * Opens the call screen for an outgoing call to account.
     */
    public static void startCall(Context context, String account, String displayName, String headUrl, int callType,
                                 int source, String callerName, String callerPic, String price) {
        AVChatActivity.startOutgoingCall(context, account, displayName, headUrl, callType, source, callerName, callerPic, price);
    }

    /**
     * As startCall; isFree marks a call the caller is not charged for.
     */
    public static void startCall(Context context, String account, String displayName, String headUrl, int callType,
                                 int source, String callerName, String callerPic, String price, boolean isFree) {
        AVChatActivity.startOutgoingCallWithFree(context, account, displayName, headUrl, callType, source, callerName, callerPic, price, isFree);
    }
}
