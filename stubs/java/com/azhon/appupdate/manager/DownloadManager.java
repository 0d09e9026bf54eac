// Stand-in for AppUpdate (azhon) 3.x: com.azhon.appupdate.manager.DownloadManager (downloads and installs nothing).
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;

/**
 * No update dialog and no download. When the offered version is newer, an optional update is
 * reported as declined (CANCEL); a forced one reports nothing, as the real forced dialog only
 * closes by installing, which the stand-in cannot do.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        // The apk name is dropped, as are the url, icon, version name and description below, while
        // the library needs them to fetch and show the update.
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /**
     * This is ignored, so when no newer version is found the stub stays silent even when it is
     * true, whereas the library shows a toast.
     */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        return this;
    }

    public void download() {
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            current = 0;
        }
        final OnButtonClickListener listener = configuration.getButtonClickListener();
        if (apkVersionCode <= current || configuration.isForcedUpgrade() || listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onButtonClick(OnButtonClickListener.CANCEL);
            }
        });
    }
}
