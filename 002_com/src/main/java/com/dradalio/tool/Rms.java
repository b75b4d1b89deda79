/*
 * Keeps one string under the key "josn" in the "juziad" preferences. loadScores returns it, or ""
 * when it is absent; clearAccount empties the file.
 */
package com.dradalio.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class Rms {
	private static String prefsName = "juziad";

	/**
	 * 读取本地数据
	 */
	public static String loadScores(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(
				Rms.prefsName, Context.MODE_PRIVATE);
		return sharedPrefs.getString("josn", "");
	}

	public static void saveScores(String res, Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(
				Rms.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		// Clearing before the put means a save also drops any other key in this preferences file;
		// commit writes synchronously.
		editor.clear();
		editor.putString("josn", res);
		editor.commit();
	}

	public static void clearAccount(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(
				Rms.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.clear();
		editor.commit();
	}
}
