/*
 * Hosts the FloatVoiceWindow bubble in a started service. onCreate, on API 26 and later, enters
 * the foreground under the same channel "41" and id 2 as FloatWindowService. Each start command
 * reads a SoundBean from the "SeiyuuData" extra and shows it. Destroying the service removes the
 * bubble, which also clears the shared player when a bubble was attached.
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

import com.elderix.tutuyue.bean.SoundBean;

public class FloatWindowVoiceService extends Service {
    private SoundBean soundBean;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
            // A null intent or a wrong extra type falls through to hideWindow, and a missing extra
            // is ignored.
            soundBean = (SoundBean) intent.getSerializableExtra("SeiyuuData");
            if (soundBean != null) {
                // While a bubble is attached this call does nothing, so a new bean sent by a later
                // start is not played; FloatVoiceWindow.updateSound handles switching.
                FloatVoiceWindow.getInstance().show(this, soundBean);
            }
        } catch (Exception e) {
            FloatVoiceWindow.getInstance().hideWindow();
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
        FloatVoiceWindow.getInstance().removeWindow(true);
    }
}
