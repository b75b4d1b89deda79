package com.dradalio.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.dradalio.Jobs;
import com.dradalio.ad.WebActivity;
import com.dradalio.example.JuziHostActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * D5 through the README's host example: an APK link in the wall page downloads the file with a
 * progress notification; the notification opens the download list, where the button pauses the
 * download and continues it from where it stopped; the finished file is handed to the installer,
 * and the installed package is reported (/id/action/).
 */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTest {

	@Test
	public void apkIsDownloadedPausedContinuedInstalledAndReported() throws Exception {
		StandInServer s = Jobs.server();
		byte[] apk = new byte[64 * 1024];
		new Random(7).nextBytes(apk);
		s.reply("/apk/game.apk", 200, "application/vnd.android.package-archive", apk);
		s.reply("/id/action/", 200, "text/plain", "000");
		s.pace(4096, 250); // a slow line, so that the download can be paused under way
		JuziHostActivity host = Robolectric.buildActivity(JuziHostActivity.class).setup().get();
		host.wall.performClick();
		WebActivity wall = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

		// the page's download link, as the WebView hands it over
		shadowOf(Jobs.find(wall.getWindow().getDecorView(), WebView.class)).getDownloadListener()
				.onDownloadStart(s.url("/apk/game.apk"), "", "attachment; filename=game.apk", "application/vnd.android.package-archive", apk.length);
		File saved = new File(Environment.getExternalStorageDirectory(), "JuZiDownloads/zombiehunting/game.apk");
		File part = new File(saved.getPath() + ".temp");
		Jobs.await("the download under way", 10, () -> part.length() > 0);
		Notification progress = shadowOf((NotificationManager) wall.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		DownLing list = Robolectric.buildActivity(DownLing.class, shadowOf(progress.contentIntent).getSavedIntent()).setup().get();
		System.out.println("D5 download list: " + list.nameA[0] + ", " + part.length() + " bytes so far");
		assertEquals("game.apk", list.nameA[0]);
		assertEquals(1, list.ad.getCount());

		Jobs.tap(list.controlButton); // pause
		Thread.sleep(500);
		long paused = part.length();
		Thread.sleep(500);
		assertEquals(paused, part.length());
		assertTrue(paused < apk.length);
		System.out.println("D5 paused at " + paused + " bytes; button \"" + list.controlButton.getText() + "\"");

		Jobs.tap(list.controlButton); // continue
		Jobs.await("the download finished", 20, () -> saved.length() == apk.length && !Downloader.downloads);
		String range = s.requests("/apk/game.apk").get(1).header("Range");
		System.out.println("D5 continued with Range " + range + "; saved " + saved.length() + " bytes");
		assertTrue(range.startsWith("bytes=" + paused + "-"));
		assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
		Intent install = shadowOf(wall).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(saved), install.getData());

		// the system installs the game and tells of the new package: the SDK opens the game and reports it
		ResolveInfo game = new ResolveInfo();
		game.activityInfo = new ActivityInfo();
		game.activityInfo.packageName = "com.example.game";
		game.activityInfo.name = "com.example.game.Main";
		shadowOf(wall.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game"), game);
		wall.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
		Jobs.await("the install reported", 10, () -> s.requests("/id/action/").size() == 1);
		assertEquals("com.example.game.Main", shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
		System.out.println("D5 installed package reported: " + Jobs.lastData(s, "/id/action/"));
		assertEquals("zombiehunting", Jobs.lastData(s, "/id/action/").getString("app_list_ided"));
		assertEquals(Jobs.IMEI, Jobs.lastData(s, "/id/action/").getString("imei"));
		s.stop();
	}
}
