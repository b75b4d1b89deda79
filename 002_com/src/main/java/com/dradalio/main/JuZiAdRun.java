/*
 * Fetches the banner ad list and builds a view for one entry. The constructor registers the
 * instance as jar and runs reJuZiAdRun on the calling thread, which can block for a long time.
 * reJuZiAdRun resolves ti and requests a bannerva URL or reuses the cached AdOneOpne.adText,
 * retrying every 30 seconds while adp stays true. It then decodes the Base64 JSON and picks the
 * entry at AdOneOpne.adNum, advancing that index cyclically and updating the shared counters and
 * balance before creating a MyTextPicView. destotyWM later destroys that view.
 */
package com.dradalio.main;

import android.content.Context;

import com.dradalio.ad.MyTextPicView;
import com.dradalio.adappend.AdOneOpne;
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

@SuppressWarnings("static-access")
public class JuZiAdRun {
	
	/**
	 * adNummax is the size of the last "data" array, and adnomber copies it to serve as the cache
	 * refresh period.
	 */
	public static int adnomber,adNummax=0;
	public static String virbill="Acme";
	public String uri = "";
	public static JuZiInfo ti = null;
	public static String shareronger="0";
	private Context context;
	private MyTextPicView adView;
	private int position;
	private String adText;
	private String adType;
	public static int notadplayshu,adplaynomber;
	public static JuZiAdRun jar;

	public JuZiAdRun(Context context, int positions,String type) {
		Diary.Out("inAD");
         this.context=context;
         jar=this;
         position=positions;
         adType=type;
		 reJuZiAdRun();
	}
	public void reJuZiAdRun() {
		// The notadplayshu!=0 guard skips the modulus on the first run before adnomber is set;
		// later the cache clears each adnomber-th count, for example at 4 and 8 when adnomber is
		// 4.
		if (notadplayshu!=0&&notadplayshu%adnomber==0) {
			AdOneOpne.adText=null;
		}
		// Gives AdOneOpne two seconds to create ti before falling back to a new JuZiInfo;
		// buildAdRequest reads this static ti.
		if(AdOneOpne.ti==null){
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			if(AdOneOpne.ti==null){
				ti=new JuZiInfo( context);
			}else {
				ti=AdOneOpne.ti;
			}
		}else {
			ti=AdOneOpne.ti;
		}
		uri = AdOneOpne.httpurl+ "/ad/bannerva/" + Base64.encode(buildAdRequest().toString().getBytes());
		Diary.Out("aduri = "+uri);
		if (AdOneOpne.adText==null) {
			adText = httpGet(uri,  context);
			AdOneOpne.adText=adText;
		}else {
			adText=AdOneOpne.adText;
		}
     
		// The non-short-circuit & keeps retrying every 30 seconds until a reply arrives or adp is
		// cleared, blocking the caller the whole time.
		while (adText == null&AdOneOpne.adp) {
			// 30秒后重新请求
			try {
				Thread.sleep(30000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			adText = httpGet(uri,  context);
			AdOneOpne.adText=adText;
		}
		if(!AdOneOpne.adp){
			return;
		}
		if (adText == null) {
			return;
		}
		if (adText.equals("")) {
			return;
		}
		String addt = null;
		try {
			addt = new String(Base64.decode(adText));
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	    String AdText=addt;
	    Diary.Out("AdText = "+AdText);
	    // Replies "001" and "002" mean no ad is built.
	    if (AdText!=null&&!(AdText.equals("001")||AdText.equals("002"))) {
		    JSONObject dataKey = null;
		    JSONArray dataArray;
			try {
				dataKey=new JSONObject(AdText);
				dataArray = dataKey.getJSONArray("data");
				adNummax=dataArray.length();
				// An adNum beyond the array makes get throw, which the catch below only logs.
				JSONObject jsodata = (JSONObject) dataArray.get(AdOneOpne.adNum);
		          // The counter wraps after passing 30, so 31 resets to 0 and then becomes 1.
		          if (notadplayshu>30) {
		        	  notadplayshu=0;
					}
		          notadplayshu++;
		          Diary.Out("notadplayshu ="+notadplayshu);
		          // With 3 ads, adplaynomber becomes 6 when times is true and 4 otherwise.
		          if (JuZiAd.times) {
		        	  adplaynomber=adNummax<<1;
					}else {
						adplaynomber=adNummax+1;
					}
		        	adnomber=adNummax;
					shareronger=dataKey.getString("balance");
			          // An empty or "null" balance is normalised to "0".
			          if (shareronger!=null) {
				          if (shareronger.equals("")) {
				        	  shareronger="0";
						  }
				          if (shareronger.equals("null")) {
				        	  shareronger="0";
						  }
					 }else {
						 shareronger="0";
					}
			          // With 3 ads, adNum runs 0, 1, 2 and then returns to 0, setting onepensend
			          // once a full cycle is done.
			          if (AdOneOpne.adNum == adNummax - 1) {
			        	  AdOneOpne.adNum=0;
			        	  AdOneOpne.onepensend=true;
			           } else {
			        	   AdOneOpne.adNum++;
			           }
			         // A missing field throws before the view exists, and adNum has already
			         // advanced.
			         adView= new MyTextPicView(context,position, jsodata.getString("ad_id"), adType, jsodata.getString("ad_name"),
			        		 	jsodata.getString("ad_icon"),"1", jsodata.getString("ad_site"), jsodata.getString("ad_targeturl"), jsodata.getString("ad_earn"), jsodata.getString("ad_desc"));
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
	    }  
	}

	/**
	 * Returns null when there is no network or when any step fails, and otherwise returns the
	 * whole body read as UTF-8.
	 */
	private static String httpGet(String uri, Context context) {
		if (!ToolUtil.isNet(context)) {
			return null;
		}
		HttpURLConnection cn = null;
		URL url = null;
		StringBuffer strBufGet = null;
		String httpText = null;
		try {
			url = new URL(uri);
			// steyHttp values 2 and 8 route through fixed HTTP proxies on port 80, and other
			// values connect directly.
			if (AdOneOpne.ti.steyHttp==2) {
				cn=(HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80)));
			}else if (AdOneOpne.ti.steyHttp==8) {
				cn=(HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80)));
			}else {
				cn = (HttpURLConnection) url.openConnection();
			}
			cn.setDoInput(true);
			cn.setConnectTimeout(5000);
			cn.setReadTimeout(5000);
			cn.connect();
			InputStream is = null;
			is = cn.getInputStream();
			BufferedReader bufReaderGet = new BufferedReader(
					new InputStreamReader(is, "UTF-8"));
			String tempGet = null;
			tempGet = bufReaderGet.readLine();
			strBufGet = new StringBuffer();
			// Lines are joined without separators, so newlines in the body are dropped.
			while (tempGet != null) {
				strBufGet.append(tempGet);
				tempGet = bufReaderGet.readLine();
			}
			httpText = strBufGet.toString();
			bufReaderGet.close();
			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cn != null) {
				cn.disconnect();
				cn = null;
			}
		}
		return httpText;
	}
	/**
	 * Returns quietly when no view was built, and exceptions from Destroyed are only logged.
	 */
	public void destotyWM()	{
		try {
		if(adView==null){
			return;
		}
		adView.Destroyed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Wraps app id, IMEI and market id under "data"; a JSONException is swallowed, which can leave
	 * the object partly filled.
	 */
	private static JSONObject buildAdRequest() {
		JSONObject jso=new JSONObject();
		JSONObject jso1=new JSONObject();
		try {
			jso.put("app_list_id", JuZiAd.appId);
			jso.put("imei", ti.myIMEI);
			jso.put("market_list_id", JuZiAd.marketid);
			jso1.put("data", jso);
		} catch (JSONException e) {
		}
		return jso1;
	}
}
