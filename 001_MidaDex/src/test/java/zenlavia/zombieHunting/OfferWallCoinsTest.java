package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import NorvaRo.HLMain;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.offerwall.OfferWall;
import stubs.offerwall.OfferWallActivity;

/**
 * G15: game button 18 opens the offer wall (the Tapjoy stand-in); back in the game (callback 19)
 * the points earned there are added as coins, once.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallCoinsTest {

	@Test
	public void pointsEarnedOnTheWallBecomeCoinsOnResume() throws Exception {
		System.setProperty(OfferWall.POINTS_PROPERTY, "250");
		Game g = Game.field();
		HLMain m = Game.main();
		g.tap(m.main.ui_game, 18);
		Intent wall = shadowOf(g.activity.get()).getNextStartedActivity();
		assertEquals(OfferWallActivity.class.getName(), wall.getComponent().getClassName());
		assertNotNull(g.activity.get().getPackageManager().resolveActivity(wall, 0));
		assertEquals(500, m.file.EncryptedGet(0));

		g.stop(); // the wall covers the game
		g.resume();
		assertEquals(750, m.file.EncryptedGet(0));
		g.pause();
		g.resume(); // nothing earned since
		assertEquals(750, m.file.EncryptedGet(0));
	}
}
