/*
 * Keeps two shared HTTP clients, one for background work (type 0) and one for the foreground (type
 * 1). Each Get method builds and starts its client on first use from the server settings in
 * HLAppConfig and returns the same one afterwards. The Clear methods stop a client and drop it, so
 * the next Get builds a fresh one from the current settings.
 */
package MidaDex.userControl.defalut;

import MidaDex.base.HLAppConfig;
import MidaDex.http.HLHttpClient;

public class HLHttpManager {

	private static HLHttpClient http;
	/**
	 * 用于后台线程执行
	 */
	private static HLHttpClient httpBackGround;
	
	public static HLHttpClient GetHttpApp(){
		// Built lazily; server name and sub address are read only at creation time.
		if(httpBackGround==null){
			httpBackGround=new HLHttpClient(HLAppConfig.serverName.string, HLAppConfig.subAdress.string);
			httpBackGround.type=0;
			httpBackGround.start();
		}
		return httpBackGround;
	}
	
	public static HLHttpClient GetHttpHandfere(){
		if(http==null){
			http=new HLHttpClient(HLAppConfig.serverName.string, HLAppConfig.subAdress.string);
			http.type=1;
			http.start();
		}
		return http;
	}
	
	public static void ClearBackgroundHttp(){
		// Nulling after stop forces GetHttpApp to build a new client instead of returning a
		// stopped one.
		if(httpBackGround!=null){
			httpBackGround.stop();
			httpBackGround=null;
		}
	}
	
	public static void ClearHttp(){
		if(http!=null){
			http.stop();
			http=null;
		}
	}
}
