/*
 * Holds app-wide settings and mutable shared state as static fields; any class can read or
 * overwrite the non-final fields, and their values last for the life of the process.
 */
package com.elderix.tutuyue.utils;

import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.tutuyue.bean.RoomListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig {

    /**
     * Read from SharedPreferences once, when the class first loads; because the field is final, a
     * value saved later is seen only after the process restarts.
     */
    public static final String mainIp = SPUtils.getInstance().getString("mainIp", "203.0.113.1");
    public static final String mainPort = SPUtils.getInstance().getString("mainPort", "7070");

    /**
     * 5 × 60 × 1000 = 300000 milliseconds.
     */
    public static long refreshIntervalMs = 5 * 60 * 1000;
    public static int pageSize = 30;
    public static int maxRetryCount = 10;
    public static final int MAX_RECORD_SECONDS = 15;
    public static final int MIN_RECORD_SECONDS = 10;
    public static String recentOrdersTipKey = "recentOrdersTipCount";
    public static String recentGuanfangTipKey = "recentGuanfangTipCount";
    /**
     * Resolved once at class load as the external storage root plus "/image".
     */
    public static final String imageDir = Environment.getExternalStorageDirectory()+"/image";

    public static Map<String,String> paramsMap = new HashMap<>();

    public static int currentPage = 1;
    public static boolean flagEnabled = true;
    public static RoomListResponse currentRoomList;
    public static String pendingUrl = "";
    public static List<String> pendingList = new ArrayList<>();
    public static boolean isLoading = false;
    public static long lastTimestamp = 0;

}
