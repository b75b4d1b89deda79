/*
 * Exercises DownService and the command helper it relies on. The download test serves a
 * 100000-byte APK and leaves its first 40000 bytes in the download directory as a part file named
 * after the URL's last segment. It starts the service with command 0, then watches the shadow
 * notification manager and the application's started activities until the install intent arrives
 * and the notification is gone.
 */
package com.jallatix.android.downloadapk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jallatix.android.Jobs;
import com.jallatix.android.utility.LinuxCMDUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowStatFs;

import stubs.server.StandInServer;

/**
 * J4: DownService downloads an APK with a progress notification, resuming a part left by an
 * earlier attempt (a Range request from the part's length), and fires the install intent.
 */
@RunWith(RobolectricTestRunner.class)
public class DownServiceTest {

	/** The APK's permission is set by a command (LinuxCMDUtil); one that writes much still returns. */
	@Test
	public void aCommandWithALongOutputReturns() throws Exception {
		String[] result = new String[1];
		// The shell writes 100000 bytes to standard output before its last line to standard error;
		// a process whose output is not read can block once the pipe fills, and the returned text
		// must end with that last line.
		Thread run = new Thread(() -> result[0] = LinuxCMDUtil.exec(new String[] {"sh", "-c", "head -c 100000 /dev/zero; echo done >&2"}));
		run.setDaemon(true); // a hung call must not keep the tests from ending
		run.start();
		// The wait is bounded: if the call hangs, result stays null and the assertion fails.
		run.join(20000);
		assertTrue(result[0] != null && result[0].endsWith("done\n"));
	}

	@Test
	public void downloadResumesShowsProgressAndFiresTheInstallIntent() throws Exception {
		StandInServer s = Jobs.server();
		// Each byte depends on its index, so a resumed part appended at a wrong offset would fail
		// the byte comparison at the end.
		byte[] apk = new byte[100000];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) (i * 31);
		}
		s.reply("/dl/game.apk", 200, "application/vnd.android.package-archive", apk);
		Application app = RuntimeEnvironment.getApplication();
		File dir = new File(app.getFilesDir(), "jallatix");
		dir.mkdirs();
		ShadowStatFs.registerStats(dir, 100000, 100000, 100000); // the device's free space
		Files.write(new File(dir, "game").toPath(), Arrays.copyOf(apk, 40000)); // an earlier, interrupted download

		Intent start = new Intent(app, DownService.class).putExtra("CMD", 0).putExtra("DOWN_LOAD_URL", s.url("/dl/game.apk"));
		Robolectric.buildService(DownService.class, start).create().startCommand(0, 1);
		ShadowNotificationManager bar = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		// The notification id is the download URL's hashCode, and the first progress shown is 0%.
		Notification progress = bar.getNotification(s.url("/dl/game.apk").hashCode());
		assertEquals(android.R.drawable.stat_sys_download, progress.icon);
		assertTrue(progress.tickerText.toString().contains("game"));
		assertTrue(progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("0%"));

		// The service works off the main thread, so the wait keeps the looper running until the
		// install intent is queued and the notification is removed.
		Jobs.await("the install intent", 20, () -> shadowOf(app).peekNextStartedActivity() != null && bar.size() == 0);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File done = new File(dir, "game.apk");
		assertEquals(done.getAbsolutePath(), install.getData().getPath());
		assertArrayEquals(apk, Files.readAllBytes(done.toPath()));
		// The first request asks from the part's length on, so only the missing bytes travel.
		assertEquals("bytes=40000-", s.requests("/dl/game.apk").get(0).header("RANGE"));
		s.stop();
	}
}
