package com.jallatix.android.filesys;

/**
 * An APK file found in the SDK's storage: its file name and absolute path.
 */
public class Apk {

	private String name;
	private String path;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
