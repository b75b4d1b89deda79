/*
 * Checks file extensions and starts APK installs for an ad view. downAPK derives a local file name
 * from the download URL. It then either opens the system package installer on a file already in
 * FileUtil's APK folder, or asks DownService to fetch the URL. The helper is a lazily created
 * singleton with no state of its own.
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

public class DownUtil {
	private static DownUtil instance = null; 
	public static final String TAG = "DownUtil";
	private DownUtil() {      
    } 
	
	public static synchronized DownUtil getInstance(){ 
		if(instance == null){
			instance = new DownUtil();
		}
		return instance; 
	}
	/**
	 * 判断字符串A的后缀名是否为B
	 * @param srcStr
	 * @param suffixName
	 * @return
	 */
	public boolean checkSuffixName(String srcStr, String suffixName){
		if(srcStr==null || "".equals(srcStr.trim()))
			return false;
		if(suffixName==null || "".equals(suffixName.trim()))
			return false;
		
		// Only the text after the last '.' is compared, case-sensitively: "x/game.apk" with "apk"
		// is true, while "APK", or "tar.gz" against "a.tar.gz", is false. A name without '.' is
		// false.
		int index = srcStr.lastIndexOf(".");
		if(index==-1) return false;
		
		String name = srcStr.substring(index+1);
		
		if(suffixName.equals(name)) 
			return true;
		else 
			return false;
	}
	
	/**
	 * 下载安装APK文件
	 * @param jallaTixView
	 * @param url
	 */
	public void downAPK(JallaTixView jallaTixView, String url){
		WebView adWebView = jallaTixView==null ? null : jallaTixView.getAdWebView();
		// With no URL or no view nothing is downloaded; the web view is made clickable again so
		// the ad can be tapped once more.
		if(url==null || "".equals(url.trim()) 
				|| jallaTixView==null){
			
			Log.e(TAG,"无法下载");
			if(adWebView!=null)
				adWebView.setClickable(true);
			
		}else{
			Context context = jallaTixView.getMyContext();
			if(jallaTixView.getAdEventListener()!=null){
				jallaTixView.getAdEventListener().onPopWindowAD();
			}
				
			String fileName = url.substring(url.lastIndexOf(File.separator)+1);
			Log.i(TAG,"预下载的APK文件名:" + fileName);
			
			String fileDir = FileUtil.getInstance().getFileDir(context);
			// The local name keeps only the part before the first '.', so ".../game.v2.apk" is
			// looked up as fileDir/game.apk.
			String tem = url.substring(url.lastIndexOf(File.separator)+1);
			String subStr = tem.split("\\.")[0];
			File downFile = new File(fileDir + File.separator + subStr +".apk");
			
			if(downFile.exists()){
				LinuxCMDUtil.changeFilePermission(downFile.getAbsolutePath());
				Intent it = new Intent();   
				// The new-task flag is required when starting an activity from a context that is
				// not an Activity.
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				it.setAction(Intent.ACTION_VIEW);   
				it.setDataAndType(Uri.fromFile(downFile),
						"application/vnd.android.package-archive");
				context.startActivity(it); 
			}else{
				// Sending DOWN_STATE_START as the CMD extra, together with the URL, asks the
				// service to begin a download.
				Intent it = new Intent(context, DownService.class);
				it.putExtra(ConstantsUtil.DOWN_LOAD_CMD, ConstantsUtil.DownState.DOWN_STATE_START);
				it.putExtra(ConstantsUtil.DOWN_LOAD_URL, url);
				context.startService(it);
			}
		}
		
	}
	
}
