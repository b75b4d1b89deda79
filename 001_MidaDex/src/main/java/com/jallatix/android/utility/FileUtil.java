/*
 * Shared file helpers for the ad code. getFileDir supplies the private folder where downloaded
 * APKs are kept, and isFileNeedDownload decides from size and age whether a cached copy can be
 * reused. deleteWebViewCache empties a fixed WebView cache folder. Cached files count as stale
 * once their last modification is more than FILE_OVER_DUE_TIME ago.
 */
package com.jallatix.android.utility;

import android.content.Context;

import java.io.File;

/**
 * 文件相关的操作工具集
 */
public class FileUtil {

	private FileUtil() {

	}

	private static FileUtil instance = null;

	public static synchronized FileUtil getInstance() {
		if (instance == null) {
			instance = new FileUtil();
		}
		return instance;

	}

	public static final String TAG = "FileUtil";

	/**
	 * Seven days in milliseconds: 7*24*3600 = 604800 seconds, times 1000L gives 604,800,000, with
	 * the long literal keeping the multiplication in long arithmetic.
	 */
	public static final long FILE_OVER_DUE_TIME = 7*24*3600 * 1000L;

	public static final String WEBVIEW_CACHE_FILE_DIR = "/data/data/cn.jallatix.android/cache/webviewCache/";

	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作 用】 ：已下载的并且未过期不需要下载 【返回值】 ：true：需要继续下载、false：已下载
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public synchronized boolean isFileNeedDownload(File file, String fileUrl) {
		// Becomes false only when the file exists, is non-empty and not stale, and the URL is
		// non-blank; every other case, including a null file, asks for a new download.
		boolean needDown = true;
		String fileName = null;
		if (fileUrl != null && !"".equals(fileUrl.trim())) {
			fileName = fileUrl.substring(fileUrl.lastIndexOf(File.separator) + 1);
		}

		if (file != null && file.exists() && file.length() > 0L) {
			if(!isFileOverDue(file)){
				if(fileUrl != null && !fileUrl.trim().equals("")){
					needDown = false;
				}
				
			}
		}

		return needDown;
	}

	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：文件是否过期
	 * 【参  数】 ：file:需要检测的文件
	 * 【返回值】 ：boolean
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public boolean isFileOverDue(File file){
		boolean over_due = false;
		if (file != null && file.exists()) {

			// Strictly older than the limit: a file modified exactly seven days ago still counts
			// as fresh. A null or missing file is reported as not overdue.
			if (System.currentTimeMillis() - file.lastModified() > FILE_OVER_DUE_TIME) {
				over_due = true;
			}
		}
		return over_due;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：获取一定的文件目录
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public synchronized String getFileDir(Context ctx) {
		// The app's own files folder, not the SD card, where any app could swap an APK before it
		// is installed.
		String parentPath = ctx.getFilesDir().getAbsolutePath() + "/jallatix";
		File f = new File(parentPath); // 文件(包含目录)
		LinuxCMDUtil.changeDirPermission(parentPath);
		if (!f.exists()) {
			try {
				f.mkdir();
			} catch (Exception e) {
			}
		}

		// The path is returned whether or not the folder could be created, because mkdir's result
		// and any exception are ignored.
		return parentPath;
	}
	
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：删除WebView产生的缓存文件
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public void deleteWebViewCache(){
		try{
			File cacheFile = new File(FileUtil.WEBVIEW_CACHE_FILE_DIR);
			// listFiles returns null when the folder is missing, which the check below turns into
			// a no-op. Only direct children are removed, because File.delete fails on a non-empty
			// subfolder.
			File[] files = cacheFile.listFiles();
			if(files != null && files.length > 0){
				int len = files.length;
				for(int i=0;i<len;i++){
					if(files[i] != null){
						files[i].delete();
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

}
