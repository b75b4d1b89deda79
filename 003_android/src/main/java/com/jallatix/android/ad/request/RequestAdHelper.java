/*
 * Does the HTTP work for ads: sendAdRequeset and ReportMsg POST an IReqAdMsg's bytes to the ad
 * endpoint, getLandingPageJson GETs landing page JSON files, and getResourceStream reads a URL
 * into a byte array. The POST and GET paths share the httpClient field: each request shuts down
 * the previous client and builds a new one with 2-second timeouts, and close() shuts it down once
 * the response is read. Any status other than 200 counts as no response.
 */
package com.jallatix.android.ad.request;

import android.util.Log;

import com.jallatix.android.utility.LogExceptionUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class RequestAdHelper {
	/**
	 * False while sendAdRequeset runs and reset to true on each of its returns.
	 */
	public boolean iRequest = true;
	private final String TAG = "RequestAdHelper";
	public String currentUrl;
	HttpClient client = null;
	/**
	 * Client of the latest request, kept until close() or the next request shuts it down.
	 */
	private HttpClient httpClient = null;
	public RequestAdHelper() {

	}

	/**
	 * Returns null for no 200 response, an empty body or a parse failure; otherwise a
	 * ResponseAdJson filled from the UTF-8 body.
	 */
	public IResAdMsg sendAdRequeset(IReqAdMsg reqObj) {
		iRequest =false;
		JallaTixDebug.log("RequestAd", reqObj.toString());
		HttpResponse response = sendPost(reqObj);
		
		IResAdMsg resObj = new ResponseAdJson();
		if (response == null) {
			Log.e(TAG, "服务器返回NULL");
			iRequest = true;
			close();
			return null;
		}
		try {

			// The body is read before the finally block calls close(), because shutting down the
			// connection manager releases the connection the entity streams from.
			String res = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (res != null && !res.trim().equals("")) {
				resObj.fillByString(res);
			} else {
				Log.e(TAG, "广告响应数据为null....");
				resObj = null;
			}
			iRequest = true;
		} catch (Exception e) {
			Log.e(TAG, "抛异常了》。。。。。。" + e.getMessage());
			JallaTixDebug.log("JallaTixSDK", "get response stream error");
			iRequest = true;
			resObj = null;
		} finally {
			close();
		}
		return resObj;
	}

	/**
	 * With httpClient already null this does nothing, so it can follow every request.
	 */
	public void close() {
		try {
			if (httpClient != null && httpClient.getConnectionManager() != null) {
				httpClient.getConnectionManager().closeExpiredConnections();
				httpClient.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			httpClient = null;
		}
	}

	//return key:HTTP LPG VALUE:HTML JSON FILE
	public Map<String, IResAdMsg> getLandingPageJson(List<String> lpglist) {
		// Fetches each URL in order and maps it to its parsed response; a null or empty list gives
		// null, not an empty map.
		if (lpglist == null || lpglist.size() < 1)
			return null;

		Map<String, IResAdMsg> lpgmap = new HashMap<String, IResAdMsg>();
		String lpgurl = "";
		IResAdMsg resObj = new ResponseAdJson();
		try {

			for (int i = 0, len = lpglist.size(); i < len; i++) {
				lpgurl = lpglist.get(i);
				HttpResponse response=getLpgResponse(lpgurl);
				
				// One failed fetch or empty body returns null for the whole call, dropping entries
				// already fetched.
				if(response == null){
					Log.e(TAG, "根据Lpgurl去获取landingpage内部文件内容失败..");
					return null;
				}
				
				String json = EntityUtils.toString(response.getEntity(),
						"UTF-8");
				if (json == null || json.trim().equals("")) {
					Log.e(TAG, "lpgurl对应的html json文件内容为空");
					return null;
				}
				resObj.fillByString(json);
				lpgmap.put(lpgurl, resObj);
				// A fresh object per URL keeps map values apart; reusing one would make every key
				// point at the last parsed page. A URL listed twice keeps its last result.
				resObj = new ResponseAdJson();
			}

		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep("RequestAdHelper", e);
			
			return null;
		} finally {
			close();
		}
		return lpgmap;
	}

	private HttpResponse getLpgResponse(String lpgurl) {

		if (lpgurl == null || lpgurl.trim().equals(""))
			return null;
		HttpResponse response = null;

		HttpParams httpParameters = new BasicHttpParams();
		// Both timeouts are in milliseconds: 2000 gives two seconds to connect and two seconds
		// between reads.
		HttpConnectionParams.setSoTimeout(httpParameters, 2000);
		HttpConnectionParams.setConnectionTimeout(httpParameters, 2000);
		try {
			if (httpClient != null) {
				httpClient.getConnectionManager().closeExpiredConnections();
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			
			httpClient = new DefaultHttpClient(httpParameters);
			
			HttpGet httpGet = new HttpGet(lpgurl);
				
			response = httpClient.execute(httpGet);
			
			int stateCode = response.getStatusLine().getStatusCode();
			if (stateCode != HttpStatus.SC_OK) {
				response = null;
			}
			
		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep("RequestAdHelper", e);
			return null;
		}
		return response;
	}
	
	/**
	 * The response is discarded; failures are only logged inside sendPost.
	 */
	public void ReportMsg(IReqAdMsg reqser) {
		sendPost(reqser);
		close();
	}

	private HttpResponse sendPost(IReqAdMsg reqObj) {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParameters, 2000);
		HttpConnectionParams.setConnectionTimeout(httpParameters, 2000);

		HttpResponse response = null;
		try {
			if(httpClient != null){
				httpClient.getConnectionManager().closeExpiredConnections();
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			
			httpClient = new DefaultHttpClient(httpParameters);
			
			// The endpoint comes from the system property jallatix.ad.url when set, else the
			// default here; the body is the raw bytes of GetBinaryStream.
			HttpPost httpRequest = new HttpPost(System.getProperty("jallatix.ad.url", "http://ad-server.example/sdk/default.js"));
			byte[] reqByte = reqObj.GetBinaryStream();
			HttpEntity requestHttpEntity = new ByteArrayEntity(reqByte);
			
			httpRequest.setEntity(requestHttpEntity);
			response = httpClient.execute(httpRequest);

			int stateCode = response.getStatusLine().getStatusCode();
			if (stateCode != HttpStatus.SC_OK) {
				response = null;
				JallaTixDebug.log("JallaTixSDK", "Server has no response");
			}
		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep("RequestAdHelper", e);
			JallaTixDebug.log("service", "req helper " + e.getMessage());
			return null;
		}
		
		return response;
	}

	/**
	 * Returns an empty array, never null, for a blank URL or when opening or reading fails.
	 */
	public byte[] getResourceStream(String imageurl) throws MalformedURLException {
		byte[] ret = new byte[0];
		if (imageurl == null || "".equals(imageurl.trim()))
			return ret;

		InputStream inputStream = null;
		try {
			inputStream = new URL(imageurl).openStream();

			ret = convertInputStreamToByteArray(inputStream);
		} catch (IOException e1) {
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
					inputStream = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

	/**
	 * Copies one byte at a time; a read error returns an empty array rather than the bytes read so
	 * far, and closing the BufferedInputStream also closes the stream passed in.
	 */
	public static byte[] convertInputStreamToByteArray(InputStream inputStream) {
		BufferedInputStream bis = null;
		ByteArrayOutputStream bos = null;
		byte[] bufData = new byte[0];
		try {
			bis = new BufferedInputStream(inputStream);
			bos = new ByteArrayOutputStream();
			int buf = bis.read();
			while (buf != -1) {
				bos.write((byte) buf);
				buf = bis.read();
			}
			bufData = bos.toByteArray();

		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				bos = null;
			}

			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				bis = null;
			}
		}
		return bufData;
	}
}
