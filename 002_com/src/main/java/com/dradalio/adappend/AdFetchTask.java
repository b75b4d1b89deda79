/*
 * Looks up one virtual good for a WallAD on a worker thread. It first makes sure AdOneOpne.ti
 * exists, waiting two seconds and then constructing an AdOneOpne if it is still null. It then
 * requests a vgoodva URL whose payload is Base64-encoded JSON, decodes the reply and searches its
 * "data" and "owner" arrays for wallAd.adSpace. A match in "data" stores the price and calls
 * access$500 with 2. A match in "owner" reports success, and no match reports defeat.
 */
package com.dradalio.adappend;

import com.dradalio.main.Base64;
import com.dradalio.tool.Diary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdFetchTask implements Runnable {
	private WallAD wallAd;

	AdFetchTask(WallAD wallAd) {
		this.wallAd = wallAd;
	}

	public final void run() {
		if (AdOneOpne.ti == null) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			if (AdOneOpne.ti == null) {
				@SuppressWarnings("unused")
				AdOneOpne adOneOpne = new AdOneOpne(wallAd.context);
			}
		}
		// Both URLs carry the same payload, and adTitle keeps the wallva address that BuyTask
		// later hands to WebActivity as "responseURL".
		String uri = AdOneOpne.httpurl + "/ad/vgoodva/"
			+ Base64.encode(WallAD.access$200(wallAd).toString().getBytes());
		wallAd.adTitle = AdOneOpne.httpurl + "/ad/wallva/"
			+ Base64.encode(WallAD.access$200(wallAd).toString().getBytes());

		String addate = WallAD.access$300(wallAd, uri, wallAd.context);
		// A null, empty or undecodable reply leaves hintMessage null, so the first branch below
		// only closes the dialog and calls no listener method.
		wallAd.hintMessage = null;
		if (addate != null) {
			if (!addate.equals("")) {
				try {
					wallAd.hintMessage = new String(Base64.decode(addate));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (wallAd.hintMessage == null) {
			if (wallAd.progressDialog != null) {
				wallAd.progressDialog.cancel();
			}
		} else {
			Diary.Out("addate = " + wallAd.hintMessage);
			JSONObject dataKey = null;
			try {
				dataKey = new JSONObject(wallAd.hintMessage);
				JSONArray dataArray = dataKey.getJSONArray("data");
				// A missing "data", "balance" or "vbname" key throws JSONException and falls
				// through to the defeated path below.
				wallAd.ownedCount = dataKey.getString("balance");
				wallAd.pointName = dataKey.getString("vbname");
				// An empty balance is normalised to "0".
				if (wallAd.ownedCount != null && wallAd.ownedCount.equals("")) {
					wallAd.ownedCount = "0";
				}
				// The first entry whose "vgid" equals adSpace wins, and its price is stored in
				// consumeCount before access$500 runs.
				for (int i = 0; i < dataArray.length(); i++) {
					JSONObject jsodata = (JSONObject) dataArray.get(i);
					if (wallAd.adSpace.equals(jsodata.getString("vgid"))) {
						wallAd.consumeCount = jsodata.getString("price");
						WallAD.access$500(wallAd, 2);
						wallAd.progressDialog.cancel();
						return;
					}

				}
				// Reached only when no "data" entry matched.
				JSONArray dataArray1 = dataKey.getJSONArray("owner");
				for (int i = 0; i < dataArray1.length(); i++) {
					JSONObject jsodata1 = (JSONObject) dataArray1.get(i);
					if (wallAd.adSpace.equals(jsodata1.getString("vgid"))) {
						wallAd.listener.success();
						wallAd.hintBox("该物品已经购买");
						wallAd.progressDialog.cancel();
						return;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Reached when neither array matched or parsing failed.
			wallAd.listener.defeated();
			wallAd.progressDialog.cancel();
			wallAd.hintBox("没有找到该物品");
		}

	}
}
