/*
 * Opens the ad wall page in WebActivity. buildParams wraps the app id, IMEI and market id in a
 * {"data": {...}} object, which is Base64-encoded into a path under AdOneOpne.httpurl and passed
 * as the "responseURL" extra.
 */
package com.dradalio.virtualgoods.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dradalio.ad.WebActivity;
import com.dradalio.adappend.AdOneOpne;
import com.dradalio.main.Base64;
import com.dradalio.main.JuZiSDK;
import com.dradalio.tool.Diary;

import org.json.JSONException;
import org.json.JSONObject;

public class JuZiWall {
	public static void setAdWall(Context context) {
		String goleurl = null;
		goleurl = AdOneOpne.httpurl + "/ad/wallva/"
				+ Base64.encode(buildParams().toString().getBytes());
		Diary.Out("goleurl == " + goleurl);
		Intent intent = new Intent();
		intent.setPackage(null);
		intent.setClass(context, WebActivity.class);
		Bundle mbundle = new Bundle();
		mbundle.putString("responseURL", goleurl);
		intent.putExtras(mbundle);
		try{
		context.startActivity(intent);
		boolean wallsound = JuZiSDK.wallsound;
		}catch(Exception e){
		e.printStackTrace();
	}}

	 /**
	  * If a put throws before the outer put, the JSONException is swallowed and json is returned
	  * without a "data" key.
	  */
	 private static JSONObject buildParams() {
		 JSONObject data = new JSONObject();
		 JSONObject json = new JSONObject();

		 try {
			 data.put("app_list_id",  AdOneOpne.appid);
			 data.put("imei", AdOneOpne.ti.myIMEI);

			 data.put("market_list_id", AdOneOpne.marketid);
			 json.put("data", data);

		 } catch (JSONException e) {
		 }

		 return json;

	 }  
}
