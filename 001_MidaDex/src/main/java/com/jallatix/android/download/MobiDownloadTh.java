/*
 * JallaTixDownSys creates one instance for each image-download request. The constructor copies the
 * caller's URL list and derives one file name per URL. run then fetches each non-blank URL in
 * order through downLoad. downLoad uses the same temp-file-then-rename scheme as
 * LandingPageDownTh, but deletes its own files on failure. run collects a URL-to-local-path map
 * and, when there was at least one URL, enqueues one MSG_DOWN_OK or MSG_DOWN_FALSE task carrying
 * the taskID. The file field links the two: downLoad sets it, and run reads it.
 */
package com.jallatix.android.download;

import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloads a list of URLs into one directory on its own thread, then posts the outcome as a
 * MobiTask to JallaTixDownSys.
 */
public class MobiDownloadTh implements Runnable {

    private String TAG = "MobiDownloadTh";
    private String downPath;
    private List<String> downURL;
    /**
     * Set by each downLoad call to its target file. run reads it right after a successful call to
     * record the local path.
     */
    private File file;
    private List<String> fileName;
    /**
     * One task per instance, filled and posted at the end of run.
     */
    private MobiTask task = new MobiTask();
    private String taskID;

    public MobiDownloadTh() {

    }

    public MobiDownloadTh(String taskID, List<String> downURL, String downPath) {
        if (downURL != null)
            for (int i = 0; i < downURL.size(); i++) {

            }
        // The caller's list is copied and then cleared, so the caller is left with an empty list.
        // A null list makes addAll throw NullPointerException.
        this.downURL = Collections.synchronizedList(new ArrayList<String>());
        this.downURL.addAll(downURL);
        downURL.clear();
        int size = 0;
        if (this.downURL != null)
            size = this.downURL.size();

        this.downPath = downPath;
        this.taskID = taskID;
        if (this.downURL != null) {
            // File names are the text after the last separator of each non-blank URL, null for a
            // blank one. run reads them by the same index as the URLs and skips blank URLs.
            fileName = Collections.synchronizedList(new ArrayList<String>());
            for (String url : this.downURL) {
                if (url != null && !url.trim().equals("")) {
                    fileName.add(url.substring(url.lastIndexOf(File.separator) + 1));
                } else {
                    fileName.add(null);
                }
            }
        }
    }

    /**
     * 下载，单线程下载
     *
     * @param downURL    下载文件的URL
     * @param name        保存本地文件的文件名
     */
    public boolean downLoad(String downURL, String name) {
        // Starts true. The catch sets it false, and the rename outcome overwrites it.
        boolean result = true;
        if (downURL != null) {
            if (downURL.trim().equals("")) {
                return false;
            } else {
                JallaTixDebug.log("downTh", "downURL:" + downURL);
            }
        } else {
            return false;
        }
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection con = null;
        File tmpFile = null;
        try {

            File savePath = new File(downPath);
            File file = new File(savePath, name);
            this.file = file;
            // 临时文件名称
            String tmpName = (name.lastIndexOf(".") >= 0 ? name.substring(0, name.lastIndexOf(".")) : name) + ".xxx";
            // 临时路径+文件名
            tmpFile = new File(savePath, tmpName);
            // A current local copy counts as success with no download. run still records its path
            // because this.file was set above.
            if (!FileUtil.getInstance().isFileNeedDownload(file, downURL))// 检查本地文件状态
                return true;
            else {// 需下载
                // Creates the directory and any missing parents. A failure here shows up later
                // when the stream cannot open.
                savePath.mkdirs();
                int downFileSize;
                URL mURL;
                mURL = new URL(downURL);
                con = (HttpURLConnection) mURL.openConnection();
                // Connect and each read time out after 2 s. A timeout lands in the catch and gives
                // a false return.
                con.setReadTimeout(2000);
                con.setConnectTimeout(2000);
                downFileSize = con.getContentLength();
                if (con.getResponseCode() != 200) {// 表示请求不成功
                    throw new RuntimeException();
                }
                is = con.getInputStream();
                fos = new FileOutputStream(downPath + File.separator + tmpName);
                byte[] buff = new byte[1024];
                while (true) {
                    int num = is.read(buff);
                    if (num == -1)
                        break;
                    fos.write(buff, 0, num);
                }
                fos.flush();
                // A missing Content-Length (-1) takes the file whole.
                if (tmpFile != null && (downFileSize < 0 || downFileSize == tmpFile.length())) {
                    // 检查大小
                    boolean isSusess = false;
                    try {
                        // renameTo returns false rather than throwing on failure, so that false is
                        // converted to an exception for the catch below.
                        if (tmpFile.renameTo(file))
                            isSusess = true;
                        else {
                            throw new RuntimeException();
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }

                    result = isSusess;

                } else
                    throw new RuntimeException();
            }
        } catch (Exception e) {
            // On any failure both the final and the temp file are deleted right away, whereas
            // LandingPageDownTh only records them.
            e.printStackTrace();
            if (this.file != null) {
                this.file.delete();
            }
            if (tmpFile != null) {
                tmpFile.delete();
            }
            result = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
        return result;
    }

    @Override
    public void run() {
        // Stays false when every URL is blank. For example, ["", " "] skips both and posts
        // MSG_DOWN_FALSE.
        boolean isOK = false;
        HashMap<String, Object> taskParam = new HashMap<String, Object>();
        taskParam.put("taskID", taskID);
        HashMap<String, String> filePath = new HashMap<String, String>();
        if (downURL != null && downURL.size() > 0) {
            for (int i = 0; i < downURL.size(); i++) {
                if (downURL.get(i) == null || downURL.get(i).trim().equals("")) {
                    continue;
                }
                // fileName keeps one slot per URL, including nulls, so index i pairs directly with
                // downURL.get(i).
                isOK = downLoad(downURL.get(i), fileName.get(i));
                if (!isOK) {
                    // Stops at the first failure. Files saved earlier stay on disk but are left
                    // out of the result.
                    break;
                }
                // file is the field set by the downLoad call just above.
                filePath.put(downURL.get(i), file.getAbsolutePath());
            }
            if (isOK) {
                // 下载成功
                task.setTaskType(MobiTaskType.MSG_DOWN_OK);
                taskParam.put("filePath", filePath);
                show(filePath);
            } else {
                // 下载失败
                task.setTaskType(MobiTaskType.MSG_DOWN_FALSE);
            }
            task.setTaskParam(taskParam);
            // Posts back to the shared queue, where the download system loop turns it into a
            // get-image result.
            JallaTixDownSys.downloadTask(task);
        }
    }

    public void show(HashMap<String, String> fn) {
        if (fn != null) {
            for (Map.Entry<String, String> element : fn.entrySet()) {
            }
        }
    }
}
