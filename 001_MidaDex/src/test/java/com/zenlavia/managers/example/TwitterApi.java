package com.zenlavia.managers.example;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import stubs.server.StandInServer;
import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;

/**
 * Twitter's sign-in and REST API as the example's stand-in server plays them, each reply built
 * from the request in the formats twitter4j parses: form-encoded tokens for the OAuth calls, JSON
 * users, ids and statuses for the REST calls. Every call must carry an OAuth header with the app's
 * consumer key and a signature; the access-token exchange must name a signed-in request token and
 * its verifier, the REST calls an access token this API issued. The accounts are the run's input.
 */
final class TwitterApi {

	/** Statuses posted, as "@name: text". */
	final List<String> timeline = Collections.synchronizedList(new ArrayList<String>());
	/** The account that signs in on the authorisation page. */
	volatile long user;

	private final String consumerKey;
	private final Map<Long, String> names = new ConcurrentHashMap<Long, String>();
	private final Map<Long, long[]> friends = new ConcurrentHashMap<Long, long[]>();
	/** Request token → callback, verifier, account (the last two once signed in). */
	private final Map<String, String[]> requestTokens = new ConcurrentHashMap<String, String[]>();
	private final Map<String, Long> accessTokens = new ConcurrentHashMap<String, Long>();

	/** Plays the API on s for the app with this consumer key, and points twitter4j's own settings at s. */
	TwitterApi(StandInServer s, String consumerKey) {
		this.consumerKey = consumerKey;
		System.setProperty("twitter4j.oauth.requestTokenURL", s.url("/oauth/request_token"));
		System.setProperty("twitter4j.oauth.authorizationURL", s.url("/oauth/authorize"));
		System.setProperty("twitter4j.oauth.authenticationURL", s.url("/oauth/authenticate"));
		System.setProperty("twitter4j.oauth.accessTokenURL", s.url("/oauth/access_token"));
		System.setProperty("twitter4j.restBaseURL", s.url("/1.1/"));
		s.reply("/oauth/request_token", signed("POST", (r, o) -> {
			String token = "rt-" + UUID.randomUUID();
			requestTokens.put(token, new String[] {r.param("oauth_callback"), null, null});
			return form("oauth_token=" + token + "&oauth_token_secret=" + UUID.randomUUID() + "&oauth_callback_confirmed=true");
		}));
		s.reply("/oauth/authorize", r -> {
			String[] t = requestTokens.get(String.valueOf(r.param("oauth_token")));
			if (t == null || !names.containsKey(user)) {
				return new Reply(404, "text/html", "<html>no such request token or account</html>");
			}
			t[1] = UUID.randomUUID().toString();
			t[2] = String.valueOf(user);
			return new Reply(302, "text/html", "", "Location", t[0] + "?oauth_token=" + r.param("oauth_token") + "&oauth_verifier=" + t[1]);
		});
		s.reply("/oauth/access_token", signed("POST", (r, o) -> {
			String[] t = requestTokens.get(String.valueOf(o.get("oauth_token")));
			if (t == null || t[1] == null || !t[1].equals(r.param("oauth_verifier"))) {
				return error(401, 32, "Could not authenticate you.");
			}
			requestTokens.remove(o.get("oauth_token"));
			long id = Long.parseLong(t[2]);
			String token = id + "-" + UUID.randomUUID();
			accessTokens.put(token, id);
			return form("oauth_token=" + token + "&oauth_token_secret=" + UUID.randomUUID() + "&user_id=" + id + "&screen_name=" + names.get(id));
		}));
		s.reply("/1.1/account/verify_credentials.json", api("GET", (r, me) -> json(user(me))));
		s.reply("/1.1/friends/ids.json", api("GET", (r, me) -> {
			JSONArray ids = new JSONArray();
			for (long id : friends.get(me)) {
				ids.put(id);
			}
			return json(new JSONObject().put("ids", ids).put("next_cursor", 0).put("previous_cursor", 0));
		}));
		s.reply("/1.1/users/show.json", api("GET", (r, me) -> {
			long id = Long.parseLong(r.param("user_id"));
			return names.containsKey(id) ? json(user(id)) : error(404, 50, "User not found.");
		}));
		s.reply("/1.1/statuses/update.json", api("POST", (r, me) -> {
			String text = r.param("status");
			timeline.add("@" + names.get(me) + ": " + text);
			return json(new JSONObject().put("id", timeline.size()).put("text", text).put("created_at", date()).put("user", user(me)));
		}));
	}

	/** An account of the run's input. */
	void account(long id, String name, long... follows) {
		names.put(id, name);
		friends.put(id, follows);
	}

	private interface Signed {
		Reply answer(Request r, Map<String, String> oauth) throws Exception;
	}

	private interface Rest {
		Reply answer(Request r, long me) throws Exception;
	}

	/** A call that must come with the method and an OAuth header signed for the app. */
	private Function<Request, Reply> signed(String method, Signed call) {
		return r -> {
			Map<String, String> o = oauth(r.header("Authorization"));
			if (!r.method.equals(method) || o == null) {
				return error(401, 32, "Could not authenticate you.");
			}
			try {
				return call.answer(r, o);
			} catch (Exception e) {
				e.printStackTrace();
				return error(500, 131, "Internal error.");
			}
		};
	}

	/** A REST call: signed, with an access token this API issued; answered for its account. */
	private Function<Request, Reply> api(String method, Rest call) {
		return signed(method, (r, o) -> {
			Long me = accessTokens.get(String.valueOf(o.get("oauth_token")));
			return me == null ? error(401, 89, "Invalid or expired token.") : call.answer(r, me);
		});
	}

	/** The OAuth header's parameters, or null when it lacks the app's key or a signature. */
	private Map<String, String> oauth(String header) {
		if (header == null || !header.startsWith("OAuth ")) {
			return null;
		}
		Map<String, String> o = new HashMap<String, String>();
		Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
		while (m.find()) {
			o.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
		}
		boolean ok = consumerKey.equals(o.get("oauth_consumer_key")) && "HMAC-SHA1".equals(o.get("oauth_signature_method"))
				&& !o.getOrDefault("oauth_signature", "").isEmpty() && o.containsKey("oauth_nonce") && o.containsKey("oauth_timestamp");
		return ok ? o : null;
	}

	private JSONObject user(long id) throws Exception {
		return new JSONObject().put("id", id).put("id_str", String.valueOf(id)).put("screen_name", names.get(id))
				.put("name", names.get(id)).put("created_at", date());
	}

	private static String date() {
		SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(new Date());
	}

	private static Reply form(String body) {
		return new Reply(200, "text/html; charset=utf-8", body);
	}

	private static Reply json(JSONObject body) {
		return new Reply(200, "application/json;charset=utf-8", body.toString());
	}

	private static Reply error(int status, int code, String message) {
		return new Reply(status, "application/json;charset=utf-8", "{\"errors\":[{\"code\":" + code + ",\"message\":\"" + message + "\"}]}");
	}
}
