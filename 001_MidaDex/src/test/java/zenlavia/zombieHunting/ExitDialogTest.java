/*
 * Drives the exit dialog through the Game harness: a Back press shows an AlertDialog, stops the
 * music and freezes the game's per-frame state, No brings both back, and Yes is checked by a
 * SecurityManager that turns the process exit into an exception. A second test restarts the
 * harness before any frame is drawn and checks that Back still opens the dialog and that, after
 * No, the cover reaches title state 4.
 */
package zenlavia.zombieHunting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import LorlaNo.JKMain;
import NorvaRo.HLMain;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * G17: Back opens the exit dialog and the game's music and logic stop (callback 18);
 * No closes it and the game goes on (callback 19); Yes ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

	/** What moves each frame of the tutorial's comic page. */
	private static int[] now(JKMain j) {
		// Compared before and after frames: equal arrays mean no logic step ran.
		return new int[] { j.teachNum, j.teachAlpha };
	}

	@Test
	public void backOpensTheExitDialogNoResumesYesExits() throws Exception {
		Game g = Game.start();
		HLMain m = g.cover();
		g.tap(m.ui_cover, 1);
		JKMain j = m.main;
		assertEquals("misc_game.mp3", Game.music());

		g.back();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("您确定要退出游戏？", shadowOf(d).getMessage().toString());
		assertNull(Game.music());
		int[] t = now(j);
		g.frames(5);
		assertArrayEquals(t, now(j)); // the game stands
		g.no();
		assertFalse(d.isShowing());
		assertFalse(g.view.isShowingExitScreen);
		assertEquals("misc_game.mp3", Game.music());
		g.frames(5);
		// After No, five frames must change at least one of the two values.
		assertFalse(Arrays.equals(t, now(j)));

		g.back();
		d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// Kept so the finally block can restore it; otherwise later code in this JVM would keep a
		// manager that throws on every exit.
		SecurityManager sm = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				// The status goes into the message so the catch block can assert the exit code was
				// 0.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Idling runs whatever the click posted to the main looper; reaching fail means
			// nothing called exit.
			shadowOf(Looper.getMainLooper()).idle();
			fail("Yes did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(sm);
		}
	}

	@Test
	public void backBeforeTheFirstFrameOpensTheExitDialog() throws Exception {
		Game g = Game.start();
		g.restart(); // as a new process: no frame drawn yet
		g.back();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		g.no();
		assertFalse(d.isShowing());
		assertEquals(4, g.cover().TitlesState);
	}
}
