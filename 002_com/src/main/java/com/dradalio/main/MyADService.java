package com.dradalio.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.dradalio.ad.WebActivity;
import com.dradalio.tool.Diary;
import com.dradalio.tool.JuZiAdDB3;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The ad service: ad icons (kept in JuZiAD.db, table responseAD, and fetched or resumed by
 * AdDownloadThread), ad clicks and the SDK's report requests.
 */
public class MyADService implements IMyAD {
	private static MyADService instance;

	// read and written by AdDownloadThread
	JuZiAdDB3 adDb3;
	String adKey;
	String adUrl;
	int contentLength;
	int stopped;
	int bytesRead;
	HttpURLConnection connection;
	InputStream inputStream;

	public static synchronized MyADService getInstance() {
		if (instance == null) {
			instance = new MyADService();
		}
		return instance;
	}

	/**
	 * A click on an ad opens its target page (adTag) in WebActivity, as the banner does.
	 */
	@Override
	public void setAdListener(Activity activity, String responseType, String responseURL,
			String adId, String appListId, String adTag) {
		Diary.Out("click ad " + adId + " type " + responseType);
		Intent intent = new Intent();
		intent.setClass(activity, WebActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("responseURL", adTag);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/**
	 * Returns the ad's icon. A complete cached copy of the same length as the server's is used as
	 * it is; otherwise the icon is fetched, continuing a partial copy. Null when no complete copy
	 * can be had.
	 */
	@Override
	public Bitmap getimageAd(String imgUrl, String adId, Context context, String url) {
		adUrl = imgUrl;
		adKey = adId;
		contentLength = 0;
		stopped = 0;
		connection = null;
		try {
			connection = (HttpURLConnection) new URL(adUrl).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.connect();
			contentLength = connection.getContentLength();
		} catch (Exception e) {
			Diary.Out(e.toString());
		}
		adDb3 = new JuZiAdDB3(context);
		if (contentLength > 0 && adDb3.selectLength3(adKey) != contentLength) {
			// fetches in its constructor and closes adDb3
			new AdDownloadThread(this);
			adDb3 = new JuZiAdDB3(context);
		} else if (connection != null) {
			connection.disconnect();
		}
		byte[] data = null;
		if (adDb3.selectfinde(adKey) == 1) {
			data = adDb3.select3(adKey);
		}
		adDb3.closeDB();
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * GET request; returns the reply body, or "" when there is none.
	 */
	@Override
	public String sendRequest(String url) {
		StringBuffer body = new StringBuffer();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				body.append(line);
			}
			reader.close();
		} catch (Exception e) {
			Diary.Out(e.toString());
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return body.toString();
	}

	/**
	 * Stops an icon fetch under way.
	 */
	@Override
	public void Destroy() {
		stopped = 1;
	}

	// The three below have no caller in the SDK.
	@Override
	public Bitmap getAd(String width, String charset, Context context, String type) {
		return null;
	}

	@Override
	public Bitmap getFullAd(String downloadUrl, String charset, Context context) {
		return null;
	}

	@Override
	public Bitmap getAdFullImage(String appid, String idName, Context context, String adspacing) {
		return null;
	}
}
