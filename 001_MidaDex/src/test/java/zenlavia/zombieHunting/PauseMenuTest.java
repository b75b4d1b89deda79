package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import LorlaNo.JKMain;
import NorvaRo.HLMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G14: game button 15 pauses the field under the pause menu (ui 9); its sound button stops and
 * starts the music, its reward button shows the tips page (ui 11 frame 8) until closed, and
 * resume fades the menu out and the field goes on. Back to the cover: StartGameTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

	@Test
	public void pauseMenuResumesTogglesSoundAndShowsTheRewardPage() throws Exception {
		Game g = Game.field();
		HLMain m = Game.main();
		JKMain j = m.main;
		assertEquals("misc_game.mp3", Game.music());

		g.button(15);
		g.frames(10);
		assertTrue(j.pause);
		assertSame(j.ui_pause, Game.shown().get(0));
		int scene = m.file.numScene;
		g.frames(5);
		assertEquals(scene, m.file.numScene); // the field stands
		g.button(3); // sound off
		assertNull(Game.music());
		assertEquals(1, m.file.dataIntList.GetItem(10));
		g.button(3); // on
		assertEquals("misc_game.mp3", Game.music());
		assertEquals(0, m.file.dataIntList.GetItem(10));

		g.button(4); // the reward page
		assertFalse(j.pause);
		assertEquals(9, j.curState);
		assertEquals(8, j.ui_teaching.curFrameIndex);
		g.frames(10);
		g.button(12); // close it
		g.frames(10);
		assertEquals(1, j.curState);

		g.button(15);
		g.frames(10);
		g.button(1); // resume
		g.frames(10);
		assertFalse(j.pause);
		assertSame(j.ui_game, Game.shown().get(0));
		scene = m.file.numScene;
		g.frames(5);
		assertNotEquals(scene, m.file.numScene); // the field goes on
	}
}
