/*
 * Stores app settings as static accessors over the default SPUtils preferences store. Each version
 * setter first compares the incoming value with the stored one and saves a matching "is down"
 * flag, then overwrites the stored version. The effect, reverb and voice changer settings are
 * plain get and put pairs.
 */
package com.elderix.project.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * 配置项
 */
public class AppConfig {




    private static String keyIsDownGift = "isDownGift";
    private static String keyBasekeyVersion = "basekey_version";
    private static String keyIsDownBasekeyVersion = "is_down_basekey_version";
    private static String keyRoomBasekeyVersion = "room_base_key_version";
    private static String keyIsDownRoomBasekeyVersion = "is_down_room_basekey_version";
    private static String keyOpenEffect = "open_effect";
    private static String keyGiftVersion = "gift_version";

    /**
     * updateIsDownGift must run before the put, because it reads the old version. With 3 stored,
     * setGiftVersion(5) saves true and then 5, and a second call with 5 saves false.
     */
    public static void setGiftVersion(int giftVersion) {
        updateIsDownGift(giftVersion);
        SPUtils.getInstance().put(keyGiftVersion, giftVersion);
    }

    public static int getGiftVersion() {
        return SPUtils.getInstance().getInt(keyGiftVersion, 0);
    }

    // 礼物
    private static void updateIsDownGift(int giftVersion) {
        // On a fresh store the comparison is against the default 0, so any positive version sets
        // the flag true, and an equal or lower version sets it false.
        SPUtils.getInstance().put(keyIsDownGift, giftVersion > getGiftVersion());
    }

    /**
     * Uses the same compare-then-store order as the gift version, under its own keys.
     */
    public static void setBasekeyVersion(int basekeyVersion) {
        updateIsDownBasekeyVersion(basekeyVersion);
        SPUtils.getInstance().put(keyBasekeyVersion, basekeyVersion);
    }

    private static int getBasekeyVersion() {
        return SPUtils.getInstance().getInt(keyBasekeyVersion, 0);
    }

    private static void updateIsDownBasekeyVersion(int basekeyVersion) {
        SPUtils.getInstance().put(keyIsDownBasekeyVersion, basekeyVersion > getBasekeyVersion());
    }

    public static void setRoomBasekeyVersion(int roomBasekeyVersion) {
        updateIsDownRoomBasekeyVersion(roomBasekeyVersion);
        SPUtils.getInstance().put(keyRoomBasekeyVersion, roomBasekeyVersion);
    }

    private static int getRoomBasekeyVersion() {
        return SPUtils.getInstance().getInt(keyRoomBasekeyVersion, 0);
    }

    private static void updateIsDownRoomBasekeyVersion(int roomBasekeyVersion) {
        SPUtils.getInstance().put(keyIsDownRoomBasekeyVersion, roomBasekeyVersion > getRoomBasekeyVersion());
    }

    public static boolean isOpenEffect() {
        // Effects count as on until a value has been stored.
        return SPUtils.getInstance().getBoolean(keyOpenEffect, true);
    }

    public static void setOpenEffect(boolean isOpenEffect) {
        SPUtils.getInstance().put(keyOpenEffect, isOpenEffect);
    }


    public static void setReverbParam(int value) {
        SPUtils.getInstance().put("reverbParam", value);
    }

    public static int getReverbParam() {
        return SPUtils.getInstance().getInt("reverbParam", 0);
    }

    public static void setVoiceChangerParam(int value) {
        SPUtils.getInstance().put("VoiceChangerParam", value);
    }

    public static int getVoiceChangerParam() {
        return SPUtils.getInstance().getInt("VoiceChangerParam", 0);
    }
}
