package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;

import MidaDex.ui.HLUIControlButton;
import NorvaRo.HLMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G2: a first start on a Taiwan device picks traditional Chinese. A class of its own, as the
 * device's locale is read once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsTaiwanTest {

	@Test
	public void aTaiwanDeviceStartsInTraditionalChinese() throws Exception {
		Game g = Game.start(800, 480, "zh-TW", Game.DEVICE_ID);
		HLMain m = g.cover();
		assertEquals(3, m.Language);
		g.tap(m.ui_cover, 2);
		assertEquals("back_cnt", m.uiSeedManager.GetLanguageTextByScript(((HLUIControlButton) m.ui_option.FindControl(2)).text).string);
	}
}
