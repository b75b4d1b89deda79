package com.dradalio.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.format.Time;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradalio.adappend.AdOneOpne;
import com.dradalio.main.AdManager;
import com.dradalio.main.JuZiAd;
import com.dradalio.main.JuZiAdRun;
import com.dradalio.tool.Diary;
import com.dradalio.tool.Image;
import com.dradalio.tool.Rms;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text and picture ad, shown either in a dialog strip or handed to the banner.
 */
public class MyTextPicView {
	int displayCount;// Seconds the ad has been shown
	boolean isShowing;// Show whether there

	String appListId;// List of the application needs to display an ad number
	String adId;// Need to show the ads of the ads id
	private int adPosition;// Ad was at the location of the screen
	private Image logoImage;
	private Bitmap adBitmap;
	private Image backgroundImage;// 广告的背景
	private String title;// Ad shows the text
	private String subtitle;
	String adTag;
	Dialog dialog;// 对话框
	String responseType;// How a click on the ad is answered
	String responseURL;// Address used when the ad is clicked

	@SuppressLint("NewApi")
	public MyTextPicView(Context context, int adPosition, String adId, String appListId, String title, String adImage, String responseType,
						 String responseURL, String adTag, String bg_url, String subtitle) {
		android.widget.LinearLayout.LayoutParams Parames = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.FILL_PARENT);
		this.adId = adId;// Ads the id
		this.adPosition = adPosition;// The position of the ad
		this.appListId = appListId;// List of the applications
		this.title = title;// Ad show words
		this.responseType = responseType;// The way of the ad response
		this.responseURL = responseURL;// Ad to return to the address
		this.adTag = adTag;
		this.subtitle = subtitle;
		Diary.Out("responseType ="+responseType);
		Diary.Out("responseURL = "+responseURL);
		
		String url = null;
		if (responseType.equals("3")){
			url = responseURL;
		}
		adBitmap = AdManager.getADService().getimageAd(adImage, adId,
				context, url);

		if (Banner.BannerXML) {
			AdView.setPlay();
			Banner.setBannerImage(adBitmap, title, subtitle, adTag);
			isShowing = true;
		} else {
			BuildAndShowDialog(context, adPosition);
		}

		/* Call recordAdView method records the show information advertising */
		recordAdView(context);

		// Closes the ad after JuZiAd.time seconds and plays the next one
		new Thread(new AdCountdownTask(MyTextPicView.this, context)).start();

	}

	@SuppressLint("NewApi")
	private void BuildAndShowDialog(Context context, int adPosition) {

		int displayWidth = 0;
		int displayHeight = 0;
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			displayWidth = context.getApplicationContext().getResources()
					.getDisplayMetrics().heightPixels;
			displayHeight = (int) (50 * ((double) context
					.getApplicationContext().getResources().getDisplayMetrics().widthPixels / 533));
		} else { // Vertical horizontal screen parameters
			displayWidth = context.getApplicationContext().getResources()
					.getDisplayMetrics().widthPixels;
			displayHeight = (int) (50 * ((double) context
					.getApplicationContext().getResources().getDisplayMetrics().heightPixels / 533));
		}

		LinearLayout block = new LinearLayout(context);
		block.setOrientation(android.widget.LinearLayout.HORIZONTAL);
		block.setGravity(Gravity.CENTER_VERTICAL);

		if (JuZiAd.drawable != null) { //The background of the help users to customize advertising
			block.setBackgroundDrawable(JuZiAd.drawable);
		} else if (JuZiAd.resid != 0) {
			block.setBackgroundResource(JuZiAd.resid);
		} else {
			if (backgroundImage == null) {
				try {
					backgroundImage = Image
							.createImage("adimage/beijing.png");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			block.setBackgroundDrawable(backgroundImage
					.getDrawable(backgroundImage.getBitmap()));
		}

		RelativeLayout relativeLayout = new RelativeLayout(context);

		// Ad picture with the logo on top of it
		if (adBitmap != null) {
			ImageView adImage = new ImageView(context);
			adImage.setImageBitmap(adBitmap);
			adImage.setLayoutParams(new LinearLayout.LayoutParams(
					displayHeight, displayHeight));
			adImage.setPadding(0, 0, 0, 0);
			adImage.setScaleType(ImageView.ScaleType.FIT_XY);
			relativeLayout.addView(adImage);

			if (logoImage == null) {
				try {
					logoImage = Image.createImage("adimage/log.png");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// 加入logo
			ImageView logo = new ImageView(context);
			logo.setImageBitmap(logoImage.getBitmap());
			logo.setPadding(0, 0, 0, 0);
			logo.setLayoutParams(new LinearLayout.LayoutParams(displayHeight,
					displayHeight));
			logo.setScaleType(ImageView.ScaleType.FIT_XY);
			relativeLayout.addView(logo);
		}

		block.addView(relativeLayout);

		LinearLayout Tblock = new LinearLayout(context);
		Tblock.setOrientation(android.widget.LinearLayout.VERTICAL);
		Tblock.setGravity(Gravity.CENTER_VERTICAL);

		// Instantiate the ad text to display objects
		TextView adtitle = new TextView(context);
		adtitle.setText(title);
		adtitle.setSingleLine();
		adtitle.setTextSize(JuZiAd.size);
		adtitle.setShadowLayer(JuZiAd.radius, JuZiAd.dx, JuZiAd.dy, JuZiAd.TextShadow);
		adtitle.setPadding(2, 0, 0, 4);
		adtitle.setGravity(Gravity.CENTER_VERTICAL);
		adtitle.setTextColor(JuZiAd.TextColor);
		Tblock.addView(adtitle);
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setPadding(0, 2, 0, 0);
		Tblock.addView(linearLayout);
		//start 添加文字
		TextView adsubtitle = new TextView(context);
		adsubtitle.setText(subtitle);
		adsubtitle.setSingleLine();
		adsubtitle.setTextSize(JuZiAd.size -4);
		adsubtitle.setShadowLayer(JuZiAd.radius, JuZiAd.dx, JuZiAd.dy, JuZiAd.TextShadow);
		adsubtitle.setPadding(2, 0, 4, 4);
		adsubtitle.setGravity(Gravity.CENTER_VERTICAL);
		adsubtitle.setTextColor(0xff333333);
		Tblock.addView(adsubtitle);

		//end 添加文字

		block.addView(Tblock);

		try {
			dialog = new Dialog(context,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.setContentView(block);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			dialog = null;
		}

		// The parameter setting dialog box
		if (dialog == null)
			return;
		Window window = dialog.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().setLayout(displayWidth, displayHeight);

		if (adPosition == 100) {// 如果是自定义广告位置
			window.setGravity(AdConst.LOCATION_VALUE);
			WindowManager.LayoutParams params = window.getAttributes();
			params.x = AdConst.LOCATION_X;
			params.y = AdConst.LOCATION_Y;
			window.setAttributes(params);
		} else {
			window.setGravity(adPosition);
		}

		block.setOnClickListener(new AdClickListener(this, context));
		isShowing = true;
	}

	/**
	 * 记录广告展示
	 * @param context
	 */
	private void recordAdView(Context context) {
		if (!AdOneOpne.onepensend) {
			JSONObject jsonObject = new JSONObject();
			Time mtime = new Time();
			mtime.setToNow();
			int nyear = mtime.year;
			int nmonth = mtime.month + 1;
			int nday = mtime.monthDay;
			int nhour = mtime.hour;
			int nminute = mtime.minute;
			int nsecond = mtime.second;
			try {
				jsonObject.put("ad_id", adId);
				jsonObject.put("ad_type", "3");//广告类型
				jsonObject.put("app_list_id", appListId);//列表ID
				jsonObject.put("market_list_id", JuZiAd.marketid);//市场列表
				jsonObject.put("imei", JuZiAdRun.ti.myIMEI);
				jsonObject
						.put("ad_position", adPosition != 100 ? JuZiAd.locations
								: AdConst.LOCATION_VALUE);
				jsonObject.put("addtime", nyear + "-" + nmonth + "-" + nday
						+ " " + nhour + ":" + nminute + ":" + nsecond);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (Rms.loadScores(context).equals("")) {// 如果是第一次记录数据的时候
				try {
					Rms.saveScores(new JSONArray().put(AdOneOpne.pvo,
							jsonObject).toString(), context);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {// 如果不是第一次记录数据。则在原来数据的基础上追加
				try {
					Rms.saveScores(
							new JSONArray(Rms.loadScores(context)).put(
									AdOneOpne.pvo, jsonObject).toString(),
							context);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			AdOneOpne.pvo = AdOneOpne.pvo + 1;
		}
	}

	public void Destroy() {
	}

	public void Destroyed() {
		isShowing = false;
		if (dialog != null) {
			dialog.dismiss();
		}
		if (dialog != null) {
			dialog.cancel();
		}
	}

	/**
	 * Hands a click on the ad to the ad service.
	 * @param context
	 */
	void onAdClicked(Context context) {
		try {
			if (context == null || !(context instanceof Activity)) {
				return;
			}
			AdManager.getADService().setAdListener((Activity) context, responseType, responseURL, adId, appListId, adTag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
