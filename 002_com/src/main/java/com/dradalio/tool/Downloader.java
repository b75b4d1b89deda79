/*
 * Keeps a list of APK downloads in an SQLite file on external storage and either installs a file
 * that is already complete or starts a background download for it. downFile finds a matching
 * recent record or appends a new one, then calls downFiles with that record's key. downFiles
 * builds the path under JuZiDownloads/<appid>, checks it, and sends a file of exactly fileLength
 * bytes to the package installer; anything else goes to savedFile, which starts a DownloadTask
 * thread. Static fields are shared by every instance, so loadingPack can restart the current
 * record from a new Downloader.
 */
package com.dradalio.tool;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.dradalio.adappend.AdOneOpne;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
	
	/**
	 * Set by each downFile call and read by the static loadingPack and registerPackageReceiver; it
	 * stays null until the first download.
	 */
	public static Context context;
	JuZiAdDB5 backupDb;
	String fileName;
	/**
	 * Set to true when a DownloadTask thread starts; set back to false after a direct install, a
	 * rejected name, or a record that cannot be resumed.
	 */
	public static boolean downloads = false;
	private Intent intent;
	private PendingIntent pendingIntent;
	private Notification notification;
	private NotificationManager notificationManager;
	long downloadedBytes;
	private int listCount;
	private String sdRoot, url2;
	String savePath;
	Handler handler = new Handler();
	/**
	 * Key of the download-list record in use, so loadingPack can read the same record back later.
	 */
	public static int listnmber;
	public static String done;
	public static AddPackage downapk = null;   //普通下载的app安装状态监测
	public static AddPackage webapk = null;   //网页模式下载的app安装状态监测
	public static boolean actapk = false;
	boolean webMode = false;
	private JuZiAdDB5 db;
	/**
	 * Key of the header record, whose length column holds the number of download records.
	 */
	private String rootId = "0";
	/**
	 * Expected file size in bytes; isFileExist treats a file of any other size as incomplete.
	 */
	long fileLength;

	public void downFile(Context c, String url, String fileName, long fileLength, String userName, boolean webMode) {
		this.webMode = webMode;
		context = c;
		this.fileLength = fileLength;
		url2 = url;
		this.fileName = fileName;
		// With no SD path the list is left alone and listCount keeps its old value, but downFiles
		// still runs with listCount + 1.
		if (ToolUtil.getSDPath() != "null") {
			File downDB = new File(ToolUtil.getSDPath() + "/JuZiAD/JuZiDown.db");
			downDB.getParentFile().mkdirs();
			db = new JuZiAdDB5(downDB);
			listCount = (int) db.selectLength(rootId);
			Diary.Out("mainlist = " + listCount);
			// 只检查最近的5条下载记录
			int listmax = (listCount < 5) ? listCount : 5;
			// Walks back from the newest key: with listCount 7 it checks keys 7, 6, 5, 4 and 3;
			// with listCount 2 it checks only 2 and 1.
			for (int i = 0; i < listmax; i++) {
				if ((((listCount - i) > 0) & (db.selectName((listCount - i) + "") != null)))
				{
					// A name match reuses that key. A finished record ("已完成") is left as it is.
					// Any other record is deleted and saved again with the new length, url and
					// userName but its old done text.
					if (db.selectName((listCount - i) + "").equals(fileName)) {
						done = db.selectDone((listCount - i) + "");
						if (done == null) {
							db.delete((listCount - i) + "");
							db.save((listCount - i) + "", fileLength, fileName, url, done, userName);
							db.closeDB();
							downFiles(fileName, listCount - i);
							return;
						} else {
							if (done.equals("已完成")) {
								db.closeDB();
								downFiles(fileName, listCount - i);
								return;
							} else {
								db.delete((listCount - i) + "");
								db.save((listCount - i) + "", fileLength, fileName, url, done, userName);
								db.closeDB();
								downFiles(fileName, listCount - i);
								return;
							}
						}
					}
				}
			}
			// If no recent record matches, the header is rewritten with count listCount + 1 and a
			// new record is added under that key. Its progress text starts at 0 kb, so a
			// fileLength of 2,048,000 gives "0kb/2000kb".
			db.delete(rootId);
			db.save(rootId, (listCount + 1), "juzidown", "read", "fileLength", userName);
			db.save((listCount + 1) + "", fileLength, fileName, url, "0kb/" + fileLength / 1024 + "kb", userName);
			db.closeDB();
		} else
			Toast.makeText(c.getApplicationContext(), "请插入SD卡", 1000).show();
		downFiles(fileName, (listCount + 1));
	}

	/*
	 * 准备通知跳转的Intent；文件已完整存在则直接安装，否则开始下载
	 */

	public void downFiles(String urlstr, int itag) {
		listnmber = itag;
		// showNotification turns this Intent into its PendingIntent, and it does so only once, so
		// it must be set before the first notification.
		intent = new Intent();
		intent.setClass(context, DownLing.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		sdRoot = Environment.getExternalStorageDirectory() + "/";
		// Both branches run the same steps and differ only in how the full directory path is
		// joined.
		if (ToolUtil.getSDPath() == "null") {
			String dir = "/JuZiDownloads/" + AdOneOpne.appid + "/";
			createSDDir(dir);
			dir = sdRoot + dir;
			// Stops before any write if the name would resolve outside the download directory, for
			// example "../x.apk".
			if (!isInsideDir(dir, urlstr)) {
				downloads = false;
				return;
			}
			savePath = dir + urlstr;
			try {
				// A file of exactly fileLength bytes goes straight to the package installer;
				// isFileExist deletes one of the wrong size.
				if (isFileExist(dir + urlstr)) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(new File(dir + urlstr)),
								"application/vnd.android.package-archive");
						context.startActivity(intent);
						// The receiver watches for the package being added; webMode decides
						// whether it is kept in webapk or downapk.
						if (webMode) {
							webapk = new AddPackage();
							registerPackageReceiver(webapk);	
						}
						else {
							downapk = new AddPackage();
							registerPackageReceiver(downapk);	
						}
											
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Cleared whether or not the installer started, because no download thread
						// runs on this path.
						downloads = false;
					}
					return;
				}
				savedFile(dir + urlstr, urlstr, url2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			String dir = "/JuZiDownloads/" + AdOneOpne.appid + "/";
			createSDDir(dir);
			if (!isInsideDir(sdRoot + dir, urlstr)) {
				downloads = false;
				return;
			}
			savePath = sdRoot + dir + urlstr;
			try {
				if (isFileExist(sdRoot + dir + urlstr)) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(new File(
								sdRoot + dir + urlstr)),
								"application/vnd.android.package-archive");
						context.startActivity(intent);
						if (webMode) {
							webapk = new AddPackage();
							registerPackageReceiver(webapk);	
						}
						else {
							downapk = new AddPackage();
							registerPackageReceiver(downapk);	
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						downloads = false;
					}
					return;
				}
				savedFile(sdRoot + dir + urlstr, urlstr, url2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Canonical paths resolve ".." and links. The target must lie strictly below the base, so an
	 * empty name, which equals the base, fails too, and so does any IOException.
	 */
	private static boolean isInsideDir(String dir, String name) {
		try {
			String base = new File(dir).getCanonicalPath();
			String target = new File(dir + name).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 在SD卡上创建目录
	 */
	public File createSDDir(String dir) {
		// Uses sdRoot, which downFiles sets before calling this.
		File dirFile = new File(sdRoot + dir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		return dirFile;
	}

	URL url = null;

	/**
	 * 判断文件是否存在且长度正确，长度不符时删除该文件
	 */
	public boolean isFileExist(String fileName) {
		File file = new File(fileName);
		// A missing file has length 0, so it passes this check only when fileLength is 0, and then
		// exists() returns false.
		if (file.length() != fileLength) {
			file.delete();
			return false;
		}
		return file.exists();

	}

	/**
	 * 将数据保存到SD卡
	 */
	public void savedFile(String fileName, String urlstr, String url) {
		showNotification("读取数据", "正在获取下载数据", "");
		downloads = true;
		new Thread(new DownloadTask(this, fileName, url)).start();// 开始下载
	}

	/**
	 * 续传当前任务：从下载库读取第 listnmber 条记录并重新开始下载
	 */
	public static void loadingPack() {
		// Opens the same list file that downFile uses and reads the fields of record listnmber.
		JuZiAdDB5 taskDb = new JuZiAdDB5(new File(ToolUtil.getSDPath() + "/JuZiAD/JuZiDown.db"));
		String name = taskDb.selectName(listnmber + "");
		String url = taskDb.selectUrl(listnmber + "");
		long length = taskDb.selectLength(listnmber + "");
		String appid = taskDb.selectAppid(listnmber + "");
		taskDb.closeDB();
		// There is nothing to resume without a stored name and url, or without a context from an
		// earlier downFile.
		if (name == null || url == null || context == null) {
			downloads = false;
			return;
		}
		// The record's appid column goes in as the userName argument, and web mode is off, so any
		// install receiver is kept in downapk.
		new Downloader().downFile(context, url, name, length, appid, false);
	}

	static void registerPackageReceiver(AddPackage ap) {

		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.PACKAGE_ADDED");
			filter.addDataScheme("package");
			// A failure to register, including one caused by a null context, is only logged.
			context.registerReceiver(ap, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static HttpURLConnection conn = null;
	int bufferSize = 1024 * 4, retryCount;

	/**
	 * 初始化通知信息
	 * 
	 * @param tickerText
	 * @param title
	 * @param text
	 */
	final void showNotification(String tickerText, String title, String text) {

		// The manager, PendingIntent and Notification are created once per Downloader and reused
		// on later calls.
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		if (pendingIntent == null) {
			pendingIntent = PendingIntent.getActivity(context, 0, intent,
					PendingIntent.FLAG_IMMUTABLE);
		}
		if (notification == null) {
			notification = new Notification();
		}
		// Finished or paused text gets the download-done icon; any other text gets the active
		// download icon.
		if (text.equals("已完成") || text.contains("暂停中"))
			notification.icon = android.R.drawable.stat_sys_download_done;
		else
			notification.icon = android.R.drawable.stat_sys_download;
		notification.tickerText = tickerText;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// The built notification replaces the one above and keeps only its icon; posting with id 0
		// makes each call overwrite the previous notification.
		notification = new Notification.Builder(context)
				.setSmallIcon(notification.icon).setTicker(tickerText)
				.setContentTitle(title).setContentText(text)
				.setContentIntent(pendingIntent).setAutoCancel(true).build();
		notificationManager.notify(0, notification);
	}

}
