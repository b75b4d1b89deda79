/*
 * Static helpers that report the device's network state and identity (MAC address, a derived
 * device UUID, Android ID, screen size) and read app settings from the manifest meta-data. Most
 * identity and meta-data getters share the private SharedPreferences file "shareMsg" as a cache.
 * They return a stored non-empty value first; otherwise they query the system or the meta-data and
 * commit the result, so later calls skip the lookup. The network methods and getFenBianLv read
 * fresh values every call. A missing publishID or appName throws Error, while a missing channel or
 * customer data falls back to a default.
 */
package com.jallatix.android.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import java.util.UUID;

/**
 * JallaTix 工具类
 * 
 * */
public class JallatixUtils {
	public static final String TAG = "JallatixUtils";
	/**
	 * 空字符串的宏定义
	 * 
	 * */
	public static String emptyString = " ";
	/**
	 * 网络类型wifi
	 * 
	 * */
	public static final String WIFI = "WIFI";
	/**
	 * 网络类型other（移动网络或联通网络）
	 * 
	 * */
	public static final String OTHER = "OTHER";
	/**
	 * 默认时区
	 * 
	 * */
	public static final String TIMEZONE = "Asia/Chongqing";
	/**
	 * 默认时间格式
	 * 
	 * */
	public static final String TIMEFORMAT = "yyyy-MM-dd";
	public static final String TIMEFORMAT_H = "HH:mm:ss";

	/**
	 * Charset names for URL encoding, URL decoding and ASCII conversion, in the standard Java
	 * spelling.
	 */
	public static final String URLENCODE = "UTF-8";
	public static final String URLDECODE = "UTF-8";
	public static final String ASCII_ENCODE = "US-ASCII";

	/**
	 * 获取网络连接类型
	 * <p>
	 * 未连接 -1
	 * <p>
	 * WIFI 1
	 * <p>
	 * 非WIFI 2
	 */
	public static int getNetWorkState(Context cx) {
		// Stays -1 if the lookup below throws, because the exception is only logged, so a failure
		// reads the same as "not connected".
		int netype = -1;
		try {
			ConnectivityManager connectionManager = (ConnectivityManager) cx
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo info = connectionManager.getActiveNetworkInfo();
			if (info != null) {
				// Any active network that is not WIFI, whether mobile or another type, maps to 2.
				if (info.getType() == ConnectivityManager.TYPE_WIFI)
					netype = 1;
				else
					netype = 2;
			} else {
				netype = -1;
			}
		} catch (Exception ex) {

			JallaTixDebug.log("Goto URL Error", ex.toString());

		}
		return netype;
	}

	/**
	 * 判断网络有效性
	 * 
	 * @param cx
	 *            Context
	 * @return
	 */
	public static boolean netAvailable(Context cx) {
		ConnectivityManager connectivity = (ConnectivityManager) cx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network the result is false; unlike getNetWorkState there is no
		// try/catch, so a failing lookup throws to the caller.
		if (connectivity.getActiveNetworkInfo() != null) {
			return connectivity.getActiveNetworkInfo().isAvailable();
		}
		return false;
	}

	/**
	 * 获取MAC地址
	 * */
	public static String getLocalMacAddress(Context context) {
		// Mode 0 is Context.MODE_PRIVATE; every cached value in this class lives in this same
		// "shareMsg" file.
		SharedPreferences userInfo = context
				.getSharedPreferences("shareMsg", 0);
		Editor spEdit =userInfo.edit();
    	String mac =userInfo.getString("mac", "");
		// An empty cached value counts as absent, so the WifiManager lookup is retried on every
		// call until a non-empty MAC is stored.
		if(!"".equals(mac)){
			return mac;
		}
		
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if(wifi != null){
			WifiInfo info = wifi.getConnectionInfo();
			if(info != null){
				mac = info.getMacAddress();
			    // A null MAC becomes "", so the cache write and the return never carry null.
			    if(mac == null){
			    	mac = "";
			    }
			    spEdit.putString("mac", mac);
			    spEdit.commit();
			}
		}
		// If the wifi service or its connection info is null, this is still "" from the
		// preferences default.
		return mac;
	}

	/**
	 * 获取设备Id
	 * */
	public static String getDeviceId(Context context) {
		String uniId = "";

		try {
			SharedPreferences userInfo = context.getSharedPreferences(
					"shareMsg", 0);
			uniId = userInfo.getString("deviceId", "");
			// The trim makes a whitespace-only cached id count as missing, so a new one is
			// generated.
			if (!"".equals(uniId.trim())) {
				return uniId;
			}

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Concatenating with "" turns a null result into the text "null", so the hashCode
			// calls below cannot throw on null.
			final String tmDevice = "" + tm.getDeviceId();
			final String tmSerial = "" + tm.getSimSerialNumber();
			final String androidId = ""
					+ Secure.getString(context.getContentResolver(),
							Secure.ANDROID_ID);

			// The high 64 bits are the Android ID hash sign-extended to long. The low 64 bits pack
			// the device hash into the upper 32 bits and the serial hash into the lower 32. The
			// mask stops a negative serial hash from sign-extending: a hash of -1 becomes
			// 0x00000000FFFFFFFF rather than all ones, which would wipe out the device half.
			UUID deviceUuid = new UUID(androidId.hashCode(),
					((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
			uniId = deviceUuid.toString();

			if (uniId == null) {
				uniId = " ";
			}

			// Once committed, the same id comes back on later calls even if the inputs change,
			// until the preferences are cleared.
			Editor spEdit = userInfo.edit();
			spEdit.putString("deviceId", uniId);
			spEdit.commit();
		} catch (Exception ex) {
			// On any exception nothing is cached and "" is returned, so the next call tries again.
			ex.printStackTrace();
			uniId = "";
		}
		return uniId;
	}

	/**
	 * 获取publishID
	 * */
	public static String getPublishId(Context context) {
		String publishID = "";

		try {
			SharedPreferences userInfo = context.getSharedPreferences(
					"shareMsg", 0);
			publishID = userInfo.getString("publishID", "");

			if (!"".equals(publishID)) {
				return publishID;
			} else {

				PackageManager packMgmr = context.getPackageManager();
				ApplicationInfo appinfo = packMgmr.getApplicationInfo(
						context.getPackageName(),
						PackageManager.GET_META_DATA);
				Bundle bundle = appinfo.metaData;

				String mpublishID = bundle.getString("Jallatix_publishID");
				if (mpublishID == null) {
					// Error is not an Exception, so this throw skips the catch below and reaches
					// the caller directly.
					throw new Error(
							"please config your 'Jallatix_publishID' in application meta-data");
				} else {
					Editor spEdit = userInfo.edit();
					spEdit.putString("publishID", mpublishID);
					spEdit.commit();
					return mpublishID;
				}
			}
		} catch (Exception e) {
			// Other failures, such as a null metaData bundle or a NameNotFoundException, are
			// logged and rethrown as the same Error, so callers see one failure for any missing
			// configuration.
			JallaTixDebug
					.log("service", "Failed to load meta-data, NullPointer: "
							+ e.getMessage());
			throw new Error(
					"please config your 'Jallatix_publishID' in application meta-data");
		}
	}

	/**
	 * 获取渠道号
	 * */
	public static String getChannel(Context context) {
		// Falls back to "jallaTixSDK" when the key is absent or lookup fails. The fallback is
		// never cached.
		String channel = "";
		try {
			SharedPreferences userInfo = context.getSharedPreferences(
					"shareMsg", 0);
			channel = userInfo.getString("channel", "");
			if (!"".equals(channel)) {
				return channel;
			} else {
				PackageManager packMgmr = context.getPackageManager();
				ApplicationInfo appinfo = packMgmr.getApplicationInfo(
						context.getPackageName(),
						PackageManager.GET_META_DATA);
				Bundle bundle = appinfo.metaData;
				channel = bundle.getString("Jallatix_channel");
				if (channel == null) {
					return "jallaTixSDK";
				} else {
					// Only a value actually found in the meta-data is cached.
					Editor spEdit = userInfo.edit();
					spEdit.putString("channel", channel);
					spEdit.commit();
					return channel;
				}
			}
		} catch (Exception e) {
			JallaTixDebug
					.log("service", "Failed to load meta-data, NullPointer: "
							+ e.getMessage());
			return "jallaTixSDK";
		}
	}

	/**
	 * Same cache-then-meta-data lookup as getChannel, using the key "Jallatix_customer_data". When
	 * the key is missing or the lookup throws, it returns a single space and caches nothing.
	 */
	public static String getCustomerData(Context context) {
		String customerData = "";
		try {
			SharedPreferences userInfo = context.getSharedPreferences(
					"shareMsg", 0);
			customerData = userInfo.getString("customerData", "");
			if (!"".equals(customerData)) {
				return customerData;
			} else {
				PackageManager packMgmr = context.getPackageManager();
				ApplicationInfo appinfo = packMgmr.getApplicationInfo(
						context.getPackageName(),
						PackageManager.GET_META_DATA);
				Bundle bundle = appinfo.metaData;
				customerData = bundle.getString("Jallatix_customer_data");
				if (customerData == null) {
					return " ";
				} else {
					Editor spEdit = userInfo.edit();
					spEdit.putString("customerData", customerData);
					spEdit.commit();
					return customerData;
				}
			}
		} catch (Exception e) {
			JallaTixDebug
					.log("service", "Failed to load meta-data, NullPointer: "
							+ e.getMessage());
			return " ";
		}
	}

	/**
	 * 获取APPName
	 * */
	public static String getAppName(Context context) {

		// Works like getPublishId with the meta-data key "appName": the value is cached once
		// found, and a missing key or a failed lookup ends in Error.
		String appName = "";
		try {

			SharedPreferences userInfo = context.getSharedPreferences(
					"shareMsg", 0);
			appName = userInfo.getString("appName", "");

			if (!"".equals(appName)) {
				return appName;
			} else {
				PackageManager packMgmr = context.getPackageManager();
				ApplicationInfo appinfo = packMgmr.getApplicationInfo(
						context.getPackageName(),
						PackageManager.GET_META_DATA);

				Bundle bundle = appinfo.metaData;
				String _appName = bundle.getString("appName");
				if (_appName == null) {
					throw new Error(
							"please config your 'appName' in application meta-data");
				} else {
					Editor spEdit = userInfo.edit();
					spEdit.putString("appName", _appName);
					spEdit.commit();
					return _appName;
				}
			}
		} catch (Exception e) {
			JallaTixDebug
					.log("service", "Failed to load meta-data, NullPointer: "
							+ e.getMessage());
			throw new Error(
					"please config your 'appName' in application meta-data");
		}
	}

	/**
	 * 获取分辨率
	 * */
	public static String getFenBianLv(Context context) {
		String returndata;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();// 取得窗口属性
		int height = wm.getDefaultDisplay().getHeight();// 取得窗口属性
		// The larger dimension is always put first, so the string does not depend on orientation:
		// a 720-wide, 1280-high portrait screen and a 1280x720 landscape screen both give
		// "1280x720".
		returndata = (Integer.toString(height)) + "x"
				+ (Integer.toString(width));
		if (width > height) {
			returndata = (Integer.toString(width)) + "x"
					+ (Integer.toString(height));
		}
		return returndata;
	}

	/**
	 * 获取android ID
	 * */
	public static String getAndroidID(Context context) {
		String android_id = "";
		try {
			// A null context gives "" without touching preferences or settings.
			if (context == null) {
				android_id = "";
			} else {
				SharedPreferences userInfo = context.getSharedPreferences(
						"shareMsg", 0);

				android_id = userInfo.getString("android_id", "");

				if("".equals(android_id.trim()) ){
					android_id = Secure.getString(context.getContentResolver(),
							Secure.ANDROID_ID);
					// A null Android ID is stored as "", which the trim check above treats as
					// missing, so it is queried again next time.
					if (android_id == null) {
						android_id = "";
					}
					Editor spEdit = userInfo.edit();
					spEdit.putString("android_id", android_id);
					spEdit.commit();
				}
			}
		} catch (Exception e) {
		}

		// The empty catch above swallows any exception, and the method returns whatever was read
		// before it, possibly the "" default.
		return android_id;
	}
}
