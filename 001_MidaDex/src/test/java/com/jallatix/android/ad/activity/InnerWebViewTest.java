package com.jallatix.android.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jallatix.android.Jobs;
import com.jallatix.android.downloadapk.DownService;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.StandInServer;

/**
 * J3: the inner web view shows the landing page with its button bar (images from the assets),
 * follows clicks in the page through its JS bridge, steps back and forward, closes; in download
 * mode it asks whether to cancel the download and tells DownService. (Baidu mode: J7.)
 */
@RunWith(RobolectricTestRunner.class)
public class InnerWebViewTest {

	@Test
	public void showsThePageWithItsButtonsAndTheDownloadMode() throws Exception {
		StandInServer s = Jobs.server();
		String p1 = s.url("/lp/p1.html"), p2 = s.url("/lp/p2.html");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), InnerWebViewActivity.class)
				.putExtra("webUrl", p1).putExtra("adID", "5").putExtra("adGroupId", "50").putExtra("token", "t5");
		// setup() runs create, start and resume, so the first load has already been asked for when
		// the assertions run.
		InnerWebViewActivity page = Robolectric.buildActivity(InnerWebViewActivity.class, open).setup().get();
		WebView web = Jobs.find(page.getWindow().getDecorView(), WebView.class);
		ShadowWebView engine = shadowOf(web);
		assertEquals(p1, engine.getLastLoadedUrl());
		// The buttons are looked up by fixed ids; before any page has finished, neither back nor
		// forward is clickable.
		ImageView close = page.findViewById(11111), back = page.findViewById(11112), forward = page.findViewById(11113);
		assertNotNull(close.getDrawable());
		assertFalse(back.isClickable() || forward.isClickable());

		// Filling the shadow engine's history by hand means that, once p2 is pushed too, the
		// engine has a page to go back to.
		engine.pushEntryToHistory(p1); // the engine loads the first page
		Object bridge = engine.getJavascriptInterface("ad");
		Jobs.js(bridge, "onWebClickAd", "action=4&lpg=" + URLEncoder.encode(p2, "UTF-8"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(p2, engine.getLastLoadedUrl());
		engine.pushEntryToHistory(p2);
		// Button state follows onPageFinished: with p2 on top of p1, back becomes clickable; after
		// going back and finishing p1, forward becomes clickable.
		engine.getWebViewClient().onPageFinished(web, p2);
		assertTrue(back.isClickable());
		back.performClick();
		assertEquals(1, engine.getGoBackInvocations());
		engine.getWebViewClient().onPageFinished(web, p1);
		assertTrue(forward.isClickable());
		forward.performClick();
		assertEquals(1, engine.getGoForwardInvocations());

		// The same bridge also answers clickAd here; action 3 only asks, and ACTION_CALL starts
		// only when the positive button is pressed.
		Jobs.js(bridge, "clickAd", "action=3&lpg=" + URLEncoder.encode("tel://10086", "UTF-8"));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog tel = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(tel).getMessage().toString().contains("tel:10086"));
		tel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_CALL, shadowOf(page).getNextStartedActivity().getAction());
		// A second phone ad asks again; a click without an action is ignored; a page whose
		// address holds "tel" opens in the browser.
		Jobs.js(bridge, "clickAd", "action=3&lpg=" + URLEncoder.encode("tel://10010", "UTF-8"));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog tel2 = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(tel2 != tel && shadowOf(tel2).getMessage().toString().contains("tel:10010"));
		tel2.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A click without an action starts nothing, so the next started activity checked below is
		// the browser opened for hotel.
		Jobs.js(bridge, "clickAd", "lpg=" + URLEncoder.encode(p2, "UTF-8"));
		shadowOf(Looper.getMainLooper()).idle();
		String hotel = s.url("/lp/hotel.html");
		Jobs.js(bridge, "clickAd", "action=1&lpg=" + URLEncoder.encode(hotel, "UTF-8"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(hotel, shadowOf(page).getNextStartedActivity().getDataString());
		// A page on another host, reached from the ad's page, gets nothing from the bridge.
		web.loadUrl("http://elsewhere.example/page.html");
		Jobs.js(bridge, "clickAd", "action=1&lpg=" + URLEncoder.encode(hotel, "UTF-8"));
		shadowOf(Looper.getMainLooper()).idle();
		// The null also shows that no earlier click left an activity queued.
		assertNull(shadowOf(page).getNextStartedActivity());

		close.performClick();
		assertTrue(page.isFinishing());

		// Download mode takes no page; the extras carry the download id and the file name that the
		// cancel dialog shows.
		Intent download = new Intent(RuntimeEnvironment.getApplication(), InnerWebViewActivity.class)
				.putExtra("GO_ACTIVITY_KEY", "GO_ACTIVITY_KEY_DOWNLOAD").putExtra("GO_ACTIVITY_KEY_DOWNLOADID", 42)
				.putExtra("FILE_NAME", "game");
		InnerWebViewActivity ask = Robolectric.buildActivity(InnerWebViewActivity.class, download).setup().get();
		AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(cancel.isShowing() && shadowOf(cancel).getMessage().toString().contains("game"));
		// Confirming sends DownService command 2 with the same download id and finishes the
		// activity.
		cancel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent stop = shadowOf(ask).getNextStartedService();
		assertEquals(DownService.class.getName(), stop.getComponent().getClassName());
		assertEquals(2, stop.getIntExtra("CMD", -1));
		assertEquals(42, stop.getIntExtra("down_id", -1));
		assertTrue(ask.isFinishing());
		s.stop();
	}
}
