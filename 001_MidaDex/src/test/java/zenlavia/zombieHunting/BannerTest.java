package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import JalveLix.MidaDexObject;
import LorlaNo.JKMain;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G16: home and the pause menu show the banner (the AdMob stand-in), at the top and the bottom of
 * the game's layout, and leaving them removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/** The view beside the game in its layout, or null. */
	static View banner() {
		for (int i = 0; i < MidaDexObject.layout.getChildCount(); i++)
			if (MidaDexObject.layout.getChildAt(i) != MidaDexObject.v()) return MidaDexObject.layout.getChildAt(i);
		return null;
	}

	@Test
	public void homeAndPauseShowTheBannerLeavingRemovesIt() throws Exception {
		Game g = Game.field();
		JKMain j = Game.game();
		g.tap(j.ui_game, 6);
		g.frames(10);
		assertTrue(banner() instanceof AdView);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
		g.tap(j.ui_home, 2);
		assertNull(banner());

		g.tap(j.ui_game, 15);
		g.frames(10);
		assertTrue(banner() instanceof AdView);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
		g.tap(j.ui_pause, 1);
		g.frames(10);
		assertNull(banner());
	}
}
