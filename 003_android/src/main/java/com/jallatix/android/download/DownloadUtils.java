/*
 * Static holder for one app download at a time. initDialog must run first: it stores the Context
 * and Handler and shows the progress dialog. downloadFile then picks the target file and starts a
 * DownThread bound to that handler. Static fields keep the current thread, dialog and file, so a
 * new download replaces the references to the last one. The interrupt methods set the thread's
 * flags, and close() is called by DownThread when its run ends.
 */
package com.jallatix.android.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.jallatix.android.ad.ADEventListener;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class DownloadUtils {

	private final static String TAG = "DownloadUtils";

	public static Context context;

	private static URL downURL;

	private static File tempFile;

	private static String fileName;

	private static DownThread downThread;

	private static DownloadProgressDialog dialog;

	private static Handler downHandler;
	
	private static ADEventListener adEventListener;
	
	private static boolean isInnerDownload = false;

	public static void setAdEventListener(ADEventListener adEventListener) {
		DownloadUtils.adEventListener = adEventListener;
	}

	public static synchronized void downloadFile(String downURL, String SDCardPath, String viewName)
			throws IOException {
		Log.i(TAG, "downloadURL=" + downURL + ",SDCardPath=" + SDCardPath+",viewName="+viewName);
		tempFile = null;
		DownloadUtils.downURL = new URL(downURL);
		fileName = downURL.substring(downURL.lastIndexOf("/") + 1);
		if (null != SDCardPath) { // 如果有SD卡
			tempFile = new File(SDCardPath, DownloadUtils.fileName);
		} else {
			tempFile = File.createTempFile(fileName, ".apk", context
					.getFilesDir());
			String filepath = tempFile.getAbsolutePath();
			// Mode 644 makes the private file readable by other processes, such as the installer
			// started by openFile.
			String cmd = "chmod 644 " + filepath;
			Process process = Runtime.getRuntime().exec(cmd);
			try {
				process.waitFor();
			} catch (InterruptedException e) {
				// Restores the interrupt status instead of discarding it; chmod may still be
				// running.
				Thread.currentThread().interrupt();
			} finally {
				process.getInputStream().close();
				process.getErrorStream().close();
				process.getOutputStream().close();
				process.destroy();
			}
		}
		// 创建下载线程
		downThread = new DownThread(DownloadUtils.downURL, tempFile, downHandler, viewName,fileName);
		downThread.start();

	}

	/**
	 * The install intent is sent only for a file that exists and is not empty; otherwise a toast
	 * is shown. The dialog is dismissed in both cases.
	 */
	public static void openFile(File file) {
		Log.i(TAG, "openFile:" + file.getAbsolutePath());
		if (null != file && file.exists() && file.length() > 0) {
			JallaTixDebug.log("OpenFile", file.getName());
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		} else {
			Toast.makeText(context, "下载文件为空,不能执行安装操作", Toast.LENGTH_LONG).show();
		}
		dialog.dismiss();
	}

	/**
	 * Thread.interrupt alone does not stop the copy loop; the volatile flag is what the loop
	 * tests. This path ends in message 26.
	 */
	public static void downloadInterrupt() { // 中断下载进程

		if (downThread != null) {
			downThread.interrupt();
			downThread.setInterrupt(true);
		}

	}

	/**
	 * Takes DownThread's UserCancelException path, which sends no failure message.
	 */
	public static void userDownloadInterrupt() { // 用户手工点击取消按钮导致中断下载过程
		if (downThread != null) {
			downThread.interrupt();
			downThread.setUserInterrupt(true);
		}
	}
	
	public static void setInnerDownload(boolean isInnerDownload) {
		DownloadUtils.isInnerDownload = isInnerDownload;
	}

	public static void initDialog(final Context cxt, final Handler handler) {
		context = cxt;
		downHandler = handler;

		dialog = new DownloadProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMessage("Downloading the file ...");
		dialog.setCancelable(true); // 如果被设置成false,Back键将不能被关掉.
		// 如果被设置成true;则可以被back关闭

		dialog.setButton("Cancel", new DialogInterface.OnClickListener() {

			// The broadcast is skipped for inner downloads, and the flag is then reset on every
			// click. Message 27 carries tempFile. This listener sets no flag on the thread.
			public void onClick(DialogInterface dialog, int which) {
				Log.i(TAG, "*******下载过程中,用户取消了下载");
				if(!DownloadUtils.isInnerDownload){
					Intent intent = new Intent();
					intent.setAction("userCancelDownload");
					DownloadUtils.context.sendBroadcast(intent);
				}
				isInnerDownload = false;
				Message msg = handler.obtainMessage();
				msg.what = 27;
				msg.obj = tempFile;
				handler.sendMessage(msg);
				JallaTixDebug.log("cancelDialog", "click cancel button");
			}

		});
		// 显示这个带进度的dialog
		dialog.show();

	}

	/**
	 * Errors from dismiss are ignored. downThread must be non-null here.
	 */
	public static void close() {// 清空资源
		if(null != adEventListener){
			adEventListener.onHideWindowAD();
		}
		try {
			dialog.dismiss();
		} catch (Exception e) {

		}
		downThread.close();
	}

	public static void deleteTempfile(String path) { // 清除下载过程中的临时文件.
		File file = new File(path);
		if (null != file && file.exists()) {
			file.delete();
		}
	}

	/**
	 * Tests the thread's own interrupt status, not its volatile flags; after downloadInterrupt or
	 * userDownloadInterrupt, updates stop.
	 */
	public static void setDialogProgress(int porgress) {

		if (null != downThread && !downThread.isInterrupted()) {
			if (null != dialog) {
				dialog.setProgress(porgress);
				JallaTixDebug.log("ProgressBar", Integer.toString(porgress));
			}
		}
	}

}
