/*
 * Constants for the SDK: service addresses, tracking endpoints, view ids for the content view's
 * buttons, and string keys and values used to tag ads.
 */
package com.jallatix.android.model;

public class Const {
	/**
	 * 是否运行
	 */
	public static boolean IRUN = true;
	/**
	 * 请求广告的URL
	 **/
	public static final String URL_REQUEST_AD 	  = "http://mobi.adnetwork.example/sdk/default.js";
	/**
	 * 配置接口
	 */
	public static final String CONFIG = "https://config.adnetwork.example/mobisdk/02/cfg.htm" ;
	/**
	 * BAIDU
	 */
	public static final String BAIDU = "https://config.adnetwork.example/mobisdk/01/cfg.htm" ;
	
	/**
	 * 3大跟踪接口
	 */
	public static final String TRACK_M5_URL 	  = "http://trc.adnetwork.example/trc/sdk/x.gif?";
	/**
	 * All three tracking constants hold the same address. Each ends with '?' so query parameters
	 * can be appended directly.
	 */
	public static final String TRACK_M1_URL 	  = "http://trc.adnetwork.example/trc/sdk/x.gif?";
	public static final String TRACK_BAIDU_URL 	  = "http://trc.adnetwork.example/trc/sdk/x.gif?";
	
	/**
	 * 定义在mobisage内容视图的关闭、前进、后退、刷新按钮的ID
	 */
	public static final int CLOSE_ID = 11111;
	/**
	 * The button ids run consecutively from 11111 to 11114.
	 */
	public static final int BACK_ID = 11112;
	public static final int FORWARD_ID = 11113;
	public static final int FLUSH_ID = 11114;
	
	public static final String AD = "ad";
	public static final String ONLY_FOR_JALLATIX = "only_for_jallatix";
	
	/**
	 * 记录M1展示和点击反馈的目标地址
	 */
	public static final String M1_SHOW_DATA_FROM_JS = "M1_SHOW_DATA_FROM_JS";
	/**
	 * Used as a key name; its value is the same as the constant's own name.
	 */
	public static final String M1_CLICK_DATA_FROM_JS = "M1_CLICK_DATA_FROM_JS";
	
	/**
	 * 该广告是否是聚合广告
	 */
	public static final String IS_GROUPAD_OR_NOT = "is_groupad_or_not";
	/**
	 * 该广告是聚合广告
	 */
	public static final String GROUP_AD_YES = "1";
	/**
	 * 该广告不是聚合广告
	 */
	public static final String GROUP_AD_NOT = "0";
	
	/**
	 * 聚合广告的点击事件触发内部接口
	 */
	public static final String AD_GROUP_INNER_CLICK = "AD_GROUP_INNER_CLICK";
}
