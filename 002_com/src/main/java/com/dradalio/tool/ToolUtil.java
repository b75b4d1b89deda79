/*
 * Static helpers for files on external storage and for network state. getSDPath returns the
 * external storage root when it is mounted, and otherwise returns the string "null". isExist,
 * writeToFile and getAdNumber resolve a relative path against that root, or against the system
 * root directory when getSDPath returns "null". isNet checks the active network.
 */
package com.dradalio.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class ToolUtil {
	/**
	 * isExist:判断文件是否存在<br>
	 * @param path 文件路径
	 * @return boolean 是否存在
	 */
	public static boolean isExist(String path){
		File file;
		if(ToolUtil.getSDPath()=="null"){
			file=new File(Environment.getRootDirectory().getPath()+"/"+path);
		}else{
			file=new File(ToolUtil.getSDPath()+"/"+path);
		}
		if(file.exists()){
			return true;
		}else{
			return false;
		}
		
	}
	
	/**
	 * 写入数据到文件
	 * @param path 文件路径
	 * @param data 所输入的数据
	 */
	public static void writeToFile(String path,String data){
		File file;
		try {
			if(ToolUtil.getSDPath()=="null"){
				file=new File(Environment.getRootDirectory().getPath()+"/"+path);
			}else{
				file=new File(ToolUtil.getSDPath()+"/"+path);
			}
			if(file.exists()){		
			}else{
				file.createNewFile();
			}	
			// FileWriter replaces any existing content rather than appending, and the finally
			// block closes the writer even when the write throws.
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 读取计数文件的数据到内存
	 * @param path 文件路径
	 */
	public static Integer getAdNumber(String path){
		Integer number=0;
		try {
			FileReader fr;
			if(ToolUtil.getSDPath()=="null"){
				fr=new FileReader(Environment.getRootDirectory().getPath()+"/"+path);
			}else{
				fr=new FileReader(ToolUtil.getSDPath()+"/"+path);
			}
			BufferedReader br=new BufferedReader(fr);
			try {
				String data=br.readLine();
				// Only the first line is parsed, so "12" followed by "34" gives 12. A missing
				// file, an empty file (readLine gives null) or non-numeric text is caught, and the
				// method returns 0.
				number=Integer.valueOf(data);
			} finally {
				br.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return number;
	}
	/**
	 * getSDPath:获取SD路径<br>
	 * @return String SD路径或者NULL
	 */
	public static String getSDPath(){
		File sdDir = null;
		try {
			boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
			if (sdCardExist) {
				sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sdDir == null) {
			// The four-letter string "null" is returned rather than a null reference, and the
			// helpers above compare against it.
			return "null";
		} else {
			return sdDir.toString();
		}
	}
	
	/**
	 * 检查网络链接是否可用
	 */
	public static boolean isNet(Context pContext) {
	    ConnectivityManager manager  = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkinfo      = manager.getActiveNetworkInfo();
	    // Returns false when there is no active network or when it reports itself unavailable.
	    if (networkinfo == null || !networkinfo.isAvailable()) {
	        return false;
	    }
	    return true;
	}

}
