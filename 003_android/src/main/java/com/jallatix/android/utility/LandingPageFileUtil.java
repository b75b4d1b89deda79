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
 * 跳转页的下载管理
 * 判断当前的跳转页缓存状况并调用下载模块
 * */
public class LandingPageFileUtil {
	/**
	 * Created lazily by the synchronized getInstance, so concurrent first calls still share one
	 * instance.
	 */
	private static LandingPageFileUtil instance = null;
	/**
	 * Key of the flag that searchLocal puts in every map it returns, holding LOCAL_FILE or
	 * REMOTE_FILE.
	 */
	public static final String LOCAL_OR_REMOTE = "local_or_remote";
	public static final String LOCAL_FILE = "local";
	public static final String REMOTE_FILE = "remote";
	public static final String TAG = "LandingPageFileUtil";

	/**
	 * 构造函数
	 * */
	private LandingPageFileUtil() {
	}

	public static synchronized LandingPageFileUtil getInstance() {
		if (instance == null) {
			instance = new LandingPageFileUtil();
		}
		return instance;
	}

	/**
	 * 检查跳转页HTML及其内部链接文件在本地img文件夹中是否都已存在且无需下载，
	 * 是则返回本地标记，否则调用下载模块下载并返回远程标记
	 * 
	 * @param jallaTixDir
	 *            SD卡 mobiSage文件夹
	 * @param jallaTixInternalDir
	 *            storage 文件夹，jallaTixDir为空时使用
	 * @param lpgHtmlUrl
	 *            跳转页HTML地址
	 * @param adjson
	 *            广告数据
	 * @param lpgInnerUrls
	 *            跳转页链接列表
	 * @return Map<String,Object> 含 local_or_remote 标记
	 */
	public synchronized Map<String, Object> searchLocal(File jallaTixDir,
			File jallaTixInternalDir, String lpgHtmlUrl,
			ResponseAdJson adjson, List<String> lpgInnerUrls) {
		// The cache folder is the chosen base directory plus separator plus "img", for example
		// "/base" becomes "/base/img".
		String imgFloderName = File.separator + "img";	
		String localSavePath = null;
		// The SD card directory wins. jallaTixInternalDir is used only when jallaTixDir is null,
		// and then it must not be null itself.
		if (jallaTixDir!= null) {
			localSavePath = new StringBuilder(jallaTixDir.getAbsolutePath())
					.append(imgFloderName).toString();
		} else {
			localSavePath = new StringBuilder(
					jallaTixInternalDir.getAbsolutePath()).append(imgFloderName)
					.toString();
		}
		
		// 主页是否无需下载
		boolean isNotCreateNewFile = true;

		// 是否内部没文件需要下载
		boolean isNotCreateNewInnerFile = true;

		// 跳转页地址不为空 且内部数组也不为空
		if (lpgHtmlUrl != null && lpgInnerUrls != null) {

			File innerfileRealExist[] = new File[lpgInnerUrls.size()];
			if (jallaTixDir!= null) {
				String localHtmlFile = "";
				localHtmlFile = lpgHtmlUrl.substring(lpgHtmlUrl
						.lastIndexOf(File.separator) + 1);
				File realExist = new File(localSavePath, localHtmlFile);
				isNotCreateNewFile = !FileUtil.getInstance()
						.isFileNeedDownload(realExist, lpgHtmlUrl);
				int lpgInnerUrlsSize = lpgInnerUrls.size();
				// Inner files are checked only when the main page is cached. Otherwise the flag
				// stays true and the main-page flag alone triggers the download.
				if (isNotCreateNewFile) {
					for (int i = 0; i < lpgInnerUrlsSize; i++) {
						String innerUrlTemp = lpgInnerUrls.get(i);
						// Null or blank entries are skipped and do not affect the result.
						if (innerUrlTemp != null
								&& (!innerUrlTemp.trim().equals(""))) {
							String innerUrlName = innerUrlTemp
									.substring(innerUrlTemp
											.lastIndexOf(File.separator) + 1);
							File fileInnerUrlIsExist = new File(localSavePath,
									innerUrlName);
							innerfileRealExist[i] = fileInnerUrlIsExist;
							boolean isInnerFileNeedDownloadTemp = FileUtil
									.getInstance().isFileNeedDownload(
											fileInnerUrlIsExist, innerUrlTemp);
							// The first inner file that needs downloading ends the scan: for
							// [a.png cached, b.css missing, c.js], c.js is never checked.
							if (isInnerFileNeedDownloadTemp == true) {
								isNotCreateNewInnerFile = false;
								break;
							}
							isNotCreateNewInnerFile = true;
						}
					}
				}

			} else {
				String localHtmlFile = lpgHtmlUrl.substring(lpgHtmlUrl
						.lastIndexOf(File.separator) + 1);
				File realExist = new File(localSavePath, localHtmlFile);
				isNotCreateNewFile = !FileUtil.getInstance()
						.isFileNeedDownload(realExist, lpgHtmlUrl);
				int lpgInnerUrlsSize = lpgInnerUrls.size();
				if (isNotCreateNewFile) {
					for (int i = 0; i < lpgInnerUrlsSize; i++) {
						String innerUrlTemp = lpgInnerUrls.get(i);
						if (innerUrlTemp != null
								&& (!innerUrlTemp.trim().equals(""))) {
							String innerUrlName = innerUrlTemp
									.substring(innerUrlTemp
											.lastIndexOf(File.separator) + 1);
							File fileInnerUrlIsExist = new File(localSavePath,
									innerUrlName);
							innerfileRealExist[i] = fileInnerUrlIsExist;
							boolean isInnerFileNeedDownloadTemp = FileUtil
									.getInstance().isFileNeedDownload(
											fileInnerUrlIsExist, innerUrlTemp);
							if (isInnerFileNeedDownloadTemp == true) {
								isNotCreateNewInnerFile = false;
								break;
							}
							isNotCreateNewInnerFile = true;
						}
					}
				}

			}

			// Both the page and every checked inner file are cached, so the map is returned
			// without starting a download.
			if (isNotCreateNewFile && isNotCreateNewInnerFile) {
				//main html and internal content have been downloaded
				Map<String,Object> map = new HashMap<String,Object>();
				map.put(LOCAL_OR_REMOTE,LOCAL_FILE);
				return map;
			}
		}
		
		// When lpgHtmlUrl or lpgInnerUrls is null, both flags are still true, so no check or
		// download happens and the method returns LOCAL_FILE below.
		if (isNotCreateNewFile == false || isNotCreateNewInnerFile == false) {
			LandingPageDownTh downTh = LandingPageDownTh.getInstance();
			// All setters must run before downLpgFile, because the downloader is a shared
			// singleton configured through them. The inner file name list is reset to a fresh
			// empty list on each download.
			downTh.setLocalSavePath(localSavePath);
			downTh.setLpgHtmlJson(adjson);
			downTh.setLpgHtmlUrl(lpgHtmlUrl);
			downTh.setLpgInnerFileNames(new ArrayList<String>());
			downTh.setLpgInnerUrls(lpgInnerUrls);
			Map<String,Object> map = downTh.downLpgFile();
			// The map returned by downLpgFile must accept put, since the flag is added to it here.
			map.put(LOCAL_OR_REMOTE,REMOTE_FILE);
			return map;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put(LOCAL_OR_REMOTE,LOCAL_FILE);
		return map;
	}
	
	public synchronized boolean replaceUrlToLocal(File htmlFile,ResponseAdJson adjson,Map<String,String> finalSubstituteMap) {
		if (htmlFile == null || adjson == null || !htmlFile.exists()) {
			return true;
		}
		
		String oldTotlaHtml = adjson.totlaHtml;
		for(Map.Entry<String, String> entry : finalSubstituteMap.entrySet()){ 
			adjson.totlaHtml = adjson.totlaHtml.replace(entry.getKey().toString(),"file:///"+ entry.getValue().toString());
		}
		
		// The string held from before the replacements shows whether anything changed, so an
		// unchanged page is not rewritten.
		if (!oldTotlaHtml.equals(adjson.totlaHtml)) {
			return writeFile(htmlFile, adjson.totlaHtml);
		}
		
		return true;
	}
	
	/**
	 * Encodes the content as UTF-8 and overwrites the file (append is false) through a buffered
	 * stream. It returns false for null arguments or any exception. Closing the buffered stream
	 * also closes the file stream under it.
	 */
	private synchronized boolean writeFile(File file, String content) {
		if (content == null) {
			return false;
		}
		if (file == null) {
			return false;
		}
		boolean ret = true;
		FileOutputStream fileOutputStream = null;
		BufferedOutputStream bfWriter = null;
		try {
			byte[] contentByte = content.getBytes("UTF-8");
			fileOutputStream = new FileOutputStream(file.getAbsolutePath(),
					false);
			bfWriter = new BufferedOutputStream(fileOutputStream);
			if (contentByte != null) {
				for (byte b : contentByte) {
					bfWriter.write(b);
				}
				bfWriter.flush();
				ret = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		} finally {
			if (bfWriter != null) {
				try {
					bfWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				bfWriter = null;
			}
		}
		return ret;
	}
}
