/*
 * Runs the tracking path in one test. The tracker first answers 503, so every stored row must
 * survive sending. The reply is then switched to a redirect ending in a 200 image, after which all
 * rows must be deleted. Events come from the banner's JavaScript bridge and from JallaTixTrack
 * directly, and Jobs.await polls until storing and sending have happened. The helper sent keeps
 * each query once, since the same query can reach the tracker more than once.
 */
package com.jallatix.android.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import com.jallatix.android.Jobs;
import com.jallatix.android.ad.JallaTixView;
import com.jallatix.android.utility.SystemEvent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;

/**
 * J5: the banner's show and click (through its JS bridge) and the host's system and customer
 * events become tracking URLs stored in SQLite; the sender requests each one and deletes its row
 * only on success (200, or a 302 followed to 200), keeping it while the tracker answers otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

	@Test
	public void eventsAreStoredSentAndDeletedOnlyOnSuccess() throws Exception {
		StandInServer s = Jobs.server();
		s.reply(Jobs.TRACK, 503, "text/plain", "busy");
		SendTrackHelper.setInterTime(200);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ConnectivityManager net = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// The type name is set by reflection because the system event's hit below must contain
		// nS=WIFI.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(net).setActiveNetworkInfo(wifi); // the device is on Wi-Fi
		FrameLayout layout = new FrameLayout(host);
		host.setContentView(layout);
		JallaTixView banner = new JallaTixView(host);
		layout.addView(banner);
		banner.startRequest();
		Object bridge = shadowOf(banner.getAdWebView()).getJavascriptInterface("ad");

		// The impression payload is a URL-encoded JSON array with ad id, group id and token. It
		// should yield the M1_01 hit with token t1.
		Jobs.js(bridge, "impressiontrack", URLEncoder.encode("[{\"adid\":\"1\",\"adgroupid\":\"10\",\"token\":\"t1\"}]", "UTF-8"));
		Thread.sleep(300);
		// The click names a landing page on the server plus the ad's ids. Its hit is M2_01 with
		// event=2.
		Jobs.js(bridge, "clickAd", "action=1&lpg=" + URLEncoder.encode(s.url("/lp/shop.html"), "UTF-8") + "&adid=2&adgroupid=20&token=t2");
		Thread.sleep(300);
		JallaTixTrack track = JallaTixTrack.getInstance();
		track.trackSystemEvent(SystemEvent.AppLaunchingEvent, "level1");
		Thread.sleep(300);
		track.trackCustomerEvent("buy", "gun2");

		JallaTixSqliteManager db = JallaTixSqliteManager.getSqlManager(host);
		// Four events give four rows, and every stored URL must point at the tracker path on the
		// server.
		Jobs.await("four stored events", 10, () -> db.GetAllRecord().size() == 4);
		for (TrackEntity row : db.GetAllRecord()) {
			assertTrue(row.sRecord.startsWith(s.url(Jobs.TRACK + "?")));
		}
		// Each distinct query has reached the tracker while it answered 503, yet all four rows
		// remain.
		Jobs.await("each event sent", 15, () -> sent(s).size() >= 4);
		assertEquals(4, db.GetAllRecord().size()); // a 503 keeps the row

		// A 302 to /trc/ok.gif, which answers 200, counts as success, so the rows should now go.
		s.reply(Jobs.TRACK, 302, "text/plain", "", "Location", s.url("/trc/ok.gif"));
		s.reply("/trc/ok.gif", 200, "image/gif", "GIF89a");
		Jobs.await("the rows deleted", 15, () -> db.GetAllRecord().isEmpty());

		List<String> hits = sent(s);
		System.out.println("J5 tracking hits: " + hits);
		assertTrue(hits.stream().anyMatch(u -> u.contains("ver=M1_01&token=t1&adGroupid=10&adId=1&pid=zombiehunting")));
		assertTrue(hits.stream().anyMatch(u -> u.contains("ver=M2_01&event=2&token=t2&adGroupid=20&adId=2&pid=zombiehunting")));
		// The launch event records Wi-Fi and eB=level1 with sE=0; the customer event below has
		// sE=4.
		assertTrue(hits.stream().anyMatch(u -> u.startsWith("ver=M3_01") && u.contains("&nS=WIFI&") && u.contains("&eID=in&eB=level1&sE=0&")));
		assertTrue(hits.stream().anyMatch(u -> u.startsWith("ver=M3_01") && u.contains("&eID=buy&eB=gun2&sE=4&")));
		s.stop();
	}

	/** The distinct queries the tracker received. */
	private static List<String> sent(StandInServer s) {
		List<String> q = new ArrayList<String>();
		for (StandInServer.Request r : s.requests(Jobs.TRACK)) {
			// The query is everything after the first '?'.
			String query = r.uri.substring(r.uri.indexOf('?') + 1);
			// Repeats are dropped and first-seen order is kept.
			if (!q.contains(query)) {
				q.add(query);
			}
		}
		return q;
	}
}
