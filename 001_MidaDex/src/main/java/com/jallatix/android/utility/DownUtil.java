/*
 * Starts installing an ad's APK. downAPK first tells the ad's listener to show its pop-up, then
 * looks for the file in the folder that FileUtil.getFileDir prepares. If the file is already there
 * it opens the system installer; otherwise it hands the URL to DownService to fetch.
 * checkSuffixName is a separate helper for testing a file's extension, and one shared instance
 * comes from the synchronized getInstance.
 */
package com.jallatix.android.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.jallatix.android.ad.JallaTixView;
import com.jallatix.android.downloadapk.DownService;

import java.io.File;

/**
 * APK下载工具类
 */
public class DownUtil{

	private DownUtil(){
		
	}
	public static final String TAG="DownUtil";
	private static DownUtil instance = null;
	
	public static synchronized DownUtil getInstance(){
		if(instance == null){
			instance = new DownUtil();
		}
		return instance;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：检查文件名是否以suffixName为后缀名
	 * 【参数类型】 ：文件名字：名字带后缀、文件后缀名：例如apk
	 * 【返回值】 ：true：存在、false：不存在
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public boolean checkSuffixName(String fileName, String suffixName) {
		// Compares the text after the last dot, case-sensitively: "game.apk" with "apk" gives
		// true, while "game.APK", a name with no dot, or a null or blank argument gives false.
		boolean flag = false;
		if (fileName != null && !"".equals(fileName.trim())
				&& suffixName != null && !"".equals(suffixName.trim())) {
			if (fileName.lastIndexOf(".") != -1){
				if(suffixName.equals(fileName.substring((fileName.lastIndexOf(".") + 1)))){
					flag = true;
				}
			}
		}
		return flag;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 
	 * 【作  用】 ：下载APK
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public void downAPK(JallaTixView jallaTixView, String apkUrl) {
		WebView jallaTixWebView = jallaTixView != null ? jallaTixView.getAdWebView() : null;
		// Without a URL or view there is nothing to download, so the web view is made clickable
		// again to keep the ad from staying unresponsive.
		if (apkUrl == null || "".equals(apkUrl.trim()) || jallaTixView == null) {
			Log.e(TAG, "无法下载");
			if(jallaTixWebView != null){
				// 停止阻塞View,让其可被点击
				jallaTixWebView.setClickable(true);
			   }
			return;
		}
		Context context = jallaTixView.getMyContext();
		//通知app弹出浮框
		jallaTixView.getAdEventListener();
		if(jallaTixView.getAdEventListener() != null){
			jallaTixView.getAdEventListener().onPopWindowAD();
		}
		//文件路径
		String fileUrl = null;
		//文件名字
		String fileName = null;
		//获取文件名,包含扩展名
		Log.i(TAG,
				"预下载的APK文件名:"+apkUrl.substring(apkUrl.lastIndexOf(File.separator) + 1));
		//存储文件的相关目录
		fileUrl = FileUtil.getInstance().getFileDir(context);
		// The last path segment, cut at its first dot, becomes the local name, so
		// ".../game.v2.apk" is looked for as "game.apk"; two URLs sharing that stem map to the
		// same file.
		fileName = apkUrl.substring(apkUrl.lastIndexOf(File.separator) + 1).split("\\.")[0];
		//file
		File file = new File(fileUrl + File.separator + fileName + ".apk");
		if (file.exists()) {
				// Makes the file readable by other users (mode 604) before the installer, a
				// separate app, is asked to open it.
				LinuxCMDUtil.changeFilePermission(file.getAbsolutePath());
				Intent intent = new Intent();
				// Needed because the context may not be an Activity, and starting an activity from
				// a non-Activity context requires a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction("android.intent.action.VIEW");
				intent.setDataAndType(Uri.fromFile(file),
						"application/vnd.android.package-archive");
				context.startActivity(intent);
		} else {
				// 通过服务下载文件
				Intent downIntent = new Intent(context,
						DownService.class);
				// 下载网络文件
				downIntent.putExtra("CMD", 0);
				// DownService receives the command code 0 and the full URL as extras.
				downIntent.putExtra("DOWN_LOAD_URL", apkUrl);
				context.startService(downIntent);
		}
	 }
	
	
}
