/*
 * Static settings shared across the SDK. ConfigService overwrites them from the server, and these
 * defaults apply until it does.
 */
package com.jallatix.android.model;

/**
 * 配置信息模块
 */
public class Configuration {

	public static int intervalTime = 15 ;
	
	public static int adAnimation = 0 ;
	
	public static boolean adSwitch = true ;
	
	/**
	 * Can be overridden through the jallatix.config.url system property.
	 */
	public static String CONFIGURE_SERVICE = System.getProperty("jallatix.config.url", "https://config.adnetwork.example/mobisdk/02/cfg.htm");
	
	public static class Baidu {
		
		public static String baiduID;
		
		public static String gurl;
		
		public static String url;
	}
	
	
}
