/*
 * Integer codes that tag task messages for the ad flow: ad requests and refresh, image download,
 * view creation and teardown, APK download and landing-page saving. Each code is a plain int, so
 * two codes that share a value can't be told apart by whoever reads them.
 */
package com.jallatix.android.manager;

/**
 * 任务消息类型常量，用作各类消息回调的标识
 */
public class MobiTaskType {
	/**
	 * 开始请求广告
	 */
	public static final int MSG_START_REQUEST_AD = 1;
	
	/**
	 * 停止请求广告
	 */
	public static final int MSG_STOP_REQUEST_AD = 2;
	
	/**
	 * 定时设置
	 */
	public static final int MSG_SET_INTERVAL = 3;
	
	/**
	 * 广告信息加入队列
	 */
	public static final int MSG_ADD_ADINFO = 4; 
	
	/**
	 * 从队列获取广告信息
	 */
	public static final int MSG_GET_ADINFO = 5;
	
	/**
	 * 开始更新新的广告
	 */
	public static final int MSG_UPDATE_AD = 6;
	
	/**
	 * 向广告服务请求广告失败
	 */
	public static final int MSG_AD_REQUEST_FALSE = 7;
	
	/**
	 * 开始广告系统
	 */
	public static final int MSG_START_AD_SYS = 8;
	
	/**
	 * 开始下载广告图片
	 */
	public static final int MSG_DOWNLOAD_IMG = 9;
	
	/**
	 * 广告下载成功
	 */
	public static final int MSG_DOWN_OK = 10;
	
	/**
	 * 广告下载失败
	 */
	public static final int MSG_DOWN_FALSE = 11;
	
	/**
	 * 获取广告图片
	 */
	public static final int MSG_GET_IMG = 12;
	
	/**
	 * 向广告服务器发送广告请求
	 */
	public static final int MSG_REQUEST_AD = 13;
	
	/**
	 * 广告展现接口
	 */
	public static final int MSG_AD_SHOW = 14;
	
	/**
	 * 广告刷新接口
	 */
	public static final int MSG_REFRESH_AD = 15;
	
	/**
	 * 给UI发送创建广告视图消息
	 */
	public static final int MSG_NEW_VIEW = 16;
	
	/**
	 * 获取下一条广告信息
	 */
	public static final int MSG_GET_NEXT_AD = 17;
	
	/**
	 * 获取图片失败
	 */
	public static final int MSG_GET_IMG_FALSE = 18;
	
	/**
	 * 获取广告失败
	 */
	public static final int MSG_REQUEST_AD_FALSE = 19;
	
	/**
	 * Continues the ad-event sequence at 20. The next two codes, 21 and 22, cover teardown, and 33
	 * below takes the first value after the APK download block.
	 */
	public static final int MSG_CLICK_OPEN_ACTION = 20;
	
	/**
	 * 销毁视图
	 */
	public static final int MSG_DESTORY_VIEW = 21;
	
	/**
	 * 销毁
	 */
	public static final int MSG_DESTORY = 22;
	
	/**
	 * 查找广告图片
	 */
	public static final int MSG_FIND_AD_IMG = 33;
	
	// ＝＝＝＝＝下载APK＝＝＝＝＝
	
	public static final int MSG_DOWNLOAD_NOT_ENOUGH_DIRSPACE = 23;
	
	/**
	 * The APK download codes run consecutively from 23 to 32, starting with the low-space code
	 * just above.
	 */
	public static final int MSG_DOWNLOAD_DIALOG_UPDATE = 24;
	
	public static final int MSG_DOWNLOAD_COMPLETE = 25;
	
	public static final int MSG_DOWNLOAD_FALSE = 26;
	
	public static final int MSG_DOWNLOAD_APK_CANCEL = 27;
	
	public static final int MSG_DOWNLOAD_APK = 28;
	
	public static final int MSG_DOWNLOAD_DIALOG_CLOSE = 29;
	
	public static final int MSG_GOT_APK = 30;
	
	public static final int MSG_APK_DOWNLOAD = 31;
	
	public static final int MSG_DOWNLOAD_APK_OK = 32;
	
	// ==============LandingPage=======================
	
	public static final int GET_LANDINGPAGE_FROM_NET=40;
	
	/**
	 * The landing-page codes start at 40, which leaves 34 to 39 free, and run consecutively up to
	 * 50.
	 */
	public static final int CHECK_IS_NEED_DOWNLOAD=41;
	
	/**
	 * Downloading a landing page and its inner files reports back through the next two codes: 43
	 * for success and 44 for failure.
	 */
	public static final int DOWN_LPG_AND_INNER_FILE=42;
	
	public static final int DOWN_LPG_AND_INNER_FILE_SUCCESS=43;
	
	public static final int DOWN_LPG_AND_INNER_FILE_FAILURE=44;

	public static final int REPLACE_LPG_INNER_URL=45;
	
	/**
	 * Saving one landing page ends with 46 or 47. Code 50 below is a separate code for all of
	 * them.
	 */
	public static final int SAVE_LANDINGPAGE_SUCCESS=46;
	
	public static final int SAVE_LANDINGPAGE_FAILURE=47;
	
	public static final int SHOW_GROUP_AD=48;
	
	public static final int MSG_GET_LPG_IMG_FALSE=49;
	
	public static final int SAVE_ALL_LANDINGPAGE_SUCCESS=50;
	
	
	
}
