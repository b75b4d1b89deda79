package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;

import JalviRia.File;
import LorlaNo.JKMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * G11: the unlock dialog's button 2 unlocks the machine gun for 20000 coins, button 5 the grenade
 * for 50000 (the purchase note follows, then the field); short of coins it opens the shop on its
 * "not enough coins" frame; game button 20 opens the double-coins offer (frame 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class UnlockTest {
	@Test
	public void coinsUnlockGuns() throws Exception {
		Game g = Game.field();
		JKMain j = Game.game();
		File f = Game.main().file;
		Game.slot(0, 19999);
		g.button(4);
		g.frames(10);
		g.button(2);
		assertEquals(4, j.curState);
		assertEquals(1, j.ui_purchase.curFrameIndex);
		assertEquals(0, f.gunlock1);
		g.frames(10);
		g.button(8);
		g.frames(10);
		assertEquals(1, j.curState);

		Game.slot(0, 20000 + 50000);
		g.button(4);
		g.frames(10);
		g.button(2);
		assertEquals(1, f.gunlock1);
		assertEquals(50000, f.EncryptedGet(0));
		assertEquals(2, j.ui_purchase.curFrameIndex);
		g.frames(10);
		g.button(9);
		g.frames(10);
		g.button(5);
		assertEquals(1, j.ui_game_unlock.curFrameIndex);
		g.frames(10);
		g.button(5);
		assertEquals(1, f.gunlock2);
		assertEquals(0, f.EncryptedGet(0));
		g.frames(10);
		g.button(9);
		g.frames(10);
		assertEquals(1, j.curState);
		g.button(4);
		assertEquals(0, j.gunID);
		g.button(5);
		assertEquals(2, j.gunID);

		g.button(20);
		assertEquals(5, j.curState);
		assertEquals(2, j.ui_game_unlock.curFrameIndex);
		g.frames(10);
		g.button(7);
		g.frames(10);
		assertEquals(1, j.curState);
	}
}
