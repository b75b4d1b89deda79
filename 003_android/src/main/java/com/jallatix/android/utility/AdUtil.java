/*
 * Parses ad-related strings through one shared, synchronized instance. It turns query-style
 * "key=value&..." text into a map with URL-decoded values, turns "tel:" links into a dialable
 * form, and turns a JSON array of ad records into a list of maps. Each parser returns null for
 * null or blank input. jiexiData relies on decodeStr for its values.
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

public class AdUtil {
	private static final String TAG = "AdUtil";
	private static AdUtil instance = null; 
	private AdUtil() {      
		
    } 
	
	public static synchronized AdUtil getInstance(){ 
		if(instance == null){
			instance = new AdUtil();
		}
		return instance; 
	}
	
	/**
	 * 将url中带有的参数信息放入hashMap中
	 * @param urlData
	 * @return
	 */
	public synchronized Map<String, Object> jiexiData(String urlData) {
		if(urlData!=null && !urlData.trim().equals("")){
			urlData = StringUtil.replaceBlank(urlData);

			Map<String, Object> hm = new HashMap<String, Object>();
			// Pairs are split on "&", and each pair only at its first "=". For example,
			// "a=1&b=x%3Dy=z&c" yields a="1", b="x=y=z" and c="". A later duplicate key overwrites
			// an earlier one, and a value that fails decoding is stored as null.
			String[] list = urlData.split("&");
			if(list!=null && list.length>0){
				
				String tel = "";
				String token = "";
				String adgroupid = "";
				
				for (String str : list) {
					if(str!=null && !str.trim().equals("")){
						
						if(str.split("=")!=null ){
							String first = str.split("=")[0];
							
							String second = "";
							if(str.split("=", 2).length>1){
								second = this.decodeStr(str.split("=", 2)[1],"UTF-8");
							}
							
							hm.put(first, second);
						}
						
					}
				}
				return hm;
			}else{
				return  null;
			}
		}else{
			return  null;
		}
		
		
	}
	
	/**
	 * 解析呼叫的号码
	 * @param str
	 * @return
	 */
	public synchronized String getTelNum(String str){
		if(str!=null && !str.trim().equals("")){
			if(str.startsWith("tel:")){
				StringBuilder sb = new StringBuilder(str);
				int index = sb.toString().indexOf('/');
				if(index!=-1){
					sb.delete(index, index+2);
				}
				return sb.toString();
			}else{
				return null;
			}
		}else{
			return null;
		}
		
		
		
	}
	
	/**
	 * json解析
	 * @param str
	 * @return
	 */
	public synchronized List<Map<String, Object>> jiexiAdShowData(String str){
		if(str!=null && !str.trim().equals("")){
			str = StringUtil.replaceBlank(str);
			Map<String, Object> temMap = new HashMap<String, Object>();
			List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
			try {
				JSONObject json = new JSONObject();
				JSONArray jsonArrary = new  JSONArray(str);
				if(jsonArrary!=null && jsonArrary.length()>0){
					int len = jsonArrary.length();
					// temMap is replaced after each add so that every list entry is its own map. A
					// record missing adid, adgroupid or token makes getString throw, and the whole
					// call then returns null instead of a partial list.
					for(int i=0; i<len; i++){
						JSONObject obj = (JSONObject)jsonArrary.get(i);
						if(obj!=null){
							String adId = obj.getString("adid");
							temMap.put("adid", adId);
							String adgroupid = obj.getString("adgroupid");
							temMap.put("adgroupid", adgroupid);
							String token = obj.getString("token");
							temMap.put("token", token);
							returnList.add(temMap);
							
							temMap = new HashMap<String, Object>();
						}
						
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			
			
			
			return returnList;
		}else{
			return null;
		}
		
	}
	
	
	/**
	 * 解码
	 * @param str
	 * @param encode
	 * @return
	 */
	public synchronized String decodeStr(String str,String encode){
		if(str!=null){
			try {
				// A null encoding falls back to UTF-8. URLDecoder turns "+" into a space and "%xx"
				// into bytes, and a malformed escape such as "%G1" raises
				// IllegalArgumentException, which here yields null.
				if(encode==null){
					encode="UTF-8";
				}
				return URLDecoder.decode(str,encode);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return null;
			}
		}else{
			return null;
		}
	}
}
