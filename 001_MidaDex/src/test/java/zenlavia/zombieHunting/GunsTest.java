package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;

import LorlaNo.JKMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * G6: game buttons 2/3 switch to the net and the missile; 4 and 5 open the unlock dialog (frame 0,
 * frame 1) while the machine gun and the grenade are locked, and switch to them once unlocked;
 * 7/8 step the gun level through 1..7 and wrap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class GunsTest {
	@Test
	public void buttonsSwitchGunsAndLevels() throws Exception {
		Game g = Game.field();
		JKMain j = Game.game();
		g.button(2);
		assertEquals(3, j.gunID);
		g.button(3);
		assertEquals(1, j.gunID);

		g.button(4);
		assertEquals(5, j.curState);
		assertEquals(0, j.ui_game_unlock.curFrameIndex);
		g.frames(10);
		g.button(1);
		g.frames(10);
		assertEquals(1, j.curState);
		g.button(5);
		assertEquals(5, j.curState);
		assertEquals(1, j.ui_game_unlock.curFrameIndex);
		g.frames(10);
		g.button(4);
		g.frames(10);
		assertEquals(1, j.curState);
		assertEquals(1, j.gunID);

		Game.slot(6, 1);
		Game.slot(7, 1);
		g.button(4);
		assertEquals(0, j.gunID);
		g.button(5);
		assertEquals(2, j.gunID);
		assertEquals(1, j.curState);

		g.button(7);
		assertEquals(7, j.gunLevel);
		g.button(7);
		assertEquals(6, j.gunLevel);
		g.button(8);
		g.button(8);
		assertEquals(1, j.gunLevel);
	}
}
