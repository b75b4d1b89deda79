/*
 * Lazily created singleton that sets a WebView's default zoom from the screen density, leaving the
 * view unchanged when it or its context is null.
 */
package com.jallatix.android.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;

/**
 * 操作webview的工具
 * 
 * 
 * */
public class WebViewUtil {

	public static final String TAG = "WebViewUtil";

	private static WebViewUtil instance = null;

	private WebViewUtil() {
	}

	public static WebViewUtil getInstance() {
		if (instance == null) {
			instance = new WebViewUtil();
		}
		return instance;
	}

	/**
	 * 设置webview的密度
	 *
	 * @param webView
	 *            webview
	 * */
	public void setWebViewSizeByDensity(WebView webView) {

		if (webView == null) {
			return;
		}

		Context context = webView.getContext();
		if (webView.getContext() == null) {
			return;
		}

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int density = metrics.densityDpi;

		// Low density maps to CLOSE, medium to MEDIUM and high to FAR. Any other density, such as
		// xhdpi, keeps this MEDIUM default.
		ZoomDensity zd = ZoomDensity.MEDIUM;
		switch (density) {
		case DisplayMetrics.DENSITY_LOW:
			zd = ZoomDensity.CLOSE;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			zd = ZoomDensity.MEDIUM;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			zd = ZoomDensity.FAR;
			break;
		default:
			break;

		}

		webView.getSettings().setDefaultZoom(zd);
	}
}
