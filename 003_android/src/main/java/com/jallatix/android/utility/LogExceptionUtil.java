/*
 * Singleton that writes an exception's full stack trace to logcat at error level, framed by
 * info-level begin and end lines under the same tag. A null exception logs an error line instead
 * of a trace.
 */
package com.jallatix.android.utility;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 异常信息打印到logcat工具，方便查找错误
 * 
 * */
public class LogExceptionUtil {
	
	private static LogExceptionUtil instance = null;
	private LogExceptionUtil(){
		
	}
	
	public static synchronized LogExceptionUtil getInstance(){
		if (instance == null){
			instance = new LogExceptionUtil();
		}
		return instance;
	}
	
	/**
	 * 把当前程序中的异常信息打印到logcat
	 * */
	public synchronized void logExcep(String tag,Exception e){
		// A null or blank tag is replaced by the class name, so every line is written under a
		// usable tag.
		if(tag == null || tag.trim().equals("")){
			tag = "LogExceptionUtil";
		}
		Log.i(tag, "=====" + tag + ",异常信息begin=======");
		
		if(e == null){
			Log.e(tag, "excep参数为Null !");
			
		}else{
			
			ByteArrayOutputStream mOutStream = null;
			PrintStream mPrintStream = null;
			
			try{
				mOutStream = new ByteArrayOutputStream();
			    // The trace is printed into an in-memory buffer so that the whole trace goes out
			    // as a single log entry.
			    mPrintStream = new PrintStream(mOutStream);
				e.printStackTrace(mPrintStream);
				Log.e(tag, mOutStream.toString());
				
			}catch (Exception e1) {
				e1.printStackTrace();
			}finally{
				try{
					if(mPrintStream != null){
						mPrintStream.close();
					}
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				mPrintStream = null;
				
				try{
					if(mOutStream != null){
						mOutStream.close();
					}
				} catch (Exception e2) {
					// 关闭失败时忽略
				}
				mOutStream = null;
			}
		}
		
		Log.i(tag, "=====" + tag + ",异常信息end=======");
	}
	
}
