/*
 * Contract of the ad service returned by AdManager.getADService: setting listener details,
 * fetching banner, full-screen and image ads as Bitmaps, sending a raw request, and releasing
 * resources through Destroy, which JuZiAd's stop methods call.
 */
package com.dradalio.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public interface IMyAD {
	void setAdListener(Activity activity, String appid,
			String idName, String adspacing, String typeB, String typeC);

	Bitmap getAd(String width, String charset, Context context,
			String type);

	Bitmap getFullAd(String downloadUrl, String charset,
			Context context);

	Bitmap getAdFullImage(String appid, String idName,
			Context context, String adspacing);

	Bitmap getimageAd(String width, String charset, Context context,
			String type);

	String sendRequest(String url);

	void Destroy();
}
