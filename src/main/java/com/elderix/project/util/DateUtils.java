/*
 * Turns epoch-millisecond timestamps and second counts into display strings, mostly with Chinese
 * labels. Pattern formatting goes through one SimpleDateFormat kept per thread, which createFormat
 * reuses by reapplying the requested pattern. formatRelativeTime falls back to the default pattern
 * for anything older than yesterday.
 */
package com.elderix.project.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类，提供安全、支持自定义格式、相对时间和面向人的格式化。
 */
public final class DateUtils {

    /**
     * One formatter per thread, because SimpleDateFormat is not thread-safe; every pattern used on
     * that thread shares the instance.
     */
    private static final ThreadLocal<SimpleDateFormat> defaultFormatHolder = new ThreadLocal<>();

    private static SimpleDateFormat getDefaultFormat() {
        return createFormat("yyyy-MM-dd HH:mm");
    }

    private static SimpleDateFormat createFormat(String pattern) {
        // Because of reuse, a format returned earlier on this thread changes pattern after the
        // next call, so use it before asking for another; the locale is fixed when the instance is
        // first created.
        SimpleDateFormat fmt = defaultFormatHolder.get();
        if (fmt == null) {
            fmt = new SimpleDateFormat(pattern, Locale.getDefault());
            defaultFormatHolder.set(fmt);
        } else {
            fmt.applyPattern(pattern);
        }
        return fmt;
    }

    public static String formatDefault(long timestamp) {
        return formatWithFormat(timestamp, getDefaultFormat());
    }

    public static String formatWithPattern(long timestamp, String pattern) {
        return formatWithFormat(timestamp, createFormat(pattern));
    }

    public static String formatWithFormat(long timestamp, DateFormat format) {
        return format.format(new Date(timestamp));
    }

    /**
     * 将过去的时间转换为人性化的相对文本。
     */
    public static String formatRelativeTime(long timestamp) {
        // A negative delta means a future timestamp, which is shown as a full %tc date-time
        // instead of relative text.
        long delta = System.currentTimeMillis() - timestamp;
        if (delta < 0) {
            return String.format("%tc", timestamp);
        }

        if (delta < 1000) {
            return "刚刚";
        }
        // Example: a delta of 125000 ms fails this one-minute test, passes the one-hour test, and
        // gives 125000/60000 = 2, so the text is 2分钟前.
        if (delta < 60 * 1000) {
            return String.format(Locale.getDefault(), "%d秒前", delta / 1000);
        }
        if (delta < 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%d分钟前", delta / (60 * 1000));
        }

        // Past one hour the text switches from elapsed time to calendar day: earlier today shows
        // 今天 plus HH:mm, and the 24 hours before local midnight show 昨天.
        long todayStart = today();
        if (timestamp >= todayStart) {
            return String.format("今天%tR", timestamp);
        }
        if (timestamp >= todayStart - 24 * 60 * 60 * 1000) {
            return String.format("昨天%tR", timestamp);
        }
        return formatDefault(timestamp);
    }

    private static long today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 将秒数格式化为可读的时长字符串（例如"1时2分"、"38分"、"30秒"）。
     */
    public static String formatDuration(long seconds) {
        String durationText = "";
        try {
            // Below an hour only whole minutes show and leftover seconds are dropped; example:
            // 3725 gives 3725/3600 = 1 hour and 3725%3600/60 = 2 minutes, so 1时2分.
            if (seconds == 0) {
                durationText = "0分";
            } else if (seconds < 60) {
                durationText = seconds + "秒";
            } else if (seconds < 3600) {
                long minutes = seconds / 60;
                long remainingSeconds = seconds % 60;
                durationText = minutes + "分";
            } else {
                long hours = seconds / 3600;
                long minutes = seconds % 3600 / 60;
                long remainingSeconds = seconds % 60;
                durationText = hours + "时" + minutes + "分";
            }
        } catch (Exception ignored) {
        }
        return durationText;
    }

    public static String formatMinutes(long seconds) {
        String result = "";
        try {
            // Returns whole minutes rounded down, so anything under 60 seconds, including 0, gives
            // "0".
            if (seconds == 0) {
                result = "0";
            } else if (seconds < 60) {
                result = "0";
            } else {
                result = (seconds / 60) + "";
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String formatElapsed(Long seconds) {
        // A null argument throws on unboxing, and values beyond int range are truncated. Example:
        // 90061 gives 1 day, 1 hour, 1 minute, 1 second, printed with full-width colons as
        // 1：1：1：1.
        int second = seconds.intValue();
        int hour = 0, min = 0, day = 0;
        if (second >= 60) {
            min = second / 60;
            second %= 60;
        }
        if (min >= 60) {
            hour = min / 60;
            min %= 60;
        }
        if (hour >= 24) {
            day = hour / 24;
            hour %= 24;
        }
        return day + "：" + hour + "：" + min + "：" + second;
    }

    private static final String[] zodiacNames = {
            "猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"
    };
    private static final int[] constellationEndDays = {
            20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22
    };
    private static final String[] constellationNames = {
            "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"
    };
}
