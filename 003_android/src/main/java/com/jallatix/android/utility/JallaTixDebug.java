package com.jallatix.android.utility;

import android.util.Log;

/**
 * Debug logging of the SDK. A null message is logged as "null", because android.util.Log rejects
 * it and callers pass e.getMessage() unchecked.
 */
public class JallaTixDebug {

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void log(String tag, String msg, Exception e) {
		Log.e(tag, String.valueOf(msg), e);
	}
}
