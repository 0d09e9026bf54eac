package com.elderix.project.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Tip shown on the front screen when a smash is refused (room socket answer "201").
 */
public class SmashTipDialog {

    public static void showDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("砸蛋失败，请稍后再试")
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
