/*
 * Holds static notification state: a foreground flag and a status-bar config that is only stored
 * here.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.elderix.tutuyue.widget.AppContextHolder;

/**
 * 通知栏配置
 */
public class NotificationSettings
{
    /**
     * Also updates AppContextHolder, whose flag AVChatStarter polls before opening the call
     * screen.
     */
    public static void setAppForeground(boolean appForeground)
    {
        NotificationSettings.appForeground = appForeground;
        AppContextHolder.setAppForeground(appForeground);
    }

    /**
     * 当前应用是否在前台
     */
    private static boolean appForeground;

    /**
     * 自定义通知栏提醒配置
     */
    private static StatusBarNotificationConfig statusBarConfig;


    public static void setStatusBarConfig(StatusBarNotificationConfig config)
    {
        statusBarConfig = config;
    }
}
