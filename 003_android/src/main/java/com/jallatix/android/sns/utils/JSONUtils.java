package com.jallatix.android.sns.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the SNS APIs' JSON replies. A reply that is not a JSON object gives an empty object, so
 * a missing key shows as a JSONException or a default, not as a NullPointerException.
 */
public class JSONUtils {

	public static JSONObject asJSONObject(String str) {
		if (str == null) {
			return new JSONObject();
		}
		try {
			return new JSONObject(str);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	/**
	 * Returns null when the key is absent or null.
	 */
	public static String getString(String key, JSONObject json) {
		if (json == null || json.isNull(key)) {
			return null;
		}
		return json.optString(key);
	}

	/**
	 * Returns -1 when the key is absent or not a number.
	 */
	public static int getInt(String key, JSONObject json) {
		if (json == null) {
			return -1;
		}
		return json.optInt(key, -1);
	}

	/**
	 * Returns -1 when the key is absent or not a number.
	 */
	public static long getLong(String key, JSONObject json) {
		if (json == null) {
			return -1;
		}
		return json.optLong(key, -1);
	}

	/**
	 * Returns null when the element is absent or not an object.
	 */
	public static JSONObject getJSONObject(int index, JSONArray array) {
		if (array == null) {
			return null;
		}
		return array.optJSONObject(index);
	}
}
