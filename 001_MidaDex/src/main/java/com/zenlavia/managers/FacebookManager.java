/*
 * Static wrapper around the Facebook Android SDK for login, profile and friends requests, and feed
 * posts. init creates the Facebook and AsyncFacebookRunner pair and restores a saved token and
 * expiry from the private "facebook" preferences. LoginCallback writes them back after a
 * successful authorize, and logout clears them. Requests go through the async runner and report to
 * the inner listener objects. init must run before any other method, since facebook and fbR are
 * null until then, and SharedContext.context must be set.
 */
package com.zenlavia.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONObject;

public class FacebookManager {
	private static Facebook facebook;
	private static AsyncFacebookRunner fbR;
	private static final String[] PERMISSIONS = new String[] { "publish_stream", "read_stream", "offline_access" };

	/**
	 * Declared before the listener fields because static fields initialize in order, and each
	 * inner-class listener needs this enclosing instance.
	 */
	private static FacebookManager fbm = new FacebookManager();
	private static Facebook.DialogListener loginCallback = fbm.new LoginCallback();
	private static AsyncFacebookRunner.RequestListener getMeCallback = fbm.new GetMeCallback();
	private static AsyncFacebookRunner.RequestListener getFriendsCallback = fbm.new GetFriendsCallback();
	private static AsyncFacebookRunner.RequestListener publishStreamCallback = fbm.new PublishStreamCallback();

	public static void init(String appid) {
		// A second call keeps the existing objects and only changes the app id.
		if (facebook == null) {
			facebook = new Facebook(appid);
			fbR = new AsyncFacebookRunner(facebook);
		} else {
			facebook.setAppId(appid);
		}
		SharedPreferences sp = SharedContext.context.getSharedPreferences("facebook", Context.MODE_PRIVATE);
		// With nothing saved, the token is null and the expiry is 0, so isSessionValid stays false
		// until login.
		facebook.setAccessToken(sp.getString("fb_access_token", null));
		facebook.setAccessExpires(sp.getLong("fb_exp_date", 0));
	}

	public static boolean isLoggedIn() {
		if (facebook == null)
			return false;
		return facebook.isSessionValid();
	}

	public static void login() {
		// authorize opens its dialog, so the call is posted to the UI thread.
		SharedContext.context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				facebook.authorize(SharedContext.context, PERMISSIONS, loginCallback);
			}
		});
	}

	public static void logout() {
		// The saved token is cleared first, so even if the SDK logout throws, the next init starts
		// logged out.
		SharedPreferences.Editor sp = SharedContext.context.getSharedPreferences("facebook", Context.MODE_PRIVATE).edit();
		sp.clear();
		sp.commit();
		try {
			facebook.logout(SharedContext.context);
		} catch (Exception e) {
		}
	}

	public static void getMe() {
		Bundle b = new Bundle();
		// Limits the returned profile to the id and name fields.
		b.putString("fields", "id,name");
		fbR.request("me", b, getMeCallback);
	}

	public static void getFriends() {
		fbR.request("me/friends", getFriendsCallback);
	}

	public static void publishStream(String msg, String link, String iconUrl, String name, String caption, String des) {
		Bundle p = new Bundle();
		p.putString("link", link);
		p.putString("picture", iconUrl);
		p.putString("name", name);
		p.putString("caption", caption);
		p.putString("message", msg);
		p.putString("description", des);
		// Posts the bundle to the feed path with POST; the final null is the state object handed
		// back to the listener.
		fbR.request("feed", p, "POST", publishStreamCallback, null);
	}

	public class LoginCallback implements Facebook.DialogListener {
		@Override
		public void onComplete(Bundle values) {
			// Saves the token only when the SDK now reports a valid session. The error and cancel
			// outcomes below do nothing.
			if (isLoggedIn()) {
				SharedPreferences.Editor sp = SharedContext.context.getSharedPreferences("facebook", Context.MODE_PRIVATE).edit();
				sp.putString("fb_access_token", facebook.getAccessToken());
				sp.putLong("fb_exp_date", facebook.getAccessExpires());
				sp.commit();
			}
		}

		@Override
		public void onFacebookError(FacebookError e) {
		}

		@Override
		public void onError(DialogError e) {
		}

		@Override
		public void onCancel() {
		}
	}

	/**
	 * Listener for getMe. Its failure callbacks are empty, and a response that is not JSON is
	 * caught and ignored.
	 */
	public class GetMeCallback implements AsyncFacebookRunner.RequestListener {

		@Override
		public void onComplete(String response, Object state) {
			try {
				JSONObject js = new JSONObject(response);
				js.has("error");
			} catch (Exception e) {
			}
		}

		@Override
		public void onIOException(IOException e, Object state) {
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e, Object state) {
		}

		@Override
		public void onMalformedURLException(MalformedURLException e, Object state) {
		}

		@Override
		public void onFacebookError(FacebookError e, Object state) {
		}
	}

	public class GetFriendsCallback implements AsyncFacebookRunner.RequestListener {

		@Override
		public void onComplete(String response, Object state) {
			try {
				JSONObject js = new JSONObject(response);
				js.has("error");
			} catch (Exception e) {
			}
		}

		@Override
		public void onIOException(IOException e, Object state) {
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e, Object state) {
		}

		@Override
		public void onMalformedURLException(MalformedURLException e, Object state) {
		}

		@Override
		public void onFacebookError(FacebookError e, Object state) {
		}

	}

	public class PublishStreamCallback implements AsyncFacebookRunner.RequestListener {

		@Override
		public void onComplete(String response, Object state) {
			try {
				JSONObject js = new JSONObject(response);
				js.has("error");
			} catch (Exception e) {
			}
		}

		@Override
		public void onIOException(IOException e, Object state) {
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e, Object state) {
		}

		@Override
		public void onMalformedURLException(MalformedURLException e, Object state) {
		}

		@Override
		public void onFacebookError(FacebookError e, Object state) {
		}

	}
}
