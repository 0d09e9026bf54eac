/*
 * Reads strings from the private preferences file "lg", which is opened from the first context
 * passed in. Later contexts are ignored, and a missing key gives an empty string.
 */
package com.elderix.tutuyue.city.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private static SharedPreferences preferences;
    private static Context mContext;

    private static void initContext(Context context) {
        if (mContext == null) {
            mContext = context;
            preferences = mContext.getSharedPreferences("lg", Context.MODE_PRIVATE);
        }
    }

    public static String getString(Context context, String key) {
        initContext(context);
        return preferences.getString(key, "");
    }
}
