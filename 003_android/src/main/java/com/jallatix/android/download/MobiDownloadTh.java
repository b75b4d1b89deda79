/*
 * Downloads a list of URLs one after another into a directory, then reports the outcome as a
 * MobiTask posted to JallaTixDownSys's queue. The constructor takes over the caller's URL list and
 * derives one file name per URL at the same index. run calls downLoad for each non-blank URL.
 * downLoad writes to a temporary file, renames it into place, and exposes the final target through
 * the shared file field. The first failure stops the batch, and the whole task is then reported as
 * failed.
 */
package com.jallatix.android.download;

import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobiDownloadTh implements Runnable {

	private String TAG = "MobiDownloadTh";
	private List<String> downURL;
	private String downPath;
	/**
	 * Result message sent back to JallaTixDownSys; run fills in its type and params.
	 */
	private MobiTask task = new MobiTask();
	private String taskID;
	private List<String> fileName;
	/**
	 * Set by downLoad to the final target of the URL it is fetching, and read by run right after
	 * each call to record that path.
	 */
	private File file;

	public MobiDownloadTh() {
	}

	public MobiDownloadTh(String taskID, List<String> d, String path) {
		if (d != null) {
			for (int i = 0; i < d.size(); i++) {
			}
		}
		// The URLs are copied into a new synchronized list and the caller's list is emptied, so d
		// must not be null and the caller loses its contents.
		downURL = Collections.synchronizedList(new ArrayList<String>());
		downURL.addAll(d);
		d.clear();
		if (downURL != null) {
		}
		downPath = path;
		this.taskID = taskID;
		if (downURL != null) {
			fileName = Collections.synchronizedList(new ArrayList<String>());
			// File names stay index-aligned with downURL: each is the part after the last
			// File.separator, so "img/a/pic.png" gives "pic.png". A blank URL gets "" so that
			// later indices still match.
			for (String s : downURL) {
				if (s != null && !s.trim().equals("")) {
					fileName.add(s.substring(s.lastIndexOf(File.separator) + 1));
				} else {
					fileName.add("");
				}
			}
		}

	}

	public boolean downLoad(String URL, String filename) {
		InputStream is = null;
		HttpURLConnection httpConn = null;
		byte[] buf = null;
		FileOutputStream fos = null;
		File dirpath = null;
		File newfile = null;
		boolean isSuccess = false;
		String filePath = "";
		try {
			if (URL != null && !URL.trim().equals("")) {
				JallaTixDebug.log("downTh", "downURL:" + URL);

				dirpath = new File(downPath);
				// The final file and the temporary one share the directory; for example, "pic.png"
				// is written as "pic.xxx", and "icon" with no dot is written as "icon.xxx".
				file = new File(dirpath, filename);
				// download into a temporary ".xxx" file first
				if (filename.lastIndexOf(".") >= 0)
					filename = filename.substring(0, filename.lastIndexOf("."));
				filename = filename + ".xxx";

				newfile = new File(dirpath, filename);
				int contentLength = -1;
				// When FileUtil reports that the target need not be fetched, no connection is made
				// and the call counts as a success.
				if (FileUtil.getInstance().isFileNeedDownload(file, URL)) {
					dirpath.mkdirs();
					httpConn = (HttpURLConnection) new URL(URL)
							.openConnection();
					httpConn.setReadTimeout(2000);
					httpConn.setConnectTimeout(2000);
					contentLength = httpConn.getContentLength();
					// Only status 200 is accepted; any other code is turned into an exception so
					// that the catch below cleans up.
					if (httpConn.getResponseCode() == 200) {
						is = httpConn.getInputStream();
						fos = new FileOutputStream(downPath + File.separator
								+ filename);
						int count = -1;
						byte[] buff = new byte[1024];
						while ((count = is.read(buff)) != -1) {
							fos.write(buff, 0, count);
						}
						fos.flush();

						// The temporary file is accepted when the server gave no length (-1) or
						// its size matches exactly; it is then renamed to the final name. A failed
						// rename or a size mismatch is raised as an exception.
						if (newfile != null
								&& (contentLength < 0 || contentLength == newfile.length())) {
							try {
								if (newfile.renameTo(file) == false) {
									isSuccess = false;
									throw new RuntimeException();
								} else {
									isSuccess = true;
								}
							} catch (Exception e) {
								isSuccess = false;
								throw new RuntimeException();
							}
						} else {
							isSuccess = false;
							throw new RuntimeException();
						}
					} else {
						throw new RuntimeException();
					}

				} else {
					isSuccess = true;
				}

			}
		} catch (Exception e) {
			// Any failure deletes both the temporary file and the final file. A blank URL never
			// reaches this point and simply returns false.
			e.printStackTrace();
			isSuccess = false;
			if (file != null)
				file.delete();
			if (newfile != null)
				newfile.delete();
		} finally {
			// The streams and the connection are released on every path, whether the download
			// succeeded, was skipped or failed.
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			fos = null;
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			is = null;
			if (httpConn != null) {
				httpConn.disconnect();
			}
			httpConn = null;
			buf = null;

		}
		return isSuccess;
	}

	public void show(HashMap<String, String> dpath) {
		if (dpath != null) {
			for (Map.Entry<String, String> e : dpath.entrySet()) {
			}

		}
	}

	@Override
	public void run() {
		boolean isSuccess = false;
		HashMap<String, String> filePath = new HashMap<String, String>();
		HashMap<String, Object> taskParam = new HashMap<String, Object>();
		taskParam.put("taskID", taskID);
		// Nothing is posted when downURL is empty.
		if (downURL != null && downURL.size() > 0) {
			for (int i = 0; i < downURL.size(); i++) {
				// Blank URLs are skipped; if every URL is blank, isSuccess stays false and the
				// task is reported as failed.
				if (downURL.get(i) == null || downURL.get(i).trim().equals("")) {
					continue;
				}
				isSuccess = downLoad(downURL.get(i), fileName.get(i));
				// Uses the file field just set by downLoad, so a path is recorded even for the URL
				// that failed.
				filePath.put(downURL.get(i), file.getAbsolutePath());
				if (!isSuccess) {
					break;
				}
			}
			if (isSuccess) {
				// download succeeded
				task.setTaskType(MobiTaskType.MSG_DOWN_OK);
				taskParam.put("filePath", filePath);
				show(filePath);
			} else {
				// download failed
				task.setTaskType(MobiTaskType.MSG_DOWN_FALSE);
			}
			// taskID is always included, and the filePath map is included only on success.
			task.setTaskParam(taskParam);
			JallaTixDownSys.downloadTask(task);

		}

	}

}
