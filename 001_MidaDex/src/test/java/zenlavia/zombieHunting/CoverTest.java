package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import MidaDex.base.HLImage;
import MidaDex.base.HLRectangle;
import NorvaRo.HLMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G1: the start reaches the cover. The background fades in, the title falls to the centre of cover
 * control 3 and plays to its end; only then does cover button 1 answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverTest {

	@Test
	public void coverAnswersOnlyAfterTheTitle() throws Exception {
		Game g = Game.start();
		g.frames(1);
		HLMain m = Game.main();
		assertEquals(1, m.State);
		assertEquals(1, m.TitlesState);
		g.tap(m.ui_cover, 1); // while the background fades in: no answer
		assertEquals(1, m.State);
		assertNull(m.main);

		for (int prev = m.alpha_Background; m.TitlesState == 1; prev = m.alpha_Background) {
			g.frames(1);
			assertTrue(m.alpha_Background > prev || m.alpha_Background == 255);
		}
		assertEquals(255, m.alpha_Background);
		HLRectangle logo = m.ui_cover.FindControlArea(3);
		for (int prev = m.sp_Titles.y; m.TitlesState == 2; prev = m.sp_Titles.y) {
			g.frames(1);
			assertTrue(m.sp_Titles.y >= prev);
		}
		assertEquals(logo.x + logo.width / 2, m.sp_Titles.x);
		assertEquals(logo.y + logo.height / 2, m.sp_Titles.y);
		for (int i = 0; m.TitlesState == 3 && i < 100; i++)
			g.frames(1);
		assertEquals(4, m.TitlesState);
		assertTrue(m.sp_Titles.IsCurFrameEnd());

		g.tap(m.ui_cover, 1);
		assertEquals(2, m.State);
		assertNotNull(m.main);
	}

	@Test
	public void theWholeBackgroundShows() throws Exception {
		Game g = Game.start();
		g.frames(1);
		HLImage bg = Game.main().img_Background;
		// cbg.png is 1140x768: scaled by half into a 1024x512 texture, it fills 570x384 of it
		assertEquals(570f / 1024, bg.GetMaxU(), 1e-4);
		assertEquals(384f / 512, bg.GetMaxV(), 1e-4);
	}
}
