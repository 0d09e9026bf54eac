/*
 * Static helpers that read device identifiers and hash strings. getImei asks the telephony service
 * for an IMEI and keeps any non-empty result in a static field for later calls. getUuid reformats
 * an identifier from the utilcode library, and md5 turns a string into lowercase hex. The three
 * methods do not call each other, and getImei and md5 report failure with an empty string instead
 * of throwing.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能：设备工具类
 *
 * App设备相关的常用操作
 */

public class DeviceUtils {

    /**
     * 缓存的IMEI值，避免重复调用系统API
     */
    private static String imei;

    /**
     * 获取IMEI
     *
     * IMEI（International Mobile Equipment Identity）是国际移动设备身份码
     *
     * @param context the context 上下文
     * @return device imei 设备IMEI，获取失败时返回空字符串
     */
    public static String getImei(Context context) {
        // Any Exception here, such as a null TelephonyManager or a SecurityException from
        // getDeviceId, skips the cache and ends in the empty-string return below.
        try {
            // 如果已经获取过IMEI，直接返回缓存值
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }

            // 获取电话管理器，用于获取设备标识信息
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // 获取设备唯一标识符IMEI
            String deviceId = telephonyManager.getDeviceId();

            // 如果获取到的IMEI有效，处理多卡情况
            if (!TextUtils.isEmpty(deviceId)) {
                // Any Throwable while scanning SIM slots is swallowed, so the deviceId read first
                // is still cached and returned.
                try {
                    // 检查IMEI长度是否正常（标准IMEI为15位）
                    if (deviceId.length() < 15 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 处理多卡设备，尝试获取每张卡的IMEI
                        int phoneCount = telephonyManager.getPhoneCount();
                        String id;
                        // 遍历所有SIM卡槽，寻找有效的IMEI
                        for (int i = 0; i < phoneCount; ++i) {
                            // Slots are tried in order from 0 to phoneCount-1, and the first id
                            // with more than 14 characters wins. For example, a 14-character id is
                            // skipped. If no slot qualifies, the shorter original deviceId is
                            // kept.
                            id = telephonyManager.getDeviceId(i);
                            // 如果找到长度正常的IMEI，使用它
                            if (!TextUtils.isEmpty(id) && id.length() > 14) {
                                deviceId = id;
                                break;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                    // 忽略获取多卡IMEI时的异常
                }
                // 缓存IMEI值
                imei = deviceId;

                // Only a non-empty id reaches the cache, so an empty result lets a later call
                // query the system again.
                return deviceId;
            }
        } catch (Exception ignored) {
            // 忽略获取IMEI时的异常
        }

        // Reached when the device id is empty or any step threw.
        return "";
    }

    /**
     * 获取设备标识
     *
     * @return 去除了连字符的设备标识
     */
    public static String getUuid() {
        String uuid = com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();
        // 去除连字符
        if (uuid.contains("-")) {
            // Every hyphen is removed, so "a1-b2-c3" becomes "a1b2c3"; an id without hyphens is
            // returned unchanged.
            return uuid.replaceAll("-", "");
        }
        return uuid;
    }

    /**
     * 一个字符串的MD5值.
     *
     * @param string the string 字符串
     * @return the md5 String 小写的MD5哈希值，失败时返回空字符串
     */
    public static String md5(String string) {
        // 空值检查，避免空指针异常
        if (TextUtils.isEmpty(string)) {
            // Null or empty input returns at once without hashing.
            return "";
        }

        // string.getBytes() uses the platform default charset, so non-ASCII text is hashed as that
        // charset's bytes.
        try {
            // 获取MD5消息摘要实例
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // 计算字符串的MD5哈希值
            byte[] bytes = md5.digest(string.getBytes());

            // 将字节数组转换为十六进制字符串
            StringBuilder result = new StringBuilder();
            // Each of the 16 MD5 digest bytes becomes two hex digits, so the result is 32
            // characters long.
            for (byte b : bytes) {
                // 将字节转换为十六进制字符串
                String temp = Integer.toHexString(b & 0xff);
                // 如果是单字符，前面补0以保证长度为2
                if (temp.length() == 1) {
                    // b & 0xff maps a negative byte into 0..255, so -1 gives "ff". Single digits
                    // are padded, so 0x0A gives "0a" instead of "a", which keeps every byte two
                    // characters wide.
                    temp = "0" + temp;
                }
                result.append(temp);
            }

            // 返回小写的MD5值
            return result.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            // MD5算法不存在（理论上不会发生）
            e.printStackTrace();
        }
        // Only reached after NoSuchAlgorithmException, once its stack trace has been printed.
        return "";
    }


}
