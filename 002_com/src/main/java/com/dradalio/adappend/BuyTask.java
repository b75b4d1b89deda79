/*
 * Sends a purchase request for the WallAD's good on a worker thread. It builds
 * {"data":{app_list_id, market_list_id, imei, vgood_id}}, Base64-encodes it into a goodtrad URL
 * and fetches it through access$300, then decodes and parses the reply. Codes "000", "001" and
 * "003" report success, and "002" reports defeat and opens WebActivity. Any other code only shows
 * the server message. A missing reply or bad JSON reports defeat with a retry prompt.
 */
package com.dradalio.adappend;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.dradalio.ad.WebActivity;
import com.dradalio.main.Base64;
import com.dradalio.tool.Diary;

import org.json.JSONException;
import org.json.JSONObject;

final class BuyTask implements Runnable {
	private BuyClickListener clickListener;
	private final ProgressDialog dialog;

	BuyTask(BuyClickListener clickListener, ProgressDialog dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	public final void run() {
		JSONObject jso1 = new JSONObject();
		JSONObject jso = new JSONObject();
		// A JSONException here is swallowed, so the payload may lack the fields after the one that
		// failed.
		try {
			jso.put("app_list_id", clickListener.wallAd.appId);
			jso.put("market_list_id", clickListener.wallAd.marketId);
			jso.put("imei", AdOneOpne.ti.myIMEI);
			jso.put("vgood_id", clickListener.wallAd.adSpace);
			jso1.put("data", jso);
		} catch (JSONException e) {
		}
		String buyuri = AdOneOpne.httpurl + "/id/goodtrad/"
			+ Base64.encode(jso1.toString().getBytes());
		String buydate = WallAD.access$300(clickListener.wallAd, buyuri,
			clickListener.wallAd.context);
		// Stays null when the reply is null, empty or fails Base64 decoding, which leads to the
		// failure branch below.
		String buyText = null;
		if (buydate != null) {
			if (!buydate.equals("")) {
				try {
					buyText = new String(Base64.decode(buydate));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Diary.Out("buydate =" + buyText);
		}
		// Cancelled before parsing, so the spinner closes on every outcome.
		dialog.cancel();
		try {
			if (buyText != null) {
				JSONObject jsob = new JSONObject(buyText);
				if (jsob.getString("code").equals("000")
					|| jsob.getString("code").equals("001")
					|| jsob.getString("code").equals("003")) {
					clickListener.wallAd.listener.success();
					clickListener.wallAd.hintBox(jsob.getString("message"));
				} else if (jsob.getString("code").equals("002")) {
					clickListener.wallAd.listener.defeated();
					Intent intent = new Intent();
					intent.setPackage(null);
					intent.setClass(clickListener.wallAd.context, WebActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("responseURL", clickListener.wallAd.adTitle);
					intent.putExtras(bundle);
					clickListener.wallAd.hintBox(jsob.getString("message"));
					// A failed startActivity is only logged, because the listener has already been
					// told of defeat.
					try {
						clickListener.wallAd.context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					clickListener.wallAd.hintBox(jsob.getString("message"));
				}
			} else {
				clickListener.wallAd.listener.defeated();
				clickListener.wallAd.hintBox("购买失败，请重新购买");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			clickListener.wallAd.listener.defeated();
			clickListener.wallAd.hintBox("购买失败，请重新购买");
		}
	}
}
