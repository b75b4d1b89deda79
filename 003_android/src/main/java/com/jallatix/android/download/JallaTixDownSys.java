/*
 * Runs a polling loop over a static task queue that every instance shares, taking one MobiTask at
 * a time and dispatching it by type. Image download requests spawn a MobiDownloadTh thread, which
 * later puts its own MSG_DOWN_OK or MSG_DOWN_FALSE result back on this queue through downloadTask.
 * Those results are retyped and handed to the file system's list. APK requests are downloaded
 * synchronously on the loop thread, and MSG_DESTORY ends the loop and drops any queued tasks.
 */
package com.jallatix.android.download;

import com.jallatix.android.filesys.LandingPageFileSys;
import com.jallatix.android.filesys.JallaTixFileSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class JallaTixDownSys implements Runnable {

	public final String TAG = "JallaTixDownSys";

	/**
	 * Static, so every producer and the run loop of any instance share one queue; each access is
	 * guarded by synchronizing on the list itself.
	 */
	private static LinkedList<MobiTask> downloadTasks = new LinkedList<MobiTask>();
	/**
	 * Volatile, so stopDownSys or a destroy task on another thread ends the loop; run sets it to
	 * true on entry, so stopping before run begins has no effect.
	 */
	private volatile boolean isrun;
	private JallaTixFileSys fileSys;
	private LandingPageFileSys lpgFileSys;

	public void setFileSys(JallaTixFileSys f) {
		fileSys = f;
	}

	public void setLpgFileSys(LandingPageFileSys f) {
		lpgFileSys = f;
	}

	public void stopDownSys() {
		isrun = false;
	}

	@Override
	public void run() {
		isrun = true;
		while (isrun) {
			MobiTask task = null;
			// Only the removal happens under the lock; the task runs outside it, so downloadTask
			// callers are not blocked while a task is processed.
			synchronized (downloadTasks) {
				if (downloadTasks.size() > 0) {
					JallaTixDebug.log("downSys",
							downloadTasks.size() + "");
					task = downloadTasks.removeFirst();
				}
			}
			if (task != null) {
				try {
					this.doTask(task);
				} catch (Exception e) {
					JallaTixDebug.log("downSys",
							e.getMessage() + "");
					e.printStackTrace();
				}
			}
			// The loop sleeps 500 ms whether or not a task was taken, so queued tasks are handled
			// at most one per half second; an interrupted sleep is ignored and the loop carries
			// on.
			try {
				Thread.sleep(500);
			} catch (Exception e) {
			}
		}
	}

	private void doTask(MobiTask task) {
		switch (task.getTaskType()) {
		case MobiTaskType.MSG_DOWNLOAD_IMG: // start download
			List<String> url = (List<String>) task.getTaskParam().get("url");
			String taskID = (String) task.getTaskParam().get("taskID");
			String filePath = (String) task.getTaskParam().get("filePath");
			Thread downloadThread = new Thread(new MobiDownloadTh(taskID, url,
					filePath));
			downloadThread.start();
			break;
		case MobiTaskType.MSG_DESTORY: // destroy
			JallaTixDebug.log("downSys", "MSG_DESTORY");
			isrun = false;
			synchronized (downloadTasks) {
				downloadTasks.clear();
			}
			break;
		case MobiTaskType.MSG_DOWN_OK: // download succeeded
			JallaTixDebug.log("downSys", "MSG_DOWN_OK");

			// fileSys must have been set through setFileSys before any download result arrives,
			// since it is dereferenced here.
			task.setTaskType(MobiTaskType.MSG_GET_IMG);
			fileSys.getList().add(task);
			break;
		case MobiTaskType.MSG_DOWN_FALSE: // download failed
			JallaTixDebug.log("downSys", "MSG_DOWN_FALSE");
			task.setTaskType(MobiTaskType.MSG_GET_IMG_FALSE);
			fileSys.getList().add(task);
			break;
		case MobiTaskType.MSG_APK_DOWNLOAD: // download apk
			HashMap<String, Object> params_apk = task.getTaskParam();
			File apkDownDir = (File) params_apk.get("SDCardDir");
			// Stays null when no SDCardDir is given and is passed on as null; otherwise it is an
			// apk subfolder, created with mkdir, which makes only that last level.
			String dstNewPath = null;
			if (apkDownDir != null) {
				dstNewPath = apkDownDir.getAbsolutePath() + "/apk";
				File mDownLoadPath = new File(dstNewPath);
				if (!mDownLoadPath.exists()) {
					mDownLoadPath.mkdir();
				}
			}
			String apkUrlStr = (String) params_apk.get("urlStr");
			String viewName = (String) params_apk.get("viewName");
			try {
				DownloadUtils.downloadFile(apkUrlStr, dstNewPath, viewName);
			} catch (IOException e) {
				JallaTixDebug.log("service", "download:"
						+ e.getMessage());
				e.printStackTrace();
			}
			break;
		}
	}

	public static void downloadTask(MobiTask task) {
		synchronized (downloadTasks) {
			downloadTasks.addLast(task);
		}
	}

}
