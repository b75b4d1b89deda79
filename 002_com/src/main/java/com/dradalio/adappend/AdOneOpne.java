package com.dradalio.adappend;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dradalio.main.JuZiInfo;
import com.dradalio.tool.Diary;

/**
 * The SDK's shared state. Constructing it initialises the SDK for a context.
 */
public class AdOneOpne {
	public static JuZiInfo ti;
	/** Base address of the ad server; the system property "juzi.httpurl" replaces it. */
	public static String httpurl = System.getProperty("juzi.httpurl", "http://www.sdk-host.example");
	public static String appid;
	public static String marketid;
	/** Cached /ad/bannerva/ reply. */
	public static String adText;
	/** Ads are running. */
	public static boolean adp;
	/** Every ad of the list has been shown once; views are no longer logged. */
	public static boolean onepensend;
	/** Next slot of the view log. */
	public static int pvo;
	/** Index of the next ad in adText. */
	public static int adNum;
	public static Context context;

	public AdOneOpne(Context c) {
		context = c;
		ti = new JuZiInfo(c);
		Bundle bundle = null;
		try {
			bundle = c.getPackageManager().getApplicationInfo(c.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			Diary.Out(e.toString());
		}
		if (bundle != null && bundle.get("JUZI_APPID") != null) {
			appid = bundle.get("JUZI_APPID").toString();
		}
		if (bundle != null && bundle.get("MARKET_ID") != null) {
			marketid = bundle.get("MARKET_ID").toString();
		} else {
			marketid = "acme";
		}
	}
}
