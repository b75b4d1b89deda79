/*
 * Performs the purchase request off the UI thread and reports the outcome. It puts the selected
 * good, app, market and device ids into JSON and Base64-encodes it into the request path. It then
 * decodes a Base64 reply into pendingText and reads its code and message, closing the spinner from
 * BuyClickListener on the way.
 */
package com.dradalio.virtualgoods.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.dradalio.ad.WebActivity;
import com.dradalio.adappend.AdOneOpne;
import com.dradalio.main.Base64;
import com.dradalio.tool.Diary;

import org.json.JSONException;
import org.json.JSONObject;

final class BuyRequestTask implements Runnable {
    
    private BuyClickListener parent;
    private final ProgressDialog dialog;

    BuyRequestTask(BuyClickListener listener, ProgressDialog dialog) {
        this.parent = listener;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Cleared first so a reply left from an earlier purchase can't be read as this one's; it
        // stays null when the request yields nothing.
        parent.goods.pendingText = null;
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject.put("app_list_id", parent.goods.appId);
            jsonObject.put("marketid_list_id", AdOneOpne.marketid);
            jsonObject.put("imei", AdOneOpne.ti.myIMEI);
            // selectedIndex is set by ItemTouchListener when a row is released, and it must be a
            // valid index into itemIds.
            jsonObject.put("vgood_id", parent.goods.itemIds[parent.goods.selectedIndex]);
            jsonObject2.put("data", jsonObject);
        } catch (JSONException e) {
        }
        // The path ends with Base64 of {"data":{"app_list_id":..., "marketid_list_id":...,
        // "imei":..., "vgood_id":...}}.
        String buy = TheAdVirtualGoods.requestText(parent.goods, AdOneOpne.httpurl + "/id/goodtrad/"
                + Base64.encode(jsonObject2.toString().getBytes()));
        Diary.Out("id = " + parent.goods.itemIds[parent.goods.selectedIndex]);
        // A null or empty reply skips decoding, and a reply that fails to decode resets
        // pendingText to null; both end in the failure hint below.
        if (buy != null && !buy.equals("")) {
            try {
                parent.goods.pendingText =
                        new String(Base64.decode(buy));
            } catch (Exception e) {
                parent.goods.pendingText = null;
                e.printStackTrace();
            }
        }
        Diary.Out("httpurl = " + AdOneOpne.httpurl + "/id/goodtrad/"
                + Base64.encode(jsonObject2.toString().getBytes()));
        Diary.Out("buy = " + parent.goods.pendingText);
        // The spinner is closed before the reply is judged, so each outcome below only has to show
        // its hint.
        dialog.cancel();
        try {
            if (parent.goods.pendingText != null) {
                // getString throws JSONException when code or message is missing, which lands in
                // the catch and shows the same failure text as an empty reply.
                JSONObject jobj = new JSONObject(parent.goods.pendingText);
                // "000" shows the message and requests state 1. Any other code shows the
                // message, and "002" also opens walletUrl in WebActivity.
                if (!jobj.getString("code").equals("000")) {
                    parent.goods.hintBox(jobj.getString("message"));
                    if (jobj.getString("code").equals("002")) {
                        Intent intent = new Intent();
                        intent.setPackage(null);
                        intent.setClass(parent.goods.selfActivity, WebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("responseURL", parent.goods.walletUrl);
                        intent.putExtras(bundle);
                        try {
                            parent.goods.selfActivity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    parent.goods.hintBox(jobj.getString("message"));
                    TheAdVirtualGoods.requestViewState(parent.goods, 1);
                }
            } else {
                // 购买失败，请重新购买 means the purchase failed, please buy again.
                parent.goods.hintBox("购买失败，请重新购买");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            parent.goods.hintBox("购买失败，请重新购买");
        }
    }
    
}
