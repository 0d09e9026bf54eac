/*
 * Hosts the FloatRoomWindow bubble in a started service. onCreate, on API 26 and later, creates
 * notification channel "41" at high importance and enters the foreground with id 2. Each start
 * command reads a RoomListResponse from the "room_info" extra and shows it, and destroying the
 * service removes the bubble.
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

import com.elderix.tutuyue.bean.RoomListResponse;

public class FloatWindowService extends Service {
    private RoomListResponse roomInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //获取NotificationManager实例
                String CHANNEL_ONE_ID = "41";
                String CHANNEL_ONE_NAME = "app_service";
                NotificationChannel notificationChannel;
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
            // A null intent or an extra of another type throws and only hides the bubble. A
            // missing extra is skipped, leaving any current bubble as it is.
            roomInfo = (RoomListResponse) intent.getSerializableExtra("room_info");
            if (roomInfo != null) {
                // Each call rebuilds the bubble, but while one is attached FloatRoomWindow keeps
                // the room it already has.
                FloatRoomWindow.getInstance().show(this, roomInfo);
            }
        } catch (Exception e) {
            FloatRoomWindow.getInstance().hideWindow();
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
        // Removes rather than hides, so isShowing becomes false after the service stops.
        FloatRoomWindow.getInstance().removeWindow(true);
    }
}
