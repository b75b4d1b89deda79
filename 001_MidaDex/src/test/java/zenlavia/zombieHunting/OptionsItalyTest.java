package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;

import NorvaRo.HLMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G2: a first start on an Italian device picks Italian (load type 10). A class of its own, as the
 * device's locale is read once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsItalyTest {

	@Test
	public void anItalianDeviceStartsInItalian() throws Exception {
		HLMain m = Game.start(800, 480, "it-IT", Game.DEVICE_ID).cover();
		assertEquals(10, m.Language);
	}
}
