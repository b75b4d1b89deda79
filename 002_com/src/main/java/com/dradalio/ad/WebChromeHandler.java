package com.dradalio.ad;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Writes the page's load progress into WebActivity's progress text.
 */
final class WebChromeHandler extends WebChromeClient {
	private final TextView logo;

	WebChromeHandler(WebActivity wa, TextView logo) {
		this.logo = logo;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		logo.setText(newProgress + "%");
	}
}
