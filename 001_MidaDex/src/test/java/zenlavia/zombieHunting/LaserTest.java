package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import JalviRia.File;
import LorlaNo.JKMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * G7: a kill that fills the energy gauge (3500) swaps the gun for the ray; the next tap fires the
 * ray and empties the gauge; when the ray is spent the previous gun comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class LaserTest {
	@Test
	public void fullGaugeFiresTheRay() throws Exception {
		Game g = Game.field();
		JKMain j = Game.game();
		File f = Game.main().file;
		g.frames(60);
		Game.slot(1, 3495);
		assertTrue(g.holdUntil(400, 150, 900, () -> j.gunID_next == 4));
		assertTrue(g.until(120, () -> j.gunID == 4 && j.gunID_next == -1));
		assertEquals(3500, f.EncryptedGet(1));

		g.frames(20); // the missile's cooldown, counted only while no swap is on
		g.tap(400, 150);
		assertNotNull(j.ray);
		assertEquals(0, f.EncryptedGet(1));
		assertTrue(g.until(300, () -> j.ray == null));
		assertTrue(g.until(120, () -> j.gunID == 1 && j.gunID_next == -1));
	}
}
