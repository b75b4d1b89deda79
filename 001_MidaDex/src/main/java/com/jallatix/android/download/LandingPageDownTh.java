/*
 * Downloads a landing page's HTML file and the inner files it lists into one local directory,
 * through a process-wide singleton whose public methods are all synchronized. A caller sets the
 * save path, HTML URL, JSON and inner URLs through the setters, then calls downLpgFile.
 * downLpgFile fetches the HTML and then each inner file through downLoad, and returns a result
 * map. downLoad streams into a temp file and renames it onto the final name. Files from a failed
 * attempt are recorded in hasDownloadedFileList so deleteAllFailureFile can remove the partial
 * set. downLpgFile resets every per-page field before it returns, so the setters must be called
 * again for each page.
 */
package com.jallatix.android.download;

import android.util.Log;

import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 落地页各种文件的下载
 */
public class LandingPageDownTh {

    public static final String DOWN_LPG_FILE_RESULT = "down_lpg_file_result";
    public static final String TAG = "LandingPageDownTh";
    private static LandingPageDownTh instance = null;

    private File file;
    /**
     * Files to delete if the page fails. downLoad adds the final and temp files after any failure,
     * and downLpgFile adds the HTML file once it exists, so a later inner failure removes the HTML
     * file too.
     */
    private List<File> hasDownloadedFileList = new ArrayList<File>();
    private String localSavePath;
    private File lpgHtmlFile;
    private ResponseAdJson lpgHtmlJson;
    private String lpgHtmlUrl;
    private List<String> lpgInnerFileNames;
    private List<String> lpgInnerUrls;

    private LandingPageDownTh() {
    }

    public static synchronized LandingPageDownTh getInstance() {
        if (instance == null) {
            instance = new LandingPageDownTh();
        }
        return instance;
    }

    /**
     * Clears per-page state. The inner lists become empty rather than null, which is the starting
     * state the next setLpgInnerUrls call needs.
     */
    private synchronized void resetVariable(){
        file = null;
        hasDownloadedFileList = new ArrayList<File>();
        localSavePath = null;
        lpgHtmlFile = null;
        lpgHtmlJson = null;
        lpgHtmlUrl = null;
        lpgInnerFileNames = new ArrayList<String>();
        lpgInnerUrls = new ArrayList<String>();
    }

    /**
     * Deletes each recorded file and logs when it is gone. The list is replaced by a fresh one in
     * every case, even when it was already empty.
     */
    public synchronized void deleteAllFailureFile(){
        if(hasDownloadedFileList != null && hasDownloadedFileList.size() > 0){
            int size = hasDownloadedFileList.size();
            for(int i=0;i<size;i++){
                File tmpFile = hasDownloadedFileList.get(i);
                if(tmpFile != null){
                    Log.i(TAG, "删除失败的文件:"+tmpFile.getAbsolutePath());
                    tmpFile.delete();
                    if(!tmpFile.exists()){
                        Log.i(TAG, "删除成功!!!");
                    }
                }
            }
            hasDownloadedFileList.clear();
        }
        hasDownloadedFileList = new ArrayList<File>();
    }

    /**
     * 下载，单线程下载
     *
     * @param downURL    下载文件的URL
     * @param fileName        保存本地文件的文件名
     */
    public synchronized boolean downLoad(String downURL, String fileName) {
        // Stays false unless the skip path or the rename sets it. The finally block reads it to
        // decide whether to record files for deletion.
        boolean result = false;
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection con = null;
        File tmp = null;
        try {
            if (downURL != null) {
                if (downURL.trim().equals("")) {
                    return false;
                } else {
                    JallaTixDebug.log("downTh", "downURL:" + downURL);
                }
            } else {
                return false;
            }
            // localSavePath must have been set. new File(null) throws NullPointerException, which
            // the catch turns into a false return.
            File savePath = new File(localSavePath);
            File file = new File(savePath, fileName);
            // Kept in the field so the finally block can record the final file after a failure.
            this.file = file;
            // When FileUtil reports the local copy as current, the method returns true without any
            // network access.
            if (!FileUtil.getInstance().isFileNeedDownload(file, downURL)) {// 检查本地文件状态
                result = true;
                return true;
            } else {// 需下载
                if (!savePath.exists()) {
                    // mkdirs also creates any missing parent directories.
                    savePath.mkdirs();
                }
                // Data goes first to a temp file whose extension is replaced by ".xxx", e.g.
                // "a.b.png" becomes "a.b.xxx"; a name without "." gets ".xxx" appended.
                int downFileSize;
                URL mURL;
                // 临时文件名称
                String tmpName = (fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName) + ".xxx";

                // 临时路径+文件名
                File tmpFile = new File(savePath, tmpName);
                tmp = tmpFile;
                mURL = new URL(downURL);
                con = (HttpURLConnection) mURL.openConnection();
                // Connect and each read time out after 2 s. A timeout surfaces as an exception and
                // gives a false return.
                con.setReadTimeout(2000);
                con.setConnectTimeout(2000);
                downFileSize = con.getContentLength();
                // Any status other than 200 ends in the catch as a failure.
                if (con.getResponseCode() != 200) {// 表示请求不成功
                    throw new RuntimeException();
                }
                is = con.getInputStream();
                // localSavePath plus separator plus tmpName names the same file as tmpFile, so the
                // size check below reads what was written here.
                fos = new FileOutputStream(localSavePath + File.separator + tmpName);
                byte[] buff = new byte[1024];
                while (true) {
                    int num = is.read(buff);
                    if (num == -1)
                        break;
                    fos.write(buff, 0, num);
                }
                fos.flush();
                // getContentLength returns -1 when the server sends no length, and then the temp
                // file is taken whole; otherwise only a full-size temp file is renamed onto the
                // final name.
                if (tmpFile != null && (downFileSize < 0 || downFileSize == tmpFile.length())) {
                    // 检查大小
                    boolean isSusess = false;
                    try {
                        // renameTo reports failure by returning false rather than throwing. That
                        // false is turned into an exception so the outer catch handles it.
                        if (tmpFile.renameTo(file))
                            isSusess = true;
                        else
                            throw new RuntimeException();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }

                    result = isSusess;

                } else
                    throw new RuntimeException();
            }
        } catch (Exception e) {
            // Every failure returns false, including a short file or a failed rename, and the
            // exception itself is discarded.
            result = false;
            return false;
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
            // On failure, both the final and the temp file are queued for deleteAllFailureFile.
            // Nothing is deleted here.
            if (result == false) {
                if (this.file != null) {
                    hasDownloadedFileList.add(this.file);
                }
                if (tmp != null) {
                    hasDownloadedFileList.add(tmp);
                }
            }
        }
        return result;
    }

    /**
     * 下载整个落地页，包括html文件及其内部需要缓存在本地的文件
     */
    public synchronized Map<String, Object> downLpgFile() {
        boolean result = true;
        Map<String, Object> resultMap = new HashMap<String, Object>();

        Map<String, String> tmpMap = new HashMap<String, String>();
        // 先下载lpg_html
        if (lpgHtmlUrl != null && !lpgHtmlUrl.trim().equals("")) {
            String tmpFileName = lpgHtmlUrl.substring(lpgHtmlUrl.lastIndexOf(File.separator) + 1);
            File savePath = new File(localSavePath);
            File localFile = new File(savePath, tmpFileName);
            // An existing HTML file is reused without the FileUtil freshness check that downLoad
            // would make.
            if (localFile.exists()) {// 已经下载过了
                result = true;
            } else {
                // 不存在，需要下载
                result = downLoad(lpgHtmlUrl, tmpFileName);
            }
            if (result) {
                lpgHtmlFile = new File(savePath, tmpFileName);
                // Recorded now so that, if an inner file fails, deleteAllFailureFile also removes
                // the HTML file and no partly cached page remains.
                hasDownloadedFileList.add(lpgHtmlFile);
                if (lpgInnerUrls != null && lpgInnerUrls.size() > 0) {
                    int size = lpgInnerUrls.size();
                    int nameIndex = 0;
                    for (int i = 0; i < size; i++) {
                        String lpg_inner_url = lpgInnerUrls.get(i);
                        if (lpg_inner_url == null || lpg_inner_url.trim().equals("")) {
                            continue;
                        }
                        // nameIndex advances only for non-blank URLs, matching setLpgInnerUrls,
                        // which added names only for those. For example, URLs [a, "", b] use names
                        // 0 and 1.
                        String innerFileName = lpgInnerFileNames.get(nameIndex++);
                        Log.i(TAG, "lpg_inner_url=" + lpg_inner_url + ",innerFileName=" + innerFileName);
                        // The loop stops at the first failed file, leaving result false for the
                        // check below.
                        result = downLoad(lpg_inner_url, innerFileName);
                        if (result) {
                            // Maps each remote URL to its local path. For example, ".../a.png"
                            // maps to localSavePath + "/a.png".
                            tmpMap.put(lpg_inner_url, localSavePath + File.separator + innerFileName);
                        } else {
                            break;
                        }
                    }
                    if (result) {
                        // On full success the delete list is emptied, so the cached files survive
                        // any later deleteAllFailureFile call.
                        hasDownloadedFileList.clear();
                        hasDownloadedFileList = new ArrayList<File>();
                        Log.i(TAG, "lpg.html和其内部需要缓存的文件下载成功了...");
                        resultMap.put("lpgurl_localPath_map", tmpMap);
                        resultMap.put("lpgHtmlJson", lpgHtmlJson);
                        // localFile and lpgHtmlFile name the same path.
                        resultMap.put("lpgHtmlFile", localFile);
                        resultMap.put(DOWN_LPG_FILE_RESULT, "success");
                        resetVariable();
                        return resultMap;
                    } else {
                        Log.e(TAG, "lpg.html 内部需要缓存的文件下载失败...");
                        deleteAllFailureFile();
                        resultMap.put(DOWN_LPG_FILE_RESULT, "failure");
                        resetVariable();
                        return resultMap;

                    }
                } else {
                    // With no inner URLs the map carries the HTML file and JSON with the result key.
                    resultMap.put("lpgurl_localPath_map", tmpMap);
                    resultMap.put("lpgHtmlJson", lpgHtmlJson);
                    resultMap.put("lpgHtmlFile", localFile);
                    resultMap.put(DOWN_LPG_FILE_RESULT, "success");
                    // resetVariable replaces the delete list, so the HTML file recorded above is
                    // not removed later.
                    resetVariable();
                }
            } else {
                // lpg.html下载失败
                deleteAllFailureFile();
                resultMap.put(DOWN_LPG_FILE_RESULT, "failure");
                resetVariable();
            }
        } else {
            // A null or blank HTML URL fails the whole page without any download.
            deleteAllFailureFile();
            resultMap.put(DOWN_LPG_FILE_RESULT, "failure");
            resetVariable();
        }
        return resultMap;
    }

    public synchronized void setLocalSavePath(String localSavePath) {
        this.localSavePath = localSavePath;
    }

    public synchronized void setLpgHtmlFile(File lpgHtmlFile) {
        this.lpgHtmlFile = lpgHtmlFile;
    }

    public synchronized void setLpgHtmlJson(ResponseAdJson lpgHtmlJson) {
        this.lpgHtmlJson = lpgHtmlJson;
    }

    public synchronized void setLpgHtmlUrl(String lpgHtmlUrl) {
        this.lpgHtmlUrl = lpgHtmlUrl;
    }

    public synchronized void setLpgInnerFileNames(List<String> lpgInnerFileNames) {
        this.lpgInnerFileNames = lpgInnerFileNames;
    }

    public synchronized void setLpgInnerUrls(List<String> lpgInnerUrls) {
        // Appends one name per non-blank URL, e.g. ".../img/a.png" gives "a.png". downLpgFile
        // skips blank URLs when reading names, so the pairing holds only when the name list
        // starts empty.
        this.lpgInnerUrls = lpgInnerUrls;
        // A null name list is replaced here so the add below cannot throw.
        if (this.lpgInnerFileNames == null) {
            this.lpgInnerFileNames = new ArrayList<String>();
        }
        if (lpgInnerUrls != null) {
            for (String url : lpgInnerUrls) {
                if (url != null && !url.trim().equals("")) {
                    lpgInnerFileNames.add(url.substring(url.lastIndexOf(File.separator) + 1));
                }
            }
        }
    }
}
