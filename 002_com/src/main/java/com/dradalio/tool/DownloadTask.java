/*
 * Downloads a file into a sibling "<savePath>.temp" file, resuming with an HTTP Range request.
 * When the download ends it records the file in a database on the SD path, renames the temp file,
 * opens the package installer and registers a package receiver. run makes up to two attempts: an
 * exception whose text contains "Timeout" clears bResume, so the next attempt deletes the temp
 * file and starts from zero, and any other exception stops the loop. State is shared through
 * static Downloader fields; the read loop runs only while Downloader.downloads is true, and each
 * chunk posts a ProgressUpdater to downloader.handler.
 */
package com.dradalio.tool;

import android.content.Intent;
import android.net.Uri;

import com.dradalio.adappend.AdOneOpne;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

final class DownloadTask implements Runnable {
	/**
	 * Becomes true only on the completion path, so the finally block can tell a finished download
	 * from a stopped one when choosing the pause notification.
	 */
	private boolean finished = false;
	final Downloader downloader;
	private final String savePath;
	private final String url;

	DownloadTask(Downloader pDownloader, String pSavePath, String pUrl) {
		downloader = pDownloader;
		savePath = pSavePath;
		url = pUrl;
	}

	@Override
	public final void run() {
		boolean bResume = true;
		Downloader.conn = null;
		finished = false;
		// At most two passes, and the second runs only after a "Timeout" exception, because every
		// other exit path breaks or returns.
		for (int retryCount = 0; retryCount < 2; retryCount++) {
			RandomAccessFile oSavedFile = null;
			InputStream oInput = null;
			try {
				File tempFile;
				long nPos;
				if (bResume == false) {
					tempFile = new File(savePath + ".temp");
					tempFile.delete();
				}
				
				// Mode "rwd" writes content through synchronously, and the length of any existing
				// temp file becomes the resume offset.
				oSavedFile = new RandomAccessFile(savePath + ".temp", "rwd");
				nPos = oSavedFile.length();
				
				// A temp file longer than the expected length counts as already complete: it is
				// deleted and savedFile is called without touching the network.
				if (nPos > downloader.fileLength) {
					tempFile = new File(savePath + ".temp");
					tempFile.delete();
					// 已下载完成
					downloader.savedFile(savePath, downloader.fileName, url);
					return;
				}

				// Spaces are escaped by hand because the URL constructor does not encode them.
				String urll = url.replaceAll(" ", "%20");
				downloader.url = new URL(urll);
				// When steyHttp is 2 or 8 the connection goes through an HTTP proxy fixed in the
				// code; otherwise it connects directly.
				if (AdOneOpne.ti.steyHttp == 2) {
					
					Proxy proxy = new Proxy(Proxy.Type.HTTP,
							new InetSocketAddress("10.0.0.172", 80));
					Downloader.conn = (HttpURLConnection) downloader.url
							.openConnection(proxy);
				} else if (AdOneOpne.ti.steyHttp == 8) {
					Proxy proxy = new Proxy(Proxy.Type.HTTP,
							new InetSocketAddress("10.0.0.200", 80));
					Downloader.conn = (HttpURLConnection) downloader.url
							.openConnection(proxy);
				} else {
					Downloader.conn = (HttpURLConnection) downloader.url
							.openConnection();
				}
				Downloader.conn.setRequestMethod("GET");
				Downloader.conn.setConnectTimeout(6000);
				Downloader.conn.setReadTimeout(8000);
				if (bResume == true) {
					// For example, nPos 4096 and fileLength 10000 send "bytes=4096-10000".
					Downloader.conn.setRequestProperty("Range", "bytes=" + nPos
							+ "-" + downloader.fileLength);
				}

				oInput = Downloader.conn.getInputStream();
				// Any reply other than 206 carries the whole body, so the temp file is truncated
				// and writing restarts at offset 0.
				if (bResume == true
						&& Downloader.conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
					nPos = 0;
					oSavedFile.setLength(0);
				}
				byte[] buffer = new byte[downloader.bufferSize];
				int offset = 0;
				oSavedFile.seek(nPos);
				// This field holds a System.nanoTime timestamp, which ProgressUpdater uses to
				// throttle notifications.
				downloader.downloadedBytes = System.nanoTime();
				while ((offset = oInput.read(buffer)) != -1
						&& Downloader.downloads == true) {
					oSavedFile.write(buffer, 0, offset);
					// retryCount carries the current temp file size in bytes, which
					// ProgressUpdater formats as progress.
					downloader.retryCount = (int) oSavedFile.length();
					downloader.handler.post(new ProgressUpdater(this));
				}
	            
				oSavedFile.close();
				oInput.close();
					// If another thread cleared Downloader.downloads during the read loop, this
					// block is skipped.
					if (Downloader.downloads == true) {

						File backupDBFile = new File(
								ToolUtil.getSDPath()
								+ "/JuZiAD/JuZiDown.db");
						downloader.backupDb = new JuZiAdDB5(backupDBFile);
						// The appid is read before the row is deleted so it can be saved again
						// with the finished status.
						String appid = downloader.backupDb
								.selectAppid(Downloader.listnmber+"");
						downloader.backupDb.delete(Downloader.listnmber+"");
						downloader.backupDb.save(Downloader.listnmber+"", downloader.fileLength,
								downloader.fileName, url, "已完成", appid);

						downloader.backupDb.closeDB();
						downloader.showNotification("正在下载", downloader.fileName,
								"已完成");
						File tempFile1 = new File(savePath + ".temp");

						// Renaming happens after the database update; the install intent then
						// points at downloader.savePath.
						tempFile1.renameTo(new File(savePath));
						Intent mintent = new Intent(Intent.ACTION_VIEW);
						mintent.setDataAndType(Uri.fromFile(new File(
								downloader.savePath)),
								"application/vnd.android.package-archive");
						Downloader.context.startActivity(mintent);
						// webMode decides which static receiver field keeps the new AddPackage
						// receiver.
						if (downloader.webMode == true) {
							Downloader.webapk = new AddPackage();
							Downloader.registerPackageReceiver(Downloader.webapk);
						} else {
							Downloader.downapk = new AddPackage();
							Downloader.registerPackageReceiver(Downloader.downapk);
						}
						Downloader.downloads = false;
						finished = true;
						break;
					}

			} catch (Exception e) {
				// indexOf must be above 0, so "Timeout" has to appear after the first character,
				// as in "java.net.SocketTimeoutException".
				if ((e.toString()).indexOf("Timeout") > 0) {
					bResume = false;
				} else {
					e.printStackTrace();
					Downloader.downloads = false;
					break;
				}
				e.printStackTrace();
			} finally {
				// Both streams are closed again on every path; close errors are ignored.
				try { if (oSavedFile != null) oSavedFile.close(); } catch (Exception ignored) { }
				try { if (oInput != null) oInput.close(); } catch (Exception ignored) { }
				if (Downloader.conn != null)
					Downloader.conn.disconnect();
				// The non-short-circuit & evaluates both flags; the notification reuses the last
				// progress text in Downloader.done.
				if (Downloader.downloads == false & finished == false) {
					downloader.showNotification("暂停", downloader.fileName,
							Downloader.done + "(暂停中)");
				}
			}
		}
	}
}
