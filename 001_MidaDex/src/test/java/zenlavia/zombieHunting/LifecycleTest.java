package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import JalviRia.File;
import LorlaNo.JKMain;
import NorvaRo.HLMain;

import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G20: pause (18), the lock screen (screen off and pause; 19 only once the user is present), stop
 * (16) and destroy (20) save the game and stop its music and logic; resume (19) starts them again.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	/** What moves each frame of the tutorial's comic page. */
	private static int[] now(JKMain j) {
		return new int[] { j.teachNum, j.teachAlpha };
	}

	/** Coins as the save on disk holds them. */
	private static int saved() {
		File f = new File();
		f.Load();
		return f.EncryptedGet(0);
	}

	/** Whether the game stands still over 5 frames, once the step under way has ended (a frame). */
	private static void stands(Game g, JKMain j, boolean still) {
		g.frames(1);
		int[] t = now(j);
		g.frames(5);
		assertEquals(still, Arrays.equals(t, now(j)));
	}

	@Test
	public void leavingSavesAndStopsMusicAndLogicComingBackGoesOn() throws Exception {
		Game g = Game.start();
		HLMain m = g.cover();
		g.tap(m.ui_cover, 1);
		JKMain j = m.main;

		m.file.EncryptedSet(0, 777);
		g.pause();
		assertEquals(777, saved());
		assertNull(Game.music());
		stands(g, j, true);
		g.resume();
		assertEquals("misc_game.mp3", Game.music());
		stands(g, j, false);

		g.lock();
		assertNull(Game.music());
		stands(g, j, true);
		g.resume(); // behind the lock screen: no 19 yet
		assertNull(Game.music());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("misc_game.mp3", Game.music());
		stands(g, j, false);

		g.pause();
		m.file.EncryptedSet(0, 778);
		g.stop();
		assertEquals(778, saved());
		g.resume();
		assertEquals("misc_game.mp3", Game.music());

		g.stop();
		m.file.EncryptedSet(0, 779);
		g.activity.destroy();
		assertEquals(779, saved());
	}
}
