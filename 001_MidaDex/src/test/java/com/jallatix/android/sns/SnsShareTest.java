/*
 * Drives both sign-in flows end to end in one test: it points each network's client at the local
 * server through system properties, scripts each endpoint's reply before the client call that
 * reaches it, then reads back the recorded requests to check what the client sent. userSignsIn
 * fetches a sign-in page without following its redirect and returns the Location. query pulls one
 * parameter out of that callback URL. assertSigned recomputes the OAuth 1.0 signature from a
 * recorded request and compares it with the one sent.
 */
package com.jallatix.android.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jallatix.android.sns.model.SNSException;
import com.jallatix.android.sns.sina.SinaAccessToken;
import com.jallatix.android.sns.sina.SinaApp;
import com.jallatix.android.sns.tencent.TencentAccessToken;
import com.jallatix.android.sns.tencent.TencentApp;
import com.jallatix.android.sns.tencent.TencentWrapper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.StandInServer.Request;

/**
 * J8: Sina (OAuth 2) and Tencent (OAuth 1, HMAC-SHA1) sign-in and posting through SNSClient
 * against the stand-in server playing both APIs and their sign-in pages. The user's sign-in is the
 * page redirecting to the app's callback with the code or verifier; each Tencent request carries a
 * signature the API can check; an API error reaches the caller with its status and code.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsShareTest {

	@Test
	public void sinaAndTencentSignInAndPost() throws Exception {
		StandInServer s = StandInServer.start();
		// Both the Sina and the Tencent API hosts go to the local server over plain http. These
		// are process-wide properties and nothing here clears them.
		for (String net : new String[] {"sina", "tencent"}) {
			System.setProperty("jallatix." + net + ".scheme", "http");
			System.setProperty("jallatix." + net + ".host", s.host());
		}
		// Tencent's OAuth endpoints use a property key of their own, so their scheme is set
		// separately from the API scheme.
		System.setProperty("jallatix.tencent.oauth.scheme", "http");
		String callback = "zh://signed-in";

		SinaApp sina = new SinaApp();
		// Scripted before getAuthorizeURL so that userSignsIn, which fetches that URL later, gets
		// a 302 to the callback carrying code c0de.
		s.reply("/2/oauth2/authorize", 302, "text/html", "", "Location", callback + "?code=c0de");
		String signIn = sina.getAuthorizeURL("key1", "secret1", callback);
		assertEquals(s.url("/2/oauth2/authorize?client_id=key1&redirect_uri=zh%3A%2F%2Fsigned-in&response_type=code&display=mobile"), signIn);
		s.reply("/2/oauth2/access_token", 200, "application/json", "{\"access_token\":\"tok1\",\"expires_in\":3600,\"refresh_token\":\"r1\"}");
		// The code exchanged is the one the redirect carried, so a wrong extraction would fail the
		// code check below.
		SinaAccessToken token = sina.getAccessTokenByCode(query(userSignsIn(signIn), "code"));
		assertEquals("tok1", token.getAccessToken());
		assertEquals(3600, token.getExpiresIn());
		// get(0) is the first request recorded on that path. The exchange must send the app secret
		// and the grant type along with the code.
		Request exchange = s.requests("/2/oauth2/access_token").get(0);
		assertEquals("c0de", exchange.param("code"));
		assertEquals("secret1", exchange.param("client_secret"));
		assertEquals("authorization_code", exchange.param("grant_type"));
		// The token is installed statically before posting; the post's Authorization header below
		// shows it used as "OAuth2 tok1".
		SinaApp.setSinaAccessToken(token);
		s.reply("/2/statuses/update.json", 200, "application/json", "{\"id\":101,\"text\":\"zombies down\"}");
		assertEquals("SinaStatus [id=101, text=zombies down]", sina.updateStatus("zombies down").toString());
		Request post = s.requests("/2/statuses/update.json").get(0);
		assertEquals("OAuth2 tok1", post.header("Authorization"));
		assertEquals("zombies down", post.param("status"));
		// Swapping the reply for a 400 makes the next post fail. The client must raise
		// SNSException carrying both the HTTP status and the body's error_code.
		s.reply("/2/statuses/update.json", 400, "application/json", "{\"error\":\"expired_token\",\"error_code\":21327}");
		try {
			sina.updateStatus("again");
			// Reached only if no exception was thrown.
			fail();
		} catch (SNSException e) {
			assertEquals(400, e.getStatusCode());
			assertEquals(21327, e.getErrorCode());
		}

		TencentApp qq = new TencentApp();
		// Tencent's getAuthorizeURL fetches a request token first, so that reply is scripted here;
		// rt1 from it then appears in the returned sign-in URL.
		s.reply("/cgi-bin/request_token", 200, "text/plain", "oauth_token=rt1&oauth_token_secret=rs1&oauth_callback_confirmed=true");
		s.reply("/cgi-bin/authorize", 302, "text/html", "", "Location", callback + "?oauth_token=rt1&oauth_verifier=v123");
		String qqSignIn = qq.getAuthorizeURL("qkey", "qsecret", callback);
		assertEquals(s.url("/cgi-bin/authorize?oauth_token=rt1"), qqSignIn);
		Request requestToken = s.requests("/cgi-bin/request_token").get(0);
		assertEquals(callback, requestToken.param("oauth_callback"));
		// The request-token call has no token yet, so it is signed with the consumer secret and an
		// empty token secret.
		assertSigned(requestToken, s.url("/cgi-bin/request_token"), "qsecret", "");
		s.reply("/cgi-bin/access_token", 200, "text/plain", "oauth_token=at1&oauth_token_secret=as1&name=hunter");
		TencentAccessToken access = qq.getAccessTokenByVerfier(query(userSignsIn(qqSignIn), "oauth_verifier"));
		assertEquals("at1", access.getAccessToken());
		Request accessToken = s.requests("/cgi-bin/access_token").get(0);
		assertEquals("v123", accessToken.param("oauth_verifier"));
		// The access-token call is signed with rs1, the request token secret from the earlier
		// reply.
		assertSigned(accessToken, s.url("/cgi-bin/access_token"), "qsecret", "rs1");
		TencentApp.setTenentAccessToken(access);
		// A ret of 0 is checked as the post's result. The post must go as POST with the content
		// and access token in its parameters, signed with access secret as1.
		s.reply("/api/t/add", 200, "application/json", "{\"ret\":0,\"msg\":\"ok\",\"errcode\":0,\"data\":{\"id\":\"555\",\"time\":1}}");
		TencentWrapper posted = qq.addWeibo("zombies down");
		assertEquals(0, posted.getRet());
		assertEquals("555", posted.getData().getString("id"));
		Request weibo = s.requests("/api/t/add").get(0);
		assertEquals("POST", weibo.method);
		assertEquals("zombies down", weibo.param("content"));
		assertEquals("at1", weibo.param("oauth_token"));
		assertSigned(weibo, s.url("/api/t/add"), "qsecret", "as1");
		System.out.println("J8 requests: " + s.requests(null));
		s.stop();
	}

	/** The user signs in on the provider's page, which sends the browser to the app's callback. */
	private static String userSignsIn(String page) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
		// Redirects are not followed, so the 302's Location (the app's callback) is read rather
		// than loaded.
		c.setInstanceFollowRedirects(false);
		assertEquals(302, c.getResponseCode());
		return c.getHeaderField("Location");
	}

	private static String query(String url, String name) {
		for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
			// Matching on name plus '=' keeps "oauth_token" from matching
			// "oauth_token_secret=...".
			if (pair.startsWith(name + "=")) {
				return pair.substring(name.length() + 1);
			}
		}
		return null;
	}

	/** Checks oauth_signature the way the API does (OAuth 1.0, HMAC-SHA1 over the sorted parameters). */
	private static void assertSigned(Request r, String url, String consumerSecret, String tokenSecret) throws Exception {
		// GET parameters come from the query string and any other method's from the form body.
		// Either way they are decoded here and re-encoded for the base string.
		String raw = r.method.equals("GET") ? r.uri.substring(r.uri.indexOf('?') + 1) : r.text();
		List<String[]> params = new ArrayList<String[]>();
		String signature = null;
		for (String pair : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			// A pair with no '=' gets an empty value.
			String k = URLDecoder.decode(kv[0], "UTF-8"), v = URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8");
			// The signature is held out of the base string, since it is computed over everything
			// else.
			if (k.equals("oauth_signature")) {
				signature = v;
			} else {
				params.add(new String[] {k, v});
			}
		}
		// Sorting by name and then by value gives repeated names a fixed order.
		params.sort(Comparator.<String[], String>comparing(p -> p[0]).thenComparing(p -> p[1]));
		String normal = params.stream().map(p -> pct(p[0]) + "=" + pct(p[1])).collect(Collectors.joining("&"));
		// The base string joins the method, the encoded URL and the encoded parameter string with
		// '&'. The url passed in carries no query.
		String base = r.method + "&" + pct(url) + "&" + pct(normal);
		Mac mac = Mac.getInstance("HmacSHA1");
		// The key is the encoded consumer secret, '&' and the encoded token secret. With an empty
		// token secret it ends in '&', e.g. "qsecret&".
		mac.init(new SecretKeySpec((pct(consumerSecret) + "&" + pct(tokenSecret)).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
		assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8))), signature);
		assertTrue(r.uri.startsWith(url.substring(url.indexOf("/", 7))));
	}

	private static String pct(String s) {
		// URLEncoder does form encoding. The replacements turn a space's '+' into %20 and '*' into
		// %2A, and leave '~' unencoded, as OAuth's percent-encoding requires.
		return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}
}
