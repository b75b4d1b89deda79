package com.dradalio.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.dradalio.Jobs;
import com.dradalio.example.JuziHostActivity;
import com.dradalio.main.JuZiAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/**
 * D1 through the README's host example: the AdView in the host's layout fetches one round of ads
 * (/ad/bannerva/), shows the first as the banner with its icon from the server, rotates to the
 * next when its time is up, and a touch opens the shown ad's target page in WebActivity. A host
 * that starts the ads with JuZiAd alone gets them as a dialog strip whose click does the same.
 */
@RunWith(RobolectricTestRunner.class)
public class TextPictureAdTest {

	@Test
	public void adsAreFetchedShownRotatedAndClicked() throws Exception {
		StandInServer s = Jobs.server();
		s.reply("/icon/a1.png", 200, "image/png", Jobs.png(0xff0000));
		s.reply("/icon/a2.png", 200, "image/png", Jobs.png(0x0000ff));
		Jobs.encoded(s, "/ad/bannerva/", "{\"balance\":\"7\",\"data\":[" + ad(s, "a1") + "," + ad(s, "a2") + "]}");
		JuZiAd.time = 3; // seconds an ad stays (the SDK's own setter allows 10 at the least)

		ActivityController<JuziHostActivity> host = Robolectric.buildActivity(JuziHostActivity.class).setup();
		Jobs.await("the first ad in the banner", 10, () -> s.requests("/icon/a1.png").size() > 0 && shown());
		JSONObject asked = Jobs.lastData(s, "/ad/bannerva/");
		System.out.println("D1 ad request: " + asked);
		assertEquals("zombiehunting", asked.getString("app_list_id"));
		assertEquals("acme", asked.getString("market_list_id"));
		Jobs.await("the next ad", 10, () -> s.requests("/icon/a2.png").size() > 0);
		JuZiAd.time = 1000; // keeps the second ad up
		Jobs.await("the banner drawn", 5, () -> Banner.instance.getHeight() == 50);
		assertEquals(1, s.requests("/ad/bannerva/").size());
		System.out.println("D1 banner shown and rotated: icons fetched " + s.requests("/icon/"));

		Banner.instance.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
		Intent page = shadowOf(host.get()).getNextStartedActivity();
		System.out.println("D1 banner touched: " + page.getComponent().getShortClassName() + " " + page.getStringExtra("responseURL"));
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(s.url("/page/a2.html"), page.getStringExtra("responseURL"));

		JuZiAd.AdStop();
		Jobs.await("the banner gone", 5, () -> AdView.adview.getVisibility() == View.GONE);

		// without an AdView the ads come as a strip dialog at the gravity the host asked for
		Banner.BannerXML = false;
		JuZiAd.time = 1000;
		new JuZiAd(host.get(), Gravity.TOP);
		Jobs.await("the strip at the top", 10, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().getWindow().getAttributes().gravity == Gravity.TOP);
		Dialog strip = ShadowDialog.getLatestDialog();
		View block = strip.getWindow().getDecorView().findViewById(android.R.id.content);
		assertNotNull(block);
		((android.view.ViewGroup) block).getChildAt(0).performClick();
		page = shadowOf(host.get()).getNextStartedActivity();
		System.out.println("D1 strip clicked: " + page.getStringExtra("responseURL"));
		assertEquals(s.url("/page/a1.html"), page.getStringExtra("responseURL"));
		assertEquals("a new round asks again", 2, s.requests("/ad/bannerva/").size());
		JuZiAd.AdStop();
		s.stop();
	}

	private static boolean shown() {
		return AdView.view != null && AdView.view.getVisibility() == View.VISIBLE && AdView.view.getLayoutParams().height == 50;
	}

	private static String ad(StandInServer s, String id) {
		return "{\"ad_id\":\"" + id + "\",\"ad_name\":\"game " + id + "\",\"ad_icon\":\"" + s.url("/icon/" + id + ".png")
				+ "\",\"ad_site\":\"" + s.url("/site/" + id) + "\",\"ad_targeturl\":\"" + s.url("/page/" + id + ".html")
				+ "\",\"ad_earn\":\"1\",\"ad_desc\":\"play " + id + "\"}";
	}
}
