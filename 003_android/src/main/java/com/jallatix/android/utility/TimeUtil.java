/*
 * Lazily created singleton that formats the current time for a given time zone and pattern, with
 * defaults for blank arguments and "" on failure.
 */
package com.jallatix.android.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间工具类
 * 
 * 
 * */
public class TimeUtil {

	private static TimeUtil instance = null;

	private TimeUtil() {

	}

	public static TimeUtil getInstance() {
		if (instance == null) {
			instance = new TimeUtil();
		}
		return instance;
	}

	/**
	 * 返回指定时区下按指定格式格式化的当前时间字符串
	 * */
	public String getFormatedDateString(String timeZone, String timeFormat) {
		String ret = "";
		TimeZone pstTimeZone = null;
		try {
			if (timeZone == null || "".equals(timeZone.trim())) {
				pstTimeZone = TimeZone.getDefault();
			} else {
				// An ID that TimeZone does not recognise yields GMT rather than an error.
				pstTimeZone = TimeZone.getTimeZone(timeZone);
			}
			String fmt = "yyyyMMddHHmmss";
			if (timeFormat == null || "".equals(timeFormat.trim())) {
				// A blank format falls back to a 14-digit pattern running from year down to
				// seconds, with no separators.
				timeFormat = fmt;
			}
			SimpleDateFormat simpleDateformat = new SimpleDateFormat(timeFormat);
			simpleDateformat.setTimeZone(pstTimeZone);
			ret = simpleDateformat.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
			ret = "";
		}
		return ret;
	}

}
