/*
 * A progress dialog that treats the Back or Home key as a cancel: it flags the current download as
 * user-cancelled through DownloadUtils, broadcasts the "userCancelDownload" action, and dismisses
 * itself. After that the event still goes to the superclass.
 */
package com.jallatix.android.download;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.jallatix.android.utility.JallaTixDebug;

public class DownloadProgressDialog extends ProgressDialog {

	private Context mContext;
	public final String TAG = "DownloadProgressDialog";
	public DownloadProgressDialog(Context context) {
		super(context);
		mContext = context;
	}
 
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		
		int keyCode = event.getKeyCode();
		
		Log.e(TAG, "您按下了返回键...");
		JallaTixDebug.log("ProgressDialog", Integer.toString(keyCode));
		// Tests only the key code, so any event action with either key triggers the cancel.
		if( KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode){
			sendBroadcast();
			super.dismiss();
		}
		
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 * The thread's flag is set before the broadcast, so receivers run after the download has
	 * already been told to stop.
	 */
	private void sendBroadcast(){
		DownloadUtils.userDownloadInterrupt();
		Intent intent = new Intent();
		intent.setAction("userCancelDownload");
		mContext.sendBroadcast(intent);
	}
	
	/**
	 * Builds a non-cancelable confirm prompt. "Yes" closes it and sets the user-cancel flag; "No"
	 * only closes it.
	 */
	private void isConfirmSend() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder
				.setTitle("下载中")
				.setCancelable(false)
				.setMessage("当前软件正在下载中,您确定要取消下载吗?")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Log.i(TAG, "下载过程中用户点击了BACK,确认取消下载...");
						dialog.cancel();
						DownloadUtils.userDownloadInterrupt();
					}
				}).setNegativeButton("否", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		builder.create().show();
	}

}
