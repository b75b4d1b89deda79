package com.jallatix.android.searchbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jallatix.android.Jobs;
import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.model.Configuration;
import com.jallatix.android.track.SendTrackHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/**
 * J7: the Baidu search bar sends its words to the search host and id the config gave, opening the
 * results in the inner web view's Baidu mode, which reports the search (ver bd_01) to the tracker
 * once the page has loaded. An empty search only asks for words.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiDuSearchBarTest {

	@Test
	public void searchOpensResultsInTheInnerWebViewAndIsTracked() throws Exception {
		StandInServer s = Jobs.server();
		s.reply(Jobs.CONFIG, 200, "application/json", Jobs.config(15, 0, true, "bd77", s.host()));
		s.reply(Jobs.TRACK, 200, "image/gif", "GIF89a");
		SendTrackHelper.setInterTime(200);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		BaiDuSearchBar bar = new BaiDuSearchBar(host);
		host.setContentView(bar);
		Jobs.await("the config", 10, () -> s.host().equals(Configuration.Baidu.url));

		bar.getButton().performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(host).getNextStartedActivity());

		bar.getEditText().setText("zombie hunter");
		bar.getButton().performClick();
		Intent results = shadowOf(host).getNextStartedActivity();
		String url = "http://" + s.host() + "/s?from=bd77&word=zombie+hunter";
		assertEquals(InnerWebViewActivity.class.getName(), results.getComponent().getClassName());
		assertEquals(url, results.getStringExtra("webUrl"));
		assertEquals("GO_ACTIVITY_KEY_BAIDU", results.getStringExtra("GO_ACTIVITY_KEY"));

		InnerWebViewActivity page = Robolectric.buildActivity(InnerWebViewActivity.class, results).setup().get();
		WebView web = Jobs.find(page.getWindow().getDecorView(), WebView.class);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().onPageFinished(web, url); // the engine has loaded the results
		Jobs.await("the search tracked", 10, () -> !s.requests(Jobs.TRACK).isEmpty());
		assertEquals("/trc/sdk/x.gif?ver=bd_01&pid=zombiehunting&kw=zombie+hunter", s.requests(Jobs.TRACK).get(0).uri);
		s.stop();
	}
}
