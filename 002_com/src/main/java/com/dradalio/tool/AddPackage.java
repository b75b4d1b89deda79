/*
 * A broadcast receiver that launches a package's launcher activity on a package-added broadcast
 * and starts a DbAppIdLoader thread. On any broadcast it then unregisters itself and clears
 * Downloader's downapk and webapk. It also reports actions: addActionJsonObject2 wraps the app
 * list id and device fields under "data", and sendAction Base64-encodes that into the request URL.
 * A reply other than "000" appends the id to the "act" record in the download database.
 */
package com.dradalio.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dradalio.adappend.AdOneOpne;
import com.dradalio.main.AdManager;
import com.dradalio.main.Base64;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPackage extends BroadcastReceiver{
	
	
	/**
	 * Returns {"data":{...}}; a JSONException is swallowed, which can leave the inner object
	 * partly filled.
	 */
	static JSONObject addActionJsonObject2(String s_actiontype) {
		JSONObject jsonObject=new JSONObject();
		JSONObject jsonData=new JSONObject();
		try{
			jsonObject.put("app_list_id",s_actiontype);
			jsonObject.put("app_list_ided", AdOneOpne.appid);//appid
			jsonObject.put("market_list_id", AdOneOpne.marketid);//渠道id
			jsonObject.put("imei", AdOneOpne.ti.myIMEI);//IMEI
			jsonObject.put("sdk", AdOneOpne.ti.sdk);//版本号
			jsonObject.put("release", AdOneOpne.ti.release);//版本号
			jsonObject.put("brand", AdOneOpne.ti.brand);//手机品牌
			jsonObject.put("model", AdOneOpne.ti.model);//手机型号
			jsonObject.put("stropt", AdOneOpne.ti.strOpt);//运营商名称
			jsonObject.put("nettype", AdOneOpne.ti.netType);//网络类型
			jsonObject.put("type", "1");//事件类型
			
			jsonData.put("data",jsonObject);
		}catch (JSONException e) {
		}
		return jsonData;
	}
	
	JuZiAdDB5 p_db2,p_db3;
	String actIds;
	@Override
	public void onReceive(Context context, Intent intent) {
		
		String actionString = intent.getAction();  
		 
		if(actionString.equals("android.intent.action.PACKAGE_ADDED")){
		
			try {  
				// The data string has the form "package:<name>", and substring(8) drops the
				// eight-character "package:" prefix.
				String packageName = intent.getDataString().substring(8);  
				PackageManager pkgManager = context.getPackageManager();  
				Intent launchi = pkgManager.getLaunchIntentForPackage(packageName);
				context.startActivity(launchi);
				
			} catch (Exception e) {    
				// Any launch failure is only printed, so the loader thread below still starts.
				e.printStackTrace();
			}
			
			new Thread(new DbAppIdLoader(this,context)).start();
			
		}
		
		// Runs for every received action, so the receiver handles only one broadcast before
		// removing itself.
		context.unregisterReceiver(this);  
		Downloader.downapk=null; 
		Downloader.webapk=null;
	}
	
	/**
	 * 上报事件，请求失败时把id追加到"act"记录中
	 */
	void sendAction(Context context, String appListId) {
		if (ToolUtil.isNet(context)) {
			String url = AdOneOpne.httpurl + "/id/action/"
					+ Base64.encode(addActionJsonObject2(appListId).toString().getBytes());
			String result = AdManager.getADService().sendRequest(url);
			Diary.Out("ActionRequest = " + addActionJsonObject2(appListId).toString());
			// Only "000" counts as success. For example, if "act" already holds "12", a failed
			// report for id 15 stores "12^15".
			if (!result.equals("000")) {
				File file = new File(ToolUtil.getSDPath() + "/JuZiAD/JuZiDown.db");
				p_db3 = new JuZiAdDB5(file);
				actIds = p_db3.selectName("act");
				if (actIds != null) {
					actIds = actIds + "^" + appListId;
				} else {
					actIds = appListId;
				}
				// Deleting before saving keeps a single "act" row holding the whole
				// caret-separated list.
				p_db3.delete("act");
				p_db3.save("act", 0L, actIds, "0", "0", "0");
				p_db3.closeDB();
			}
			Diary.Out("josn = " + url);
		}
	}
}
