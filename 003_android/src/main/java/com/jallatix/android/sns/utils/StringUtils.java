package com.jallatix.android.sns.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * String helpers of the SNS clients.
 */
public class StringUtils {

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * Reads one parameter from a query string such as "a=b&c=d", URL-decoded. Returns null when
	 * the name is absent.
	 */
	public static String getQueryParam(String name, String queryString) {
		if (name == null || queryString == null) {
			return null;
		}
		for (String pair : queryString.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			if (name.equals(key)) {
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				try {
					return URLDecoder.decode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					return value;
				}
			}
		}
		return null;
	}
}
