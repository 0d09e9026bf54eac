package com.elderix.tutuyue.mvpactivity.messages;

import android.content.Context;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Options for NIMClient.init (MyApp). NIM carries the 1:1 audio calls only; a tap on its status
 * bar notification opens SplashActivity with the app logo as icon, like NotificationConfig.
 */
public class NimConfig {

    public static SDKOptions buildOptions(Context context) {
        SDKOptions options = new SDKOptions();

        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = SplashActivity.class;
        config.notificationSmallIconId = R.drawable.icon_logo;
        options.statusBarNotificationConfig = config;
        NotificationSettings.setStatusBarConfig(config);

        // SDK data (logs, call records) stays in the app's own storage.
        options.sdkStorageRootPath = context.getFilesDir().getAbsolutePath() + "/nim";
        return options;
    }
}
