package com.madhouse.android.ads;

import android.content.Context;

/**
 * Stand-in for the SmartMad (madhouse) ad SDK's settings (the SDK and its servers are not
 * rebuilt): it only holds the application id the app sets.
 */
public class AdManager
{
	static String applicationId;

	public static void setApplicationId(Context context, String id)
	{
		applicationId = id;
	}
}
