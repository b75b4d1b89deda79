package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import LorlaNo.JKMain;
import NorvaRo.HLMain;

import android.content.Context;

import com.zenlavia.managers.Billing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * P1 paid (set by test code only): the provider chosen in the PayDialog answers paid, callback 13
 * carries the receipt, the pack's coins arrive, and FinishPay completes the transaction with that
 * provider, which drops its saved receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidPurchaseTest {

	@Test
	public void paidPackGivesItsCoinsAndCompletesWithItsProvider() throws Exception {
		Billing.paid(true);
		Game g = Game.field();
		HLMain m = Game.main();
		JKMain j = m.main;
		g.tap(j.ui_game, 17);
		g.frames(10);
		g.tap(j.ui_purchase, 4); // 7000 coins
		g.pay(2); // Google Play
		assertEquals(7500, m.file.EncryptedGet(0));
		assertEquals(0, j.paySave);
		assertEquals(2, j.ui_purchase.curFrameIndex); // thanks
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("iab", Context.MODE_PRIVATE).getAll().isEmpty());
	}
}
