package com.elderix.project.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.elderix.tutuyue.utils.Logger;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

/**
 * Started once by MyApp.onCreate. Sets up the SDKs that need no answer before the first screen,
 * off the main thread: Umeng statistics (BaseActivity reports page starts and ends through
 * MobclickAgent; app key and channel come from the manifest) and the X5 core behind the H5 pay
 * and lottery pages (BridgeWebView).
 */
public class InitAppService extends IntentService {

    public InitAppService() {
        super("InitAppService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);

        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // false: the pages fall back to the system WebView.
                Logger.e("x5 core: " + isX5Core);
            }
        });
    }
}
