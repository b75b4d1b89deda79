/*
 * Opening the offer wall must start WebActivity for the server's /ad/wallva/ URL, with a last path
 * segment that is Base64 of {"data":{...}} carrying the app, market and device IMEI, and
 * WebActivity must load exactly that URL. The Points button then reads the balance from
 * /ad/usrinfo/ and exchanges it at /id/chgmnyva/, and the host's status line shows the server's
 * message. All replies are set before the host is built, and the exchange reply is swapped to a
 * 500 at the end to check the failure path.
 */
package com.dradalio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.dradalio.Jobs;
import com.dradalio.ad.WebActivity;
import com.dradalio.example.JuziHostActivity;

import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/**
 * D2 through the README's host example: the offer wall opens the server's wall page for this app
 * and device in WebActivity; the points the wall earned are read (/ad/usrinfo/) and turned into
 * the host's money (/id/chgmnyva/), as the game's bridge does when it resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

	@Test
	public void wallPageOpensAndPointsAreExchanged() throws Exception {
		StandInServer s = Jobs.server();
		s.reply("/ad/wallva/", 200, "text/html", "<html><body>Earn gold: install a game</body></html>");
		Jobs.encoded(s, "/ad/usrinfo/", "{\"balance\":\"120\"}");
		Jobs.encoded(s, "/id/chgmnyva/", "{\"code\":\"000\",\"message\":\"exchanged 120\"}");
		ActivityController<JuziHostActivity> host = Robolectric.buildActivity(JuziHostActivity.class).setup();

		host.get().wall.performClick();
		Intent open = shadowOf(host.get()).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
		String page = open.getStringExtra("responseURL");
		// The URL is split at its last '/': everything up to and including it must be the wall
		// path, and the rest is the Base64 payload decoded on the next line.
		assertEquals(s.url("/ad/wallva/"), page.substring(0, page.lastIndexOf('/') + 1));
		JSONObject data = new JSONObject(new String(Base64.getDecoder().decode(page.substring(page.lastIndexOf('/') + 1)), "UTF-8"))
				.getJSONObject("data");
		assertEquals("zombiehunting", data.getString("app_list_id"));
		assertEquals("acme", data.getString("market_list_id"));
		assertEquals(Jobs.IMEI, data.getString("imei"));
		WebActivity wall = Robolectric.buildActivity(WebActivity.class, open).setup().get();
		WebView web = Jobs.find(wall.getWindow().getDecorView(), WebView.class);
		System.out.println("D2 wall page shown: " + shadowOf(web).getLastLoadedUrl() + " for " + data);
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		assertFalse(web.getSettings().getAllowFileAccess());

		// The host's handler puts the balance into the status line along with whatever
		// toChangeMoney returns.
		host.get().points.performClick();
		// The condition holds only once the newest dialog is a ProgressDialog that has already
		// been dismissed, so the exchange's waiting dialog must both open and close.
		Jobs.await("the exchange's waiting dialog shown and closed", 5, () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
		System.out.println("D2 points: host shows \"" + host.get().status.getText() + "\"");
		// The 120 comes from the /ad/usrinfo/ balance, and "exchanged 120" is the message in the
		// /id/chgmnyva/ reply.
		assertEquals("points 120: exchanged 120", host.get().status.getText().toString());
		data = Jobs.lastData(s, "/id/chgmnyva/");
		assertEquals(120, data.getInt("money"));
		// The host passes "not" as the third argument to toChangeMoney, and it arrives here as
		// usrdata.
		assertEquals("not", data.getString("usrdata"));
		assertEquals("zombiehunting", Jobs.lastData(s, "/ad/usrinfo/").getString("app_list_id"));

		// An exchange that fails reports no message, not the last one.
		s.reply("/id/chgmnyva/", 500, "text/plain", "down");
		// The first exchange's dialog is kept so the wait below can tell the new one apart;
		// without it, the old dismissed dialog would satisfy the wait at once.
		Dialog exchanged = ShadowDialog.getLatestDialog();
		host.get().points.performClick();
		Jobs.await("the second exchange's dialog closed", 5, () -> ShadowDialog.getLatestDialog() != exchanged
				&& shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
		// After the 500 reply toChangeMoney returns null, and string concatenation prints it as
		// "null".
		assertEquals("points 120: null", host.get().status.getText().toString());
		s.stop();
	}
}
