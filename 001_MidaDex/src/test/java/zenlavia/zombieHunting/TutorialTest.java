package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import LorlaNo.JKMain;
import MidaDex.base.HLList;
import MidaDex.base.HLScreen;
import MidaDex.game.HLSprite;
import NorvaRo.HLMain;

import java.util.BitSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * G4: the first game's tutorial, played through: the comic pages (texts 0..3), then the guided
 * steps with texts 4..39 (shooting, gun level, the upgrade page, changing gun, catching with the
 * net gun, collecting at home); its end marks the tutorial done and opens the field. On the
 * device's clock (as PlayClock), so that hits and spawns come the same way each run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class TutorialTest {

	@Test
	public void tutorialRunsToItsEndAndOpensTheField() throws Exception {
		Game g = Game.start();
		HLMain m = g.cover();
		g.tap(m.ui_cover, 1);
		JKMain j = m.main;
		BitSet pages = new BitSet(), texts = new BitSet(), steps = new BitSet();
		for (int i = 0; i < 3000 && j.curState == 8; i++) {
			steps.set(j.teachState);
			texts.set(j.teachTextNum);
			if (j.teachState == 0) pages.set(j.teachTextNum);
			switch (j.teachState) {
			case 0: case 1: g.frames(10); break; // pictures and lines that go on by themselves
			case 2: g.tap(400, 200); g.frames(3); break; // a line: a tap goes on
			case 6: g.button(11); break; // the net gun
			case 8: g.button(9); break; // home
			case 9: assertEquals(0, m.file.dataIntList.GetItem(11)); g.button(10); break; // finish
			case 10: g.button(12); break; // close the upgrade page
			default: shoot(g, j); // 3, 4, 5, 7: until the field is clear or a monster is caught
			}
		}
		assertEquals("{0, 1, 2, 3}", pages.toString());
		assertEquals(40, texts.cardinality());
		assertEquals(11, steps.cardinality());
		assertTrue(m.file.homeIdList.Count() > 0);
		assertEquals(1, m.file.dataIntList.GetItem(11));
		assertEquals(1, j.curState);
		assertSame(j.ui_game, Game.shown().get(0));
	}

	/** Holds the pointer on the first monster on the field, above the button band. */
	private static void shoot(Game g, JKMain j) {
		HLList l = (HLList) j.world_game.spriteGroups.GetItem(1);
		if (l.Count() == 0) {
			g.frames(2);
			return;
		}
		HLSprite s = (HLSprite) l.GetItem(0);
		int x = j.world_game.camera.WorldXToScreen(s.x) * HLScreen.RealWidth() / HLScreen.Width();
		int y = j.world_game.camera.WorldYToScreen(s.y) * HLScreen.RealHeiht() / HLScreen.Height();
		g.hold(Math.max(0, Math.min(x, g.width - 1)), Math.max(0, Math.min(y, g.height * 3 / 4)), 8);
	}
}
