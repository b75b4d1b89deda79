package com.dradalio.tool;

import android.util.Log;

import com.dradalio.main.JuZiAd;

/**
 * SDK debug log; written only while JuZiAd.Test is on.
 */
public class Diary {
	public static void Out(String text) {
		if (JuZiAd.Test) {
			Log.d("JuZiAd", String.valueOf(text));
		}
	}
}
