/*
 * Builds one text-and-picture ad from fields passed to the constructor. The constructor stores
 * them and fetches the ad bitmap. If Banner.BannerXML is set, it hands the image and texts to
 * Banner; otherwise it builds a floating Dialog itself. Each construction also adds a view record
 * to a locally saved JSON array, unless AdOneOpne.onepensend is true, and starts an
 * AdCountdownTask thread holding this instance. Clicks on the dialog go to AdClickListener, which
 * reads the package-private response fields, and Destroyed hides the dialog and clears isShowing.
 */
package com.dradalio.ad;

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

public class MyTextPicView {
	private int adPosition;
	String appListId;
	private String title;
	String adId;
	String adTag;

	private String subtitle;
	String responseType;
	String responseURL;
	private Image logoImage;
	private Image backgroundImage;

	private Bitmap adBitmap;
	/**
	 * True once the ad is on screen, either through Banner or after the dialog has been shown;
	 * Destroyed sets it back to false.
	 */
	boolean isShowing;
	int displayCount;
	Dialog dialog;

	/**
	 * 构造函数 <p>
	 * 对广告展示次数统计
	 * 
	 * @param activity
	 *            android Context实例
	 * @param pos
	 *            广告显示位置
	 * @param app_id
	 *            广告ID
	 * @param app_list_id
	 *            广告列表ID
	 * @param alt
	 *            广告标题
	 * @param imgurl
	 *            广告图片
	 * @param type
	 *            用户点击广告呼出类型
	 * @param url
	 *            呼出链接
	 * @param tag
	 *            广告标签
	 * @param device
	 *            （没用）
	 * @param description
	 *            广告副标题
	 */
	public MyTextPicView(Context activity, int pos, String app_id, String app_list_id, String alt, String imgurl, String type, String url, String tag, String device, String description) {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);

		this.adId = app_id;
		this.adPosition = pos;
		this.appListId = app_list_id;
		this.title = alt;
		this.responseType = type;
		responseURL = url;
		adTag = tag;
		this.subtitle = description;
		Diary.Out("responseType =" + type);
		Diary.Out("responseURL = " + url);

		// Only response type "3" passes the URL on to getimageAd; every other type passes null.
		String url1 = null;
		if (type.equals("3"))
			url1 = url;

		adBitmap = AdManager.getADService().getimageAd(imgurl, app_id, activity, url1);

		// 显示界面
		if (Banner.BannerXML) { // 有xml属性
			AdView.setPlay(); // 设置轮播状态正在播放
			Banner.setBannerImage(adBitmap, this.title, this.subtitle, this.adTag); // 设置广告图片
			isShowing = true; // 设置显示状态
		} else { // 没有xml属性
			buildAndShowDialog(activity, pos);
		}

		// 用于展示次数统计
		recordAdView(activity);// 展示次数统计 写入本地文件

		// Started after the view is shown and the view record saved, with a reference to this ad.
		new Thread(new AdCountdownTask(this, activity)).start();

	}

	/**
	 * 用于展示次数统计
	 * 
	 * @param context
	 */
	private void recordAdView(Context context) {
		if (AdOneOpne.onepensend == false) {
			JSONObject info = new JSONObject();
			try {
				Time t = new Time();// 获取系统时间
				t.setToNow();//
				int year = t.year;// 年
				// Time.month is zero-based, so January is stored as 1.
				int month = t.month + 1;// 月
				int day = t.monthDay;// 日
				int hour = t.hour;// 时
				int minute = t.minute;// 分
				int second = t.second;// 秒
				info.put("ad_id", adId); // 存放广告id
				info.put("ad_type", "3");// 存放广告类型
				info.put("app_list_id", appListId);// 存放应用列表id
				info.put("market_list_id", JuZiAd.marketid);// 存放应用市场id
				info.put("imei", JuZiAdRun.ti.myIMEI);// 存放手机识别码
				// Position 100 stores AdConst.LOCATION_VALUE; any other position stores
				// JuZiAd.locations.
				info.put("ad_position", (adPosition != 100 ? // 存放广告位置值
																JuZiAd.locations
																: Integer
																		.valueOf(AdConst.LOCATION_VALUE))); // 位置的详细信息
				// Parts are not zero-padded, so a time of 14:05:09 is written as 14:5:9.
				info.put("addtime", year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second);// 存放时间信息
			} catch (JSONException localJSONException1) {
				localJSONException1.printStackTrace();
			}
			// An empty saved string means no array exists yet, so a new one is started; otherwise
			// the saved array is parsed and extended. JSONArray.put(index, value) pads with nulls
			// when pvo is past the end and replaces the entry when pvo points at an existing one.
			if (Rms.loadScores(context).equals("")) {// 第一次写JSON文不存在
				try {
					Rms.saveScores(// 写入本地保存
							new JSONArray()//
									.put(AdOneOpne.pvo, info)//
									.toString(), context);//
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {// 追加保存
				try {
					Rms.saveScores(// 写入本地保存
							(new JSONArray(Rms.loadScores(context))).put(
									AdOneOpne.pvo, info).toString(),
							context);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			AdOneOpne.pvo++;
		}

	}

	/**
	 * Sizes the bar from the screen: width is widthPixels in portrait and heightPixels in
	 * landscape, and height is the other dimension divided by 533 and multiplied by 50. A 480x1066
	 * portrait screen, for example, gives width 480 and height 100.
	 */
	private void buildAndShowDialog(Context activity, int pos) {
		int width;
		int height;
		int ret = activity.getResources().getConfiguration().orientation;
		if (ret != Configuration.ORIENTATION_LANDSCAPE) {// 竖屏
			width = activity.getApplicationContext().getResources()
					.getDisplayMetrics().widthPixels;
			height = (int) (activity.getApplicationContext().getResources()
					.getDisplayMetrics().heightPixels / 533.0D * 50.0D);
		} else {// 横屏
			width = activity.getApplicationContext().getResources()
					.getDisplayMetrics().heightPixels;
			height = (int) (activity.getApplicationContext().getResources()
					.getDisplayMetrics().widthPixels / 533.0D * 50.0D); 
		}
		LinearLayout mainLayout = new LinearLayout(activity);
		mainLayout.setOrientation(LinearLayout.HORIZONTAL);
		mainLayout.setGravity(Gravity.CENTER_VERTICAL);
		// Background precedence is JuZiAd.drawable, then JuZiAd.resid when nonzero, then the
		// bundled adimage/beijing.png, which is loaded once and kept in backgroundImage.
		if (JuZiAd.drawable != null) {
			mainLayout.setBackgroundDrawable(JuZiAd.drawable);
		} else if (JuZiAd.resid != 0) {
			mainLayout.setBackgroundResource(JuZiAd.resid);
		} else {
			if (backgroundImage == null) {// 背景图片
				try {
					backgroundImage = Image.createImage("adimage/beijing.png");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			mainLayout.setBackgroundDrawable(backgroundImage.getDrawable(backgroundImage.getBitmap()));
		}

		RelativeLayout view3 = new RelativeLayout(activity);

		// The ad picture and the logo are both height-by-height squares in the same
		// RelativeLayout, so the logo is drawn over the picture; with no bitmap, neither is added.
		if (adBitmap != null) {// 图片
			ImageView adImageView = new ImageView(activity);
			adImageView.setImageBitmap(adBitmap);
			LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams( height, height);
			adImageView.setLayoutParams(imageParams);
			adImageView.setPadding(0, 0, 0, 0);// 距离左右上下显示
			adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			view3.addView(adImageView);

			if (logoImage == null) {// logo
				try {
					logoImage = Image.createImage("adimage/log.png");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			ImageView logoImageView = new ImageView(activity);
			logoImageView.setImageBitmap(logoImage.getBitmap());
			logoImageView.setPadding(0, 0, 0, 0);// 距离左右上下显示
			LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(height, height);
			logoImageView.setLayoutParams(logoParams);
			logoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			view3.addView(logoImageView);
		}
		mainLayout.addView(view3);

		LinearLayout textLayout = new LinearLayout(activity);
		textLayout.setOrientation(LinearLayout.VERTICAL);
		textLayout.setGravity(Gravity.CENTER_VERTICAL);
		TextView titleTextView = new TextView(activity);
		titleTextView.setText(title);// 标题
		titleTextView.setSingleLine();
		titleTextView.setTextSize(JuZiAd.size);
		// Title size, shadow and color all come from JuZiAd's static fields, so they are shared by
		// every ad built afterward.
		titleTextView.setShadowLayer(JuZiAd.radius, JuZiAd.dx,JuZiAd.dy, JuZiAd.TextShadow);
		titleTextView.setPadding(2, 0, 0, 4);
		titleTextView.setGravity(Gravity.CENTER_VERTICAL);
		titleTextView.setTextColor(JuZiAd.TextColor);
		textLayout.addView(titleTextView);

		LinearLayout subtitleLayout = new LinearLayout(activity);
		subtitleLayout.setPadding(0, 2, 0, 0);
		textLayout.addView(subtitleLayout);

		TextView subtitleTextView = new TextView(activity);
		subtitleTextView.setText(subtitle);// 副标题
		subtitleTextView.setSingleLine();//
		// The subtitle is 4 units smaller than JuZiAd.size and uses a fixed color instead of
		// JuZiAd.TextColor.
		subtitleTextView.setTextSize(JuZiAd.size - 4.0F);
		subtitleTextView.setShadowLayer(JuZiAd.radius, JuZiAd.dx,JuZiAd.dy, JuZiAd.TextShadow);
		subtitleTextView.setPadding(2, 0, 4, 4);
		subtitleTextView.setGravity(Gravity.CENTER_VERTICAL);
		subtitleTextView.setTextColor(0xFF333333);
		textLayout.addView(subtitleTextView);
		mainLayout.addView(textLayout);

		try {
			// If the Dialog cannot be created or shown, dialog is null and no sizing, click handler
			// or isShowing is set.
			dialog = new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.setContentView(mainLayout);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			dialog = null;
		}
		if (dialog != null) { // 对话框修改大小
			Window mWindow = dialog.getWindow();
			// Not focusable and not touch-modal lets touches outside the bar reach the window
			// behind it, and clearing the dim flag leaves the host screen undimmed.
			mWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.getWindow().setLayout( width, height);
			// Position 100 uses AdConst gravity plus its x and y offsets; any other value is
			// passed straight to setGravity as gravity flags.
			if (pos == 100) {
				mWindow.setGravity(AdConst.LOCATION_VALUE);
				WindowManager.LayoutParams mParams = mWindow.getAttributes();
				mParams.x = AdConst.LOCATION_X;
				mParams.y = AdConst.LOCATION_Y;
				mWindow.setAttributes(mParams);
			} else {
				mWindow.setGravity(pos);
			}
			// The click handler and isShowing are set only when the dialog exists.
			mainLayout.setOnClickListener(new AdClickListener(this, activity));
			isShowing = true;
		}
	}

	public void Destroy() {

	}

	/**
	 * Dismisses and cancels the dialog when there is one and marks the ad as not showing; the
	 * dialog field keeps its reference.
	 */
	public void Destroyed() {
		isShowing = false;
		if (dialog != null)
			dialog.dismiss();
		if (dialog != null)
			dialog.cancel();
	}
}
