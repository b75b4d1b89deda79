/*
 * Holds the app's Activity for the other managers, and a non-cancelable loading spinner. context
 * must be set before Init, which builds the spinner on the UI thread. showLoading and hideLoading
 * work only after that posted task has run.
 */
package com.zenlavia.managers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

public class SharedContext {
	public static Activity context = null;
	private static ProgressDialog mSpinner;

	public static void Init() {
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mSpinner = new ProgressDialog(context);
				mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
				mSpinner.setMessage("Loading...");
				mSpinner.setCancelable(false);
			}
		});

	}

	public static void showLoading() {
		mSpinner.show();
	}

	public static void hideLoading() {
		mSpinner.dismiss();
	}
}
