/*
 * Shows a one-button message that the account is signed in on another device, through one shared
 * instance. An activity that is null or already finishing is skipped because the dialog would have
 * no window to attach to.
 */
package com.elderix.tutuyue.widget;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user the account was signed in on another device.
 */
public class KickOutDialog {

    private static final KickOutDialog INSTANCE = new KickOutDialog();

    public static KickOutDialog getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("您的账号已在其他设备登录")
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
