package com.zenlavia.managers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The sign-in dialog TwitterManager opens: a WebView on the authorisation URL. When the site
 * sends the browser on to the callback URL with an oauth_verifier, the dialog closes and hands
 * the callback's parameters (oauth_token, oauth_verifier) to the listener; a page that fails to
 * load gives onError, and Back gives onCancel.
 */
public class TwitterDialog extends Dialog {
	public interface DialogListener {
		void onComplete(Bundle values);

		void onError(String message);

		void onCancel();
	}

	private final String url;
	private final DialogListener listener;
	private boolean answered = false;

	public TwitterDialog(Context context, String url, DialogListener listener) {
		super(context, android.R.style.Theme_Black_NoTitleBar);
		this.url = url;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (!answered) {
					answered = true;
					listener.onCancel();
				}
			}
		});
		WebView web = new WebView(getContext());
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				if (!uri.isHierarchical() || uri.getQueryParameter("oauth_verifier") == null) {
					return false;
				}
				Bundle values = new Bundle();
				for (String name : uri.getQueryParameterNames()) {
					values.putString(name, uri.getQueryParameter(name));
				}
				answer();
				listener.onComplete(values);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				if (!answered) {
					answer();
					listener.onError(description);
				}
			}
		});
		setContentView(web, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		web.loadUrl(url);
	}

	private void answer() {
		answered = true;
		dismiss();
	}
}
