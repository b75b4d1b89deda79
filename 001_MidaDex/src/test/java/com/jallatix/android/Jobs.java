package com.jallatix.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * What the SDK's job tests share: the stand-in server with the SDK's settings pointed at it, pages
 * in the SDK's ad format, the JS bridge called as a page calls it, and bounded waits that keep the
 * main looper running while the SDK's threads work.
 */
public final class Jobs {

	public static final String AD = "/sdk/default.js";
	public static final String CONFIG = "/mobisdk/02/cfg.htm";
	public static final String TRACK = "/trc/sdk/x.gif";

	/** Starts the stand-in server and points the SDK's ad, config and tracking settings at it. */
	public static StandInServer server() throws IOException {
		StandInServer s = StandInServer.start();
		System.setProperty("jallatix.ad.url", s.url(AD));
		System.setProperty("jallatix.config.url", s.url(CONFIG));
		System.setProperty("jallatix.config.host", s.host());
		System.setProperty("jallatix.track.url", s.url(TRACK + "?"));
		return s;
	}

	/** A page as the SDK reads ad replies and landing pages: HTML holding the cache list and the ad data. */
	public static String page(String html, List<String> cache, String... ads) {
		String list = cache.isEmpty() ? "" : "[\"" + String.join("\",\"", cache) + "\"]";
		return "<html><body>" + html + "<script>var cache = /*cache begin*/" + list + "/*cache end*/;\n"
				+ "var ads = /*ad_datas_begin*/[" + String.join(",", ads) + "]/*ad_datas_end*/;</script></body></html>";
	}

	/** One ad of a reply's ad data; items name what to cache: "banner", "landingpage". */
	public static String ad(String banner, String landingPage, String... items) {
		String list = items.length == 0 ? "" : "\"" + String.join("\",\"", items) + "\"";
		return "{\"banner\":\"" + banner + "\",\"landingpage\":\"" + landingPage + "\",\"cache_items\":[" + list + "]}";
	}

	/** The config server's reply. */
	public static String config(int interval, int animation, boolean adSwitch, String baiduId, String baiduUrl) {
		return "{\"intervaltime\":\"" + interval + "\",\"adanimation\":\"" + animation + "\",\"adswitch\":" + adSwitch
				+ ",\"baidu\":{\"baiduid\":\"" + baiduId + "\",\"gurl\":\"\",\"url\":\"" + baiduUrl + "\"}}";
	}

	/** Calls a method of a JS bridge object as a page does: from another thread. */
	public static void js(Object bridge, String method, String arg) throws Exception {
		Method m = bridge.getClass().getMethod(method, String.class);
		m.setAccessible(true);
		Exception[] failed = new Exception[1];
		Thread t = new Thread(() -> {
			try {
				m.invoke(bridge, arg);
			} catch (Exception e) {
				failed[0] = e;
			}
		}, "JavaBridge");
		t.start();
		t.join(5000);
		if (failed[0] != null) {
			throw failed[0];
		}
	}

	/** Waits up to seconds for done, running the main looper (and its clock) meanwhile. */
	public static void await(String what, int seconds, BooleanSupplier done) throws InterruptedException {
		for (int i = 0; !done.getAsBoolean(); i++) {
			if (i >= seconds * 20) {
				fail("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first view of the given type in a view tree. */
	public static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Lets the SDK's threads and the main looper run for the given time. */
	public static void run(int millis) throws InterruptedException {
		for (int i = 0; i < millis / 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	private Jobs() {
	}
}
