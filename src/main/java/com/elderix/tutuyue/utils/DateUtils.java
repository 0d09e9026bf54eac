/*
 * Converts between epoch milliseconds, Date objects and display strings, and builds relative
 * labels for recent times. formatSmartTime is the main composer: it anchors on local midnight,
 * then uses isSameWeek and getWeekdayName for older dates in the current week and a plain
 * yyyy-MM-dd pattern beyond that. getPeriodOfDay renders same-day times with a part-of-day prefix.
 * Every method builds its own formatter and Calendar per call, so no state is shared between them.
 */
package com.elderix.tutuyue.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused")
public class DateUtils {
	/**
	 * 得到当前时间
	 * 
	 * @return 以 "yyyy-MM-dd HH:mm:ss"的时间格式字符
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentDateTime() {
		// Formats the moment of the call in the device's default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date dateTime = new Date();
		return sdf.format(dateTime);
	}

	public static String formatDate(long date) {

		// Delegates to formatMillis with a date-only pattern, so the time of day is dropped.
		return formatMillis(date, "yyyy-MM-dd");
	}

	/**
	 * 将时间字符转换成时间
	 *
	 * @param str
	 *            时间字符串，"2017-01-03 16:00:00"、"2017-01-03T16:00:00"格式
	 * @return 时间毫秒数
	 */
	@SuppressLint("SimpleDateFormat")
	public static long parseDateTime(String str) {

		Date date = null;

		// Replaces every T with a space so one pattern accepts both documented forms, e.g.
		// "2017-01-03T16:00:00" becomes "2017-01-03 16:00:00".
		str = str.replace("T", " ");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			date = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// An unparsable string leaves date null, so the caller gets 0 instead of an exception.
		// Parsing uses the default time zone.
		return date == null ? 0 : date.getTime();
	}

	public static String formatMillis(long timeMillis, String pattern) {
		Date date = new Date(timeMillis);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		return sdf.format(date);
	}

	/**
	 * 智能时间日期显示最近时间
	 *
	 * @param timeMillis
	 *            server time stamp
	 * @param withTime
	 *            display more precisely
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatSmartTime(long timeMillis, boolean withTime) {
		Date date = new Date(timeMillis);
		Date now = new Date();

		// Calendar.getInstance starts at the current time, and zeroing the clock fields gives
		// today's local midnight, the lower bound of "today".
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Date dayTime = cal.getTime();

		// One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
		long delta = 24 * 60 * 60 * 1000;

		// Midnight minus one day and minus two days bound yesterday and the day before it. For
		// example, with midnight at 1,000,000,000 ms, yesterday starts at 913,600,000 and the day
		// before at 827,200,000.
		Date YesterdayTime = new Date(dayTime.getTime() - delta);
		Date daysAgoTime = new Date(YesterdayTime.getTime() - delta);

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		String timeStr = sdf.format(date);

		String dateStr = null;
		// !before means on or after the bound, so a timestamp exactly at midnight counts as the
		// later day, and future timestamps also count as today.
		if (!date.before(dayTime)) {
			dateStr = "今天";
		} else if (!date.before(YesterdayTime)) {
			dateStr = "昨天";
		} else if (!date.before(daysAgoTime)) {
			dateStr = "前天";
		} else {
			// Dates older than the day before yesterday but in the current week show the weekday
			// name; anything else shows the full date.
			if (DateUtils.isSameWeek(date, now)) {
				dateStr = DateUtils.getWeekdayName(date);
			} else {
				sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
				dateStr = sdf.format(date);
			}
		}
		// With withTime set, today yields only getPeriodOfDay's text and older dates only the
		// label. Without it, every result is the label plus HH:mm, e.g. "昨天 09:05".
		if (withTime) {
			if (!date.before(dayTime)) {
				return getPeriodOfDay(date);

			} else {
				return dateStr;
			}
		} else {
			return dateStr + " " + timeStr;
		}
	}

	public static String getPeriodOfDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// Morning ranges use KK (0-11) and afternoon ranges use hh (1-12), so 00:15 prints "00:15"
		// and 12:30 prints "12:30" rather than "00:30".
		SimpleDateFormat formatter1 = new SimpleDateFormat("KK:mm", Locale.getDefault());
		SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm", Locale.getDefault());

		// h 1-12,12h
		// H 0-23,24h
		// k 1-24,24h
		// K 0-11,12h
		int hour = cal.get(Calendar.HOUR_OF_DAY);

		// [00:00-05:00]凌晨，[05:00-12:00]上午，[12:00-18:00]下午，[18:00-24:00]晚上
		if (hour >= 0 && hour < 5) {
			return "凌晨 " + formatter1.format(date);
		} else if (hour >= 5 && hour < 12) {
			return "上午 " + formatter1.format(date);
		} else if (hour >= 12 && hour < 18) {
			return "下午 " + formatter2.format(date);
		} else if (hour >= 18 && hour < 24) {
			// For example, 18:40 falls in this range and prints "晚上 06:40".
			return "晚上 " + formatter2.format(date);
		} else {
			return "";
		}
	}

	public static String getWeekdayName(Date date) {
		String[] weekdays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
		// that starts with 星期日.
		return weekdays[dayofweek - 1];
	}

	public static int getWeekIndex() {
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
		int weekIndex = 0;
		// Remaps Sunday-first numbering to Monday-first: Monday (2) gives 1, Saturday (7) gives 6
		// and Sunday (1) gives 7.
		switch (dayofweek) {
		case 1:
			weekIndex = 7;
			break;

		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			weekIndex = dayofweek - 1;
			break;
		}
		return weekIndex;
	}

	/**
	 * 比较两个时间是不是同一星期
	 *
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static boolean isSameWeek(Date date1, Date date2) {
		Calendar date1Calendar = Calendar.getInstance();
		Calendar date2Calendar = Calendar.getInstance();

		date1Calendar.setTime(date1);
		date2Calendar.setTime(date2);

		int yearDelta = date1Calendar.get(Calendar.YEAR) - date2Calendar.get(Calendar.YEAR);
		if (0 == yearDelta) {
			return date1Calendar.get(Calendar.WEEK_OF_YEAR) == date2Calendar.get(Calendar.WEEK_OF_YEAR);
		} else if (1 == yearDelta && Calendar.DECEMBER == date2Calendar.get(Calendar.MONTH)) {
			return date1Calendar.get(Calendar.WEEK_OF_YEAR) == date2Calendar.get(Calendar.WEEK_OF_YEAR);
		} else if (-1 == yearDelta && Calendar.DECEMBER == date1Calendar.get(Calendar.MONTH)) {
			return date1Calendar.get(Calendar.WEEK_OF_YEAR) == date2Calendar.get(Calendar.WEEK_OF_YEAR);
		} else {
			return false;
		}
	}

	/**
	 * 在日期上加上指定天数
	 *
	 * @param mdate
	 *            起始日期
	 * @param delta
	 *            增加的天数，可为负数
	 * @return 计算后的日期
	 */
	public static Date addDays(Date mdate, int delta) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(mdate);
		// Calendar.add carries over month and year boundaries, e.g. 31 January plus 1 gives 1
		// February, and -1 on 1 March gives the last day of February.
		cal.add(Calendar.DATE, delta);
		return cal.getTime();
	}
}
