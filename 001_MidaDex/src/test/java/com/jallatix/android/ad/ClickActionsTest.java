package com.jallatix.android.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.jallatix.android.Jobs;
import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.downloadapk.DownService;
import com.jallatix.android.track.EventType;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StandInServer;

/**
 * J2: a click in the banner's page reaches the JS bridge "ad" on the bridge thread and opens what
 * its action names: 1 the browser (or a tel dialog), 4 the inner web view, 2 an APK download (or a
 * tel dialog), 3 a tel dialog whose OK places the call. The banner is used the way the game's
 * banner uses it: created, stopped before any start, put in a FrameLayout, started.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickActionsTest {

	@Test
	public void eachClickActionOpensWhatItNames() throws Exception {
		StandInServer s = Jobs.server();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout layout = new FrameLayout(host);
		host.setContentView(layout);
		JallaTixView banner = new JallaTixView(host);
		banner.stopRequest(); // before any start: nothing to stop
		layout.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		banner.startRequest();

		assertTrue(banner.getAdWebView().getSettings().getJavaScriptEnabled());
		Object bridge = shadowOf(banner.getAdWebView()).getJavascriptInterface("ad");
		for (String m : new String[] {"impressiontrack", "clickAd"}) {
			assertNotNull(m, bridge.getClass().getMethod(m, String.class).getAnnotation(JavascriptInterface.class));
		}
		ShadowActivity screen = shadowOf(host);
		String shop = s.url("/lp/shop.html");

		click(bridge, "action=1&lpg=" + enc(shop) + "&adid=7&adgroupid=70&token=t7");
		Intent browser = screen.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(shop, browser.getDataString());
		String hotel = s.url("/lp/hotel.html"); // "tel" inside a web address is no phone number
		click(bridge, "action=1&lpg=" + enc(hotel));
		assertEquals(hotel, screen.getNextStartedActivity().getDataString());

		click(bridge, "action=4&lpg=" + enc(shop) + "&adid=8&adgroupid=80&token=t8");
		Intent inner = screen.getNextStartedActivity();
		assertEquals(InnerWebViewActivity.class.getName(), inner.getComponent().getClassName());
		assertEquals(shop, inner.getStringExtra("webUrl"));
		assertEquals("8", inner.getStringExtra("adID"));
		assertEquals("80", inner.getStringExtra("adGroupId"));
		assertEquals("t8", inner.getStringExtra("token"));
		assertEquals(EventType.LANDING_TRACK.getValue(), inner.getIntExtra("eventType", 0));

		click(bridge, "action=2&lpg=" + enc(s.url("/dl/game.apk")) + "&adid=9");
		Intent download = screen.getNextStartedService();
		assertEquals(DownService.class.getName(), download.getComponent().getClassName());
		assertEquals(0, download.getIntExtra("CMD", -1));
		assertEquals(s.url("/dl/game.apk"), download.getStringExtra("DOWN_LOAD_URL"));

		click(bridge, "action=3&lpg=" + enc("tel://10086") + "&adid=10");
		AlertDialog tel = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(tel.isShowing());
		assertTrue(shadowOf(tel).getMessage().toString().contains("tel:10086"));
		tel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = screen.getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:10086", call.getDataString());

		// Action 2 without an APK and action 1 with a tel: link also ask before calling.
		click(bridge, "action=2&lpg=" + enc("tel://10010"));
		AlertDialog tel2 = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(tel2 != tel && shadowOf(tel2).getMessage().toString().contains("tel:10010"));
		tel2.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		click(bridge, "action=1&lpg=" + enc("tel://10000"));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("tel:10000"));
		assertNull(screen.getNextStartedActivity());
		s.stop();
	}

	private static void click(Object bridge, String data) throws Exception {
		Jobs.js(bridge, "clickAd", data);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}
}
