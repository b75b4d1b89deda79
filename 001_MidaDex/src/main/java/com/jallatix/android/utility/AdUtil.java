/*
 * Turns ad server responses into Java maps: jiexiData splits an "a=b&c=d" string into keys and
 * URL-decoded values through decodeStr, jiexiAdShowData reads a JSON array of ad slot objects, and
 * getTelNum tidies a "tel:" link. Both parsers first strip tabs, CR and LF with
 * StringUtil.replaceBlank, and they return null rather than throwing when the input is blank or
 * cannot be parsed. One lazily created instance is shared, and its public methods are synchronized
 * on it, so calls from different threads run one at a time.
 */
package com.jallatix.android.utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据解析类
 */
public class AdUtil {
	
	private AdUtil(){
		
	}
	
	/**
	 * Built on the first getInstance call; the synchronized getter keeps two threads from each
	 * creating a copy.
	 */
	private static AdUtil instance=null;
	
	public static synchronized AdUtil getInstance(){
		 if(null==instance){
			 instance=new AdUtil();
		 }
		return instance;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：URL解密
	 * 【参  数】 ：str：要解密的字符串
	 *          encoding:编码格式
	 * 【返回值】 ：解密后的字符串
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public synchronized String decodeStr(String str ,String encoding){
		// Null is returned for null input and when decoding throws, such as for an unsupported
		// encoding name or a malformed escape like "%zz". A null encoding means UTF-8, so "a%20b"
		// gives "a b".
		String str_decode = null;
        if(str != null ) {
        	try{
        	   str_decode = URLDecoder.decode(str,encoding !=null?encoding:"UTF-8");
        	}catch (UnsupportedEncodingException e) {
		          e.printStackTrace();
	        }catch (IllegalArgumentException e) {
		          e.printStackTrace();
	        }
        }
     return str_decode;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：截取电话号码
	 * 【参  数】 ：telUrl：电话的url
	 * 【返回值】 ：电话号码
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public synchronized String getTelNum(String telUrl){
		int num;
		String telStr = null;
		StringBuilder telSb = null;
		if(telUrl != null && !"".equals(telUrl.trim()) && telUrl.startsWith("tel:")){
           telSb = new StringBuilder(telUrl);
           num = telSb.toString().indexOf('/');
           if(num != -1){
            	telSb.delete(num,num+2);
            }
           telStr = telSb.toString();
		}
		return telStr;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：解析广告位参数
	 * 【参  数】 ：str:返回的广告位参数
	 * 【返回值】 ：List<Map<String, Object>>
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public synchronized List<Map<String, Object>> jiexiAdShowData(String str){
		JSONArray jAry = null;
		JSONObject json_obj = null;
		List<Map<String, Object>> list=null;
		Map<String, Object> map=null;
		if(str != null && !"".equals(str.trim())){
			String data_str = StringUtil.replaceBlank(str);
			map = new HashMap<String, Object>();
			list=new ArrayList<Map<String,Object>>();
			try {
				json_obj  = new JSONObject();
				jAry = new JSONArray(data_str);
				// An empty array "[]" gives an empty, non-null list.
				if(jAry != null && jAry.length() > 0){
					int len = jAry.length();
					for(int i = 0;i< len;i++){
						 json_obj  = (JSONObject)jAry.get(i);
						 if(json_obj != null){
							 // getString throws JSONException when a key is absent, which turns
							 // the whole result into null, not just this element.
							 map.put("adid", json_obj.getString("adid"));
							 map.put("adgroupid", json_obj.getString("adgroupid"));
							 map.put("token", json_obj.getString("token"));
							 list.add(map);
							 // A new map for each element, so each list entry is a separate object
							 // rather than one map refilled and added many times.
							 map = new HashMap<String, Object>();
						 }
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				list = null;
			}
		}
		return list;
	}
	
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：解析数据
	 * 【参  数】 ：data:广告服务器端返回的数据:"a=b&c=d&.....&y=z"
	 * 【返回值】 ：Map<String, Object>
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public synchronized Map<String, Object> jiexiData(String data){
		String[] data_s ;
		Map<String, Object> map = null;
		if(data != null && !"".equals(data.trim())){
		   String data_str = StringUtil.replaceBlank(data);
		   map = new HashMap<String, Object>();
		   data_s = data_str.split("&");
		   if(data_s != null && data_s.length > 0){
			   for (String s : data_s) {
				   if(s != null && !"".equals(s.trim())){
				     if(s.split("=") != null){
				        // The key is the text before the first '='. The value, from a limit-2
				        // split, is everything after it, URL-decoded: "x=1&y=a%20b=c" gives
				        // {x:"1", y:"a b=c"}. A pair with no '=' maps to "", and a later duplicate
				        // key overwrites the earlier one.
				        map.put(s.split("=")[0], s.split("=", 2).length > 1?this.decodeStr(s.split("=", 2)[1], "UTF-8"):"");
				     }
				   }
			   }
		   }else{
			   // Reached when the input holds only '&' characters, since "&&&".split("&") yields
			   // an empty array.
			   map = null;
		   }
		}
		
		return map;
	}
	
}
