/*
 * Keeps the exit floating window alive through a started service. onCreate, on API 26 and later,
 * creates its own notification channel at default importance and enters the foreground. Each start
 * command shows the FloatExitWindow singleton, and destroying the service dismisses it.
 * FloatRoomWindow.show also dismisses this window, so that path never leaves both windows up
 * together.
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

public class ExitHomeWindowService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //获取NotificationManager实例
                String CHANNEL_ONE_ID = "48";
                String CHANNEL_ONE_NAME = "app_service";
                NotificationChannel notificationChannel;
                // Unlike the other services, this one uses channel "48", default importance and
                // notification id 4, so its foreground notification is kept apart from theirs.
                notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID).build();
                    //创建通知渠道
                    manager.createNotificationChannel(notificationChannel);
                    int NOTIFICATION_ID_HOME = 4;
                    startForeground(NOTIFICATION_ID_HOME, notification);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // No extras are read, and if showing fails the window is hidden rather than removed.
            FloatExitWindow.getInstance().show(this);
        } catch (Exception e) {
            FloatExitWindow.getInstance().hideWindow();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatExitWindow.getInstance().dismiss();
    }
}
