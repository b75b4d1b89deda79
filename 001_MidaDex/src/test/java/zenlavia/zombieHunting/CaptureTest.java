package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import JalviRia.File;
import LorlaNo.JKMain;
import WeldaTra.Tag_Monster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * G8: net shots catch monsters into the home (up to its capacity, 5 at building level 1), the
 * caught one flying off the field; a net shot with the home full opens the "home full" cue (ui 4),
 * whose button 1 returns to the field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class CaptureTest {
	@Test
	public void netCatchesUntilHomeIsFull() throws Exception {
		Game g = Game.field();
		JKMain j = Game.game();
		File f = Game.main().file;
		g.frames(60);
		// A type 13 (the miner a shocked type 7 lets out; it has no shadow) caught as a net hit
		// catches it: it flies off and is kept as a type 7.
		Tag_Monster m = (Tag_Monster) j.CreateMonsterSprite(j.CreateMonsterID(), 13, 200, 150, j.spriteAI_game).tag;
		m.HarvestStart();
		assertTrue(g.until(120, () -> m.skin.removed && j.GetMonster_game(m.id) == null));
		assertEquals(7, f.homeTypeList.GetItem(0));

		g.button(2);
		assertTrue(g.holdUntil(400, 150, 1500, () -> j.curState == 6));
		assertEquals(5, f.homeIdList.Count());
		assertEquals(5, f.homeTypeList.Count());
		assertSame(j.ui_game_cue, Game.shown().get(0));
		g.frames(10);
		g.button(1);
		g.frames(10);
		assertEquals(1, j.curState);
	}
}
