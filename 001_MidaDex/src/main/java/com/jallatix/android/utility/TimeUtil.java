/*
 * Formats the current time as a string for a chosen time zone and pattern, falling back to
 * defaults when either is blank. One instance is created lazily by getInstance.
 */
package com.jallatix.android.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间相关的取值工具类
 */
public class TimeUtil {

	private TimeUtil() {

	}

	private static TimeUtil instance = null;

	public static TimeUtil getInstance() {
		if (instance == null) {
			instance = new TimeUtil();
		}
		return instance;
	}

	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：获取当前时间
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public String getFormatedDateString(String timeZoneStr, String format) {
		String dateStr = "";
		try {
			TimeZone timeZone = null;
			String pattern = null;
			if (timeZoneStr != null && !"".equals(timeZoneStr.trim())) {
				// An unknown zone ID is not an error, because TimeZone.getTimeZone then returns
				// GMT.
				timeZone = TimeZone.getTimeZone(timeZoneStr);
			} else {
				timeZone = TimeZone.getDefault();
			}

			if ((format != null && !"".equals(format.trim()))) {
				pattern = format;
			} else {
				pattern = "yyyyMMddHHmmss"; // 默认格式
			}
			// Built for each call with the default locale, since SimpleDateFormat is not
			// thread-safe. An invalid pattern throws, and the result then stays "".
			SimpleDateFormat df = new SimpleDateFormat(pattern);
			df.setTimeZone(timeZone);
			dateStr = df.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dateStr;
	}
}
