/*
 * Two tests share one server, set up once for the class. @BeforeClass starts it and loads
 * TwitterApi with three accounts: 1001 hunter follows 1002 and 1003, 1002 is medic, and 1003
 * sniper follows 1001. The server signs in as 1001, and @AfterClass stops it. The Facebook test
 * observes replies by wrapping the manager's private listener fields in proxies (listen) and
 * pumping the main looper while waiting (heard). The Twitter test drives sign-in through the
 * dialog's WebViewClient: first with a wrong verifier, then with the verifier from the page's real
 * redirect. It polls with Jobs.await because the effects arrive later.
 */
package com.zenlavia.managers.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import com.facebook.android.AsyncFacebookRunner;
import com.jallatix.android.Jobs;
import com.zenlavia.managers.FacebookManager;
import com.zenlavia.managers.TwitterDialog;
import com.zenlavia.managers.TwitterManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import stubs.server.StandInServer.Request;

/**
 * P2 and P3 through the README's host example. Facebook: the manager's sign-in, "me", friends and
 * feed post reach the SDK stand-in and come back through the manager's own listeners; the session
 * is saved, comes back after a restart and goes with logout. Twitter: twitter4j, pointed by its own
 * settings at the stand-in server playing Twitter, gets a request token, TwitterDialog shows the
 * authorisation page and hands back the verifier, the access token is saved; then verify,
 * friends, show-user and a tweet.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialHostExampleTest {

	private static StandInServer server;
	private static TwitterApi twitter;

	@BeforeClass
	public static void twitterServer() throws Exception {
		server = StandInServer.start();
		twitter = new TwitterApi(server, SocialHostActivity.TWITTER_KEY);
		twitter.account(1001, "hunter", 1002, 1003);
		twitter.account(1002, "medic");
		twitter.account(1003, "sniper", 1001);
		twitter.user = 1001;
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	@Test
	public void facebookSignInMeFriendsAndPost() throws Exception {
		BlockingQueue<String> me = listen("getMeCallback"), friends = listen("getFriendsCallback"), posts = listen("publishStreamCallback");
		SocialHostActivity host = Robolectric.buildActivity(SocialHostActivity.class).setup().get();
		SharedPreferences saved = host.getSharedPreferences("facebook", Context.MODE_PRIVATE);
		assertFalse(FacebookManager.isLoggedIn());
		FacebookManager.getMe();
		// heard fails the test when no reply comes within 5 s, so getMe must answer even when
		// signed out.
		System.out.println("P2 me before sign-in: " + heard(me));

		FacebookManager.login();
		assertTrue(FacebookManager.isLoggedIn());
		String token = saved.getString("fb_access_token", null);
		// The saved token must begin with the app id and a dot.
		assertTrue(token.startsWith(SocialHostActivity.FACEBOOK_APP_ID + "."));
		System.out.println("P2 signed in, saved token " + token);
		FacebookManager.getMe();
		JSONObject user = new JSONObject(heard(me));
		System.out.println("P2 me: " + user);
		String id = user.getString("id");
		assertEquals("user " + id, user.getString("name"));
		// Sets the friends list to two id:name entries, so Bo is at index 1 of data.
		System.setProperty("stubs.facebook.friends", "2001:Ann,2002:Bo");
		FacebookManager.getFriends();
		JSONObject list = new JSONObject(heard(friends));
		System.out.println("P2 friends: " + list);
		assertEquals("Bo", list.getJSONArray("data").getJSONObject(1).getString("name"));
		FacebookManager.publishStream("100 zombies down", "http://zh.example/get", "http://zh.example/icon.png", "Zombie Hunting", "caption", "description");
		JSONObject post = new JSONObject(heard(posts));
		System.out.println("P2 feed post: " + post);
		// The post id is expected as the user id followed by "_1".
		assertEquals(id + "_1", post.getString("id"));

		// Clearing the private static facebook field and calling init again acts as a restart; the
		// session must come back from the saved preferences.
		Field session = FacebookManager.class.getDeclaredField("facebook");
		session.setAccessible(true);
		session.set(null, null);
		FacebookManager.init(SocialHostActivity.FACEBOOK_APP_ID);
		assertTrue(FacebookManager.isLoggedIn());
		FacebookManager.getMe();
		assertEquals(id, new JSONObject(heard(me)).getString("id"));
		System.out.println("P2 after a restart: signed in as " + id);

		// logout must clear the saved token and leave getMe answering with an error object.
		FacebookManager.logout();
		assertFalse(FacebookManager.isLoggedIn());
		assertNull(saved.getString("fb_access_token", null));
		FacebookManager.getMe();
		assertTrue(new JSONObject(heard(me)).has("error"));
		System.out.println("P2 signed out");
	}

	@Test
	public void twitterSignInThroughTheDialogThenVerifyFriendsUserAndTweet() throws Exception {
		// Clears the static client so the test starts signed out whatever ran before.
		TwitterManager.twitter = null;
		SocialHostActivity host = Robolectric.buildActivity(SocialHostActivity.class).setup().get();
		SharedPreferences saved = host.getSharedPreferences("twitter", Context.MODE_PRIVATE);
		assertFalse(TwitterManager.isLogin());

		WebView page = signInPage();
		// The callback carries a verifier the server never issued. The WebViewClient still takes
		// the URL and asks for the access token, which the server refuses with 401, so nothing is
		// saved.
		String wrong = "SocialHub:///?oauth_token=x&oauth_verifier=wrong";
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, wrong));
		// Waits for that single access-token request before checking that nothing changed.
		Jobs.await("the access token asked for", 10, () -> server.requests("/oauth/access_token").size() == 1);
		assertFalse(TwitterManager.isLogin());
		assertNull(saved.getString("token", null));
		System.out.println("P3 a wrong verifier: not signed in");

		page = signInPage();
		// The verifier comes from the server's own 302, so it matches the request token this
		// dialog opened with.
		String callback = userSignsIn(shadowOf(page).getLastLoadedUrl());
		System.out.println("P3 the page sends the dialog to " + callback);
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, callback));
		// Handling the callback closes the dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The save arrives later, so the test waits for it before the sign-in checks.
		Jobs.await("the access token saved", 10, () -> saved.getString("token", null) != null);
		assertTrue(TwitterManager.isLogin());
		// Access tokens from TwitterApi begin with the account id and '-', here "1001-".
		assertTrue(saved.getString("token", "").startsWith("1001-"));
		assertEquals("1001", TwitterManager.getUserID());
		assertEquals("hunter", TwitterManager.getUsername());
		System.out.println("P3 signed in as " + TwitterManager.getUserID() + " @" + TwitterManager.getUsername() + ", saved token " + saved.getString("token", ""));

		System.out.println("P3 friends request " + TwitterManager.getFriendIds() + ", user request " + TwitterManager.getUserInfo("1003")
				+ ", tweet request " + TwitterManager.publishStream("100 zombies down"));
		// The three calls are checked on the server side. The tweet lands as @hunter, the friends
		// call asks from cursor -1, and show-user names 1003.
		Jobs.await("the tweet", 10, () -> !twitter.timeline.isEmpty());
		Jobs.await("friends and user", 10, () -> !server.requests("/1.1/friends/ids.json").isEmpty() && !server.requests("/1.1/users/show.json").isEmpty());
		assertEquals("[@hunter: 100 zombies down]", twitter.timeline.toString());
		assertEquals("-1", server.requests("/1.1/friends/ids.json").get(0).param("cursor"));
		assertEquals("1003", server.requests("/1.1/users/show.json").get(0).param("user_id"));
		System.out.println("P3 timeline: " + twitter.timeline);

		// A new activity with the client cleared must restore the session from the saved token.
		// The single verify_credentials call shows it was checked against the server.
		TwitterManager.twitter = null;
		Robolectric.buildActivity(SocialHostActivity.class).setup();
		assertTrue(TwitterManager.isLogin());
		assertEquals("hunter", TwitterManager.getUsername());
		assertEquals(1, server.requests("/1.1/account/verify_credentials.json").size());
		System.out.println("P3 after a restart: verified @" + TwitterManager.getUsername());

		TwitterManager.logout();
		assertFalse(TwitterManager.isLogin());
		assertNull(saved.getString("token", null));
		for (Request r : server.requests(null)) {
			System.out.println("P3 server saw: " + r);
		}
	}

	/** login(): the request token is fetched and TwitterDialog opens on the authorisation page. */
	private static WebView signInPage() throws InterruptedException {
		// Counting first lets the check below pick out this login's request-token call at index
		// asked.
		int asked = server.requests("/oauth/request_token").size();
		// The previous latest dialog is kept, so the wait ends only when a new dialog appears.
		Dialog before = ShadowDialog.getLatestDialog();
		TwitterManager.login();
		Jobs.await("the sign-in dialog", 10, () -> ShadowDialog.getLatestDialog() != before);
		assertEquals(asked + 1, server.requests("/oauth/request_token").size());
		assertEquals("SocialHub:///", server.requests("/oauth/request_token").get(asked).param("oauth_callback"));
		TwitterDialog dialog = (TwitterDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebView page = Jobs.find(dialog.getWindow().getDecorView(), WebView.class);
		// The page loads the server's authorize URL with a request token, which TwitterApi
		// prefixes with "rt-".
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.url("/oauth/authorize?oauth_token=rt-")));
		System.out.println("P3 TwitterDialog opens " + shadowOf(page).getLastLoadedUrl());
		return page;
	}

	/** The user signs in on the page, which sends the browser to the app's callback. */
	private static String userSignsIn(String page) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
		// Not following the redirect leaves the callback in Location, to be handed to the
		// WebViewClient instead of loaded.
		c.setInstanceFollowRedirects(false);
		assertEquals(302, c.getResponseCode());
		return c.getHeaderField("Location");
	}

	/** Puts a listener before the manager's own one that notes each reply before handing it on. */
	private static BlockingQueue<String> listen(String field) throws Exception {
		// Reflection reaches the manager's private static listener, and the proxy implements only
		// RequestListener.
		Field f = FacebookManager.class.getDeclaredField(field);
		f.setAccessible(true);
		Object own = f.get(null);
		BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		f.set(null, Proxy.newProxyInstance(own.getClass().getClassLoader(), new Class<?>[] {AsyncFacebookRunner.RequestListener.class}, (p, m, a) -> {
			// The manager's own listener runs first and its result is returned, so the manager
			// behaves as before. onComplete's first argument, the reply text, is queued; any other
			// callback queues its method name.
			Object r = m.invoke(own, a);
			heard.add(m.getName().equals("onComplete") ? (String) a[0] : m.getName());
			return r;
		}));
		return heard;
	}

	/** The next reply a listener got, waiting up to 5 s with the main looper running. */
	private static String heard(BlockingQueue<String> replies) throws InterruptedException {
		// 100 rounds of idling the main looper and polling for 50 ms give the 5 s limit. Idling
		// lets callbacks posted to the main thread run.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			String r = replies.poll(50, TimeUnit.MILLISECONDS);
			if (r != null) {
				return r;
			}
		}
		// fail throws, so null is never returned.
		fail("no reply within 5 s");
		return null;
	}
}
