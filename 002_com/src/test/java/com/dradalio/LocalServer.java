package com.dradalio;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test server on 127.0.0.1 in place of the SDK's server: each path prefix answers with the body
 * set for it (404 when none), and every request path is kept.
 */
public class LocalServer {
	private final HttpServer server;
	private final Map<String, byte[]> replies = new ConcurrentHashMap<>();
	public final List<String> paths = new CopyOnWriteArrayList<>();

	public LocalServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getRawPath();
			paths.add(path);
			byte[] body = null;
			for (Map.Entry<String, byte[]> e : replies.entrySet()) {
				if (path.startsWith(e.getKey())) {
					body = e.getValue();
				}
			}
			if (body == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
	}

	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** A null body makes the prefix answer 404. */
	public void reply(String prefix, byte[] body) {
		if (body == null) {
			replies.remove(prefix);
		} else {
			replies.put(prefix, body);
		}
	}

	/** Answers with Base64 of the text, as the SDK's server does. */
	public void replyEncoded(String prefix, String text) {
		reply(prefix, java.util.Base64.getEncoder().encode(text.getBytes(UTF_8)));
	}

	public int count(String prefix) {
		int n = 0;
		for (String p : paths) {
			if (p.startsWith(prefix)) {
				n++;
			}
		}
		return n;
	}

	/** The "data" object of the last request under prefix, whose path ends in Base64 of {"data":{...}}. */
	public JSONObject lastData(String prefix) throws JSONException {
		String last = null;
		for (String p : paths) {
			if (p.startsWith(prefix)) {
				last = p;
			}
		}
		String json = new String(java.util.Base64.getDecoder().decode(last.substring(prefix.length())), UTF_8);
		return new JSONObject(json).getJSONObject("data");
	}

	public void stop() {
		server.stop(0);
	}
}
