package com.dradalio;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.telephony.TelephonyManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.server.StandInServer;

/**
 * What the com.dradalio SDK's job tests share: the stand-in server with the SDK's address setting
 * pointed at it, replies in the SDK's Base64-JSON format, and bounded waits that keep the main
 * looper running while the SDK's threads work.
 */
public final class Jobs {

	public static final String IMEI = "860000000000001";

	/** Starts the stand-in server, points juzi.httpurl at it; the device has storage mounted and tells its IMEI. */
	public static StandInServer server() throws IOException {
		StandInServer s = StandInServer.start();
		System.setProperty("juzi.httpurl", s.url(""));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
		return s;
	}

	/** Has every request under path answered with Base64 of the JSON text, as the SDK's server does. */
	public static void encoded(StandInServer s, String path, String json) {
		s.reply(path, 200, "text/plain", Base64.getEncoder().encodeToString(json.getBytes(UTF_8)));
	}

	/** The "data" object of the last request under path, whose last part is Base64 of {"data":{...}}. */
	public static JSONObject lastData(StandInServer s, String path) throws JSONException {
		List<StandInServer.Request> sent = s.requests(path);
		String b64 = sent.get(sent.size() - 1).path().substring(path.length());
		return new JSONObject(new String(Base64.getDecoder().decode(b64), UTF_8)).getJSONObject("data");
	}

	/** One virtual good of a /ad/vgoodva/ reply; owned goods add their count. */
	public static String good(String id, String name, int price, String icon, String maxnum, String ownercnt) {
		return "{\"vgid\":\"" + id + "\",\"name\":\"" + name + "\",\"price\":\"" + price + "\",\"icon\":\"" + icon
				+ "\",\"desc\":\"a " + name + "\",\"vgtype\":\"tool\",\"maxnum\":" + (maxnum == null ? "null" : "\"" + maxnum + "\"")
				+ (ownercnt == null ? "" : ",\"ownercnt\":\"" + ownercnt + "\"") + "}";
	}

	/** A /ad/vgoodva/ reply. */
	public static String goods(int balance, String vbname, List<String> onSale, List<String> owned) {
		return "{\"balance\":\"" + balance + "\",\"vbname\":\"" + vbname + "\",\"data\":[" + String.join(",", onSale)
				+ "],\"owner\":[" + String.join(",", owned) + "]}";
	}

	/** A small PNG of one colour, for icons the server serves. */
	public static byte[] png(int rgb) throws IOException {
		BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 64; i++) {
			img.setRGB(i % 8, i / 8, rgb);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** Waits up to seconds for done, running the main looper (and its clock) meanwhile. */
	public static void await(String what, int seconds, BooleanSupplier done) throws InterruptedException {
		com.jallatix.android.Jobs.await(what, seconds, done);
	}

	/** Runs a call as another thread does (a page's JS bridge, say), running the main looper meanwhile. */
	public static <T> T onThread(String name, java.util.concurrent.Callable<T> call) throws Exception {
		java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<T>(call);
		new Thread(task, name).start();
		await(name, 15, task::isDone);
		return task.get();
	}

	/** The first view of the given type in a view tree. */
	public static <T extends View> T find(View v, Class<T> type) {
		return com.jallatix.android.Jobs.find(v, type);
	}

	/** A finger's tap on a view: down, a small move, up. */
	public static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 2, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 2, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Jobs() {
	}
}
