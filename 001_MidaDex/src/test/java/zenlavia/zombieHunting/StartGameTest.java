package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import LorlaNo.JKMain;
import MidaDex.base.HLLoading;
import NorvaRo.HLMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G3: cover button 1 loads the game (the loading UI is built and released) and opens the
 * tutorial on a first run; on a later run, once the tutorial is done, the field with gun, coins
 * and level; going back to the cover and starting again resumes the same game.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

	@Test
	public void firstRunOpensTheTutorialLaterRunsTheField() throws Exception {
		Game g = Game.start();
		HLMain m = g.cover();
		g.tap(m.ui_cover, 1);
		JKMain j = m.main;
		assertEquals(2, m.State);
		assertNull(m.ui_loading);
		assertEquals(100, HLLoading.GetProgress());
		assertEquals(8, j.curState);
		assertEquals(0, j.teachState);
		assertSame(j.ui_teaching, Game.shown().get(0));
		assertEquals(500, m.file.EncryptedGet(0));

		m.file.dataIntList.SetItem(11, 1); // what the tutorial's end sets (G4); leaving the app saves it
		g.restart();
		m = g.cover();
		g.tap(m.ui_cover, 1);
		j = m.main;
		assertEquals(1, j.curState);
		assertSame(j.ui_game, Game.shown().get(0));
		assertEquals(1, j.gunID);
		assertEquals(1, j.gunLevel);
		assertEquals(500, m.file.EncryptedGet(0));
		assertEquals(1, m.file.EncryptedGet(4));

		g.tap(j.ui_game, 15); // pause menu
		g.frames(10);
		assertTrue(j.pause);
		g.tap(j.ui_pause, 2); // back to the cover
		assertEquals(1, m.State);
		m = g.cover();
		g.tap(m.ui_cover, 1);
		assertSame(j, m.main);
		assertEquals(2, m.State);
		assertEquals(1, j.curState);
		assertFalse(j.pause);
	}
}
