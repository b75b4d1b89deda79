/*
 * Collects device and app details once at init, turns app-lifecycle, object, custom and ad events
 * into tracking GET URLs, and passes each URL with its creation time to JallaTixSqliteManager for
 * storage. The public entry points do nothing until initJallaTixTrack has run, and a terminating
 * system event switches them off again. Each entry point builds a parameter map. The private
 * sendJallaTixTrack then picks a URL builder by TRACK_KIND: makeUserTrack, makeADTrack with
 * commonM1Request, or makeBaiduTrack. All state lives in the single instance, and the tracking
 * methods lock on it, so they run one at a time.
 */
package com.jallatix.android.track;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.view.Display;
import android.view.WindowManager;

import com.jallatix.android.utility.AdUtil;
import com.jallatix.android.utility.JallaTixDebug;
import com.jallatix.android.utility.JallatixUtils;
import com.jallatix.android.utility.SystemEvent;
import com.jallatix.android.utility.TimeUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class JallaTixTrack implements IJallaTixTrack{

	// 客户端中埋入的MSA版本号
	private final String Track_Server_AppVersion = "2.2.0.0";
	public final static int SHORT_INTERVAL_TIME = 15 * 1000; // 15秒
	public final static int LONG_INTERVAL_TIME = 60 * 1000; // 60秒

	private static final String TAG = "JallaTixTrack";

	// 单例模式实例化属于该类的一个对象
	private static final JallaTixTrack mTrackService = new JallaTixTrack();
	
	/**
	 * Fetched once in initJallaTixTrack, then fetched again on every insert by sendInsertToDB.
	 */
	private JallaTixSqliteManager sqliteManager = null;
	/**
	 * Context given to initJallaTixTrack; system services, preferences and JallatixUtils lookups
	 * all read it, so every tracking path depends on init having run first.
	 */
	private Context mContext = null;

	/**
	 * Private so that mTrackService, created when the class loads, is the only instance.
	 */
	private JallaTixTrack() {

	}

	/**
	 * 做成单例模式，一次装载返回统一个类
	 * 
	 * @return
	 */
	public synchronized static JallaTixTrack getInstance() {
		// This synchronized locks the class, not the instance, so it doesn't wait for a tracking
		// call in progress.
		return mTrackService;
	}

	/*
	 * 用户操作(系统自动监控)上报信息需要基本的变量。
	 * */
	private String mModeType = null; // 手机型号
	private String mPublisherID = null; // 发布者ID
	private String mMachineUniqueID = null; // 终端id
	private String mNetworkState; // wifi,WWAN
	private String mNetworkService = null;//运营商
	private String mAppVersion = null; // SDK版本
	private String eventID = null; // out in
	private String eventObject = null; // 广告组id
	private String mScreenDisplay = null; // 屏幕分辨率
	private int mStayTime; // 停留时间
	private String mIsOnline; // 是否走网络
	private String mStartTime; // 程序启动时间
	private String mEventTime; // 程序发送请求的时间
	private String mSystemVersion = null; // 手机操作系统版本
	private String mSystemLanguage = null; // 系统语言及区域
	private String mCurrentversion = null; // 应用程序的版本
	private Byte mIsBroken = null; // 是否越狱
	private String mTimezone = null; // 时区

	private String mSessionID = "0"; // 统计一次启动到退出，所产生的上报参数(1.系统启动之后，赋值为
										// 当前系统时间，精确到秒 2.系统退出之时，赋值为0)
	private String mChannel = null; // 渠道号
	private String mMacAdress = null; // mac地址

	/**
	 * Start time per keyword, written by launch and object-entry events and read by termination
	 * and object-leave events to compute stayTime; a second entry with the same keyword replaces
	 * the first.
	 */
	private HashMap<String, Time> objRecord = new HashMap<String, Time>();
	private String android_id = ""; // android_id
	/**
	 * Gate checked by every public tracking entry: true after initJallaTixTrack, false again once
	 * an AppTeminatingEvent has been handled.
	 */
	private Boolean isCalled = false;
	
	
	@Override
	public void trackSystemEvent(SystemEvent eventType,final String keyword) {
		
		synchronized (this) {
			
			// Events are dropped until initJallaTixTrack sets isCalled. Termination clears it
			// again, so a new launch needs another init call.
			if(isCalled==false)return;
			
		// Final because the thread started below reads it after this method returns; nothing
		// writes to the map once that thread has started.
		final HashMap<String, Object> m = new HashMap<String, Object>();

		m.put("systemEvent", eventType.ordinal());
		m.put("eventObject", keyword);

		m.put("modeType", this.mModeType);

		m.put("publisherID", this.mPublisherID);
		m.put("machineUniqueID", this.mMachineUniqueID);
		m.put("networkService", this.mNetworkService);

		m.put("appVersion", this.mAppVersion);
		m.put("stayTime", 0);
		m.put("screenDisplay", this.mScreenDisplay);
		m.put("systemVersion", this.mSystemVersion);
		m.put("systemLanguage", this.mSystemLanguage);
		m.put("currentversion", this.mCurrentversion);
		m.put("isBroken", this.mIsBroken);
		m.put("timezone", this.mTimezone);
		m.put("channel", this.mChannel);
		m.put("macAdress", this.mMacAdress);

		m.put("systemEvent", eventType.ordinal());
		m.put("eventObject", keyword);

		// Only these four event kinds are reported, and the eventID chosen here is what the URL
		// carries as eID.
		switch (eventType) {
		// 程序启动
		case AppLaunchingEvent:
			m.put("eventID", "in");
			// The last three digits are cut to turn milliseconds into whole seconds, e.g.
			// 1234567890123 becomes "1234567890".
			this.mSessionID = Long.valueOf(System.currentTimeMillis())
					.toString();
			this.mSessionID = mSessionID.substring(0,
					mSessionID.length() - 3);
			m.put("sessionID", this.mSessionID);
			break;

		// 程序结束
		case AppTeminatingEvent:
			// The out event carries the session it closes; the reset to "0" comes only after the
			// ID has been copied into the map.
			m.put("eventID", "out");
			m.put("sessionID", this.mSessionID);
			this.mSessionID = "0";
			break;

		case ObjEntryingEvent:
			m.put("eventID", "objin");
			m.put("sessionID", this.mSessionID);
			break;

		case ObjLeaveingEvent:
			m.put("eventID", "objout");
			m.put("sessionID", this.mSessionID);
			break;
		// Any other SystemEvent returns here before a URL is built, so it is never stored.
		default:
			m.put("eventID", eventType.toString());
			return;
		}

		// 是否访问网络
		final String ns = getNetWorkName();
		// An empty name means getNetWorkName found no active network or hit an exception.
		if (ns != null && !ns.equals("")) {
			m.put("isOnline", true);
		} else
			m.put("isOnline", false);

		m.put("networkState", ns);

		// 记录事件发送时间
		Time sendTime = new Time("Asia/Chongqing");
		// sendTime is the start mark stored in objRecord; the text fields below come from a
		// separate Date.
		sendTime.setToNow();
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date();

		// Both strings use SimpleDateFormat's default zone, the device zone, while the timezone
		// entry is overwritten below with the fixed zone name, replacing mTimezone.
		m.put("eventTime", sdfDate.format(date));
		m.put("eventTimetime", sdfTime.format(date));
		m.put("timezone", "Asia/Chongqing");

		// 根据不同的Type来计算不同事件的停留时间
		switch (eventType) {
		case AppLaunchingEvent:
			// Launch stores its start time under keyword, so termination must pass the same
			// keyword to get a non-zero stayTime.
			if (objRecord != null)
				objRecord.put(keyword, sendTime);
			break;
		case AppTeminatingEvent:
			if (objRecord != null) {
				if (((HashMap<String, Time>) objRecord).containsKey(keyword)) {
					
					Time mTime = ((HashMap<String, Time>) objRecord).get(keyword);
					Time mLeaveTime = new Time("Asia/Chongqing");
					mLeaveTime.setToNow();
					long stayTime = mLeaveTime.toMillis(true)
							- mTime.toMillis(true);
					// The int cast binds before the division: 65400 ms stays 65400, then divides
					// to 65 whole seconds.
					m.put("stayTime", (int) stayTime / 1000);		
				}
			}
			break;
		case ObjEntryingEvent:
			if (objRecord != null)
				objRecord.put(keyword, sendTime);
			break;
		case ObjLeaveingEvent:
			// Without a matching objin for the same keyword, stayTime stays 0.
			if (((HashMap<String, Time>) objRecord).containsKey(keyword)) {

				Time mTime = ((HashMap<String, Time>) objRecord).get(keyword);
				Time mLeaveTime = new Time("Asia/Chongqing");
				mLeaveTime.setToNow();
				long stayTime = mLeaveTime.toMillis(true)
						- mTime.toMillis(true);

				m.put("stayTime", (int) stayTime / 1000);
			}
			break;
		default:
			break;
		}
		
		// The URL is built and stored off the caller's thread. sendJallaTixTrack is synchronized
		// on this object, so it waits until this method releases the lock.
		new Thread(new Runnable(){
			public void run() {
				sendJallaTixTrack(JallaTixTrack.TRACK_KIND.USER_TRACK, m);				
			}			
		}).start();
		
		// Termination clears the whole "shareMsg" preference file and closes the gate. The thread
		// above already holds the map, and the private sendJallaTixTrack doesn't check isCalled,
		// so the out event is still stored.
		if (eventType == SystemEvent.AppTeminatingEvent){
			SharedPreferences shareMsg= mContext.getSharedPreferences("shareMsg",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor shareMsgEditor = shareMsg.edit();
			shareMsgEditor.clear();
			shareMsgEditor.commit();
			
			isCalled=false;
		}
		
		}
	}

	/*
	 * 用户点击事件上报数据
	 */
	@Override
	public void trackCustomerEvent(String eventId, String keyword) {
		// Unlike trackSystemEvent, this builds and stores the URL on the caller's thread while
		// holding the lock. It needs no prior launch: sessionID is whatever the last launch set,
		// or "0".
		synchronized (this) {
			
			if(isCalled==false)return;
			
			final HashMap<String, Object> m = new HashMap<String, Object>();

			m.put("modeType", this.mModeType);

			m.put("publisherID", this.mPublisherID);
			m.put("machineUniqueID", this.mMachineUniqueID);
			m.put("networkService", this.mNetworkService);

			m.put("appVersion", this.mAppVersion);
			m.put("stayTime", 0);
			m.put("screenDisplay", this.mScreenDisplay);
			m.put("systemVersion", this.mSystemVersion);
			m.put("systemLanguage", this.mSystemLanguage);
			m.put("currentversion", this.mCurrentversion);
			m.put("isBroken", this.mIsBroken);
			m.put("timezone", this.mTimezone);
			m.put("sessionID", this.mSessionID);
			m.put("channel", this.mChannel);
			m.put("macAdress", this.mMacAdress);

			// systemEvent is the ordinal of CustomerEvent; eventId passes through unchanged, so an
			// empty one is sent as "na" by makeUserTrack.
			m.put("systemEvent", SystemEvent.CustomerEvent.ordinal());
			m.put("eventObject", keyword);
			m.put("eventID", eventId);

			// 是否访问网络
			final String ns = getNetWorkName();
			// getNetWorkName starts from "", so a missing network reads as offline here.
			if (ns.equals("")) {
				m.put("isOnline", false);
			} else
				m.put("isOnline", true);
			m.put("networkState", ns);

			Time sendTime = new Time("Asia/Chongqing");
			sendTime.setToNow();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
			Date date = new Date();

			m.put("eventTime", sdfDate.format(date));
			m.put("eventTimetime", sdfTime.format(date));
			m.put("timezone", "Asia/Chongqing");

			sendJallaTixTrack(TRACK_KIND.USER_TRACK, m);
		}// sync

	}
	

	// 当前网络类型名称
	private final synchronized String getNetWorkName() {
		String name = "";
		try {
			ConnectivityManager manager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			manager.getAllNetworkInfo();
			NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
			if (null == activeNetInfo) {
				return name;
			}
			int type = activeNetInfo.getType();
			name = activeNetInfo.getTypeName();
		} catch (Exception e) {
		}

		return name;
	}

	/**
	 * 用户操作(系统自动监控)数据上报的地址由终端上报的数据拼装而成。
	 */
	private final synchronized String makeUserTrack(HashMap<String, Object> m) {
		String mod1 = (String) (m.get("modeType"));

		if (mod1 == null || mod1.trim().equals(""))
			mod1 = "na";

		String pi3 = (String) (m.get("publisherID"));

		String muid4 = (String) (m.get("machineUniqueID"));
		if (muid4 == null || muid4.trim().equals(""))
			muid4 = "an";

		String ns5 = (String) (m.get("networkState"));
		if (ns5 == null || ns5.trim().equals("")) {
			ns5 = "NS_NA";
		} else if (!ns5.equals("wifi") && !ns5.equals("WIFI"))
			ns5 = "WWAN";

		String nsr6 = (String) (m.get("networkService"));
		if (nsr6 == null || nsr6.trim().equals(""))
			nsr6 = "na";

		String av7 = (String) (m.get("appVersion"));

		String eid8 = (String) (m.get("eventID"));
		if (eid8 == null || eid8.trim().equals(""))
			eid8 = "na";

		String eb9 = (String) (m.get("eventObject"));
		if (eb9 == null || eb9.trim().equals(""))
			eb9 = "na";

		// These are casts, not conversions, so the map must hold Integer values for systemEvent
		// and stayTime, as both tracking methods put them.
		Integer se10 = (Integer) (m.get("systemEvent"));

		Integer st11 = (Integer) (m.get("stayTime"));
		if (st11 == null)
			st11 = 0;

		String et12 = (String) (m.get("eventTime"));

		String scr13 = (String) (m.get("screenDisplay"));
		if (scr13 == null || scr13.trim().equals(""))
			scr13 = "na";

		Boolean isOnline15 = (Boolean) (m.get("isOnline"));
		if (isOnline15 == null)
			isOnline15 = false;

		String sV18 = (String) (m.get("systemVersion"));
		if (sV18 == null || sV18.trim().equals(""))
			sV18 = "na";

		String sL19 = (String) (m.get("systemLanguage"));
		if (sL19 == null || sL19.trim().equals(""))
			sL19 = "na";

		String cv20 = (String) (m.get("currentversion"));
		if (cv20 == null || cv20.equals(""))
			cv20 = "na";

		Byte ib21 = (Byte) (m.get("isBroken"));

		String tm22 = (String) (m.get("eventTimetime"));

		String tz23 = (String) (m.get("timezone"));
		if (tz23 == null || tz23.trim().equals(""))
			tz23 = "na";

		String sID24 = (String) (m.get("sessionID"));
		if (sID24 == null || sID24.trim().equals(""))
			sID24 = "0";

		String ich25 = (String) (m.get("channel"));
		if (ich25 == null || ich25.trim().equals("")) {
			ich25 = "jallaTixSDK";
		}

		String mac26 = (String) (m.get("macAdress"));
		if (mac26 == null || mac26.equals(""))
			mac26 = " ";

		StringBuilder sb1 = new StringBuilder();

		sb1.append("ver=M3_01");

		// pid, sL and mac come from JallatixUtils and the default Locale, not from the map. If any
		// appended value is null, the exception ends the appending, and the URL built so far is
		// still returned, cut off mid-query.
		try {
			sb1.append("&md=");
			sb1.append(URLEncoder.encode(mod1, "UTF-8"));

			sb1.append("&pid=");
			sb1.append(URLEncoder.encode(
					JallatixUtils.getPublishId(mContext), "UTF-8"));

			sb1.append("&muid=");
			sb1.append(URLEncoder.encode(muid4, "UTF-8"));

			sb1.append("&nS=");
			sb1.append(URLEncoder.encode(ns5, "UTF-8"));

			sb1.append("&nSr=");
			sb1.append(URLEncoder.encode(nsr6, "UTF-8"));

			sb1.append("&aV=");
			sb1.append(URLEncoder.encode(av7, "UTF-8"));

			sb1.append("&eID=");
			sb1.append(URLEncoder.encode(eid8, "UTF-8"));

			sb1.append("&eB=");
			sb1.append(URLEncoder.encode(eb9, "UTF-8"));

			sb1.append("&sE=");
			sb1.append(URLEncoder.encode(Integer.valueOf(se10).toString(),
					"UTF-8"));

			sb1.append("&st=");
			sb1.append(URLEncoder.encode(Integer.toString(st11), "UTF-8"));

			sb1.append("&et=");
			sb1.append(URLEncoder.encode(et12, "UTF-8"));

			sb1.append("&scr=");
			sb1.append(URLEncoder.encode(scr13, "UTF-8"));

			sb1.append("&OL=");
			sb1.append(URLEncoder.encode(
					Integer.toString(isOnline15.booleanValue() ? 1 : 0), "UTF-8"));

			sb1.append("&sV=");
			sb1.append(URLEncoder.encode(sV18, "UTF-8"));

			sb1.append("&sL=");
			sb1.append(URLEncoder.encode(Locale.getDefault().getLanguage(),
					"UTF-8"));

			sb1.append("&cv=");
			sb1.append(URLEncoder.encode(cv20, "UTF-8"));

			sb1.append("&ib=");
			sb1.append(URLEncoder.encode(Byte.toString(ib21), "UTF-8"));

			sb1.append("&tm=");
			sb1.append(URLEncoder.encode(tm22, "UTF-8"));

			sb1.append("&tz=");
			sb1.append(URLEncoder.encode(tz23, "UTF-8"));

			sb1.append("&sID=");
			sb1.append(URLEncoder.encode(sID24, "UTF-8"));

			sb1.append("&iCh=");
			sb1.append(URLEncoder.encode(ich25, "UTF-8"));

			sb1.append("&mac=");
			sb1.append(URLEncoder.encode(JallatixUtils.getLocalMacAddress(mContext),
					"UTF-8"));

			JallaTixDebug.log("TRACK", sb1.toString());
		} catch (Exception e) {

		}

		return System.getProperty("jallatix.track.url", "http://trc.tracking.example/trc/sdk/x.gif?") + sb1.toString();
	}

	/**
	 * Fills the device fields that both event builders copy into their maps; it runs on each
	 * initJallaTixTrack call, so a later call refreshes them.
	 */
	private synchronized void initUserTrack(final Context mContext) {
		TelephonyManager mTelephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		Display d = ((WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = d.getWidth();
		int height = d.getHeight();

		// 宽度始终取较长的一边
		if (width < height) {
			int w = width;
			width = height;
			height = w;
		}
		String wid = Integer.toString(width);
		String hig = Integer.toString(height);
		// A 720x1280 portrait display gives "1280x720", the same as in landscape.
		String screenSize = wid + "x" + hig;

		Configuration cfg = mContext.getResources().getConfiguration();
		String systemLan = cfg.locale.getDisplayName();
		PackageInfo pi;
		try {
			pi = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0);
			this.mCurrentversion = pi.versionName;
			JallaTixDebug.log("TRACK", pi.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			JallaTixDebug
					.log(
							"has exception with",
							"can't get the version of the application");
		}

		WifiManager wifi = (WifiManager) mContext
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		this.mMacAdress = info.getMacAddress();
		// A null address becomes a single space, as does a null device ID below, so the builders
		// never see null here.
		if (this.mMacAdress == null) {
			this.mMacAdress = " ";
		}

		this.mModeType = android.os.Build.MODEL;
		this.mPublisherID = JallatixUtils.getPublishId(mContext);

		this.mMachineUniqueID = JallatixUtils.getDeviceId(mContext);

		if (this.mMachineUniqueID == null) {
			this.mMachineUniqueID = " ";
		}

		// 取运营商
		String iNumeric = mTelephonyManager.getSimOperator(); // SIM卡中获得
		// Only a few exact SIM operator codes map to a display name; any other code keeps the
		// previous mNetworkService, null at first, which makeUserTrack sends as "na".
		if (iNumeric != null) {
			if (iNumeric.equals("46000") || iNumeric.equals("46002")
					|| iNumeric.equals("46007")) {
				this.mNetworkService = "中国移动";
			} else if (iNumeric.equals("46001")) {
				this.mNetworkService = "中国联通";
			} else if (iNumeric.equals("46003")) {
				this.mNetworkService = "中国电信";
			}
		}
		this.mAppVersion = this.Track_Server_AppVersion;
		this.mScreenDisplay = screenSize;
		this.mSystemVersion = android.os.Build.VERSION.RELEASE;
		this.mSystemLanguage = systemLan;
		this.mIsBroken = 0;
		this.mTimezone = TimeZone.getDefault().getDisplayName();
		this.mChannel = JallatixUtils.getChannel(mContext);
		this.android_id = JallatixUtils.getAndroidID(mContext);
	}

	// M2版本数据拼接
	private final synchronized String makeADTrack(HashMap<String, Object> map) {

		// Picks a version tag and parameter source by eventType. Null or SHOW uses the nested
		// M1_SHOW_DATA_FROM_JS map. CLICK and TEL use the map itself when their marker key is
		// present and otherwise parse the M1_CLICK_DATA_FROM_JS string through AdUtil.
		// LANDING_TRACK uses the map directly, and any other type leaves only the base URL.
		EventType eventType = (EventType) map.get("eventType");

		String muid = this.mMachineUniqueID;
		if (muid == null || muid.trim().equals(""))
			muid = "an";
		StringBuilder sb = new StringBuilder();
		sb.append(System.getProperty("jallatix.track.url", "http://trc.tracking.example/trc/sdk/x.gif?"));

		try {
			if (eventType == null || eventType == EventType.SHOW) {
				HashMap<String, Object> m1 = (HashMap<String, Object>) map
						.get("M1_SHOW_DATA_FROM_JS");
				sb.append("ver=M1_01");
				sb.append(commonM1Request(m1, eventType));
			} else if (eventType == EventType.CLICK) {
				sb.append("ver=M2_01");
				sb.append("&event=");
				sb.append(EventType.CLICK.getValue());

				Map<String, Object> m2 = null;
				if (map.get("AD_GROUP_INNER_CLICK") != null)
					m2 = map;
				else {
					String m1String = (String) map.get("M1_CLICK_DATA_FROM_JS");
					m2 = AdUtil.getInstance().jiexiData(m1String);
				}

				sb.append(commonM1Request(m2, eventType));

			} else if (eventType == EventType.TEL) {

				sb.append("ver=M2_01");
				sb.append("&event=");
				sb.append(EventType.TEL.getValue());

				Object isInnerWebViewCkick = map.get("isInnerWebViewCkick");
				Map<String, Object> m2=null;
				if (isInnerWebViewCkick != null){
					m2 = map;
				} else {					
					String m1String = (String) map.get("M1_CLICK_DATA_FROM_JS");
					m2 = AdUtil.getInstance().jiexiData(m1String);
				}
				sb.append(commonM1Request(m2, eventType));

			} else if (eventType == EventType.LANDING_TRACK) {

				sb.append("ver=M2_01");
				sb.append("&event=");
				sb.append(EventType.LANDING_TRACK.getValue());
				sb.append(commonM1Request(map, eventType));

			}
		} catch (Exception e) {
			// On an exception, such as a ClassCastException from a wrongly typed entry, the
			// partial URL is logged and still returned.
			JallaTixDebug.log("TRACK", sb.toString());
		}

		return sb.toString();

	}

	/**
	 * m1,m2公共参数拼接。
	 * 
	 * @param map
	 * @param eventType
	 * @return
	 */
	private final synchronized String commonM1Request(Map<String, Object> map, EventType eventType) {
		String token = null;
		String adId = null;
		String adGroupId = null;
		// The current time as yyyyMMddHHmmss, from TimeUtil.
		String time = TimeUtil.getInstance().getFormatedDateString(null, "yyyyMMddHHmmss");
		String tag = null;

		// A null or empty map gives adId and adGroupId "0" and an empty token, and so does a map
		// that lacks those keys.
		if (map != null && map.size() > 0) {
			adId = (String) (map.get("adid") == null ? "0" : map.get("adid"));
			adGroupId = (String) (map.get("adgroupid") == null ? "0" : map.get("adgroupid"));
			token = (String) (map.get("token") == null ? "" : map.get("token"));
		} else {
			adId = "0";
			adGroupId = "0";
			token = "";
		}

		String pubid; 
		// After init, uid is " " rather than null; URLEncoder turns that space into "+".
		String uid = this.mMachineUniqueID;
		tag = " ";
		pubid = "";
		
		
		StringBuilder sb = new StringBuilder();

		try {
			sb.append("&token=");
			sb.append(URLEncoder.encode(token, "UTF-8"));

			sb.append("&adGroupid=");
			sb.append(URLEncoder.encode(adGroupId, "UTF-8"));

			sb.append("&adId=");
			sb.append(URLEncoder.encode(adId, "UTF-8"));

			sb.append("&pid=");
			sb.append(URLEncoder.encode(
					JallatixUtils.getPublishId(mContext), "UTF-8"));

			sb.append("&time=");
			sb.append(URLEncoder.encode(time, "UTF-8"));

			sb.append("&uid=");
			sb.append(URLEncoder.encode(uid, "UTF-8"));
			
			// A null eventType, which makeADTrack treats as SHOW, still gets the tag here, because
			// only SHOW itself skips it.
			if(eventType!=EventType.SHOW){
				sb.append("&tag=");
				sb.append(URLEncoder.encode(tag, "UTF-8"));
			}

			sb.append("&sv=");
			sb.append(URLEncoder.encode("2.2.0.0", "UTF-8"));

			sb.append("&cdata=");
			sb.append(URLEncoder.encode(
					JallatixUtils.getCustomerData(mContext), "UTF-8"));

		} catch (Exception e) {
			// Encoding failures are printed, and the parameters built so far are returned.
			e.printStackTrace();
		}

		return sb.toString();

	}

	/**
	 * 百度追踪数据拼接（M1版本）。
	 * 
	 * @param map
	 * @return
	 */
	private final synchronized String makeBaiduTrack(HashMap<String, Object> map) {
		// Values are appended without URL encoding, and a missing key shows up as the text "null",
		// e.g. no kw gives "&kw=null".
		StringBuilder sb = new StringBuilder();
		sb.append(System.getProperty("jallatix.track.url", "http://trc.tracking.example/trc/sdk/x.gif?"));
		sb.append("ver=").append(map.get("ver"));
		sb.append("&pid=").append(map.get("pid"));
		sb.append("&kw=").append(map.get("kw"));
		return sb.toString();
	}

	// 初始化追踪
	public synchronized void initJallaTixTrack(final Context mContext) {
    	// The gate opens before the context and device fields are set; the method is synchronized,
    	// so no other tracking call can run in between.
    	isCalled=true;
    	
		this.mContext = mContext;

		if (sqliteManager == null) {
			sqliteManager = JallaTixSqliteManager
					.getSqlManager(mContext);
		}
		// SendTrackHelper is given the context here; its return value isn't kept.
		SendTrackHelper.getInstance(mContext);
		
		initUserTrack(mContext);
	}

	private class HeartbeatThread extends Thread {
		public Handler handler;

		public void run() {
			// Each run posts this same Runnable to handler after 3000 ms, so it keeps rescheduling
			// itself; handler must be assigned before run, or this throws NullPointerException.
			handler.postDelayed(this, 3 * 1000);
		}
	}

	// 追踪数据类型：[用户操作、广告追踪、百度追踪]
	public enum TRACK_KIND {
		/**
		 * Selects the URL builder in the private sendJallaTixTrack; every kind ends in the same
		 * database insert.
		 */
		USER_TRACK, AD_TRACK, BAIDU_TRACK;
	}

	// 将追踪地址写入数据库
	private synchronized void sendInsertToDB(String url, long createTime, Boolean flag) {
		// Looks the manager up on each call, replacing the one stored at init; if none is
		// returned, the URL is dropped without notice.
		sqliteManager = JallaTixSqliteManager.getSqlManager(mContext);
		if (sqliteManager != null){
			sqliteManager.insertRecord(createTime, url);
		}
	}

	private synchronized void sendTrack(String url, long createTime, Boolean flag) {
		sendInsertToDB(url, createTime, flag);
	}

	private synchronized void sendJallaTixTrack(TRACK_KIND type, HashMap<String, Object> map) {

		String url = null;
		// Taken before the URL is built, in epoch milliseconds, and stored alongside it.
		long createTime = System.currentTimeMillis();
		Boolean flag = true;

		switch (type) {
		case USER_TRACK:
			JallaTixDebug.log("TRACK", "before maketrack");
			url = makeUserTrack(map);
			JallaTixDebug.log("TRACK", url);
			JallaTixDebug.log("TRACK", "before sendtrack");
			sendTrack(url, createTime, flag);
			break;
		case AD_TRACK:
			url = makeADTrack(map);
			JallaTixDebug.log("TRACK", url);
			sendTrack(url, createTime, flag);
			break;
		case BAIDU_TRACK:
			url = makeBaiduTrack(map);
			JallaTixDebug.log("TRACK", url);
			sendTrack(url, createTime, flag);
			break;
		default:
			// Reached only by a TRACK_KIND value without its own case; nothing is stored then.
			JallaTixDebug.log("TRACK", "the kind of track is unfind.");

			break;
		}

	}
	
	
	/**
	 * The map is used only when key is exactly "only_for_jallatix". Any other key drops it
	 * silently, and a null key throws.
	 */
	public synchronized void sendJallaTixTrack(Map<String, ?> m1, String key) {
		if(isCalled==false)return;
		
		if (key.equals("only_for_jallatix")) {
			// 走广告追踪上报,仅限SDK内部调用此方法
			sendJallaTixTrack(JallaTixTrack.TRACK_KIND.AD_TRACK, new HashMap<String, Object>(m1));
		}
	}

	/**
	 * 百度追踪，发送M1参，采用特殊验证机制
	 * 
	 * @param m1
	 *            m1参数
	 * @param key
	 *            "only_for_jallatix"
	 */
	public synchronized void sendJallaTixBaiduTrack(Map<String, ?> m1, String key) {
		// Same gate and key check as sendJallaTixTrack above; the map's ver, pid and kw entries
		// feed makeBaiduTrack.
		if(isCalled==false)return;
		
		if (key.equals("only_for_jallatix")) {
			sendJallaTixTrack(JallaTixTrack.TRACK_KIND.BAIDU_TRACK, new HashMap<String, Object>(m1));
		}
	}

	private static final int MSG_INSERT = 1;
	private static final int MSG_DELETE = 2;

	private HeartbeatThread dbThread = null;

	private static final int TRACKMSG = 11;

	private static final String RECORDINDEX = "RECORDINDEX";
	private static final String RECORDVALUE = "RECORDVALUE";
	private static final String NETWORKSTATE = "NETWORKSTATE";
	private static final long SENDINTERVAL = 5000;// 两次发送之间间隔时间
	
}
