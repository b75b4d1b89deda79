/*
 * Receives the broadcast sent when a user cancels a download; onReceive only writes a log line and
 * does not read the view stored through setView.
 */
package com.jallatix.android.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jallatix.android.ad.JallaTixView;

public class UserCancelDownReceiver extends BroadcastReceiver{

	public final String TAG = "UserCancelDownReceiver";
	
	public static Object obj = new Object();

	/**
	 * Created eagerly, so getInstance returns this object and a view set on it is seen by every
	 * holder.
	 */
	private static UserCancelDownReceiver instance = new UserCancelDownReceiver();
	private JallaTixView view ;
	private UserCancelDownReceiver() {
	}
	
	public static UserCancelDownReceiver getInstance() {
		
		if (instance == null) {
			
			synchronized (obj) {
				
				instance = new UserCancelDownReceiver();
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
		
		Log.i(TAG,"广播接收:下载过程中用户手工选择了取消下载,现在重新发起广告请求..");
	}
}
