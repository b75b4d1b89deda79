package com.jallatix.android.sns.utils;

import java.util.Properties;

/**
 * Reads SNSConfig's settings table, whose values are Strings or String arrays.
 */
public class PropertiesUtils {

	/**
	 * A String array (such as a permission list) is given space-separated. Returns null when the
	 * key is absent.
	 */
	public static String getProperty(Properties properties, String key) {
		Object value = properties.get(key);
		if (value instanceof String[]) {
			StringBuilder sb = new StringBuilder();
			for (String s : (String[]) value) {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(s);
			}
			return sb.toString();
		}
		return value == null ? null : value.toString();
	}

	public static int getIntProperty(Properties properties, String key) {
		return Integer.parseInt(getProperty(properties, key));
	}
}
