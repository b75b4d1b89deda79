/*
 * Runs one HTTP download on its own thread, writing the response body to a file and reporting to a
 * Handler: what 23 when free space looks too small, 24 with a percentage after each chunk, 25 with
 * the finished file, and 26 on failure. Two volatile flags, set from other threads through the
 * setters, stop the copy loop between chunks, and either one deletes the partial file. On every
 * outcome a MobiTask carrying the shared map is passed to JallaTixFileSys: type 32 on success,
 * otherwise 26. The finally block then closes the streams and calls DownloadUtils.close().
 */
package com.jallatix.android.download;

import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;

import com.jallatix.android.filesys.JallaTixFileSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class DownThread extends Thread {

	public static final String TAG = "DownThread";

	private URL downURL;

	private HttpURLConnection conn;

	private InputStream is;

	private FileOutputStream fos;

	private Handler dialogHandler;

	private File tempFile;

	private String fileName;

	private int maxProgressLength; // 进度条最大值

	private int downLoadFileSize; // 已经下载的文件大小

	private int proIndex; // 下载进度百分比

	/**
	 * Volatile so that a value written by another thread through setInterrupt is seen by the copy
	 * loop on its next pass.
	 */
	private volatile boolean interrupt;

	/**
	 * Set by the user-cancel path; run resets it to false in its finally block, but it never
	 * resets interrupt.
	 */
	private volatile boolean userInterrupt = false;

	/**
	 * Holds viewName from the constructor, plus name, and on success path; it becomes the
	 * parameter of the MobiTask built in run.
	 */
	private HashMap<String, Object> hm;

	public boolean isInterrupt() {
		return interrupt;
	}

	public void setInterrupt(boolean interrupt) {
		this.interrupt = interrupt;
	}

	public boolean isUserInterrupt() {
		return userInterrupt;
	}

	public void setUserInterrupt(boolean userInterrupt) {
		this.userInterrupt = userInterrupt;
	}

	public void run() {

		MobiTask tasks = new MobiTask();
		hm.put("name", fileName);
		try {

			Log.i(TAG, "线程开始执行下载工作...");
			Log.i(TAG, "URL===" + downURL.toString());
			conn = (HttpURLConnection) downURL.openConnection();
			conn.setConnectTimeout(4000);
			conn.connect();

			// getContentLength is -1 when the server sends no length; progress then stays 0 for
			// the whole download.
			maxProgressLength = conn.getContentLength();
			Log.i(TAG, "maxProgressLength===" + maxProgressLength);

			// Truncated to whole megabytes, e.g. 5,500,000 bytes gives 5. With an unknown length,
			// -1/1024/1024 is 0.
			int byteLength = conn.getContentLength() / 1024 / 1024;

			JallaTixDebug.log("availableBlocks", tempFile.getAbsolutePath());

			// Free space in MB is blockSize/1024*available/1024, e.g. 4096-byte blocks and 100,000
			// free blocks give 4*100000/1024 = 390.
			StatFs statfs = new StatFs(tempFile.getParentFile().getAbsolutePath());
			// 存储块发大小
			int blocSize = statfs.getBlockSize();
			// 可用的存储块的数量
			int blockavailable = statfs.getAvailableBlocks();
			// 可用存储的总大小(MB)
			int totalavailable = blocSize / 1024 * blockavailable / 1024;

			// Below 1 MB free, the MB figure truncates to 0, so both sides switch to KB:
			// 4096*200/1024 = 800 KB free, and a 300,000-byte file is 292 KB, which fits.
			if (totalavailable <= 0) {
				// 不足1MB时改用KB比较
				totalavailable = blocSize * blockavailable / 1024;
				byteLength = conn.getContentLength() / 1024;
			}
			JallaTixDebug.log("availableBlocks", String.valueOf(totalavailable));
			// Equal sizes also count as too little space. The IOException thrown below lands in
			// the generic catch, so the handler gets 26 right after 23.
			if (byteLength >= totalavailable) { // 判断磁盘空间是否足够.
				// 发消息到外层
				Message msg = dialogHandler.obtainMessage();
				msg.what = 23;
				dialogHandler.sendMessage(msg);
				throw new IOException("not enought space");
			}

			is = conn.getInputStream();

			if (null == is) {
				throw new RuntimeException("stream is null");
			}

			fos = new FileOutputStream(tempFile);

			byte[] buff = new byte[4096];

			int read = -1;
			Log.i(TAG, "线程开始执行下载工作while before...");
			Log.i(TAG, "*******" + userInterrupt + "," + interrupt);
			// The flags are tested before each read, so a cancel stops the loop after the chunk in
			// progress and no further data is read.
			while ((!userInterrupt) && (!interrupt)
					&& ((read = is.read(buff)) != -1)) {
				fos.write(buff, 0, read);
				JallaTixDebug.log("buff", buff.toString());
				downLoadFileSize += read;

				// 发消息到外层
				proIndex = maxProgressLength > 0 ? (int) ((long) downLoadFileSize * 100 / maxProgressLength) : 0;
				// proIndex is computed above in long arithmetic so that size*100 cannot overflow
				// int, e.g. 3,000,000 of 6,000,000 bytes gives 50; one message 24 goes out for
				// every chunk of up to 4096 bytes.
				Message msg = dialogHandler.obtainMessage();
				msg.what = 24;
				msg.obj = proIndex;
				dialogHandler.sendMessage(msg);
				JallaTixDebug.log("downLoadIndex", String.valueOf(proIndex));

			}
			fos.flush();

			Log.i(TAG, "线程开始执行下载工作while over...");
			Log.i(TAG, "file size=" + downLoadFileSize);

			// If both flags are set, interrupt wins. Either way the partial file is deleted before
			// the exception is thrown.
			if (interrupt) { // 中途中断下载
				DownloadUtils.deleteTempfile(tempFile.getAbsolutePath());
				throw new Exception("interrupt download");
			} else if (userInterrupt) { // 用户手点击取消按钮
				Log.i(TAG, "用户手工点击了取消下载按钮");
				DownloadUtils.deleteTempfile(tempFile.getAbsolutePath());
				throw new UserCancelException("下载过程中手工点击了取消下载按钮.");
			}

			Message msg = dialogHandler.obtainMessage();
			msg.what = 25;
			msg.obj = tempFile;
			dialogHandler.sendMessage(msg);
			tasks.setTaskType(32);
			hm.put("path", tempFile.getAbsolutePath());
			tasks.setTaskParam(hm);
			JallaTixFileSys.startAdTask(tasks);
		} catch (UserCancelException e) {
			Log.w(TAG, e.getReason());
			tasks.setTaskType(26);
			tasks.setTaskParam(hm);
			JallaTixFileSys.fileTaskList.add(tasks);
			JallaTixDebug.log("downloadException", e.getStackTrace().toString());
		} catch (Exception e) {

			Log.e(TAG, String.valueOf(e.getMessage()), e);
			tasks.setTaskType(26);
			tasks.setTaskParam(hm);
			JallaTixFileSys.fileTaskList.add(tasks);
			Message msg = dialogHandler.obtainMessage();
			msg.what = 26;
			dialogHandler.sendMessage(msg);

			JallaTixDebug.log("downloadException", e.getStackTrace().toString());

		} finally {
			// Runs after success and after failure alike.
			userInterrupt = false;
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			DownloadUtils.close();

		}

	}

	/**
	 * m_name becomes the "name" entry put into the map at the start of run.
	 */
	public DownThread(URL downURL, File tempFile, Handler dialogHandler, String viewName, String m_name) {
		this.downURL = downURL;
		this.tempFile = tempFile;
		this.fileName = m_name;
		this.dialogHandler = dialogHandler;
		hm = new HashMap<String, Object>();
		hm.put("viewName", viewName);
	}

	/**
	 * Closes and nulls the output stream and input stream, then disconnects and drops the
	 * connection. DownloadUtils.close() calls this at the end of run.
	 */
	public void close() {
		if (null != fos) {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			fos = null;
		}
		if (null != is) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			is = null;
		}

		if (null != conn) {
			conn.disconnect();
			conn = null;
		}

	}

	/**
	 * The reason is also passed to super, so getMessage returns the same text.
	 */
	class UserCancelException extends Exception {

		private String reason;

		public String getReason() {
			return reason;
		}

		public UserCancelException(String reason) {
			super(reason);
			this.reason = reason;
		}

	}

}
