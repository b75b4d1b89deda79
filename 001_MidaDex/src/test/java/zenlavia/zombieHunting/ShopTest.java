package zenlavia.zombieHunting;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import LorlaNo.JKMain;
import NorvaRo.HLMain;

import android.content.Intent;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G12 and P1 unpaid: a pack chosen in the shop goes to PayManager, whose two providers (the billing
 * stand-ins) the PayDialog offers; the purchase answers unpaid, or the player cancels the dialog,
 * and the game clears its pending pack and gives nothing. Button 12 gives 1000 coins and opens this
 * app's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void unpaidOrCancelledGivesNothingRatingGivesCoinsAndOpensTheStore() throws Exception {
		Game g = Game.field();
		HLMain m = Game.main();
		JKMain j = m.main;
		g.tap(j.ui_game, 17);
		g.frames(10);
		assertEquals(4, j.curState);

		g.tap(j.ui_purchase, 2); // 500 coins
		assertEquals(21, j.paySave);
		List<String> providers = new ArrayList<>();
		for (Button b : Game.payButtons()) providers.add(b.getText().toString());
		assertEquals(asList("PayPal", "Google Play"), providers);
		g.pay(1);
		assertNull(Game.payDialog());
		assertEquals(0, j.paySave);
		assertEquals(500, m.file.EncryptedGet(0));
		assertEquals(0, j.ui_purchase.curFrameIndex);

		g.tap(j.ui_purchase, 7); // 100000 coins
		assertEquals(26, j.paySave);
		g.pay(0); // Back on the dialog
		assertEquals(0, j.paySave);
		assertEquals(500, m.file.EncryptedGet(0));

		g.tap(j.ui_purchase, 12);
		assertEquals(1500, m.file.EncryptedGet(0));
		Intent store = shadowOf(g.activity.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=zenlavia.zombieHunting", store.getDataString());
		g.frames(15);
		assertEquals(1, j.curState);
	}
}
