package com.jallatix.android.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class DialogUtil {
	/**
	 * 用toast显示消息
	 * @param context
	 * @param resId
	 */
	public static void displayMsg(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 用toast显示消息
	 * @param context
	 * @param msg
	 */
	public static void displayMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 获取ProgressDialog
	 * @param context
	 * @param msg
	 * @return ProgressDialog 对象
	 */
	public static ProgressDialog getProgressDialog(Context context,String msg) 
	{
		ProgressDialog mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setCancelable(true);
		if(msg==null){
			msg="页面加载中,请稍候...";
		}
		mProgressDialog.setMessage(msg);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		return mProgressDialog;
	}
}
