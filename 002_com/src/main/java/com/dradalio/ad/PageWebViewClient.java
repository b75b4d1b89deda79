package com.dradalio.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the spinner and the progress text while a page loads, and records the page's address in
 * WebActivity.URl for the back key.
 */
final class PageWebViewClient extends WebViewClient {
	private WebActivity wa;
	private final ProgressBar progressBar;
	private final TextView logo;

	PageWebViewClient(WebActivity wa, ProgressBar progressBar, TextView logo) {
		this.wa = wa;
		this.progressBar = progressBar;
		this.logo = logo;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		wa.URl = url;
		progressBar.setVisibility(View.VISIBLE);
		logo.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		wa.URl = url;
		progressBar.setVisibility(View.GONE);
		logo.setVisibility(View.GONE);
	}
}
