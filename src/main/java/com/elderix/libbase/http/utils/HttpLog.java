package com.elderix.libbase.http.utils;

import android.util.Log;

/**
 * Log of the HTTP layer; debug lines only while isDebug (HttpClient.enableDebug sets it).
 */
public final class HttpLog {

    private static final String TAG = "HttpLog";

    public static boolean isDebug;

    private HttpLog() {
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
