/*
 * Collects every file in the "apk" subfolder of each non-null directory whose name contains ".apk"
 * past its first character, recording name and absolute path, and creates that subfolder where it
 * is missing.
 */
package com.jallatix.android.filesys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApkHelper {

	/**
	 *  获取Apk 列表
	 */
	public static List<Apk> getFileList(File[] fileDirs) {
		List<Apk> apklist = new ArrayList<Apk>();
		for (File file : fileDirs) {
			if (file == null)
				continue;
			File f = new File(file, "apk");
			if (f.exists()) {
				File[] files = f.listFiles();
				for (File fi : Arrays.asList(files == null ? new File[0] : files)) {
					String name = fi.getName();
					// A result above zero excludes names that start with ".apk" but still accepts
					// names like "a.apk.tmp".
					if (name.indexOf(".apk") > 0) {
						Apk apk = new Apk();
						apk.setName(name);
						apk.setPath(fi.getAbsolutePath());
						apklist.add(apk);
					}
				}
			} else {
				f.mkdir();
			}
		}
		return apklist;
	}
}
