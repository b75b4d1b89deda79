package com.dradalio.ad;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The "juziwall" object WebActivity hands to its pages (the server's wall and wallet pages).
 */
final class JuZiUrl {
	private final WebView webView;

	JuZiUrl(WebView webView) {
		this.webView = webView;
	}

	/**
	 * The page's pay link: order is Base64 of the URL-encoded order text (Signer's form). Pays it
	 * through WebActivity's pay service and returns the service's result, "" when none answers.
	 */
	@JavascriptInterface
	public String pay(String order) {
		String result = ((WebActivity) webView.getContext()).pay(new Signer(order).decodeValue());
		return result == null ? "" : result;
	}
}
