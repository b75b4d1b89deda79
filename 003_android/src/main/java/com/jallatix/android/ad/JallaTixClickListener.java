/*
 * Handles taps on the ad view by reading the action type and click link from the response given to
 * setResponse, then opening an in-app web page, the system browser, the dialer or an APK download
 * prompt. onClick must run after setResponse, since it reads the response before choosing a
 * branch. The tapped view and its listener are cached in fields that downAPK and the dialog
 * callbacks reuse. Each action that goes ahead also sends a click event with the ad ID and check
 * code through the shared tracker.
 */
package com.jallatix.android.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.ad.receiver.UserCancelDownReceiver;
import com.jallatix.android.ad.request.ResponseAdMsg;
import com.jallatix.android.download.DownloadUtils;
import com.jallatix.android.filesys.JallaTixFileSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.track.EventType;
import com.jallatix.android.track.JallaTixTrack;
import com.jallatix.android.utility.DownUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class JallaTixClickListener implements View.OnClickListener {
	
	// 服务器请求返回数据
	private ResponseAdMsg response;

	private final static String TAG = "JallaTixClickListener";

	/**
	 * Must be called before the first click; onClick and reportConfirm use the response without a
	 * null check.
	 */
	public void setResponse(ResponseAdMsg response) {
		this.response = response;
	}

	private JallaTixTrack track = JallaTixTrack.getInstance();

	/**
	 * Set on every click from the tapped view and read later by downAPK and the dialog buttons, so
	 * they refer to the last view clicked.
	 */
	private JallaTixView jallaTixView;

	private ADEventListener adEventListener;
		
	/*
	 * 点击该方法使用
	 */
	public void onClick(View v) {
		Log.i(TAG, "click jallatix view");
		jallaTixView = (JallaTixView) v; // 获得MobisageView
		adEventListener = jallaTixView.getAdEventListener(); // 获得监听
		
		String clickHTML = response.getClickHTML(); // 获得点击响应Html数据
		
		ActionType actionType = response.getActionType(); // 获得弹出方式
		
		JallaTixDebug.log("clickListener", "actionType:"+Integer.valueOf(actionType.getValue()));
		
		Log.i(TAG, "actionType="+Integer.valueOf(actionType.getValue())+",clickHtml="+clickHTML);
		
		JallaTixDebug.log("clickListener", "clickHtml:"+clickHTML);
		
		// 根据不同的弹出方式去做不同的跳转
		switch (actionType.getValue()) {
		// Action 1 opens the link in the app's own web activity; null, blank or tel-prefixed links
		// are rejected before any listener call or tracking.
		case 1: {
			Log.i(TAG,"webview 方式展示");
			if (clickHTML == null || "".equals(clickHTML.trim())
					|| clickHTML.startsWith("tel"))// 如果clickHTML为null或空
			{
				Log.e(TAG,"无效的url");
				return;
			}
			if (adEventListener != null) {
				adEventListener.onPopWindowAD();
			}
			Log.i(TAG,"clickhtml="+clickHTML);
			// The click is reported here, before the activity starts, with the same keys that
			// reportConfirm builds.
			Map<String, Object> newmap = new HashMap<String, Object>();
				newmap.put("adID", response.getAdID());
			newmap.put("checkCode", response.getCheckCode());
			newmap.put("eventType", EventType.CLICK);
				
			track.sendJallaTixTrack(newmap, "only_for_jallatix");
				
			Context context = v.getContext();

			Intent intent = new Intent(context, InnerWebViewActivity.class);
				
			intent.putExtra("webUrl", clickHTML);
			
			// The int ad ID is passed as a string extra, while the tracking map keeps it as an
			// int.
			intent.putExtra("adID", response.getAdID()+"");
			intent.putExtra("checkCode", response.getCheckCode());
			intent.putExtra("viewName", jallaTixView.getName());
			intent.putExtra("eventType", EventType.LANDING_TRACK.getValue());

			context.startActivity(intent);
			
			break;
			}
		// Action 2 decodes the link and goes one of three ways: APK download prompt, dialer for
		// tel links, or browser. Any exception, such as a bad encoding, is logged and the click is
		// dropped without tracking.
		case 2: // 默认系统浏览器进行展现
		{
			try {
				Uri uri = Uri.parse(clickHTML);

				Intent intent;
				
				// The link is percent-decoded (%2F becomes /, + becomes a space) so that the
				// suffix check and the tel test see plain text.
				JallaTixDebug.log("url_test", clickHTML);

				// 截取点击去的地址的连接字符串
				String urlLinkStr = URLDecoder.decode(uri.toString(),
						"US-ASCII");
				
				String suffixName = "apk";
				
				Log.i(TAG,"urlLinkStr="+urlLinkStr);
				
				if(DownUtil.getInstance().checkSuffixName(urlLinkStr, suffixName)){		
					Context con=jallaTixView.getContext();
					con.registerReceiver(UserCancelDownReceiver.getInstance(), new IntentFilter("userCancelDownload"));
					Log.i(TAG,"弹出下载提示框");
					downAPK(urlLinkStr, jallaTixView);
				}else {
					
					if (urlLinkStr.startsWith("tel")) {
						StringBuilder urlStr = new StringBuilder(urlLinkStr);
						int position = urlStr.toString().indexOf('/');
						// 找到在URL中的一个"/"的位置
						if (position != -1) {
							int end = position + 2;
							// 删除"//"
							urlStr.delete(position, end);
						}

						uri = Uri.parse(urlStr.toString());

						intent = new Intent(Intent.ACTION_DIAL, uri);
					} else {
						intent = new Intent(Intent.ACTION_VIEW, uri);
					}
					
					// NEW_TASK lets the start succeed even when the view's context is not an
					// activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					v.getContext().startActivity(intent);

					// 点击上报
					reportConfirm();
					}
			} catch (Exception e) {
				JallaTixDebug.log("Goto URL Error", clickHTML, e);
			}
			break;
		}
		// Action 3 dials the raw link without decoding; a null link, or one not containing tel, is
		// ignored with no tracking.
		case 3: // 拨打电话

		{
			if (clickHTML == null || !clickHTML.contains("tel")) {
				return;
			}
			StringBuilder urlStr = new StringBuilder(clickHTML);
			int position = urlStr.toString()
					.indexOf('/');
			// 找到在URL中的一个"/"的位置
			if (position != -1) {
				int end = position + 2;
				// 删除"//"
				urlStr.delete(position, end);
			}

			Uri uri = Uri.parse(urlStr.toString());

			Intent intent = new Intent(Intent.ACTION_DIAL, uri);
			
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			v.getContext().startActivity(intent);
			// 点击上报
			reportConfirm();
			break;
		}

		// Action 4 matches action 2 without the APK check: tel links go to the dialer and
		// everything else, APK links included, to the browser.
		case 4: // 全部用系统浏览器展示

		{
			try {
				Uri uri = Uri.parse(clickHTML);

				JallaTixDebug.log("url_test", clickHTML);

				// 截取点击去的地址的连接字符串
				String urlLinkStr = URLDecoder.decode(uri.toString(),
						"US-ASCII");

				Intent intent = new Intent();

				if (urlLinkStr.startsWith("tel")) {
					StringBuilder urlStr = new StringBuilder(urlLinkStr);
					int position = urlStr.toString().indexOf('/');
					// 找到在URL中的一个"/"的位置
					if (position != -1) {
						int end = position + 2;
						// 删除"//"
						urlStr.delete(position, end);
					}

					uri = Uri.parse(urlStr.toString());

					intent = new Intent(Intent.ACTION_DIAL, uri);
				} else {
					intent = new Intent(Intent.ACTION_VIEW, uri);
				}
				
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				v.getContext().startActivity(intent);

				// 点击上报
				reportConfirm();
			} catch (Exception e) {
				JallaTixDebug.log("Goto URL Error", clickHTML, e);
			}

			break;
		}
		}

	}

	/**
	 * Stops the view's ad refresh, tells the listener a window is popping up, and asks the user to
	 * confirm downloading the file named by the link's last path segment. Confirming while a
	 * network is connected queues task type 28; otherwise a toast reports the lost connection. The
	 * click is reported as soon as the dialog is shown, whatever the user then picks.
	 */
	public void downAPK(final String urlStr, final JallaTixView view) {
		Log.i(TAG,"弹出下载提示框");
		if (view != null) {
			
			Log.i(TAG,"弹出了下载对话框,暂停广告请求..");
			//停止请求广告
			view.stopRequest();
			
		}
		final Context context = view.getContext();

		if (adEventListener != null) {
			adEventListener.onPopWindowAD();
		}

		String programName = urlStr.substring(urlStr.lastIndexOf("/") + 1);

		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(
				programName).setCancelable(true).setMessage("是否要下载该应用程序？");
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cm.getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					// The download helper gets the listener and this view's downHandler first, so
					// progress messages come back to that view.
					DownloadUtils.setAdEventListener(adEventListener);
					
					DownloadUtils.initDialog(view.getContext(), view.downHandler);
					
					MobiTask task = new MobiTask();
					
					task.setTaskType(28);
					
					Map<String, Object> newmap = new HashMap<String, Object>();
					
					newmap.put("urlStr", urlStr);// 下载路径
				
					newmap.put("viewName",view.getName());
					
					task.setTaskParam(newmap);
					
					// Inserting at index 0 puts this download ahead of tasks already waiting in
					// the shared list.
					JallaTixFileSys.fileTaskList.add(0, task);
					
				} else {
					Toast t = Toast.makeText(view.getContext(), "网络已经断开！", 2);
					t.show();
				}
			}

		};
		AlertDialog alertDialog = builder
				.setPositiveButton("确定", listener)
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								// Cancelling tells the listener the popup is gone; the refresh
								// stopped above is not restarted here.
								if (adEventListener != null) {
									adEventListener.onHideWindowAD();
								}
							}
						}).show();
		alertDialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener(){

			@Override
			public boolean onKey(
					android.content.DialogInterface dialog,
					int keyCode, KeyEvent event) {
				// Back or Home dismisses the dialog, but returning false leaves the key event
				// unconsumed.
				if(KeyEvent.KEYCODE_BACK==keyCode||KeyEvent.KEYCODE_HOME == keyCode)
				{
	                
                    Log.e(TAG, "999999999999999999999");
                        dialog.dismiss();
	                
				}
				return false;
			}
			
		});
		reportConfirm();
	}

	/**
	 * Builds the click event from the current response's ad ID and check code and hands it to the
	 * shared tracker under the same tag every report here uses.
	 */
	private void reportConfirm() {
		Log.i(TAG,"广告点击事件触发,发送M1消息");
		int adID = response.getAdID();
		String checkCode = response.getCheckCode();
		Log.i(TAG,"adID="+adID+",checkCode="+checkCode);
		Map<String, Object> newmap = new HashMap<String, Object>();
		newmap.put("adID", adID);
		newmap.put("checkCode", checkCode);
		newmap.put("eventType", EventType.CLICK);
		track.sendJallaTixTrack(newmap, "only_for_jallatix");
	}
}
