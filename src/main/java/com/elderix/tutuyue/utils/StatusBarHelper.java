package com.elderix.tutuyue.utils;

import android.app.Activity;
import android.graphics.Color;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar styles of the main screen's tabs.
 */
public class StatusBarHelper {

    /**
     * White bar with dark icons.
     */
    public static void setDefaultStyle(Activity activity) {
        BarUtils.setStatusBarColor(activity, Color.WHITE);
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /**
     * The "mine" tab: transparent bar over its header, light icons.
     */
    public static void setMineStyle(Activity activity) {
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(activity, false);
    }
}
