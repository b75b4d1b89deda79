/*
 * Maps a screen resolution string of the form "WIDTHxHEIGHT" to the ad banner size to request. The
 * table is fixed and filled in the eagerly created singleton, and several resolutions share each
 * size.
 */
package com.jallatix.android.utility;

import com.jallatix.android.ad.AdSize;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FenBianLvUtil {
	private final String TAG = "FenBianLvUtil";
	private static FenBianLvUtil instance = new FenBianLvUtil(); 
	private Map<String, AdSize> map =  Collections.synchronizedMap(new HashMap<String, AdSize>());
	private FenBianLvUtil() {      
		map.put("320x240", AdSize.Size_320X48);
		map.put("480x320", AdSize.Size_320X48);
		
		map.put("800x480", AdSize.Size_480X72);
		map.put("854x480", AdSize.Size_480X72);
		
		map.put("960x640", AdSize.Size_540X80);
		map.put("960x540", AdSize.Size_540X80);
		map.put("800x600", AdSize.Size_540X80);
		map.put("1024x600", AdSize.Size_540X80);
		
		map.put("1024x768", AdSize.Size_748X110);
		map.put("1280x800", AdSize.Size_748X110);
    }
	
	public static FenBianLvUtil getInstance(){ 
		if(instance == null){
			instance = new FenBianLvUtil();
		}
		return instance; 
	}
	
	/**
	 * Keys must match exactly, larger side first with a lowercase "x". "480x800", "800X480" and "
	 * 800x480" all miss and, like null or blank input, fall back to the "800x480" entry,
	 * Size_480X72.
	 */
	public AdSize getSizeByFenBianLv(String fenBianLv){
		if(fenBianLv==null || "".equalsIgnoreCase(fenBianLv.trim())) return map.get("800x480");
		if(map.containsKey(fenBianLv)){
			
			return map.get(fenBianLv);
		}else{
			return map.get("800x480");
		}
		
	}
}
