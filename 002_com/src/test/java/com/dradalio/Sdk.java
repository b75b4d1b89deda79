package com.dradalio;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.server.StandInServer;

/** The stand-in server with AdOneOpne's address setting pointed at it, and the SDK's Base64-JSON format. */
public final class Sdk {

	public static StandInServer server() throws IOException {
		StandInServer s = StandInServer.start();
		System.setProperty("juzi.httpurl", s.url(""));
		return s;
	}

	/** Has every request under path answered with Base64 of the text, as the SDK's server does. */
	public static void encoded(StandInServer s, String path, String text) {
		s.reply(path, 200, "text/plain", Base64.getEncoder().encodeToString(text.getBytes(UTF_8)));
	}

	/** The "data" object of the last request under path, whose last part is Base64 of {"data":{...}}. */
	public static JSONObject lastData(StandInServer s, String path) throws JSONException {
		List<StandInServer.Request> sent = s.requests(path);
		String b64 = sent.get(sent.size() - 1).path().substring(path.length());
		return new JSONObject(new String(Base64.getDecoder().decode(b64), UTF_8)).getJSONObject("data");
	}

	private Sdk() {
	}
}
