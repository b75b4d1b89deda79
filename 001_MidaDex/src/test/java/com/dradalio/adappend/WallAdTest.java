package com.dradalio.adappend;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dradalio.Jobs;
import com.dradalio.ad.WebActivity;
import com.dradalio.example.JuziHostActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/**
 * D4 through the README's host example: buying one good (WallAD) looks it up (/ad/vgoodva/), asks
 * with its price and the balance, buys it (/id/goodtrad/) and tells the host's listener. Short of
 * points the listener hears of the failure and the wallet page opens; a good already owned is
 * reported bought without asking.
 */
@RunWith(RobolectricTestRunner.class)
public class WallAdTest {

	@Test
	public void oneGoodIsFetchedConfirmedBoughtAndReported() throws Exception {
		StandInServer s = Jobs.server();
		String gem = Jobs.good("gem", "Gem", 30, s.url("/icon/gem.png"), null, null);
		Jobs.encoded(s, "/ad/vgoodva/", Jobs.goods(100, "gold", asList(gem), emptyList()));
		Jobs.encoded(s, "/id/goodtrad/", "{\"code\":\"000\",\"message\":\"Gem bought\"}");
		ActivityController<JuziHostActivity> host = Robolectric.buildActivity(JuziHostActivity.class).setup();

		AlertDialog confirm = askToBuy(host.get());
		System.out.println("D4 asked: " + shadowOf(confirm).getMessage().toString().replace("\n", " / "));
		assertEquals("价格：30gold\n你拥有：100gold\n是否购买物品", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Jobs.await("the purchase reported", 10, () -> host.get().status.getText().length() > 0);
		System.out.println("D4 bought " + Jobs.lastData(s, "/id/goodtrad/") + ": host shows \"" + host.get().status.getText()
				+ "\", hint \"" + ShadowToast.getTextOfLatestToast() + "\"");
		assertEquals("gem bought", host.get().status.getText().toString());
		assertEquals("Gem bought", ShadowToast.getTextOfLatestToast());
		assertEquals("gem", Jobs.lastData(s, "/id/goodtrad/").getString("vgood_id"));

		// short of points: not bought, and the wallet page opens
		Jobs.encoded(s, "/id/goodtrad/", "{\"code\":\"002\",\"message\":\"Not enough gold\"}");
		askToBuy(host.get()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Jobs.await("the failure reported", 10, () -> host.get().status.getText().length() > 0);
		assertEquals("gem not bought", host.get().status.getText().toString());
		Intent wallet = shadowOf(host.get()).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), wallet.getComponent().getClassName());
		assertTrue(wallet.getStringExtra("responseURL").startsWith(s.url("/ad/wallva/")));

		// already owned: reported bought at once, nothing asked or bought
		Jobs.encoded(s, "/ad/vgoodva/", Jobs.goods(70, "gold", emptyList(),
				asList(Jobs.good("gem", "Gem", 30, s.url("/icon/gem.png"), null, "1"))));
		host.get().status.setText("");
		host.get().buyGem.performClick();
		Jobs.await("the owned good reported", 10, () -> host.get().status.getText().length() > 0);
		assertEquals("gem bought", host.get().status.getText().toString());
		assertEquals(2, confirmations().size());
		assertEquals(2, s.requests("/id/goodtrad/").size());
		assertNull(shadowOf(host.get()).getNextStartedActivity());
		s.stop();
	}

	private static AlertDialog askToBuy(JuziHostActivity host) throws InterruptedException {
		int before = confirmations().size();
		host.status.setText("");
		host.buyGem.performClick();
		Jobs.await("the confirmation", 10, () -> confirmations().size() > before);
		return confirmations().get(before);
	}

	/** The buy confirmations shown so far (the waiting dialogs left out). */
	private static List<AlertDialog> confirmations() {
		List<AlertDialog> asked = new ArrayList<AlertDialog>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.getClass() == AlertDialog.class) {
				asked.add((AlertDialog) d);
			}
		}
		return asked;
	}
}
