package com.jallatix.android.utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * java调linux命令工具
 * 
 * */
public class LinuxCMDUtil {

	/**
	 * linux命令调用
	 * 
	 * */
	public static String exec(String[] cmd) {
		// Stderr goes into stdout's pipe, so a command that writes much can't block on a pipe
		// nobody reads: the result is a newline, then that output. An exception leaves the result
		// as "", and the process is always destroyed afterwards.
		String ret = "";
		ProcessBuilder builder = new ProcessBuilder(cmd);
		builder.redirectErrorStream(true);
		Process process = null;
		InputStream in = null;
		ByteArrayOutputStream outputStream = null;
		try {
			int read = -1;
			outputStream = new ByteArrayOutputStream();
			process = builder.start();
			
            outputStream.write('\n');
            
            in = process.getInputStream();  
            while ((read = in.read()) != -1) {  
                outputStream.write(read);  
            }
			
			byte[] data = outputStream.toByteArray();
			ret = new String(data);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			if (process != null) {
				process.destroy();
			}
		}
		return ret;
	}
	
	public static String changeDirPermission(String absolutedDir){
		// Mode 705: the owner can read, write and enter the directory, the group gets nothing, and
		// others can read and enter.
		String[] cmd = {"chmod","705",absolutedDir};
		return exec(cmd);
	}
	
	public static String changeFilePermission(String absolutedDir){
		// Mode 604: the owner can read and write, the group gets nothing, and others can only
		// read.
		String[] cmd = {"chmod","604",absolutedDir};
		return exec(cmd);
	}
}
