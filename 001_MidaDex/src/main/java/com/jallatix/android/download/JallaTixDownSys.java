/*
 * Runs a polling loop that takes MobiTask messages from a static queue shared by every instance
 * and acts on each one by its type. An image-download request starts a MobiDownloadTh on a new
 * thread. That thread later posts MSG_DOWN_OK or MSG_DOWN_FALSE back through downloadTask, and the
 * loop relabels the task as a get-image result and hands it to the file system's list. APK
 * requests are downloaded inline on the loop thread. setFileSys must be called before a download
 * result arrives; otherwise the result branch throws, and run logs the exception and drops the
 * task.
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

/**
 * 下载系统
 */
public class JallaTixDownSys implements Runnable {
    /**
     * Static, so tasks queued through the static downloadTask reach whichever instance is running.
     * Every access locks on the list itself because download threads add to it concurrently.
     */
    private static LinkedList<MobiTask> downloadTasks = new LinkedList<MobiTask>();
    private JallaTixFileSys fileSys;
    /**
     * Volatile so that a stopDownSys call from another thread is seen by the loop without extra
     * locking.
     */
    private volatile boolean isrun;
    private LandingPageFileSys lpgFileSys;
    public final String TAG = "JallaTixDownSys";

    private void doTask(MobiTask task) {
        switch (task.getTaskType()) {
            // 开始下载
            case MobiTaskType.MSG_DOWNLOAD_IMG:
                // The parameter map must hold a String list under "url", plus "taskID" and
                // "filePath". A value of another type throws ClassCastException, which run catches
                // and logs.
                List<String> url = (List<String>) task.getTaskParam().get("url");
                String taskID = (String) task.getTaskParam().get("taskID");
                String path = (String) task.getTaskParam().get("filePath");
                // Each request gets its own thread, so network I/O does not block the loop.
                // MobiDownloadTh copies and then clears the passed url list.
                Runnable down_Run = new MobiDownloadTh(taskID, url, path);
                Thread thread = new Thread(down_Run);
                thread.start();
                break;
            case MobiTaskType.MSG_DOWN_OK:
                JallaTixDebug.log("downSys", "MSG_DOWN_OK");
                // The same task object is reused and only its type changes, so taskID and the
                // filePath map travel on to the file system unchanged.
                task.setTaskType(MobiTaskType.MSG_GET_IMG);
                fileSys.getList().add(task);
                break;
            case MobiTaskType.MSG_DOWN_FALSE:
                JallaTixDebug.log("downSys", "MSG_DOWN_FALSE");
                task.setTaskType(MobiTaskType.MSG_GET_IMG_FALSE);
                fileSys.getList().add(task);
                break;
            case MobiTaskType.MSG_DESTORY:
                JallaTixDebug.log("downSys", "MSG_DESTORY");
                // Pending tasks are dropped under the lock. The loop ends after its current sleep,
                // because isrun is checked at the top.
                isrun = false;
                synchronized (downloadTasks) {
                    downloadTasks.clear();
                }
                break;
            // 下载到SD卡的apk目录
            case MobiTaskType.MSG_APK_DOWNLOAD:
                HashMap<String, Object> tmpMap = task.getTaskParam();
                File sd = (File) tmpMap.get("SDCardDir");
                // Without an "SDCardDir" entry, localSavePath stays null and is passed to
                // DownloadUtils as is. mkdir creates only the last directory level.
                String localSavePath = null;
                if (sd != null) {
                    localSavePath = sd.getAbsolutePath() + "/apk";
                    File configFile = new File(localSavePath);
                    if (!configFile.exists()) {
                        configFile.mkdir();
                    }
                }
                String urlStr = (String) tmpMap.get("urlStr");
                String viewName = (String) tmpMap.get("viewName");
                try {
                    // This runs on the loop thread, so the queue waits until the download returns.
                    // An IOException is only logged.
                    DownloadUtils.downloadFile(urlStr, localSavePath, viewName);
                } catch (IOException e) {
                    JallaTixDebug.log("service", "download:" + e.getMessage());
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callable from any thread. Tasks go to the tail, so they are handled first in, first out.
     */
    public static void downloadTask(MobiTask task) {
        synchronized (downloadTasks) {
            downloadTasks.addLast(task);
        }
    }

    @Override
    public void run() {
        // Set here, so a stopDownSys call made before run starts is overwritten and the loop still
        // runs.
        isrun = true;
        while (isrun) {
            MobiTask task = null;
            synchronized (downloadTasks) {
                if (downloadTasks.size() > 0) {
                    JallaTixDebug.log("downSys", downloadTasks.size() + "");
                    // Only one task is taken per pass, and every pass sleeps 500 ms, so the queue
                    // drains at most about two tasks per second.
                    task = downloadTasks.removeFirst();
                }
            }
            if (task != null) {
                try {
                    // Runs outside the lock so producers can enqueue while a task is handled.
                    doTask(task);
                } catch (Exception e) {
                    JallaTixDebug.log("downSys", e.getMessage() + "");
                    e.printStackTrace();
                }
            }
            try {
                // An interrupt is swallowed, and the loop continues while isrun is true.
                Thread.sleep(500);
            } catch (Exception e) {
            }
        }
    }

    public void setFileSys(JallaTixFileSys fileSys) {
        this.fileSys = fileSys;
    }

    public void setLpgFileSys(LandingPageFileSys lpgFileSys) {
        this.lpgFileSys = lpgFileSys;
    }

    public void stopDownSys() {
        isrun = false;
    }

}
