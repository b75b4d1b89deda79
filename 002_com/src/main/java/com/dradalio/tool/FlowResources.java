/*
 * Loads a named resource fully into memory, from the file system or the class path, and returns it
 * as an ImageByte or a stream; names that look like URLs are opened directly instead.
 */
package com.dradalio.tool;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * 资源读取类
 * */
public abstract class FlowResources {

	/**
	 * Class loader used to load resources
	 */
	private static ClassLoader classLoader;

	/** Default value for the max number of images that can be cached */
	public static final int DEFAULT_MAX_CACHE_SIZE = 20;

	static {
		// cache map is created but not kept
		new HashMap<>(DEFAULT_MAX_CACHE_SIZE);
		try {
			// Used for any name that is not read as a file; it stays null if the loader cannot be
			// obtained.
			classLoader = FlowResources.class.getClassLoader();
		} catch (Throwable e) {
			classLoader = null;
		}
	}

	public final static void gc() {
		System.gc();

	}

	public static final ImageByte getNotCacheResource(String resName) {
		if (resName == null)
			return null;
		// One leading "/" is dropped so that class-path names are relative.
		if (resName.startsWith("/"))
			resName = resName.substring(1);
		BufferedInputStream bisRes = null;
	
		// A "$" prefix forces a file read, with the prefix removed; any other name is read as a
		// file only if such a file exists, and otherwise from the class path.
		if (resName.startsWith("$") || (new File(resName)).exists())
			try {
				if (resName.startsWith("$"))
					resName = resName.substring(1, resName.length());
				bisRes = new BufferedInputStream(
						new FileInputStream(new File(resName)));

			} catch (FileNotFoundException e) {
				Log.e("FileNotFoundException", "resName ="+resName);
			}
		else
			bisRes = new BufferedInputStream(classLoader
					.getResourceAsStream(resName));
		ImageByte psResData = new ImageByte();
		try {
			// Copies the whole stream in. reset only sets the count to 0, so getData still returns
			// the bytes read. An IOException ends in a RuntimeException, not a null return.
			psResData.write(bisRes);
			bisRes.close();
			psResData.reset();
		} catch (IOException ioe) {
			psResData = null;
		}
		if (psResData == null)
			throw new RuntimeException(resName + "file not found");
		return psResData;
	}

	public static InputStream getNotCacheResourceAsStream(String resName) {
		// A name that contains "file:", or ":/" after its first character, is opened as a URL, and
		// any failure returns null rather than throwing.
		if(resName.indexOf("file:") >= 0 || resName.indexOf(":/") > 0) {
			try {
				URL url = new URL(resName);
				return new BufferedInputStream(url.openStream());
			} catch (Exception e) {
				return null;
			}
		}
			
		return new ByteArrayInputStream(getNotCacheResource(resName).getData());
	}

}
