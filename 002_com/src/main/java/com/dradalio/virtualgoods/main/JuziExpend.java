/*
 * Client calls for the virtual goods service. Each public method builds a {"data": {...}} JSON
 * with the app id, market id and IMEI plus call-specific fields, Base64-encodes it into a URL path
 * under AdOneOpne.httpurl, and sends it as a GET through fetchResponse. fetchResponse returns the
 * response body, or "lose" when there is no network or the request fails. getAdGold and
 * ExpendGoods turn "lose" into "Error:linkexceptional". The toChangeMoney variants decode the
 * Base64 reply, store its "message" in AdConst.changdata and return that value.
 */
package com.dradalio.virtualgoods.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dradalio.ad.AdConst;
import com.dradalio.adappend.AdOneOpne;
import com.dradalio.main.Base64;
import com.dradalio.tool.Diary;
import com.dradalio.tool.ToolUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JuziExpend {

	static public String getAdGold() {
		JSONObject json = new JSONObject();
		JSONObject json2 = new JSONObject();
		try {
			json2.put("app_list_id", AdOneOpne.appid);
			json2.put("market_list_id", AdOneOpne.marketid);
			json2.put("imei", AdOneOpne.ti.myIMEI);

			json.put("data", json2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Diary.Out("json2.toString() = " + json.toString());
		String goleurl = AdOneOpne.httpurl
				+ "/ad/usrinfo/" + Base64.encode(json.toString().getBytes());
		// 传参数
		String ss = fetchResponse(goleurl);
		if (ss != null && ss.equals("lose")) {
			return "Error:linkexceptional";
			}
		return ss;
	}
	
	 /**
	  * The goods array is embedded as-is under "goods" next to the identifying fields.
	  */
	 static public String ExpendGoods(JSONArray array) {
          
		   JSONObject json = new JSONObject();
		   JSONObject json2 = new JSONObject();
		   try {
			json2.put("app_list_id", AdOneOpne.appid);
			json2.put("market_list_id", AdOneOpne.marketid);
			json2.put("imei", AdOneOpne.ti.myIMEI);
			json2.put("goods", array);
			json.put("data", json2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Diary.Out("json2.toString() = " + json.toString());
		String goleurl = AdOneOpne.httpurl
				+ "/id/svgoodsdk/" + Base64.encode(json.toString().getBytes());
		// 传参数
		String ss = fetchResponse(goleurl);
		if (ss != null && ss.equals("lose")) {
			return "Error:linkexceptional";
			}
		return ss;
	}
	
	 /**
	  * A ProgressDialog is shown through a new HandlerThread while the request itself runs on the
	  * calling thread. The dismiss task is posted afterwards to the same handler, so it always
	  * runs after the show task.
	  */
	 static public String toChangeMoney(Context context,int money,String usrdata){
		 
			String juzi =null;
		 	 HandlerThread chgmnythread = new HandlerThread("juziadend_thread");
		 	 chgmnythread.start();
		 	 Handler handler = new Handler(chgmnythread.getLooper());
		   	 final ProgressDialog dialog = new ProgressDialog(context);
		   	 handler.post(new ProgressShowTask(dialog));
		   	 juzi =toChangeMoneys(money, usrdata);
			 String data = new String(Base64.decode(juzi));
		   	 try {
		   	   JSONObject json = new JSONObject(data);
		   	   AdConst.changdata=json.getString("message");
				} catch (JSONException e) {
					// A reply that is not JSON, or has no "message", leaves changdata null, and
					// null is returned.
					AdConst.changdata = null;
					e.printStackTrace();
				}
		   	 Diary.Out("juzi == "+AdConst.changdata);
		   	 handler.post(new DialogDismissTask(dialog, context));
				// This variant returns "linkexceptional" without the "Error:" prefix, and only
				// when the decoded message itself is "lose".
				if(AdConst.changdata !=null&&AdConst.changdata.equals("lose")){
					 return "linkexceptional";
				 }
		return AdConst.changdata;
	 } 
	    
	 /**
	  * Same decoding as the dialog variant, but without a dialog and without mapping "lose".
	  */
	 static public String toChangeMoney(int money,String usrdata){
		    String juzi =toChangeMoneys(money, usrdata);
			String data = new String(Base64.decode(juzi));  
		   	 try {
		   	   JSONObject json = new JSONObject(data);
		   	   AdConst.changdata=json.getString("message");
				} catch (JSONException e) {
					AdConst.changdata = null;
					e.printStackTrace();
				}
		   	 Diary.Out("juzi == "+AdConst.changdata);
		return AdConst.changdata;

	 } 
	  
	 static public String toChangeMoneys(int money,String usrdata){
		    // Non-positive amounts are rejected locally with "lose" and no request is sent.
		    if(money<=0){ 
		    	return "lose";
		    }
		    JSONObject object = new JSONObject();
			JSONObject json2 = new JSONObject();
			try {
				json2.put("app_list_id", AdOneOpne.appid);
				json2.put("market_list_id", AdOneOpne.marketid);
				json2.put("imei", AdOneOpne.ti.myIMEI);
				json2.put("money",money);
				json2.put("usrdata", usrdata);
				object.put("data", json2);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String goleurl = AdOneOpne.httpurl
					+ "/id/chgmnyva/"
					+ Base64.encode(object.toString().getBytes());
			// 传参数
			return fetchResponse(goleurl);
	 }  
	 /*
	  * 发送GET请求并返回响应文本，失败时返回 "lose"
	  */
	  private static String fetchResponse(String requestUrl) {
		  // Without a network connection, "lose" is returned before any connection is opened.
		  if(!ToolUtil.isNet(AdOneOpne.context)){
			  return "lose";
		  }
			String senduriPic = requestUrl;
			Diary.Out("senduriPic =" + senduriPic);
			InputStream is = null;
			// data starts as "lose", so any exception before the body is read leaves that value to
			// be returned.
			String data = "lose";
			HttpURLConnection conn = null;
			try {
				URL url = new URL(senduriPic);

				if(AdOneOpne.ti.steyHttp==2){
					Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress( "10.0.0.172", 80));
					conn = (HttpURLConnection) url.openConnection( proxy );
				}
				else if(AdOneOpne.ti.steyHttp==8){
					Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress( "10.0.0.200", 80));
					conn = (HttpURLConnection) url.openConnection( proxy );
				}else{
					conn = (HttpURLConnection) url.openConnection();
				}
				conn.setDoInput(true);
				conn.setConnectTimeout(5000); // 5秒超时
				conn.setReadTimeout(5000);
				// 接收数据
				conn.connect();// 连接到服务器

				// 获取服务器端写回来的内容
				is = conn.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "UTF-8"));
				String line = reader.readLine();
				StringBuffer result = new StringBuffer();
				// readLine strips line terminators, so a body "a\nb" comes back as "ab".
				while (line != null) {
					result.append(line);
					line = reader.readLine();
				}
				data = result.toString();
				reader.close();
				is.close();
				return data;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on every path, including after the return inside try.
				if(conn !=null){
				conn.disconnect();
				}
			}
			return data;
		}
}
