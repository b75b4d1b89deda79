package com.jallatix.android.example;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.webkit.WebView;

import com.jallatix.android.Jobs;
import com.jallatix.android.ad.JallaTixAdService;
import com.jallatix.android.ad.JallaTixView;
import com.jallatix.android.manager.MobiTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.StandInServer;

/**
 * J1 through the README's host example: the banner asks the stand-in ad server for an ad (again
 * after a failed request), caches the ad's resources and landing page, shows the HTML with local
 * paths, refreshes at the configured interval and stops when the screen goes.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerHostExampleTest {

	@Test
	public void bannerIsRequestedCachedShownRefreshedAndStopped() throws Exception {
		StandInServer s = Jobs.server();
		String b1 = s.url("/img/b1.png"), b2 = s.url("/img/b2.png"), bg = s.url("/img/bg.png");
		String lp = s.url("/lp/p1.html"), lpImg = s.url("/img/lp.png");
		// One small body serves all four images, so each cached file can be compared with it.
		byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
		for (String p : asList("/img/b1.png", "/img/b2.png", "/img/bg.png", "/img/lp.png")) {
			s.reply(p, 200, "image/png", png);
		}
		// A short interval lets the refresh arrive within the waits below; the switch is on so ads
		// are requested.
		s.reply(Jobs.CONFIG, 200, "application/json", Jobs.config(1, 0, true, "1", ""));
		s.reply("/lp/p1.html", 200, "text/html", Jobs.page("<img src=\"" + lpImg + "\">", asList(lpImg)));
		// A failing first answer makes the SDK's repeat request observable as a second request to
		// the ad path.
		s.reply(Jobs.AD, 503, "text/plain", "busy");

		ActivityController<BannerHostActivity> host = Robolectric.buildActivity(BannerHostActivity.class).setup();
		WebView web = host.get().banner.getAdWebView();
		ShadowWebView engine = shadowOf(web);
		// The shadow engine loads nothing by itself, so the web view client's callbacks are run as
		// for a successful load.
		engine.performSuccessfulPageLoadClientCallbacks();
		Jobs.await("a failed request asked again", 10, () -> s.requests(Jobs.AD).size() >= 2);
		s.reply(Jobs.AD, 200, "text/html", Jobs.page("<img src=\"" + b1 + "\" style=\"background:url(" + bg + ")\">",
				asList(bg), Jobs.ad(b1, lp, "banner", "landingpage")));

		Jobs.await("the banner's page", 20, () -> engine.getLastLoadDataWithBaseURL() != null);
		// Entry 0 is the first, failed request; the body is read as ISO-8859-1 so every byte maps
		// to one char and the ASCII names can be searched in binary data.
		byte[] request = s.requests(Jobs.AD).get(0).body;
		System.out.println("J1 ad request: " + s.requests(Jobs.AD).get(0));
		String sent = new String(request, StandardCharsets.ISO_8859_1);
		assertEquals(2, request[0]);
		assertTrue(sent.contains("zombiehunting") && sent.contains("ZombieHunting"));
		// Cached files keep the last segment of their URL, and the landing page is cached beside
		// the images.
		File img = new File(host.get().getFilesDir(), "jallatix/img");
		assertArrayEquals(png, Files.readAllBytes(new File(img, "b1.png").toPath()));
		String shown = engine.getLastLoadDataWithBaseURL().data;
		System.out.println("J1 banner shown: " + img(shown));
		assertTrue(shown.contains("file:///" + new File(img, "b1.png").getAbsolutePath()));
		assertTrue(shown.contains("file:///" + new File(img, "bg.png").getAbsolutePath()));
		// The remote address must be fully replaced by the local path.
		assertFalse(shown.contains(b1));
		String landing = new String(Files.readAllBytes(new File(img, "p1.html").toPath()), StandardCharsets.UTF_8);
		assertTrue(landing.contains("file:///" + new File(img, "lp.png").getAbsolutePath()));

		Jobs.await("the banner shown", 5, () -> web.getVisibility() == View.VISIBLE);
		// The new reply has an empty cache list; the refresh is recognised by b2's local path
		// appearing in the loaded data.
		s.reply(Jobs.AD, 200, "text/html", Jobs.page("<img src=\"" + b2 + "\">", emptyList(), Jobs.ad(b2, lp, "banner")));
		Jobs.await("the refreshed banner", 10, () -> engine.getLastLoadDataWithBaseURL().data.contains(new File(img, "b2.png").getAbsolutePath()));
		String again = engine.getLastLoadDataWithBaseURL().data;
		System.out.println("J1 banner refreshed: " + img(again));

		// With a second banner the one that stops takes only its own waiting requests off the
		// SDK's queue.
		JallaTixView other = new JallaTixView(host.get());
		host.get().addContentView(other, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		// Inside the block, host.pause() stops the first banner, and the queue must still hold a
		// task of type 1 from the other banner.
		synchronized (JallaTixAdService.allTask) { // the SDK's loop waits meanwhile
			other.startRequest();
			host.pause();
			boolean otherAsks = false;
			for (MobiTask t : JallaTixAdService.allTask) {
				otherAsks |= t.getTaskType() == 1;
			}
			assertTrue(otherAsks);
		}
		other.stopRequest();
		// The stopped banner holds no child views.
		assertEquals(0, host.get().banner.getChildCount());
		int asked = s.requests(Jobs.AD).size();
		// With both banners stopped, letting the loop and looper run must bring no further ad
		// requests.
		Jobs.run(2500);
		assertEquals(asked, s.requests(Jobs.AD).size());
		System.out.println("J1 stopped; the stand-in server saw: " + s.requests(null));
		s.stop();
	}

	/**
	 * Returns the first img tag, for the printed trace only; the HTML must contain one.
	 */
	private static String img(String html) {
		int at = html.indexOf("<img");
		return html.substring(at, html.indexOf('>', at) + 1);
	}
}
