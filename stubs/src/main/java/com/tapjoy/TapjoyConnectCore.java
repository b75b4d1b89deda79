package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's core (the SDK is not rebuilt): it only holds the user id the app
 * sets.
 */
public class TapjoyConnectCore
{
	static String userID;

	public static void setUserID(String id)
	{
		userID = id;
	}
}
