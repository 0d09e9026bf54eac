package com.elderix.tutuyue.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityLauncher {

    /**
     * Starts cls with the extras and intent flags given (0 for none).
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, int flags) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flags != 0) {
            intent.setFlags(flags);
        }
        activity.startActivity(intent);
    }
}
