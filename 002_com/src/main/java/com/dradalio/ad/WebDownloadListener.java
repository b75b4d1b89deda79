package com.dradalio.ad;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.dradalio.tool.Downloader;

/**
 * A download link in the page starts an SDK download in web mode; the download is filed under
 * WebActivity.nameid.
 */
final class WebDownloadListener implements DownloadListener {
	private WebActivity wa;

	WebDownloadListener(WebActivity wa) {
		this.wa = wa;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
		new Downloader().downFile(wa, url, name, contentLength, wa.nameid, true);
	}
}
