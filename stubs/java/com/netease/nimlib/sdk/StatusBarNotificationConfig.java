// Stand-in for NetEase NIM SDK: com.netease.nimlib.sdk.StatusBarNotificationConfig (only stored by the app).
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
