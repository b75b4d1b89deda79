/*
 * Holds the SDK's shared string keys and numeric codes: parameter names passed between components,
 * Intent extra keys, response action bytes and download state codes. Fields in an interface are
 * implicitly public, static and final. DownUtil uses DOWN_LOAD_CMD, DOWN_LOAD_URL and
 * DownState.DOWN_STATE_START to start its download service.
 */
package com.jallatix.android.utility;

public interface ConstantsUtil {
	
	public static final String SDK_VERSION="2.0.0.0";
	/**
	 * Equals the HTTP status code for a "Found" redirect.
	 */
	public static final int RESPONSE_CODE_302=302;
	public static final int STOP_SUPPLY_AD=0;
	/**
	 * These are key names; changing a value changes the key that every producer and consumer looks
	 * up.
	 */
	public static final String SHARE_MSG="shareMsg";
	public static final String Jallatix_publishID="publishID"; //信息共享渠道：发布商ID标志
	public static final String Jallatix_channel="channel";	   //信息共享渠道：渠道ID标志
	public static final String APP_NAME="appName";			   //参数：应用名称
	public static final String ANDROID_ID="android_id";		   //参数：设备ANDROID_ID
	public static final String DEVICE_ID="deviceId";		   //参数：设备ID标志
	public static final String CUSTOMER_DATA="customerData";   //参数：用户自定义数据
	public static final String MAC="mac";					   //参数：mac地址
	public static final String CONFIRM_AD_MSG="confirmAdMsg";  //确认框提示消息
	public static final String WEB_URL="webUrl";			   //参数：webUrl标志
	public static final String AD_ID="adID";				   //参数：adID参数标志
	public static final String CHECK_CODE="checkCode";	       //参数：checkCode参数
	public static final String EVENT_TYPE="eventType";		   //参数：eventType参数
	public static final String TOKEN="token";				   //参数：token参数
	public static final String AD_GROUP_ID="adGroupId";		   //参数：广告组ID
	public static final String AD_EVENT_LISTENER_OBJ="adEventListenerObj";//参数：广告事件监听接口  
	
	
	
	//参数：软件下载事件通知
	public static final String CLOSE_INNER_PAGE="closeInnerPage";	//关闭内部页面
	public static final String USER_CANCEL_DOWNLOAD="userCancelDownload";	//用户拒接下载
	
	
	/**
	 * The GO_ACTIVITY_KEY family are Intent extra names, and each value equals its constant's own
	 * name, so the values stay distinct as long as the names do.
	 */
	public static final String GO_ACTIVITY_KEY="GO_ACTIVITY_KEY";//Intent跳转传递Map参数的key
	public static final String GO_ACTIVITY_KEY_DOWNLOAD="GO_ACTIVITY_KEY_DOWNLOAD";//标识跳到下载程序
	public static final String GO_ACTIVITY_KEY_DOWNLOADID="GO_ACTIVITY_KEY_DOWNLOADID";//下载ID标识
	public static final String GO_ACTIVITY_KEY_BAIDU="GO_ACTIVITY_KEY_BAIDU";//Intent跳转传递Map参数的key(百度PaRTNERID)
	public static final String GO_ACTIVITY_KEY_BAIDU_KW="GO_ACTIVITY_KEY_BAIDU_KW";//Intent跳转传递Map参数的key(百度关键词)
	public static final String GO_ACTIVITY_KEY_BAIDU_VER="GO_ACTIVITY_KEY_BAIDU_VER";//Intent跳转传递Map参数的key(百度SDKV)
	public static final String GO_ACTIVITY_KEY_BAIDU_PID="GO_ACTIVITY_KEY_BAIDU_PID";//Intent跳转传递Map参数的key(百度分组ID)
	
	/**
	 * Extra keys read by DownService: CMD carries a DownState value and DOWN_LOAD_URL carries the
	 * file address.
	 */
	public static final String DOWN_LOAD_CMD="CMD";
	public static final String DOWN_LOAD_URL="DOWN_LOAD_URL";
	
	//响应类操作
	public static class ResponseActionType{
		/**
		 * 网页 
		 */
		public static final byte Action_Webpage=0x01;  //网页
		/**
		 * 应用商店   
		 */
		public static final byte Action_AppStroe=0x02;  //应用商店
		/**
		 *点击接通 
		 */
		public static final byte Action_ClickToCall=0x03;  //点击接通
		/**
		 * Web浏览器
		 */
		public static final byte Action_WebBrowser=0x04; //Web浏览器
	}
	/**
	 * Download states run from 0 to 3; DownUtil sends DOWN_STATE_START to request a new download.
	 */
	public static class DownState{
		public static final int DOWN_STATE_START=0;	//开启下载任务
		public static final int DOWN_STATE_STARTING=1; //正在下载
		public static final int DOWN_STATE_STOPED=2;   //取消任务
		public static final int DOWN_STATE_STARTED=3;  //下载成功
	}
}
