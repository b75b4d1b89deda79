package com.dradalio.ad;

import android.webkit.WebView;

/**
 * The "juziwall" object WebActivity hands to its pages. What the server's wall page calls on it is
 * not known from the SDK, so it offers nothing yet; methods added here need @JavascriptInterface.
 */
final class JuZiUrl {
	JuZiUrl(WebView webView) {
	}
}
