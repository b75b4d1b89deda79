package com.jallatix.android.utility;

import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.download.LandingPageDownTh;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 落地页文件保存相关的接口
 */
public class LandingPageFileUtil {
	
	
	private LandingPageFileUtil(){
		
	}
	private static LandingPageFileUtil instance = null;
	/**
	 * Result-map key whose value is LOCAL_FILE when cached copies are used and REMOTE_FILE when a
	 * download was run.
	 */
	public static final String LOCAL_OR_REMOTE = "local_or_remote";
	public static final String LOCAL_FILE = "local";
	public static final String REMOTE_FILE = "remote";
	public static final String TAG = "LandingPageFileUtil";
	
	public static synchronized LandingPageFileUtil getInstance(){
		if(instance == null){
			instance = new LandingPageFileUtil();
		}
		return instance;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：写文件
	 * 【参  数】 ：file:需要写入的文件 contents:需要写入的内容
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	private synchronized boolean writeFile(File file, String contents){
		// Returns false for a null argument or any write error. Otherwise the file is truncated
		// (append false) and rewritten with the UTF-8 bytes of contents.
		boolean is_wf = false;
		if(contents != null && file != null){
			is_wf = true;
			BufferedOutputStream bufferedOutputStream = null;
			FileOutputStream outputStream=null;
	        try{
	        	byte[] bts = contents.getBytes("UTF-8");
	            outputStream = new FileOutputStream(file.getAbsolutePath(), false);
	            bufferedOutputStream = new BufferedOutputStream(outputStream);
	            if(bts != null){
	            	for(byte bt : bts){
	            		// Bytes are written one at a time, and the buffer groups them into larger
	            		// writes to the file.
	            		bufferedOutputStream.write(bt);
	            	}
	            	bufferedOutputStream.flush();
	            }
	        }catch (Exception e) {
	        	e.printStackTrace();
	        	is_wf = false;
	        }finally{
		        if(bufferedOutputStream != null){
		        	try {
						// Closing the buffered stream also closes the FileOutputStream beneath it.
						bufferedOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
		        }
	        }
		}
		return is_wf;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：将下载下来的HTML文件中的相关资源文件替换成本地保存相关的地址
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public synchronized boolean replaceUrlToLocal(File htmlFile, ResponseAdJson json, Map<String, String> localAndRemoteFileMap){
		// With a null or missing HTML file or a null json, nothing changes and true is returned.
		// Once those checks pass, localAndRemoteFileMap must be non-null.
		boolean is_rep = true;
		if(htmlFile != null && json != null && htmlFile.exists()){
			String totalHtml_old = json.totlaHtml;
			for(Map.Entry<String, String> entry : localAndRemoteFileMap.entrySet()){
				json.totlaHtml = json.totlaHtml.replace(entry.getKey().toString(), "file:///"+entry.getValue().toString());
			}
			// The file is rewritten only if at least one replacement changed the HTML.
			if(!totalHtml_old.equals(json.totlaHtml)){
				is_rep = this.writeFile(htmlFile, json.totlaHtml);
			}else{
				is_rep = true;
			}
		}
		return is_rep;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：搜索本地  是否已经下载了该文件
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public synchronized Map<String, Object> searchLocal(File cacheFile, File canNotWriteFile, String remoteHtmlUrl, ResponseAdJson json, List<String> remoteFileUrls){
		String localPath_img = null;
		boolean is_down = false;
		
		
		File remoteHtmlFile = null;
		File[] remoteFiles = null;
		String remoteHtmlFileName = null;
		String img_fuffix = File.separator+"img";
		
		// Files are looked for in "<base>/img", where the base is cacheFile or, when that is null,
		// canNotWriteFile; one of the two must be non-null.
		if(cacheFile != null){
			localPath_img = cacheFile.getAbsolutePath() + img_fuffix;
		}else{
			localPath_img = canNotWriteFile.getAbsolutePath() + img_fuffix;
		}
		
		Map<String, Object> _map = null;
		if(remoteHtmlUrl != null && remoteFileUrls != null){
			remoteFiles = new File[remoteFileUrls.size()];
			// 是否需要重新下载 true:不需要 false:需要
			boolean isLocalExist = true;
			// 首先去缓存中看有没有
			if(cacheFile != null){
				remoteHtmlFileName = remoteHtmlUrl.substring(remoteHtmlUrl.lastIndexOf(File.separator)+1);
				remoteHtmlFile = new File(localPath_img,remoteHtmlFileName);
				//如果有效文件不存在,需要重新下载
				if(FileUtil.getInstance().isFileNeedDownload(remoteHtmlFile, remoteHtmlUrl)){
					isLocalExist = false;
				
				}
				if(isLocalExist){
					int size = remoteFileUrls.size();
					for(int i=0;i<size;i++){
						String remoteFileUrl = remoteFileUrls.get(i);
						// Blank URLs are skipped and leave their slot in remoteFiles null; the
						// first missing or stale resource ends the scan.
						if (remoteFileUrl != null && !remoteFileUrl.trim().equals("")) {
							String fileName = remoteFileUrl.substring(remoteFileUrl.lastIndexOf(File.separator)+1);
							remoteFiles[i] = new File(localPath_img,fileName);
							if(FileUtil.getInstance().isFileNeedDownload(remoteFiles[i], remoteFileUrl)){
								isLocalExist = false;
								break;
							}
						}
					}
				}
				if(isLocalExist){
					_map = new HashMap<String, Object>();
					_map.put(LandingPageFileUtil.LOCAL_OR_REMOTE, LandingPageFileUtil.LOCAL_FILE);
					return _map;
				}
			}else{
				// Same checks as the cache branch, against the folder under canNotWriteFile.
				remoteHtmlFileName = remoteHtmlUrl.substring(remoteHtmlUrl.lastIndexOf(File.separator)+1);
				remoteHtmlFile = new File(localPath_img,remoteHtmlFileName);
				//如果有效文件不存在,需要重新下载
				if(FileUtil.getInstance().isFileNeedDownload(remoteHtmlFile, remoteHtmlUrl)){
					isLocalExist = false;
				
				}
				if(isLocalExist){
					int size = remoteFileUrls.size();
					for(int i=0;i<size;i++){
						String remoteFileUrl = remoteFileUrls.get(i);
						if (remoteFileUrl != null && !remoteFileUrl.trim().equals("")) {
							String fileName = remoteFileUrl.substring(remoteFileUrl.lastIndexOf(File.separator)+1);
							remoteFiles[i] = new File(localPath_img,fileName);
							if(FileUtil.getInstance().isFileNeedDownload(remoteFiles[i], remoteFileUrl)){
								isLocalExist = false;
								break;
							}
						}
					}
				}
				if(isLocalExist){
					_map = new HashMap<String, Object>();
					_map.put(LandingPageFileUtil.LOCAL_OR_REMOTE, LandingPageFileUtil.LOCAL_FILE);
					return _map;
				}
			
			}
			
			if(!is_down){
				// The downloader is a shared singleton configured through setters before
				// downLpgFile runs; this method's lock keeps another searchLocal call from
				// changing those settings in between. The inner file name list starts empty, and
				// the returned map must accept the source tag added next.
				LandingPageDownTh lpd = LandingPageDownTh.getInstance();
				lpd.setLocalSavePath(localPath_img);
				lpd.setLpgHtmlJson(json);
				lpd.setLpgHtmlUrl(remoteHtmlUrl);
				lpd.setLpgInnerFileNames(new ArrayList<String>());
				lpd.setLpgInnerUrls(remoteFileUrls);
				_map = lpd.downLpgFile();
				_map.put(LandingPageFileUtil.LOCAL_OR_REMOTE, REMOTE_FILE);
			}
		}else{
			// With a null HTML URL or resource list nothing is checked or downloaded, and the map
			// just reports LOCAL_FILE.
			_map = new HashMap<String, Object>();
			_map.put(LandingPageFileUtil.LOCAL_OR_REMOTE, LandingPageFileUtil.LOCAL_FILE);
		}
		return _map;
	}

}
