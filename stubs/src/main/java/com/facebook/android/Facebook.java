package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the Facebook Android SDK's session object (the SDK, its sign-in and Facebook's
 * servers are not rebuilt): authorize signs in at once with a new local access token and calls
 * back the listener the app hands in; the session is valid while it holds a token that has not
 * expired (an expiry of 0 never expires).
 */
public class Facebook
{
	public interface DialogListener
	{
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId)
	{
		this.appId = appId;
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	public synchronized void setAccessToken(String token)
	{
		accessToken = token;
	}

	public synchronized void setAccessExpires(long time)
	{
		accessExpires = time;
	}

	public synchronized String getAccessToken()
	{
		return accessToken;
	}

	public synchronized long getAccessExpires()
	{
		return accessExpires;
	}

	public synchronized boolean isSessionValid()
	{
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener)
	{
		String token = appId + "." + UUID.randomUUID();
		synchronized (this)
		{
			accessToken = token;
			accessExpires = 0;
		}
		Bundle values = new Bundle();
		values.putString("access_token", token);
		values.putString("expires_in", "0");
		listener.onComplete(values);
	}

	public synchronized void logout(Context context)
	{
		accessToken = null;
		accessExpires = 0;
	}
}
