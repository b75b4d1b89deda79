/*
 * Singleton that downloads, on the caller's thread, a landing HTML file and the inner files listed
 * for it into one local directory. Before each downLpgFile call the caller sets the URL, save
 * path, inner URLs and JSON, because every return resets them. The result map holds "success" or
 * "failure" under DOWN_LPG_FILE_RESULT; on success it also holds the JSON, the HTML File, and a
 * map from inner URL to local path. Files from a failed run are gathered in hasDownloadedFileList
 * and then deleted.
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

public class LandingPageDownTh {
	
	public static final String TAG = "LandingPageDownTh";
	
	public static final String DOWN_LPG_FILE_RESULT = "down_lpg_file_result";

	private String lpgHtmlUrl; //单例模式下,外部每次使用时,都要相应的set一下此值
	
	private List<String> lpgInnerUrls ; //单例模式下,外部每次使用时,都要相应的set一下此值
	
	private String localSavePath; //单例模式下,外部每次使用时,都要相应的set一下此值
	
	private List<String> lpgInnerFileNames; //单例模式下,外部每次使用时,都要相应的set一下此值
	
	private ResponseAdJson lpgHtmlJson; //单例模式下,外部每次使用时,都要相应的set一下此值
	
	private File file;

	private File lpgHtmlFile; // 下载lpg.html文件成功后的本地文件的句柄
	
	/**
	 * Also receives the final and temp files of each failed downLoad call, so a failure anywhere
	 * removes everything recorded.
	 */
	private List<File> hasDownloadedFileList = new ArrayList<File>(); //记录文件下载的状态, 如果全部下载完成,则清空此集合;否则删除此集合中的所有文件
	
	private static LandingPageDownTh instance = null;
	
	private LandingPageDownTh(){
	}
	
	/**
	 * Lazy creation under the class lock, so concurrent first calls share one instance.
	 */
	public static synchronized LandingPageDownTh getInstance(){
		if(null == instance){
			instance = new LandingPageDownTh();
		}
		return instance;
	}

	public synchronized void setLpgHtmlUrl(String lpgHtmlUrl) {
		this.lpgHtmlUrl = lpgHtmlUrl;
	}

	public synchronized void setLpgHtmlJson(ResponseAdJson lpgHtmlJson) {
		this.lpgHtmlJson = lpgHtmlJson;
	}

	public synchronized void setLpgInnerUrls(List<String> lpgInnerUrls) {
		this.lpgInnerUrls = lpgInnerUrls;
		lpgInnerFileNames = new ArrayList<String>();
		if(lpgInnerUrls != null){
			for(String lpgInnerUrl : lpgInnerUrls){
				if(lpgInnerUrl!= null && !lpgInnerUrl.trim().equals("")){
					String lpgInnerFileStr = lpgInnerUrl.substring(lpgInnerUrl.lastIndexOf(File.separator) + 1);
					lpgInnerFileNames.add(lpgInnerFileStr);
				}else{
					lpgInnerFileNames.add("");
				}
			}
		}
	}

	public synchronized void setLocalSavePath(String localSavePath) {
		this.localSavePath = localSavePath;
	}

	public synchronized void setLpgInnerFileNames(List<String> lpgInnerFileNames) {
		this.lpgInnerFileNames = lpgInnerFileNames;
	}
	
	public synchronized void setLpgHtmlFile(File lpgHtmlFile) {
		this.lpgHtmlFile = lpgHtmlFile;
	}
	

	public synchronized Map<String, Object> downLpgFile(){
		 
		Map<String, Object> resultMap = new HashMap<String, Object>(); //主要是装载下载结果信息的,外层需要判断下载成功或失败时的动作.
		boolean isAllDownloadSuccess = true;
		
		Map<String, String> lpgUrlLocalPathMap = new HashMap<String, String>();
		
		// A null or blank URL fails at once, without any network access.
		if(null == lpgHtmlUrl || (null!= lpgHtmlUrl && lpgHtmlUrl.trim().equals(""))){ //没有lpg.html的url,认为是下载失败
			deleteAllFailureFile();
			resultMap.put(DOWN_LPG_FILE_RESULT, "failure");
			resetVariable();
			return resultMap;
		}
		
		String lpg_html_file_name = lpgHtmlUrl.substring(lpgHtmlUrl.lastIndexOf(File.separator)+1);
		File localSavePathFile = new File(localSavePath);
		File localHtmlFile = new File(localSavePathFile,lpg_html_file_name);
		// An HTML file already on disk is not downloaded again and counts as a success.
		if(!localHtmlFile.exists()){
			isAllDownloadSuccess = downLoad(lpgHtmlUrl, lpg_html_file_name); //下载Html文件
		}
		
		if(isAllDownloadSuccess){
			lpgHtmlFile = new File(localSavePathFile, lpg_html_file_name);
			// Recorded even when it already existed, so a later inner failure deletes the HTML
			// file too.
			hasDownloadedFileList.add(lpgHtmlFile);
			
			if(null != lpgInnerUrls && lpgInnerUrls.size()>0){
				String lpgInnerUrl = "";
				String lpgInnerFileStr = "";
				int innerSize = lpgInnerUrls.size();
				// Blank URLs are skipped. The first failure stops the loop. lpgInnerFileNames is
				// read by the same index, so it must be at least as long as the URL list.
				for(int i = 0 ; i < innerSize; i++){
					lpgInnerUrl = lpgInnerUrls.get(i);
					if(lpgInnerUrl == null || lpgInnerUrl.trim().equals("")){
						continue;
					}
					lpgInnerFileStr = lpgInnerFileNames.get(i);
					Log.i(TAG, "lpg_inner_url="+lpgInnerUrl+",innerFileName="+lpgInnerFileStr);
					isAllDownloadSuccess = downLoad(lpgInnerUrl,lpgInnerFileStr);
					if(!isAllDownloadSuccess){
						break;
					}
					//记录lpg_inner的本地保存路径集合.
					lpgUrlLocalPathMap.put(lpgInnerUrl, localSavePath + File.separator + lpgInnerFileStr);
				}
				// The records are dropped, so none of the downloaded files get deleted.
				if(isAllDownloadSuccess){  //所有文件下载成功,清空hasDownloadedFileList.
					hasDownloadedFileList.clear();
					hasDownloadedFileList = new ArrayList<File>();
					Log.i(TAG, "lpg.html和其内部需要缓存的文件下载成功了...");
					
					//记录lpg_inner的本地保存路径集合.
					resultMap.put("lpgurl_localPath_map", lpgUrlLocalPathMap);
					
					resultMap.put("lpgHtmlJson", lpgHtmlJson);
				
					//将下载的文件路径传到外层
					resultMap.put("lpgHtmlFile", localHtmlFile);
					resultMap.put(DOWN_LPG_FILE_RESULT, "success");
					resetVariable();
					return resultMap;
				}else{ //文件下载过程中,有出现异常,则认为数据下载失败
					Log.e(TAG, "lpg.html 内部需要缓存的文件下载失败...");
					deleteAllFailureFile();
					resultMap.put(DOWN_LPG_FILE_RESULT, "failure");
					resetVariable();
					return resultMap;
				}
			}else{ //lpg.html内部没有需要缓存的文件时,故只有这一个文件
				resultMap.put("lpgurl_localPath_map", lpgUrlLocalPathMap);
				resultMap.put("lpgHtmlJson", lpgHtmlJson);
				resultMap.put("lpgHtmlFile", localHtmlFile);
				resultMap.put(DOWN_LPG_FILE_RESULT, "success");
				resetVariable();
				return resultMap;
			}
		}else{ //lpg.html文件下载失败,认为数据下载失败,
			deleteAllFailureFile(); 
			resultMap.put(DOWN_LPG_FILE_RESULT, "failure");
			resetVariable();
			return resultMap;
		}
	}
	
	//对成员变量的重设
	private synchronized void resetVariable(){
		// Every per-call input is cleared, so each call needs fresh setter calls. Lists become
		// empty rather than null.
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
	 * Deletes each recorded file and logs whether it is gone, then starts a new empty list in
	 * every case.
	 */
	public synchronized void deleteAllFailureFile(){
		//删除所有失败的文件
		if(null != hasDownloadedFileList && hasDownloadedFileList.size() > 0){
			File failureFile = null;
			int failCount = hasDownloadedFileList.size();
			for(int i = 0; i < failCount ; i++){
				failureFile = hasDownloadedFileList.get(i);
				if(failureFile != null){
					Log.i(TAG, "删除失败的文件:" + failureFile.getAbsolutePath());
					failureFile.delete();
					if(failureFile == null || !failureFile.exists()){
						Log.i(TAG, "删除成功!!!");
					}
				}
			}
			hasDownloadedFileList.clear();
		}
		hasDownloadedFileList = new ArrayList<File>();
	}
	
	/**
	 * Returns false for a null or blank URL without recording any file. When FileUtil reports the
	 * file as not needed, it returns true with no download. Otherwise the body goes to a temp
	 * name, e.g. "a.png" becomes "a.xxx" and "README" becomes "README.xxx", and is renamed to the
	 * final name only on success. Connect and read timeouts are 2 seconds each.
	 */
	public synchronized boolean downLoad(String downURL, String m_name) {

		InputStream is = null;
		FileOutputStream fos = null;
		HttpURLConnection conn = null;

		File file_temp = null;
		boolean down_sucess = false;
		String fileName = "";
		try {
			if (!(null == downURL || (null != downURL && downURL.trim().equals("")))) {
				JallaTixDebug.log("downTh", "downURL:" +downURL);
				File localSavePathFile = new File(localSavePath);
				// Writes the shared file field, which holds the file of the last call and is the
				// one recorded on failure.
				file = new File(localSavePathFile, m_name);
				if(FileUtil.getInstance().isFileNeedDownload(file, downURL)){
					if (!localSavePathFile.exists()) {
						localSavePathFile.mkdirs();
					}
					fileName = (m_name.lastIndexOf(".") >= 0 ? m_name.substring(0, m_name.lastIndexOf(".")) : m_name)
							+ ".xxx";
					file_temp = new File(localSavePathFile, fileName);// 临时文件
					URL u = new URL(downURL);
					conn = (HttpURLConnection) u.openConnection();

					conn.setReadTimeout(2000);
					conn.setConnectTimeout(2000);
					// Reading the length opens the connection; -1 means the server sent none.
					int lenth = conn.getContentLength();

					if (conn.getResponseCode() == 200) {
						is = conn.getInputStream();

						fos = new FileOutputStream(localSavePath
								+ File.separator + fileName);
						int ch = -1;
						byte[] b = new byte[1024];
						while ((ch = is.read(b)) != -1) {

							fos.write(b, 0, ch);
						}
						fos.flush();
						// Renames only when the length is unknown or equals the bytes on disk,
						// e.g. header 10,240 against a 10,240-byte temp file. Any mismatch, failed
						// rename or non-200 reply is caught below as a failure.
						if (file_temp != null && (lenth < 0 || lenth == file_temp.length())) {
							try {//更改文件名
								down_sucess = file_temp.renameTo(file);
								if (!down_sucess) {
									throw new RuntimeException();// 文件重命名失败
								}
							} catch (Exception e) {
								down_sucess = false;
								throw new RuntimeException();
							}
						} else {
							down_sucess = false;
							throw new RuntimeException();// 文件长度不一致或者临时文件不存在
						}
					} else {
						down_sucess = false;
						throw new RuntimeException();// 文件连接不成功
					}
				}else{
					down_sucess = true; //不需要再下载文件
				}
			}
		} catch (Exception e) {
			down_sucess = false;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			fos = null;
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			is = null;
			if (conn != null) {
				conn.disconnect();
			}
			conn = null;
			// On failure both the final file and the temp file are recorded, so
			// deleteAllFailureFile removes them later.
			if(!down_sucess){
				if(file != null){
					hasDownloadedFileList.add(file);
				}
				if(file_temp != null){
					hasDownloadedFileList.add(file_temp);
				}
			}
		}
		return down_sucess;
	}
	
}
