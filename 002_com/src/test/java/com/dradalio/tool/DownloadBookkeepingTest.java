/*
 * Robolectric tests of Downloader's rows in JuZiDown.db and of AddPackage's install reports, on
 * external storage marked mounted and a local server that gives ten bytes under /files/ and the
 * text 001 under /id/action/.
 */
package com.dradalio.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import com.dradalio.Sdk;
import com.dradalio.adappend.AdOneOpne;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.server.StandInServer;

/** JuZiDown.db: row "0" counts the tasks, one row per file; a finished file is installed from disk, not fetched again. */
@RunWith(RobolectricTestRunner.class)
public class DownloadBookkeepingTest {
	private static StandInServer server;
	private Activity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Sdk.server();
		// Every file is the same ten bytes, matching the size 10 passed to downFile below.
		server.reply("/files/", 200, "application/octet-stream", "0123456789");
		server.reply("/id/action/", 200, "text/plain", "001");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		new AdOneOpne(activity);
		AdOneOpne.appid = "app-1";
		// The JuZiAD folder is made up front because db() opens JuZiDown.db inside it directly.
		new File(ToolUtil.getSDPath() + "/JuZiAD").mkdirs();
	}

	/**
	 * Opens the download database file itself; each caller closes it after reading before the next
	 * download runs.
	 */
	private JuZiAdDB5 db() {
		return new JuZiAdDB5(new File(ToolUtil.getSDPath() + "/JuZiAD/JuZiDown.db"));
	}

	/**
	 * Downloads run off the test thread, so this polls Downloader.downloads every 100 ms for at
	 * most 100 tries, about 10 seconds, and then requires it to be false.
	 */
	private static void awaitDownload() throws InterruptedException {
		for (int i = 0; i < 100 && Downloader.downloads; i++) {
			Thread.sleep(100);
		}
		assertFalse(Downloader.downloads);
	}

	@Test
	public void tasksAreCountedOncePerFileAndAFinishedFileIsNotFetchedAgain() throws Exception {
		String url = server.url("/files/game.apk");
		new Downloader().downFile(activity, url, "game.apk", 10, "ad-7", false);
		awaitDownload();
		JuZiAdDB5 db = db();
		// After one file the count in row 0 is 1 and the file's name, URL, done mark and ad id sit
		// in row 1.
		assertEquals(1, db.selectLength("0"));
		assertEquals("game.apk", db.selectName("1"));
		assertEquals(url, db.selectUrl("1"));
		assertEquals("已完成", db.selectDone("1"));
		assertEquals("ad-7", db.selectAppid("1"));
		db.closeDB();
		// Forgets activities started so far, so the next check sees only the install the repeat
		// starts.
		shadowOf(activity).clearNextStartedActivities();

		// the same file again: same row, installed from disk
		new Downloader().downFile(activity, url, "game.apk", 10, "ad-7", false);
		// The repeat keeps listnmber at 1 and the server has still seen only one /files/ request.
		assertEquals(1, Downloader.listnmber);
		assertEquals(1, server.requests("/files/").size());
		assertTrue(shadowOf(activity).getNextStartedActivity().getData().getPath().endsWith("/game.apk"));
		// resuming the current task does the same
		Downloader.loadingPack();
		assertEquals(1, server.requests("/files/").size());
		assertTrue(shadowOf(activity).getNextStartedActivity().getData().getPath().endsWith("/game.apk"));

		new Downloader().downFile(activity, server.url("/files/other.apk"), "other.apk", 10, "ad-8", false);
		awaitDownload();
		db = db();
		// A second, different file raises the count to 2 and takes row 2.
		assertEquals(2, db.selectLength("0"));
		assertEquals("other.apk", db.selectName("2"));
		db.closeDB();

		// a name leaving the download folder is refused
		new Downloader().downFile(activity, server.url("/files/x.apk"), "../x.apk", 10, "ad-9", false);
		// No download starts for ../x.apk, and the /files/ request count stays at 2, one per real
		// file.
		assertFalse(Downloader.downloads);
		assertEquals(2, server.requests("/files/").size());
	}

	@Test
	public void unreportedInstallsAreKeptForLater() {
		AddPackage receiver = new AddPackage();
		receiver.sendAction(activity, "ad-7");
		receiver.sendAction(activity, "ad-8");
		// Both reports reach /id/action/, yet both ids are still kept in the act row, in order and
		// joined by ^.
		assertEquals(2, server.requests("/id/action/").size());
		JuZiAdDB5 db = db();
		assertEquals("ad-7^ad-8", db.selectName("act"));
		db.closeDB();
	}
}
