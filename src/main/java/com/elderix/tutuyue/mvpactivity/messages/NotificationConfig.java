package com.elderix.tutuyue.mvpactivity.messages;

import android.app.Activity;
import android.content.Context;

/**
 * How message notifications look and where a tap on one leads.
 */
public abstract class NotificationConfig {

    public Class<? extends Activity> entranceActivity;

    public int iconRes;

    public abstract void onNotificationClick(Context context);
}
