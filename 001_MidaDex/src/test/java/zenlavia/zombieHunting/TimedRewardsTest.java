package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import JalviRia.File;
import LorlaNo.JKMain;
import MidaDex.base.HLTime;
import MidaDex.ui.HLUIControlButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * G13 on the device's clock: a full exp bar raises the level and the title label and sets off the
 * fireworks; double coins (bought: save slot 19 = now, as the purchase sets it) count down from
 * 24:00 with the x2 button off, and end after 24 h; 2800 kills give them for 60 s; below 200 coins
 * each 61 seconds pay 5 coins, and a restart pays 1 coin per minute away, up to 200.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class TimedRewardsTest {
	@Test
	public void levelUpDoubleCoinsAndIdleIncome() throws Exception {
		Game g = Game.start();
		g.until(100, () -> Game.main() != null);
		Game.slot(4, 2);
		g.openField();
		Game.slot(0, 150);
		for (int s = 0; s <= 60; s++) {
			assertEquals(150, Game.main().file.EncryptedGet(0));
			g.clock(1);
			g.frames(1);
		}
		assertEquals(155, Game.main().file.EncryptedGet(0));
		g.stop();
		g.clock(600);
		g.restart();
		g.openField();
		assertEquals(165, Game.main().file.EncryptedGet(0));
		g.stop();
		g.clock(3600);
		g.restart();
		g.openField();
		assertEquals(200, Game.main().file.EncryptedGet(0));

		JKMain j = Game.game();
		File f = Game.main().file;
		assertEquals("2", Game.text(j.ui_game, 12));
		assertEquals("1", Game.text(j.ui_game, 16));
		Game.slot(3, f.nextExp - 1);
		assertTrue(g.holdUntil(400, 150, 900, () -> f.EncryptedGet(4) == 3));
		assertEquals("3", Game.text(j.ui_game, 12));
		assertEquals("2", Game.text(j.ui_game, 16));
		assertEquals(f.GetLevelExp(3), f.nextExp);
		assertTrue(j.LevelUpEffect_num > 0);

		HLUIControlButton x2 = (HLUIControlButton) j.ui_game.FindControl(20);
		Game.slot(19, HLTime.CurrentSecond());
		g.frames(2);
		assertEquals("24:00", Game.text(j.ui_game, 19));
		assertFalse(x2.enable);
		g.clock(3570);
		g.frames(2);
		assertEquals("23:00", Game.text(j.ui_game, 19));
		g.clock(86400 - 3570);
		g.frames(2);
		assertFalse(j.ui_game.FindControl(19).visible);
		assertTrue(x2.enable);
		assertEquals(0, f.dataIntList.GetItem(19));

		Game.slot(20, 2800);
		assertTrue(g.holdUntil(400, 150, 900, () -> j.doubleCoin > 0));
		assertTrue(Integer.parseInt(Game.text(j.ui_game, 19)) >= 59);
	}
}
