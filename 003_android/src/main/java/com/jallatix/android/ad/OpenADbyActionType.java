/*
 * Turns an ad click into an action: clickAd parses the click data with AdUtil into a map and reads
 * its "action" code and "lpg" landing page. Code 1 opens the page in another app, 4 opens it in
 * InnerWebViewActivity, 2 installs or downloads an APK or else offers a call, and 3 offers a call.
 * The shared instance takes its context, listener and web view from the JallaTixView given to
 * setJallaTixView, so that call has to come before clickAd. Most paths mark the ad web view
 * clickable again once the click is handled.
 */
package com.jallatix.android.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.downloadapk.DownService;
import com.jallatix.android.track.EventType;
import com.jallatix.android.track.JallaTixTrack;
import com.jallatix.android.utility.AdUtil;
import com.jallatix.android.utility.DownUtil;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.LinuxCMDUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class OpenADbyActionType {

	/**
	 * Created eagerly, so getInstance returns this object, and state set through setJallaTixView
	 * is shared by every caller.
	 */
	private static OpenADbyActionType instance = new OpenADbyActionType();
	private static final String TAG = "OpenADbyActionType";
	private Context context;
	private ADEventListener adEventListener;
	private WebView adWebView = null;
	private JallaTixView view;
	/**
	 * Non-null while a call confirmation dialog is open; openTelDialog returns early while it is
	 * set, and the dialog's cancel listener clears it.
	 */
	private AlertDialog alertDialog;
	
	private OpenADbyActionType() {
	}
	
	public static OpenADbyActionType getInstance() {
		if (instance == null) {
			instance = new OpenADbyActionType();
		}
		return instance;
	}

	/**
	 * A null view keeps the previous context, listener and web view; a non-null view replaces all
	 * three.
	 */
	public void setJallaTixView(JallaTixView view){
		this.view = view;
		if(view != null){
			adEventListener = view.getAdEventListener();
			context = view.getMyContext();
			adWebView = view.getAdWebView();
		}
	}
	
	public void clickAd(String clickData){
		
		// Blank click data, or data without a non-empty "lpg" below, only makes the ad web view
		// clickable again.
		if (clickData == null || clickData.trim().equals("")) {
			if(adWebView != null){
				adWebView.setClickable(true);
			}
			return;
		}
		
		Map map = AdUtil.getInstance().jiexiData(clickData);
		if (map == null || map.get("lpg") == null || "".equals(map.get("lpg"))) {
			if(adWebView != null){
				adWebView.setClickable(true);
			}
			return;
		}
		
		// Byte.valueOf throws NumberFormatException when "action" is missing or not a number from
		// -128 to 127, and this line is outside any try, so the exception reaches the caller
		// before the web view is made clickable.
		final byte actionType = Byte.valueOf((String) map.get("action"));
		String landingpage = (String) map.get("lpg");
		Log.i(TAG, "actionType=" + actionType + ",landingpage=" + landingpage);
		switch (actionType) {
		case 1:
			//去别的地方
			try {
				final Uri uri = Uri.parse(landingpage);
				Intent intent = new Intent();
				 // Links starting with "tel" go to the confirmation dialog instead of ACTION_VIEW;
				 // the finally block re-enables clicks in both branches and after a failed start.
				 if (landingpage.startsWith("tel")) {
					openTelDialog(view, clickData, landingpage);
				} else {
					intent = new Intent(Intent.ACTION_VIEW, uri);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(intent);
				}
			} catch (Exception e) {
				JallaTixDebug.log("Goto URL Error", landingpage, e);
			} finally {
				if(adWebView != null){
					adWebView.setClickable(true);
				}
			}
			break;
		case 4:
			//adwebview
			if (landingpage == null || "".equals(landingpage.trim()) || landingpage.startsWith("tel")) {
				if(adWebView != null){
					adWebView.setClickable(true);
				}
				return;
			}

			// onPopWindowAD fires before the page opens; CloseInnerWebViewReceiver later calls
			// onHideWindowAD on its close broadcast.
			if (adEventListener != null) {
				adEventListener.onPopWindowAD();
			}

			try {
				Intent innerWebViewIntent = new Intent(context, InnerWebViewActivity.class);
				innerWebViewIntent.putExtra("webUrl", landingpage);
				// Concatenation turns a missing key into the text "null", so a map without "adid"
				// sends adID = "null".
				innerWebViewIntent.putExtra("adID", "" +map.get("adid"));
				innerWebViewIntent.putExtra("eventType", EventType.LANDING_TRACK.getValue());
				innerWebViewIntent.putExtra("token", "" +map.get("token"));
				innerWebViewIntent.putExtra("adGroupId", "" +map.get("adgroupid"));
				innerWebViewIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(innerWebViewIntent);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(adWebView != null){
					adWebView.setClickable(true);
				}
			}
			break;
		case 2:
			//下载APK,否则拨打电话
			try{
				Uri uri = Uri.parse(landingpage);
				JallaTixDebug.log("url_test",landingpage);
				String urlParam =uri.toString();
				// The decoded URL is both checked and passed to downAPK, so "app%20v2.apk" becomes
				// "app v2.apk"; in this case clicks are re-enabled here only after an exception.
				urlParam = URLDecoder.decode(urlParam,"UTF-8");
				if(DownUtil.getInstance().checkSuffixName(urlParam, "apk")){
					downAPK(view, urlParam);
				}
				else{
					openTelDialog(view, clickData, landingpage);
				}
			}catch (Exception e) {
				JallaTixDebug.log("Goto URL Error", landingpage, e);
				if(adWebView != null){
					adWebView.setClickable(true);
				}
			}
			break;
		case 3:
			try {
				openTelDialog(view, clickData, landingpage);
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if(adWebView != null){
					adWebView.setClickable(true);
				}
			}
			break;
		// Unknown action codes do nothing and leave the clickable state unchanged.
		default:
			break;
		}
	}
	
	/**
	 * Confirming sends a TEL track event on a new thread and starts the call; either button
	 * re-enables clicks.
	 */
	private void openTelDialog(final JallaTixView adView, final String clickData, final String tel) {
		final WebView webView = adView.getAdWebView();

		// 弹出框
		final String telNum = AdUtil.getInstance().getTelNum(tel);
		if (telNum == null || telNum.trim().equals("")) {
			if(webView != null){
				webView.setClickable(true);
			}
			return;
		}

		// While a dialog is showing, a second request returns without a dialog and without
		// touching the web view.
		if (alertDialog != null) {
			return;
		}

		alertDialog = new AlertDialog.Builder(context)
				.setTitle("拨打电话").setCancelable(true)
				.setMessage("是否拨打" + telNum)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						if(webView != null){
							webView.setClickable(true);
						}

						// cancel() fires the cancel listener set below, which clears alertDialog
						// so the next click can open a new dialog; dismiss() would not fire it.
						dialog.cancel();

						new Thread(new Runnable() {

							@Override
							public void run() {

						HashMap map = new HashMap();
						map.put("eventType", EventType.TEL);
						map.put("M1_CLICK_DATA_FROM_JS", clickData);
						JallaTixTrack.getInstance()
								.sendJallaTixTrack(map, "only_for_jallatix");
							}
						}).start();

						Uri uri = Uri.parse(telNum);
						// ACTION_CALL places the call directly, which needs the CALL_PHONE
						// permission; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
						Intent mIntent = new Intent(Intent.ACTION_CALL, uri);
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						adView.getContext().startActivity(mIntent);

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if(webView != null){
							webView.setClickable(true);
						}
						dialog.cancel();
					}
				}).show();

		// The dialog is cancelable, so a back press also reaches this listener and clears
		// alertDialog.
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				alertDialog = null;
			}
		});
	}
	
	/**
	 * Opens the installer if the APK is already cached in the app's file directory, otherwise asks
	 * DownService to download it.
	 */
	public void downAPK(final JallaTixView adView, final String downUrl){

		final WebView adWebView = adView.getAdWebView();
		
		if(downUrl == null || "".equals(downUrl.trim())  || adView == null){
			if(adWebView != null){
				adWebView.setClickable(true);
			}
			return;
		}
		
		final Context myContext = adView.getMyContext();
		adView.getAdEventListener();
		if (adView.getAdEventListener() != null) {
			adView.getAdEventListener().onPopWindowAD();
		}
		String packageName = null;
		
		
		packageName = downUrl.substring(downUrl.lastIndexOf(File.separator) + 1 );
		String fileDir = FileUtil.getInstance().getFileDir(myContext);

		String apkName = downUrl.substring(downUrl.lastIndexOf(File.separator) + 1 );
		apkName = apkName.split("\\.")[0];
		
		File f = new File( fileDir + File.separator + apkName + ".apk");
		
		if (f.exists()) {

			LinuxCMDUtil.changeFilePermission(f.getAbsolutePath());
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(android.content.Intent.ACTION_VIEW);
			// A file Uri with the APK MIME type opens the system package installer.
			intent.setDataAndType(Uri.fromFile(f),
					"application/vnd.android.package-archive");
			myContext.startActivity(intent);
			
		} else {
			
			//启动Service
			Intent downService = new Intent(myContext, DownService.class);
			// DownService receives command 0 and the decoded URL and does the download.
			downService.putExtra("CMD", 0);
			downService.putExtra("DOWN_LOAD_URL", downUrl);
			myContext.startService(downService);
		}
	}

}
