/*
 * Mutable record of one APK download, shared between DownService's timer and the DownThread doing
 * the transfer; both read and write its fields directly.
 */
package com.jallatix.android.downloadapk;

import android.os.Handler;

import java.io.File;
import java.io.Serializable;

public class DownData implements Serializable {
	
	public int id;						//通知的ID
	public int state;					//任务下载状态，0为初始化状态，1为开始状态，3为完成状态，2为停止状态
	public String url;					//下载的URL路径
	public File file;					//下载后保存文件目录,在下载完成后是没有添加.apk字段的
	public int totalSize;				//文件总大小
	public int downSize;				//已经下载了的文件大小
	public int downIndex; 				//下载是的进度值
	
	public Handler handler;
	
}
