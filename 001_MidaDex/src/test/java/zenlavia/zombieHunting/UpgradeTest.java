package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;

import JalviRia.File;
import LorlaNo.JKMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * G10: home button 5 opens the upgrade dialog (ui 7); its button 2 pays 20000, 50000, 80000,
 * 150000 coins for levels 2..5, each raising the capacity to 5 x level and showing the purchase
 * note (ui 10 frame 2) before the home comes back; short of coins it opens the shop (frame 1);
 * at level 5 button 5 opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class UpgradeTest {
	@Test
	public void coinsBuyBuildingLevels() throws Exception {
		Game g = Game.field();
		JKMain j = Game.game();
		File f = Game.main().file;
		g.button(6);
		g.frames(10);
		Game.slot(0, 19999);
		g.button(5);
		assertEquals(3, j.curState);
		g.frames(10);
		g.button(2);
		assertEquals(4, j.curState);
		assertEquals(1, j.ui_purchase.curFrameIndex);
		assertEquals(1, f.EncryptedGet(5));
		g.frames(10);
		g.button(8);
		g.frames(10);
		assertEquals(2, j.curState);

		Game.slot(0, 20000 + 50000 + 80000 + 150000);
		for (int level = 2; level <= 5; level++) {
			g.button(5);
			g.frames(10);
			g.button(2);
			assertEquals(level, f.EncryptedGet(5));
			assertEquals(5 * level, f.EncryptedGet(6));
			assertEquals(2, j.ui_purchase.curFrameIndex);
			g.frames(10);
			g.button(9);
			g.frames(10);
			assertEquals(2, j.curState);
		}
		assertEquals(0, f.EncryptedGet(0));
		g.button(5);
		g.frames(10);
		assertEquals(2, j.curState);
	}
}
