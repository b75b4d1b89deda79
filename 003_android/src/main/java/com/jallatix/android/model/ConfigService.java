/*
 * Fetches ad and search settings from the config service and writes them into the static
 * Configuration fields. init creates one shared instance and starts two timers. The first posts
 * the publisher id right away and then every ten minutes. The second checks every second whether
 * the context's Activity is finishing; if so, it clears the search id, cancels both timers and
 * drops the instance, so a later init starts afresh. Both tasks cast the context to Activity, so
 * init needs an Activity context.
 */
package com.jallatix.android.model;

import android.app.Activity;
import android.content.Context;

import com.jallatix.android.http.APPHttpClient;
import com.jallatix.android.utility.JallatixUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按照指定的周期向服务器请求配置及baidu id
 *
 */
public class ConfigService {

	/**
	 * 1000 × 60 × 10 = 600,000 ms, the ten-minute refresh period.
	 */
	private int request_baidu_id_time = 1000 * 60 * 10;
	private volatile Timer timer = new Timer();
	private Timer timerSee = new Timer();
	private Context context;
	private String publishId = "";

	private static ConfigService cs = null;

	/**
	 * Repeated calls do nothing while an instance exists. Only the timer tasks clear cs.
	 */
	public static void init(Context context) {
		if (cs != null) {
			return;
		}
		cs = new ConfigService();
		cs.start(context);
	}
	
	private final TimerTask timerTask = new TimerTask() {
		
		@Override
		public void run() {
			if(((Activity) context).isFinishing()){
				cs = null;
				Timer t = timer;
				if (t != null) {
					t.cancel();
				}
				// A cancelled Timer can't schedule again, so a fresh one replaces it.
				timer = new Timer() ;
				return;
			}
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						1);
				nameValuePairs.add(new BasicNameValuePair("pid", publishId));

				Header[] headers = new Header[] {
						new BasicHeader("Content-Type",
								"application/x-www-form-urlencoded"),
						new BasicHeader("Host", System.getProperty("jallatix.config.host", "config.adnetwork.example")) };

				String rs = APPHttpClient.sendPost(Configuration.CONFIGURE_SERVICE, nameValuePairs, headers);
				// sendPost returns an empty string on a non-200 status, which skips parsing and
				// keeps the previous values.
				if(rs != null &&  !"".equals(rs)){
					JSONObject jsonObject = new JSONObject(rs) ;
					// intervaltime and adanimation are read as strings and parsed to int, while
					// adswitch is read as a JSON boolean.
					Configuration.intervalTime = Integer.parseInt(jsonObject.getString("intervaltime")) ;
					Configuration.adAnimation = Integer.parseInt(jsonObject.getString("adanimation")) ;
					Configuration.adSwitch = jsonObject.getBoolean("adswitch") ;
					// The search fields come from a nested baidu object. If that object is
					// missing, the JSONException is thrown here, after the three fields above have
					// already been set.
					jsonObject = jsonObject.getJSONObject("baidu") ;
					Configuration.Baidu.baiduID = jsonObject.getString("baiduid") ;
					Configuration.Baidu.gurl = jsonObject.getString("gurl") ;
					Configuration.Baidu.url = jsonObject.getString("url") ;
				}
				
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
	};
	
	
	
	private final TimerTask timerSeeTask = new TimerTask() {
		@Override
		public void run() {
			if(((Activity) context).isFinishing()){
				Configuration.Baidu.baiduID = "" ;
				timer.cancel();
				timer = null ;
				timerSee.cancel();
				timerSee = null ;
				cs = null;
			}
		}
	};

	private void start(Context context) {
		this.context = context;
		if(publishId == null || "".equals(publishId)){
			publishId = JallatixUtils.getPublishId(context);
		}
		// Both timers start with zero delay, so the first config request goes out at once on the
		// timer thread.
		timer.schedule(timerTask, 0, request_baidu_id_time);
		timerSee.schedule(timerSeeTask, 0, 1000);

	}

}
