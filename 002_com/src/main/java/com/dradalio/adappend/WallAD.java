/*
 * Work runs as message steps on a handler tied to the main looper. The constructor sets up the
 * SDK's shared state if needed and queues message 1. Network reads go through a background
 * AdFetchTask and the blocking GET helper. The price dialog and the WebActivity launch are opened
 * with the object's own context. The static access helpers are entry points that take the WallAD
 * they act on.
 */
package com.dradalio.adappend;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import com.dradalio.ad.WebActivity;
import com.dradalio.tool.Diary;
import com.dradalio.tool.ToolUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buys one virtual good: looks it up on the server, asks the user to confirm the price, buys it
 * and tells the listener how it went.
 */
public class WallAD {
	public interface WallADListener {
		void success();

		void defeated();
	}

	Context context;
	String adTitle;// 钱包页地址
	String hintMessage;// /ad/vgoodva/ 的回复
	String ownedCount;// 余额
	String pointName;// 积分名称
	String adSpace;// 物品 vgid
	String consumeCount;// 价格
	String appId;
	String marketId;
	ProgressDialog progressDialog;
	WallADListener listener;
	private WallAdHandler handler;

	public WallAD(Context context, String adSpace, WallADListener listener) {
		this.context = context;
		this.adSpace = adSpace;
		this.listener = listener;
		// AdOneOpne.ti stays set after the first construction, so the SDK is set up once and later
		// WallADs reuse the same appid and marketid.
		if (AdOneOpne.ti == null) {
			new AdOneOpne(context);
		}
		appId = AdOneOpne.appid;
		marketId = AdOneOpne.marketid;
		// Bound to the main looper, so handled messages and hintBox's posts run on the UI thread
		// whichever thread built this object.
		handler = new WallAdHandler(this, Looper.getMainLooper());
		// Queued rather than handled at once, so even on the UI thread message 1 is handled only
		// after the constructor returns.
		access$500(this, 1);
	}

	/**
	 * Shows a hint on the UI thread; callable from any thread.
	 */
	void hintBox(final String text) {
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	static void access$000(WallAD wallAd) {
		// Runs on a fresh thread, because access$300 can block for up to 5 s to connect and up to
		// 5 s per read.
		new Thread(new AdFetchTask(wallAd)).start();
	}

	static void access$100(WallAD wallAd) {
		// The negative button has a null listener, so declining only dismisses the dialog and
		// reports nothing to the listener.
		new AlertDialog.Builder(wallAd.context)
				.setMessage("价格：" + wallAd.consumeCount + wallAd.pointName + "\n你拥有："
						+ wallAd.ownedCount + wallAd.pointName + "\n是否购买物品")
				.setPositiveButton("是", new BuyClickListener(wallAd)).setNegativeButton("否", null).show();
	}

	static JSONObject access$200(WallAD wallAd) {
		JSONObject jso1 = new JSONObject();
		JSONObject jso = new JSONObject();
		// Builds {"data":{"app_list_id":..,"imei":..,"market_list_id":..}}. A JSONException is
		// swallowed, so a partly filled object can be returned.
		try {
			jso.put("app_list_id", wallAd.appId);
			jso.put("imei", AdOneOpne.ti.myIMEI);
			jso.put("market_list_id", wallAd.marketId);
			jso1.put("data", jso);
		} catch (JSONException e) {
		}
		return jso1;
	}

	/**
	 * GET request; the reply body, or null when there is no network or the request fails.
	 */
	static String access$300(WallAD wallAd, String uri, Context context) {
		if (!ToolUtil.isNet(context)) {
			return null;
		}
		HttpURLConnection cn = null;
		try {
			cn = (HttpURLConnection) new URL(uri).openConnection();
			cn.setConnectTimeout(5000);
			cn.setReadTimeout(5000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(cn.getInputStream(), "UTF-8"));
			StringBuffer body = new StringBuffer();
			String line;
			// Lines are joined without their line breaks, so a multi-line body comes back as one
			// line.
			while ((line = reader.readLine()) != null) {
				body.append(line);
			}
			reader.close();
			return body.toString();
		} catch (Exception e) {
			Diary.Out(e.toString());
			return null;
		} finally {
			if (cn != null) {
				cn.disconnect();
			}
		}
	}

	static void access$500(WallAD wallAd, int what) {
		wallAd.handler.sendEmptyMessage(what);
	}

	/**
	 * Without FLAG_ACTIVITY_NEW_TASK, this launch needs an Activity context.
	 */
	static void access$600(WallAD wallAd, String url) {
		Intent intent = new Intent();
		intent.setClass(wallAd.context, WebActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("responseURL", url);
		intent.putExtras(bundle);
		wallAd.context.startActivity(intent);
	}
}
