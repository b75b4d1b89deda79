package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import MidaDex.ui.HLUIControlButton;
import NorvaRo.HLMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G2: options on the cover: music off (checked), notices on, a language from the page of 14 that
 * changes the UI texts; the choice is kept after a restart once a game has saved it (leaving the
 * app with a game started), and with a game started the music toggle stops and starts its music.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	private static HLUIControlButton control(HLMain m, int id) {
		return (HLUIControlButton) m.ui_option.FindControl(id);
	}

	private static String text(HLMain m, int id) {
		return m.uiSeedManager.GetLanguageTextByScript(control(m, id).text).string;
	}

	@Test
	public void optionsChangeMusicNoticesAndLanguageAndAreKept() throws Exception {
		Game g = Game.start();
		HLMain m = g.cover();
		g.tap(m.ui_cover, 2);
		assertEquals(3, m.State);
		assertEquals("back_en", text(m, 2));
		g.button(1); // music off
		g.button(3); // notices on
		assertEquals(1, m.file.soundPlay);
		assertEquals(1, m.file.noticePlay);
		g.button(19); // the language page: the device's language is checked
		assertEquals(1, m.ui_option.curFrameIndex);
		assertTrue(control(m, 10).checked);
		g.button(6); // Japanese
		for (int b = 5; b <= 18; b++)
			assertEquals(b == 6, control(m, b).checked);
		assertEquals(5, m.Language);
		assertEquals("back_japanese", text(m, 4));
		g.button(4); // back to the cover
		assertEquals(1, m.State);
		m.file.dataIntList.SetItem(11, 1); // what the tutorial's end sets (G4), so that a game opens the field
		g.tap(m.ui_cover, 1); // a game: leaving the app saves it, and the options with it

		g.restart();
		m = g.cover();
		g.tap(m.ui_cover, 2);
		assertTrue(control(m, 1).checked);
		assertFalse(control(m, 3).checked);
		assertEquals(5, m.Language);
		assertEquals("back_japanese", text(m, 2));
		g.button(2);
		g.tap(m.ui_cover, 1); // the field, silent
		assertEquals(1, m.main.curState);
		assertNull(Game.music());
		g.button(15); // pause menu
		g.frames(10);
		g.button(2); // back to the cover
		m = g.cover();
		g.tap(m.ui_cover, 2);
		g.button(1); // music on: the game's music plays
		assertEquals("misc_game.mp3", Game.music());
		assertEquals(0, m.file.dataIntList.GetItem(10));
		g.button(1); // off: it stops
		assertNull(Game.music());
	}
}
