package zenlavia.zombieHunting;

import static java.util.Collections.emptyList;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaNo.JKMain;

import com.jallatix.android.Jobs;
import com.jallatix.android.ad.JallaTixView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.StandInServer;

/**
 * G16 with the country CN: the banner at home is 003's JallaTixView, which shows the ad the
 * stand-in ad server serves; leaving home removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class JallatixBannerTest {

	@Test
	public void inChinaHomeShowsJallatixViewWithTheServedAd() throws Exception {
		Game g = Game.start(800, 480, "zh-CN", Game.DEVICE_ID);
		g.openField();
		StandInServer s = Jobs.server(); // the ad server from here on
		String b1 = s.url("/img/b1.png");
		s.reply("/img/b1.png", 200, "image/png", new byte[] { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 });
		s.reply(Jobs.AD, 200, "text/html", Jobs.page("<img src=\"" + b1 + "\">", emptyList(), Jobs.ad(b1, b1, "banner")));
		JKMain j = Game.game();
		g.tap(j.ui_game, 6);
		assertTrue(BannerTest.banner() instanceof JallaTixView);
		ShadowWebView web = shadowOf(((JallaTixView) BannerTest.banner()).getAdWebView());
		Jobs.await("the served banner", 30, () -> web.getLastLoadDataWithBaseURL() != null);
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("b1.png"));

		g.frames(10);
		g.tap(j.ui_home, 2);
		assertNull(BannerTest.banner());
		s.stop();
	}
}
