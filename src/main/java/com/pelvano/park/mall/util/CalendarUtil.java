package com.pelvano.park.mall.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date, time and amount texts. Timestamps are Unix seconds; money is in 1/100000 yuan.
 */
public class CalendarUtil {

	/** Pattern of the search window texts, e.g. "24-05-01 08:30". */
	private static final String PATTERN_DATE2 = "yy-MM-dd HH:mm";

	/**
	 * A new SimpleDateFormat on every call, because instances are not thread-safe. It uses the
	 * device's default time zone and locale.
	 */
	private static String format(String pattern, long millis) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	/** Today, e.g. "2024年05月01日". */
	public static String getCurrentMyFormatDate() {
		return getCurrentMyFormatDate(currentUTCSec());
	}

	public static String getCurrentMyFormatDate(long timestamp) {
		// Seconds become milliseconds here. The other formatters that take a Unix time convert the
		// same way.
		return format("yyyy年MM月dd日", timestamp * 1000);
	}

	/** The clock, e.g. "08:30". */
	public static String getCurrentMyFormatTime() {
		return format("HH:mm", System.currentTimeMillis());
	}

	public static String getCurrentMyFormatDate2() {
		return format(PATTERN_DATE2, System.currentTimeMillis());
	}

	/** Two hours ago, in the pattern of getCurrentMyFormatDate2. */
	public static String getCurrentFor2MyFormatDate2() {
		// 2 * 60 * 60 * 1000 = 7200000 ms. The day and month roll back with it, e.g. a call at
		// 01:00 gives 23:00 of the day before.
		return format(PATTERN_DATE2, System.currentTimeMillis() - 2 * 60 * 60 * 1000L);
	}

	/** "yy-MM-dd HH:mm" text to Unix seconds; 0 when the text does not parse. */
	public static long changeTime(String time) {
		try {
			// The result is truncated to whole seconds and always falls on a whole minute. Default
			// SimpleDateFormat parsing is lenient and ignores text after a match.
			return new SimpleDateFormat(PATTERN_DATE2).parse(time).getTime() / 1000;
		} catch (ParseException e) {
			// 0 stands for "no time", so callers comparing results treat two unparsable texts as
			// equal.
			return 0;
		}
	}

	public static long currentUTCSec() {
		return System.currentTimeMillis() / 1000;
	}

	/** Start of tomorrow (local midnight) in Unix seconds. */
	public static long getTomorrowTime() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// The day is added only after the fields are zeroed, so the result is always a midnight.
		// Calendar carries the month and year, e.g. 31 May becomes 1 June.
		c.add(Calendar.DAY_OF_MONTH, 1);
		return c.getTimeInMillis() / 1000;
	}

	/** A coupon time in minutes as hours text, see minute2Hour. */
	public static String getHour(long couponTime) {
		return minute2Hour(couponTime);
	}

	/** 45 gives "45分钟", 120 "2小时", 90 "1小时30分钟". */
	public static String minute2Hour(long minutes) {
		if (minutes < 60) {
			return minutes + "分钟";
		}
		// 150 minutes gives 2 + "小时" + 30 + "分钟". Negative input takes the first branch, e.g.
		// "-5分钟".
		return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
	}

	/** A statistics day, e.g. "2024/05/01". */
	public static String getFormatMyDate_update(long day) {
		return format("yyyy/MM/dd", day * 1000);
	}

	/** Time of day, e.g. "08:30". */
	public static String formatTime(long time) {
		return format("HH:mm", time * 1000);
	}

	/** 2350000 gives "23.50". */
	public static String changeMoney(long money) {
		// Rounds to two decimals in the default locale, whose decimal mark can be a comma. For
		// example 123456 is 1.23456, shown as "1.23".
		return String.format("%.2f", money / 100000.0);
	}
}
