/*
 * Runs on the handler that DownloadTask posts to and refreshes the download notification at most
 * once every two seconds.
 */
package com.dradalio.tool;

final class ProgressUpdater implements Runnable {
	private DownloadTask task;
	ProgressUpdater(DownloadTask pTask) {
		task = pTask;
	}

	@Override
	public final void run() {
		long downloadedBytes;
		try{
		downloadedBytes = System.nanoTime() - task.downloader.downloadedBytes;
		if (downloadedBytes <= 2000000000L) {
			return;
		}else{
			task.downloader.downloadedBytes = System.nanoTime();
			// For example, 51200 of 204800 bytes gives "50KB/200KB".
			Downloader.done = task.downloader.retryCount / 1024 + "KB/"
					+ task.downloader.fileLength / 1024 + "KB";
			task.downloader.showNotification("正在下载", task.downloader.fileName, Downloader.done);
	
		}
		}catch (Exception e) {
		e.printStackTrace();
	}
	}
}
