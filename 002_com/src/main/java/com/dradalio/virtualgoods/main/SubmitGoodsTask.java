/*
 * Hands the owned goods back to the caller and closes the screen. It sends each owned id with an
 * scnt value through JuziExpend.ExpendGoods, then puts one entry per id into the result bundle. On
 * a succ answer the values come from ownerCounts, otherwise from ownerMaxNums, before the result
 * is set and the screen finishes.
 */
package com.dradalio.virtualgoods.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.dradalio.tool.Diary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SubmitGoodsTask implements Runnable {

    private TheAdVirtualGoods goods;
    private final ProgressDialog dialog;

    SubmitGoodsTask(TheAdVirtualGoods context, ProgressDialog dialog) {
        this.goods = context;
        this.dialog = dialog;
    }

    public final void run() {
        JSONArray jsonarray = new JSONArray();
        JSONObject jsonObject = null;
        try {
            for (int i = 0; i < goods.ownerCount; i++) {
                jsonObject = new JSONObject();
                jsonObject.put("vgood_id", goods.ownerIds[i]);
                // Goods with a max of 1 always send scnt 0; others send their count, or 0 when it
                // is null.
                if (goods.ownerMaxNums[i].equals("1")) {
                    jsonObject.put("scnt", "0");
                } else {
                    jsonObject.put("scnt", goods.ownerCounts[i] == null ? "0" : goods.ownerCounts[i]);
                }
                jsonarray.put(i, jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String send = JuziExpend.ExpendGoods(jsonarray);
        Intent intents = new Intent();
        Bundle bundle = new Bundle();
        Diary.Out("send  = " + send);
        // For example, a good with max 1 and count 3 sends scnt 0, then returns 3 on succ and 1 on
        // any other answer.
        if (send.equals("succ")) {
            for (int i = 0; i < goods.ownerCount; i++) {
                bundle.putString(goods.ownerIds[i] + "",
                        goods.ownerCounts[i] == null ? "0" : goods.ownerCounts[i]);
            }
        } else {
            for (int i = 0; i < goods.ownerCount; i++) {
                bundle.putString(goods.ownerIds[i] + "",
                        goods.ownerMaxNums[i] != null ? (goods.ownerMaxNums[i].equals("1") ? "1" : "0") : "0");
            }
        }
        if (dialog != null) {
            dialog.cancel();
        }
        intents.putExtras(bundle);
        // Both outcomes use the result code Intigold.juzigole; only the bundle values differ.
        goods.selfActivity.setResult(Intigold.juzigole, intents);
        goods.icnplay = true;
        goods.finish();
    }

}
