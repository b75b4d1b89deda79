package com.jallatix.android.ad;

import android.content.Context;
import android.webkit.WebView;

/**
 * Parent of the SDK's web views. JavaScript is on, because the ad pages call the "ad" bridge.
 */
public abstract class AbstractWebView extends WebView {

	public AbstractWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}
}
