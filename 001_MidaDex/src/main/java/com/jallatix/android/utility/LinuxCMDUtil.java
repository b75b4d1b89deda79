/*
 * Runs shell commands through ProcessBuilder and returns their output as a string; the two chmod
 * helpers build fixed argument arrays for exec. Output and errors share one stream, and any
 * failure gives an empty result instead of an exception.
 */
package com.jallatix.android.utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Linux命令操作工具 
 */
public class LinuxCMDUtil {
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作 用】 ：改变文件目录操作权限，文件目录读写可执行
	 * 【参  数】 ：文件目录
	 * 【返回值】 ：操作结果字符串
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public static String changeDirPermission(String fileDirStr){
		// Mode 705: the owner can read, write and enter the folder, the group has no access, and
		// others can list and enter it but not write.
		String[] str={"chmod","705",fileDirStr};
		return exec(str);
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作 用】 ：改变文件操作权限，文件可读写
	 * 【参  数】 ：文件路径
	 * 【返回值】 ：操作结果字符串
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public static String changeFilePermission(String fileStr){
		// Mode 604: the owner can read and write, the group has no access, and others can only
		// read.
		String[] str={"chmod","604",fileStr};
		return exec(str);
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作 用】 ：执行Linux CMD
	 * 【参  数】 ：命令参数
	 * 【返回值】 ：操作结果字符串
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public static String exec(String[] command) {
		String result = "";
		ProcessBuilder pb = new ProcessBuilder(command);
		pb.redirectErrorStream(true); // one pipe: a long output can't block the command
		Process process = null;
		InputStream inIs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int read = -1;
			process = pb.start();
			// The output is prefixed with a newline, so a completed run returns at least "\n",
			// while "" means an exception was caught.
			baos.write('\n');
			inIs = process.getInputStream();
			// Reads until end of stream, which comes once the command closes its output, so this
			// blocks until then; the exit code is not checked.
			while ((read = inIs.read()) != -1) {
				baos.write(read);
			}
			byte[] data = baos.toByteArray();
			// Bytes are turned into text with the platform default charset.
			result = new String(data);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(inIs != null){
					inIs.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (process != null) {
				// destroy ends the child process if it is still running and frees its resources.
				process.destroy();
			}
		}
		return result;

	}



}
