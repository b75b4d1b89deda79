/*
 * Downloads one DownData's URL into its file, resuming from whatever the file already holds, and
 * reports progress by updating downIndex and state in place. It asks for the remaining bytes with
 * a Range header and rewrites from the start when the server answers anything but 206. It stops
 * early when the state turns to 2. On reaching 100 percent it adds an .apk suffix to the file name
 * and sets state 3; any exception sets state 0, so DownService starts it again.
 */
package com.jallatix.android.downloadapk;

import android.os.Message;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownThread implements Runnable {
	private DownData dd;
	public DownThread(DownData d){
		dd = d;
	}
	@Override
	public void run() {
		InputStream is = null;
		HttpURLConnection httpConn = null;
		int totalLength = 0;
		long downLoadFileSize = 0;
		// 随机访问文件
		RandomAccessFile tmpAccessFile = null;
		try {
			Log.e("DownService", "开始下载："+ dd.downIndex);
			httpConn = (HttpURLConnection) new URL(dd.url).openConnection();
			httpConn.setDoInput(true);
			httpConn.setDoOutput(false);
			httpConn.setUseCaches(false);
			httpConn.setConnectTimeout(4000);
			httpConn.setReadTimeout(4000);
			httpConn.setRequestMethod("GET");
			// 设置range的方式要确认
			httpConn.setRequestProperty("RANGE", "bytes="
					+ dd.file.length() + "-");
			totalLength = httpConn.getContentLength(); // 获得文件的总大小
			// Free space and file size are compared in MB: a 4096-byte block gives 4 KB, and
			// 262144 free blocks give 4 * 262144 / 1024 = 1024 MB. Blocks under 1 KB make this 0,
			// so the fallback compares in KB instead.
			int netWorkFileSize = httpConn.getContentLength() / (1024 * 1024);
			StatFs sf = new StatFs(dd.file.getParentFile().getAbsolutePath());
			int blockSize = sf.getBlockSize() / 1024;
			int avaiableBlocks = sf.getAvailableBlocks();

			// 获得可用的存储量
			int storageSize = blockSize * avaiableBlocks / 1024;
			if (storageSize <= 0) {
				storageSize = (int) (sf.getBlockSize()
						* sf.getAvailableBlocks() / 1024);
				netWorkFileSize = httpConn.getContentLength() / 1024;
			}
			// When the file would not fit, message 23 is sent to the task's handler, which must be
			// set, but the download still goes on.
			if (netWorkFileSize >= storageSize) {
				Message msg = dd.handler.obtainMessage();
				msg.what = 23;
				dd.handler.sendMessage(msg);
			}
			dd.totalSize = netWorkFileSize;
			is = httpConn.getInputStream();
			if (is == null) {
				throw new Exception("stream is null");
			}
			tmpAccessFile = new RandomAccessFile(dd.file, "rwd");
			// Truncating before the file length is read below makes the seek, downLoadFileSize and
			// the total all start from 0 when the server ignored the range.
			if (httpConn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				// 服务器未按range返回，从头开始写
				tmpAccessFile.setLength(0);
			}

			tmpAccessFile.seek(dd.file.length()); // 直接跳到文件末尾，大小（断点下载）

			byte[] buffer = new byte[1024 * 4]; // 4kb的buffer

			int offset = -1;

			downLoadFileSize = dd.file.length();
			// The content length covers only the remaining bytes, so adding what is on disk gives
			// the full size: 1000 bytes held plus 3000 sent makes 4000, and reaching 4000 gives a
			// downIndex of 100.
			totalLength += dd.file.length();
			if (totalLength <= 0) {
				throw new Exception("totalLength < 0");
			}
			// The state is checked before each read, so a stop from DownService ends the loop at
			// the next read.
			while (dd.state != 2
					&& (offset = is.read(buffer)) != -1) {
				if (totalLength < downLoadFileSize || downLoadFileSize < 0
						|| totalLength <= 0) {
					throw new Exception("totalLength < downLoadFileSize || downLoadFileSize < 0 || totalLength <= 0");
				}
				
				tmpAccessFile.write(buffer, 0, offset);
				downLoadFileSize += offset;
				
				dd.downIndex = (int) (100 * downLoadFileSize / totalLength);

				
				Log.e("DownService", "已经下载"+dd.file.getName()+"："+dd.downIndex);
			}
			
			// Only a full 100 percent counts as done; a stop or an early end of stream leaves the
			// partial file for a later resume.
			if (dd.downIndex == 100) {
				// 下载完成后加上.apk后缀
				dd.file.renameTo(new File(dd.file.getPath() + ".apk"));
				dd.state = 3;

				Log.e("DownService", "下载完成");
			} else {
				Log.e("DownService", "停止下载");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Resetting to 0 makes DownService's timer start a new DownThread, which resumes from
			// the partial file.
			dd.state = 0;
			Log.e("DownService", "远程数据读取失败");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				is = null;
			}
			if (tmpAccessFile != null) {
				try {
					tmpAccessFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				tmpAccessFile = null;
			}
			if (httpConn != null) {
				httpConn.disconnect();
				httpConn = null;
			}
		}
	}
}
