/*
 * Runs the call floating window as a started service. onCreate, on API 26 and later, registers a
 * notification channel and moves the service to the foreground. Each start command reads the call
 * flag and time base from the intent and hands them to the FloatCallWindow singleton. Stopping the
 * service dismisses that window, and binding is not supported.
 */
package com.elderix.tutuyue.utils.floatpermisson.rom;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class CallFloatWindowService extends Service {
    private boolean callEstablished;
    private long timeBase;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //获取NotificationManager实例
                String CHANNEL_ONE_ID = "41";
                String CHANNEL_ONE_NAME = "app_service";
                NotificationChannel notificationChannel;
                // Channel id "41" and notification id 2 are the same ones FloatWindowService and
                // FloatWindowVoiceService use for their foreground notification.
                notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID).build();
                    //创建通知渠道
                    manager.createNotificationChannel(notificationChannel);
                    int NOTIFICATION_ID_HOME = 2;
                    startForeground(NOTIFICATION_ID_HOME, notification);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Missing extras default to false and 0. A null intent throws inside the try and falls
            // through to hideWindow.
            callEstablished = intent.getBooleanExtra("isCallEstablished", false);
            timeBase = intent.getLongExtra("time_base", 0);
            FloatCallWindow.getInstance().show(this, callEstablished, timeBase);
        } catch (Exception e) {
            FloatCallWindow.getInstance().hideWindow();
        }
        // The return value is the Service default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatCallWindow.getInstance().dismiss();
    }
}
