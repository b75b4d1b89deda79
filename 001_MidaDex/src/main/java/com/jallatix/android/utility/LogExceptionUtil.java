/*
 * Writes an exception's full stack trace to the Android log, between begin and end marker lines at
 * info level that carry the tag. Calls are synchronized on the single shared instance, so two
 * traces sent through it do not interleave.
 */
package com.jallatix.android.utility;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 记录异常信息
 */
public class LogExceptionUtil {
	
	private LogExceptionUtil(){
		
	}
	
	private static LogExceptionUtil instance = null;
	public static synchronized LogExceptionUtil getInstance(){
		if(instance == null){
			instance = new LogExceptionUtil();
		}
		return instance;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：打印异常
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public synchronized void logExcep(String TAG, Exception excep) {
	  // A null or blank tag falls back to "LogExceptionUtil".
	  if(TAG == null || TAG.trim().equals("")){
		  TAG = "LogExceptionUtil";
	  }
      Log.i(TAG, "====="+TAG+",异常信息begin=======");
      if(excep == null){
    	  Log.e(TAG, "excep参数为Null !");
      } else {
      ByteArrayOutputStream output =null;
      PrintStream myErr = null;
      try {
          output = new ByteArrayOutputStream();
          myErr = new PrintStream(output);
          // Printing into an in-memory PrintStream captures the trace text, causes included, so it
          // can go to Log.e as one entry instead of to standard error.
          excep.printStackTrace(myErr);
          Log.e(TAG, output.toString());
      } catch (Exception e) {
          e.printStackTrace();
      }finally{
          try {
              if (myErr != null) {
                  myErr.close();
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
          try {
              if (output != null) {
            	  output.close();
              }
          } catch (Exception e) {
          }
      }
      }
      Log.i(TAG, "====="+TAG+",异常信息end=======");
  }

}
