package com.elderix.tutuyue.utils.floatpermisson.rom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The overlay (floating window) permission the voice and call windows need.
 */
public class FloatPermissionHelper {

    public interface PermissionCallback {

        /**
         * The user declined to open the permission settings.
         */
        void cancel();
    }

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Asks whether to open the system page that grants the permission.
     */
    public static void requestPermission(final Context context, final PermissionCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("需要开启悬浮窗权限")
                .setPositiveButton("去开启", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.getPackageName()));
                    if (!(context instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.cancel();
                    }
                })
                .show();
    }
}
