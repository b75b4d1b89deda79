/*
 * Forwards the broadcast that an inner web page was closed to the stored view's ad listener as
 * onHideWindowAD; if setView was never called on the shared instance, or the view has no listener,
 * onReceive only logs.
 */
package com.jallatix.android.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jallatix.android.ad.JallaTixView;

public class CloseInnerWebViewReceiver extends BroadcastReceiver {

	public final String TAG = "CloseInnerWebViewReceiver";
	
	/**
	 * Lock that getInstance takes only when it has to create the instance.
	 */
	public static Object obj = new Object();

	private static CloseInnerWebViewReceiver instance = new CloseInnerWebViewReceiver();
	private JallaTixView view ;
	private CloseInnerWebViewReceiver() {
	}
	
	public static CloseInnerWebViewReceiver getInstance() {
		
		if (instance == null) {
			
			synchronized (obj) {
				
				instance = new CloseInnerWebViewReceiver();
			}
		}
		return instance;
	}
	
	public void setView(JallaTixView view) {
		
		this.view = view;
	}

	public JallaTixView getView() {
		return view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.i(TAG, "收到关闭webview的广播");

		//关闭内置网页的广播
		if (view != null && view.getAdEventListener() != null) {
			Log.i(TAG, "内置网页被关闭,onHideWindowAD()将被调用");
			view.getAdEventListener().onHideWindowAD();
		}
	}
}
