package com.pelvano.park.mall.util.time;

import com.pelvano.park.mall.util.CalendarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time and amount checks for the parking screens. Timestamps are Unix seconds.
 */
public class YimiLogicUtils {

	/** Formats a timestamp with a SimpleDateFormat pattern, e.g. "yyyy/MM/dd HH:mm". */
	public static String TimeStamp2Date(long timestamp, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(timestamp * 1000));
	}

	/** True when start ("yy-MM-dd HH:mm") is not after end. */
	public static boolean isValidTime(String start, String end) {
		// A text that does not parse counts as 0, so two unparsable texts compare equal and pass.
		return CalendarUtil.changeTime(start) <= CalendarUtil.changeTime(end);
	}

	/** Time parked from inTime until now, e.g. "1天2小时5分钟", "2小时5分钟", "5分钟". */
	public static String getParkTimeInCurrent(long inTime) {
		// An inTime in the future clamps to 0 and gives "0分钟". Example: 93785 s is 1563 minutes,
		// which gives 1天2小时3分钟.
		long minutes = Math.max(0, CalendarUtil.currentUTCSec() - inTime) / 60;
		long days = minutes / (24 * 60);
		long hours = minutes / 60 % 24;
		StringBuilder text = new StringBuilder();
		if (days > 0) {
			text.append(days).append("天");
		}
		// Once days are shown, hours are shown too, even when zero, e.g. "1天0小时5分钟".
		if (days > 0 || hours > 0) {
			text.append(hours).append("小时");
		}
		return text.append(minutes % 60).append("分钟").toString();
	}

	/** A money amount: digits with at most two decimals, e.g. "12" or "12.5". */
	public static boolean isNumber(String text) {
		// matches() needs the whole text to fit, so no sign, comma or leading dot. A null text
		// throws.
		return text.matches("\\d+(\\.\\d{1,2})?");
	}
}
