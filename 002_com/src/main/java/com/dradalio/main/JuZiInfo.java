package com.dradalio.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dradalio.tool.Diary;

/**
 * Device details sent with the SDK's requests.
 */
public class JuZiInfo {
	/**
	 * The request code sends steyHttp 2 through the 10.0.0.172 carrier proxy and 8 through
	 * 10.0.0.200. It stays 0 here, so every request goes straight to its server.
	 */
	public int steyHttp = 0;
	public String myIMEI;
	public String sdk;
	public String release;
	public String brand;
	public String model;
	public String strOpt;// 运营商名称
	public String netType;// 网络类型

	public JuZiInfo(Context context) {
		sdk = String.valueOf(Build.VERSION.SDK_INT);
		release = Build.VERSION.RELEASE;
		brand = Build.BRAND;
		model = Build.MODEL;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			myIMEI = tm.getDeviceId();
		} catch (Exception e) {
			// Newer systems refuse the IMEI to ordinary apps.
			Diary.Out(e.toString());
		}
		if (myIMEI == null) {
			myIMEI = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		strOpt = tm.getNetworkOperatorName();
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		netType = info == null ? "none" : info.getTypeName();
	}
}
