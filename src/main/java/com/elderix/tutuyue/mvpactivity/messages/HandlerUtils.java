package com.elderix.tutuyue.mvpactivity.messages;

import android.content.Context;
import android.os.Handler;

public class HandlerUtils {

    private static Handler handler;

    /**
     * One handler on the main looper, shared by every caller.
     */
    public static synchronized Handler getHandler(Context context) {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
        return handler;
    }
}
