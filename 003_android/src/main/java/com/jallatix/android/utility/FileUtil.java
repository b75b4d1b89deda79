/*
 * Manages the SDK's local files: the folder that holds downloaded APKs, the check for whether a
 * cached file must be fetched again under a seven-day age limit, and clearing the WebView cache
 * folder. The lazily created singleton holds no per-instance state.
 */
package com.jallatix.android.utility;

import android.content.Context;

import java.io.File;

public class FileUtil {
	
	private static FileUtil instance = null; 
	
	public static final String TAG = "FileUtil";
	
	/**
	 * 广告文件存在过期时间
	 */
	public static final long FILE_OVER_DUE_TIME = 7*24*60*60*1000;
	
	/**
	 * 缓存目录
	 */
	public final static String WEBVIEW_CACHE_FILE_DIR = "/data/data/cn.jallatix.android/cache/webviewCache/";
	
	private FileUtil() {      
    } 
	
	public static synchronized FileUtil getInstance(){         
		if(instance == null) 
			instance = new FileUtil(); 
		return instance; 
	}
	
	
	/**
	 * 获取文件保存路径 (the APK folder)
	 * 程序运行目录: the app's own files folder, not the SD card, where any app could swap an APK
	 * before it is installed
	 * @return
	 */
	public synchronized String getFileDir(Context cxt){      	
		// The folder lives under the app's internal files directory. mkdir creates only this last
		// level and any exception is swallowed, so callers get the path even if the folder could
		// not be made.
		String dirPath = cxt.getFilesDir().getAbsolutePath() + "/jallatix";
		File File = new File(dirPath);
		LinuxCMDUtil.changeDirPermission(dirPath);
		if(!File.exists()){
			try{
				File.mkdir();
			}catch(Exception e){}
		}
		return dirPath;
	}
	
	/**
	 * 判断文件是否需要重新下载
	 * @param file
	 * @param filePath
	 * @return
	 */
	public synchronized boolean isFileNeedDownload(File file, String filePath){
		// A download is needed when the file is null, missing, empty or older than seven days, or
		// when no path is given; only a valid file with a non-blank path returns false.
		if(file==null || !file.exists() || file.length()<=0 || this.isFileOverDue(file)){
			return true;
		}
		
		// 文件有效时，只有在给出了路径的情况下才不需要重新下载
		if(filePath==null || filePath.trim().equals("")) return true;
		
		return false;
	}
	
	/**
	 * 判断文件是否过期
	 * @param file
	 * @return
	 */
	public boolean isFileOverDue(File file){
		boolean b = false;
		if(file==null || !file.exists())
			return false;
		// A missing file counts as not overdue. FILE_OVER_DUE_TIME is 7*24*60*60*1000 =
		// 604,800,000 ms, computed in int but below the int maximum, and the age must strictly
		// exceed it.
		long lastModTime = file.lastModified();
		long currentTime = System.currentTimeMillis();
		if((currentTime-lastModTime)>FILE_OVER_DUE_TIME){
			b = true;
		}
		return b;
	}
	
	/**
	 * 删除webview所产生的缓存文件
	 */
	public void deleteWebViewCache(){
		try{
			File file = new File(FileUtil.WEBVIEW_CACHE_FILE_DIR);
			// listFiles returns null when the folder is missing, and then nothing happens. Only
			// direct entries are deleted, and File.delete leaves non-empty subfolders in place.
			File[] tmpFileList = file.listFiles();
			
			if(tmpFileList!=null){
				int count = tmpFileList.length;
				for (int  i = 0; i < count; i++){
					if( tmpFileList [ i ] != null )
						tmpFileList [ i ].delete();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
