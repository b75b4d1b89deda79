/*
 * Robolectric test of JuZiAdRun against the local server that Sdk.server points AdOneOpne at,
 * serving a /ad/bannerva/ reply with two ads.
 */
package com.dradalio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.dradalio.Sdk;
import com.dradalio.adappend.AdOneOpne;
import com.dradalio.tool.Rms;

import org.json.JSONArray;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** Ad views are logged in the first round of a /ad/bannerva/ reply only. */
@RunWith(RobolectricTestRunner.class)
public class AdListReplyTest {
	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Sdk.server();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@After
	public void stopAds() {
		// The ad switch is static, so it is turned off after each test and does not carry into the
		// next.
		AdOneOpne.adp = false;
	}

	/**
	 * One ad entry of the reply JSON, with its icon and target URLs on the test server so the
	 * SDK's fetches reach it.
	 */
	private static String ad(String id) {
		return "{\"ad_id\":\"" + id + "\",\"ad_name\":\"name " + id + "\",\"ad_icon\":\"" + server.url("/icon/" + id)
				+ "\",\"ad_site\":\"site\",\"ad_targeturl\":\"" + server.url("/target") + "\",\"ad_earn\":\"1\",\"ad_desc\":\"desc\"}";
	}

	@Test
	public void onlyTheFirstRoundIsLogged() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new AdOneOpne(activity);
		AdOneOpne.adp = true;
		JuZiAd.drawable = new ColorDrawable(Color.WHITE);
		// Served Base64-encoded under the path, as Sdk.encoded does for every such request.
		Sdk.encoded(server, "/ad/bannerva/", "{\"balance\":\"7\",\"data\":[" + ad("a1") + "," + ad("a2") + "]}");

		new JuZiAdRun(activity, 80, "app-1");
		// Building JuZiAdRun alone must not yet mark the report as sent.
		assertFalse(AdOneOpne.onepensend);

		JuZiAdRun.jar.reJuZiAdRun();
		assertTrue(AdOneOpne.onepensend);
		// After the rerun the Rms log holds exactly one entry, for a1 and not a2.
		JSONArray log = new JSONArray(Rms.loadScores(activity));
		assertEquals(1, log.length());
		assertEquals("a1", log.getJSONObject(0).getString("ad_id"));
	}
}
