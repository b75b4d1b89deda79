/*
 * Static Twitter client built on twitter4j, with an OAuth login through TwitterDialog. init
 * creates the client once and restores a token and secret from the private "twitter" preferences.
 * login fetches a request token and shows the authorization page. loginCallback then exchanges the
 * returned verifier for an access token and saves it there. The query and post methods start a
 * background thread and return a fresh random UUID at once, before that thread finishes. init must
 * run first, since twitter is null until then.
 */
package com.zenlavia.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

import twitter4j.IDs;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public class TwitterManager {
	public static Twitter twitter;
	static RequestToken requestToken;
	/**
	 * Failures in the token exchange call onError, which, like onCancel, does nothing.
	 */
	static TwitterDialog.DialogListener loginCallback = new TwitterDialog.DialogListener() {

		@Override
		public void onError(String message) {
		}

		@Override
		public void onComplete(Bundle values) {
			final String verifier = values.getString("oauth_verifier");
			// The dialog calls this on the UI thread, and the access token is a network call.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Uses the requestToken stored by login, so it only works after login's
						// request-token call has succeeded.
						AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, verifier);
						String token = accessToken.getToken();
						String secret = accessToken.getTokenSecret();
						SharedPreferences.Editor p = SharedContext.context.getSharedPreferences("twitter", Context.MODE_PRIVATE).edit();
						p.putString("token", token);
						p.putString("token_secret", secret);
						p.commit();
					} catch (Exception e) {
						onError("error");
					}
				}
			}).start();
		}

		@Override
		public void onCancel() {
		}

	};

	public static void init(String key, String secret) {
		// Later calls keep the first client and its consumer key and secret.
		if (twitter == null) {
			twitter = new TwitterFactory().getInstance();
			twitter.setOAuthConsumer(key, secret);
			SharedPreferences p = SharedContext.context.getSharedPreferences("twitter", Context.MODE_PRIVATE);
			String token = p.getString("token", null);
			String tokenSecret = p.getString("token_secret", null);
			// Both the token and the secret must be saved; if either is missing, the client gets
			// no access token.
			if (token == null || tokenSecret == null) {
				twitter.setOAuthAccessToken(null);
			} else {
				AccessToken a = new AccessToken(token, tokenSecret);
				twitter.setOAuthAccessToken(a);
			}
		}
	}

	public static boolean isLogin() {
		try {
			// Only checks that a token is present, not that the service accepts it. An exception
			// counts as logged out.
			if (twitter == null || twitter.getOAuthAccessToken() == null) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	public static void login() {
		// The request token is a network call, so it is fetched on a thread of its own; the dialog
		// opens on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The string is passed as the OAuth callback URL for this request token.
					requestToken = twitter.getOAuthRequestToken("SocialHub:///");
					SharedContext.context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							TwitterDialog d = new TwitterDialog(SharedContext.context, requestToken.getAuthorizationURL(), loginCallback);
							d.show();
						}
					});
				} catch (TwitterException e) {
				}
			}
		}).start();
	}

	public static void logout() {
		SharedPreferences.Editor p = SharedContext.context.getSharedPreferences("twitter", Context.MODE_PRIVATE).edit();
		p.clear();
		p.commit();
		// Clears the live token as well as the saved one. This needs init to have run.
		twitter.setOAuthAccessToken(null);
	}

	public static String getUserID() {
		String s = "";
		try {
			// Returns an empty string when the lookup throws.
			s = String.valueOf(twitter.getId());
		} catch (Exception e) {
		}
		return s;
	}

	public static String getUsername() {
		String s = "";
		try {
			s = String.valueOf(twitter.getScreenName());
		} catch (Exception e) {
		}
		return s;
	}

	public static String getFriendIds() {
		final String rd = UUID.randomUUID().toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Cursor -1 requests the first page only. For ids 12 and 34 the builder ends
					// up holding <IDs><id>12</id><id>34</id></IDs>.
					IDs ids = twitter.getFriendsIDs(-1L);
					StringBuilder sb = new StringBuilder();
					long[] tmp = ids.getIDs();
					sb.append("<IDs>");
					for (int i = 0; i < tmp.length; i++) {
						sb.append("<id>");
						sb.append(tmp[i]);
						sb.append("</id>");
					}
					sb.append("</IDs>");
				} catch (Exception e) {
				}
			}
		}).start();
		return rd;
	}

	public static String getUserInfo(final String userID) {
		final String rd = UUID.randomUUID().toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// userID must parse as a long; otherwise the exception is caught and nothing
					// is built.
					User user = twitter.showUser(Long.parseLong(userID));
					StringBuilder sb = new StringBuilder();
					sb.append("<user>");
					sb.append("<id>");
					sb.append(user.getId());
					sb.append("</id>");
					sb.append("<screen_name>");
					sb.append(user.getScreenName());
					sb.append("</screen_name>");
					sb.append("</user>");
				} catch (Exception e) {
				}
			}
		}).start();
		return rd;
	}

	public static String publishStream(final String msg) {
		final String rd = UUID.randomUUID().toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					twitter.updateStatus(msg);
				} catch (Exception e) {
				}
			}
		}).start();
		return rd;
	}
}
