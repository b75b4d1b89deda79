/*
 * Parses a text response that carries two JSON arrays between comment markers: the ad list sits
 * between the ad_datas markers and a global cache list sits between the cache markers.
 * fillByString fills cacheData with one Data per ad and globalCacheList with the cache strings.
 * getLandingList later reads cacheData to pick out the landing page URLs flagged for caching.
 */
package com.jallatix.android.ad.request;

import com.jallatix.android.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAdJson  extends AbsMessageVO implements IResAdMsg{

	private static final String TAG = "ResponseAdJson";
	public List<String> globalCacheList;
	public List<Data> cacheData;
	private final String globalCacheBegin = "/*cache begin*/";
	private final String globalCacheEnd = "/*cache end*/";
	private final String jsonObjsBegin = "/*ad_datas_begin*/";
	private final String jsonObjsEnd = "/*ad_datas_end*/";
	private final String cacheItem = "cache_items";
	public String jsonObjs, totlaHtml;
	@Override
	public void fillByString(String readstring) {
		if(readstring == null || "".equals(readstring.trim()))
			return;
		
		totlaHtml = readstring;
				
		cacheData = new ArrayList<Data>();
		// Both marker pairs must be present: a missing end marker makes lastIndexOf return -1, and
		// substring then throws StringIndexOutOfBoundsException, which the JSONException handler
		// does not catch.
		String ajaxCache = readstring.substring(readstring.indexOf(globalCacheBegin) + globalCacheBegin.length(),
				readstring.lastIndexOf(globalCacheEnd));
		jsonObjs = readstring.substring(readstring.indexOf(jsonObjsBegin) + jsonObjsBegin.length(),
				readstring.lastIndexOf(jsonObjsEnd));
		
		try {
			JSONArray jsonArray = new JSONArray(jsonObjs);
			int adLen = jsonArray.length();
			
			for (int i = 0; i < adLen; i++) {
				Data data = new Data();
				JSONObject o = (JSONObject) jsonArray.opt(i);
				
				// getString throws JSONException when a key is missing; the catch below then ends
				// parsing, and the ads already added to cacheData are kept.
				data.bannerURL = o.getString("banner");
				data.landingPageURL = o.getString("landingpage");
				
				// optJSONArray returns null if cache_items is absent; the ad is then kept
				// without cache lists.
				JSONArray ajaxArray = o.optJSONArray(cacheItem);
				if(ajaxArray != null && ajaxArray.length() > 0)
				{
					data.bannerList = new ArrayList<String>();
					data.landingList = new ArrayList<String>();
					for(int j=0; j<ajaxArray.length(); j++)
					{
						// The list receives the matching marker string itself, so it acts as a
						// flag: cache_items ["banner","landingpage"] gives bannerList ["banner"]
						// and landingList ["landingpage"].
						if(Data.BANNER.equals(ajaxArray.getString(j)))
							data.bannerList.add(ajaxArray.getString(j));
						if(Data.LDP.equals(ajaxArray.getString(j)))
							data.landingList.add(ajaxArray.getString(j));
					}
				}
				
				cacheData.add(data);
			}
			
			// The ads are already stored at this point, so an empty cache section only leaves
			// globalCacheList unset.
			if(ajaxCache == null || "".equals(ajaxCache.trim()))
				return;
			
			ajaxCache = StringUtil.replaceBlank(ajaxCache);
			ajaxCache = ajaxCache.trim();
			JSONArray ebbAjax = new JSONArray(ajaxCache);
			if(ebbAjax == null || ebbAjax.length() <= 0)
				return;
			
			globalCacheList = new ArrayList<String>();
			for(int j=0; j<ebbAjax.length(); j++)
				globalCacheList.add(ebbAjax.getString(j));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when no ads were parsed; otherwise it returns the landingPageURL of each ad
	 * whose cache_items contained "landingpage", in ad order.
	 */
	public List<String> getLandingList() {
		List<String> landingList = null;
		if(cacheData != null && cacheData.size() > 0)
		{
			landingList = null;
			landingList = new ArrayList<String>();
			Data tmp = null;
			for(int i = 0, j = cacheData.size(); i<j; i++)
			{
				tmp = cacheData.get(i);
				if(tmp == null)
					continue;
				if(tmp.landingList != null && tmp.landingList.size() > 0)
					landingList.add(tmp.landingPageURL);
			}
		}
		return landingList;
	}
	
	public class Data {
		public static final String BANNER = "banner";
		public static final String ICON = "icon";
		public static final String LDP = "landingpage";
		public String bannerURL, iconURL, landingPageURL;
		public List<String> bannerList, landingList;
	}
}
