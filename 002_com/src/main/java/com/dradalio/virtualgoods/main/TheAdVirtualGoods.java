/*
 * Builds a full-screen virtual-goods shop: it fetches the catalogue, the user's balance and the
 * owned goods from a server, then shows either a list screen or a detail screen for one selected
 * item. Screens are switched through setViewState, which sends the state number as a Message to
 * uiHandler. onCreate requests state 1, and loadGoods requests state 2 when loading ends. The
 * parallel item* arrays hold the full catalogue and the owner* arrays hold the owned goods, and
 * showMyItems picks which set the list and detail screens read. Every layout size is given in
 * design units and scaled to the real screen height against an 854-unit height when the height is
 * the longer side, or a 480-unit height otherwise.
 */
package com.dradalio.virtualgoods.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradalio.ad.AdConst;
import com.dradalio.adappend.AdOneOpne;
import com.dradalio.main.Base64;
import com.dradalio.main.JuZiInfo;
import com.dradalio.tool.ColorTool;
import com.dradalio.tool.Diary;
import com.dradalio.tool.Image;
import com.dradalio.tool.ToolUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers take the activity as a parameter and read or write its package-private fields
 * directly. Other classes that the screens create, such as adapters, touch listeners and
 * runnables, receive the activity in their constructors.
 */
public class TheAdVirtualGoods extends Activity {
	/**
	 * When true, onCreate reads the app id from the launching intent; when false, it uses the
	 * fixed id "3".
	 */
	private boolean useIntentAppId = true;
	RelativeLayout.LayoutParams wrapLayoutParams;
	RelativeLayout.LayoutParams fullWidthParams;
	RelativeLayout.LayoutParams matchParentParams;
	RelativeLayout rootLayout;
	Image errorImage;
	Image myBuyImage;
	Image buyImage;
	Image myBuysImage;
	Image buysImage;
	String vbName;
	/**
	 * Chooses the data set for the list, the title text, the tab images and the detail screen:
	 * false selects the item* arrays and true selects the owner* arrays.
	 */
	boolean showMyItems;
	/**
	 * While true, showGoodsList builds a progress spinner and readTextView in place of the list,
	 * and it creates no adapters.
	 */
	boolean showLoadingView;
	TextView readTextView;
	ImageButton leftImageButton;
	ImageButton rightImageButton;
	Button winButton;
	Button buyButton;
	ListView goodsListView;
	TextView titleText;
	BaseAdapter allGoodsAdapter;
	BaseAdapter myGoodsAdapter;
	String pendingText;
	/**
	 * These heights are design units, not pixels. Each use multiplies sh by units/854 or
	 * units/480, depending on whether the height is the longer side.
	 */
	int titleRowHeight;
	int headerRowHeight;
	int footerRowHeight;
	int spacerHeight;
	int itemRowHeight;
	int detailHeight;
	int buttonRowHeight;
	/**
	 * Back-key handling reads this field to decide whether to return to state 2 or to leave the
	 * screen.
	 */
	private int currentState;
	TheAdVirtualGoods selfActivity;
	int itemCount;
	int ownerCount;
	/**
	 * These are static and shared by every instance: sw and sh are the display size in pixels, and
	 * max is the longer of the two as measured by updateScreenSize.
	 */
	public static int max;
	public static int sw;
	public static int sh;
	String balance;
	/**
	 * Parallel to ownerIds. An entry holds the same String reference as ownerIds[j] once that
	 * owned good has been matched to a catalogue item, and it stays null otherwise.
	 */
	String[] ownedItemIds;
	Bitmap[] itemBitmaps;
	String[] itemIds;
	String[] itemNames;
	String[] itemDescs;
	String[] itemPrices;
	String[] itemTypes;
	String[] itemMaxNums;
	String[] ownerCounts;
	String[] itemIcons;
	Bitmap[] ownerBitmaps;
	String[] ownerIds;
	String[] ownerNames;
	String[] ownerDescs;
	String[] ownerPrices;
	String[] ownerTypes;
	String[] ownerMaxNums;
	String[] ownerIcons;
	MyGoosService goodsService;
	String walletUrl;
	String appId;
	/**
	 * Index into the item* arrays or the owner* arrays, depending on showMyItems. showGoodsDetail
	 * reads it without a bounds check, so it must be below itemCount or ownerCount respectively.
	 */
	int selectedIndex;
	float[] zeroPadding;
	float[] smallPadding;
	float[] partialPadding;
	/**
	 * A static flag that loadGoods clears and the back-key exit path sets just before finish().
	 */
	public static boolean icnplay = false;
	GoodsHandler uiHandler;
	/**
	 * Always set together with currentState, so that onConfigurationChanged can redraw the screen
	 * last requested.
	 */
	private int lastState;

	/**
	 * Sets the default design-unit heights and the per-view float arrays passed to ColorTool.
	 * uiHandler is created here so that it already exists when onCreate calls setViewState(1).
	 */
	public TheAdVirtualGoods() {
		new LinearLayout.LayoutParams(-1, -1);
		new LinearLayout.LayoutParams(-1, -2);
		new LinearLayout.LayoutParams(-2, -2);
		this.wrapLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
		this.fullWidthParams = new RelativeLayout.LayoutParams(-1, -2);
		this.matchParentParams = new RelativeLayout.LayoutParams(-1, -1);
		this.vbName = "";
		this.showMyItems = false;
		this.showLoadingView = true;
		this.titleRowHeight = 50;
		this.headerRowHeight = 35;
		this.footerRowHeight = 80;
		this.spacerHeight = 14;
		this.itemRowHeight = 65;
		this.detailHeight = 120;
		this.buttonRowHeight = 65;
		this.currentState = 0;
		this.itemCount = 0;
		this.ownerCount = 0;
		this.balance = "0";
		this.selectedIndex = 0;
		this.zeroPadding = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
		this.smallPadding = new float[] { 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F };
		float[] leftPartialPadding = { 5.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 5.0F, 5.0F };
		this.partialPadding = new float[] { 5.0F, 5.0F, 5.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F };
		float[] rightPartialPadding = { 0.0F, 0.0F, 5.0F, 5.0F, 5.0F, 5.0F, 0.0F, 0.0F };
		this.uiHandler = new GoodsHandler(this);
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN. The title request
		// has to come before any content view is set.
		requestWindowFeature(1);
		getWindow().setFlags(1024, 1024);

		this.goodsService = new MyGoosService();
		this.selfActivity = this;

		// Each tab image is loaded only if its field is still null. An IOException is printed, and
		// any image not yet loaded stays null.
		try {
			if (this.myBuyImage == null) {
				this.myBuyImage = Image.createImage("adimage/mybuy.png");
			}

			if (this.buyImage == null) {
				this.buyImage = Image.createImage("adimage/buy.png");
			}

			if (this.myBuysImage == null) {
				this.myBuysImage = Image.createImage("adimage/mybuys.png");
			}

			if (this.buysImage == null) {
				this.buysImage = Image.createImage("adimage/buys.png");
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Makes sure the JuZiAD directory and the empty JuZiGoods.db file exist on external
		// storage before any goods data is loaded.
		if (ToolUtil.getSDPath() != "null") {
			File localFile1 = new File(ToolUtil.getSDPath() + "/JuZiAD");
			File localFile2 = new File(ToolUtil.getSDPath() + "/JuZiAD/JuZiGoods.db");
			if (!localFile1.exists()) {
				localFile1.mkdirs();
			}
			if (!localFile2.exists()) {
				try {
					localFile2.createNewFile();
				} catch (IOException localIOException) {
					localIOException.printStackTrace();
				}
			}
		}

		// The launching intent must carry extras with an "appid" string, because getExtras()
		// returns null when an intent has no extras.
		if (this.useIntentAppId) {
			this.appId = getIntent().getExtras().getString("appid");
		} else {
			this.appId = "3";
		}

		Diary.Out("appid = " + this.appId);
		// Only queues a message; the first screen appears when uiHandler processes it.
		setViewState(1);
	}

	@Override
	public void onConfigurationChanged(Configuration paramConfiguration) {
		super.onConfigurationChanged(paramConfiguration);

		// Only sw and sh are refreshed; max keeps the value found earlier. For example, with max
		// 854, rotating to landscape gives sh = 480, so sh no longer equals max and the 480-unit
		// scale is used.
		Display localDisplay = getWindowManager().getDefaultDisplay();

		sw = localDisplay.getWidth();
		sh = localDisplay.getHeight();

		// Resending the last state rebuilds the current screen at the new size.
		setViewState(this.lastState);
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		switch (paramInt) {
		case KeyEvent.KEYCODE_BACK:
			// From any screen other than state 2, back returns to state 2. From state 2 itself,
			// back either syncs owned goods or exits.
			if (this.currentState != 2) {
				setViewState(2);
			} else if (this.ownerCount != 0) {
				ProgressDialog localProgressDialog = new ProgressDialog(this.selfActivity);
				localProgressDialog.setProgressStyle(0);
				localProgressDialog.setMessage("数据同步中");
				localProgressDialog.setCancelable(false);
				localProgressDialog.show();

				new Thread(new SubmitGoodsTask(this, localProgressDialog)).start();
			} else {
				// ownerCount is 0 in this branch, so the loop adds no keys and the result intent
				// carries an empty bundle.
				Intent localIntent = new Intent();
				Bundle localBundle = new Bundle();
				for (int i = 0; i < this.ownerCount; ++i) {
					localBundle.putString(new StringBuilder().append(this.ownerIds[i]).toString(), "0");
				}
				localIntent.putExtras(localBundle);
				this.selfActivity.setResult(Intigold.juzigole, localIntent);
				icnplay = true;

				finish();
			}
		}

		// Returns false for every key, including back, after its handling above.
		return false;
	}

	/**
	 * The state number travels as Message.what to GoodsHandler, which builds the screen for that
	 * state.
	 */
	private void setViewState(int paramInt) {
		this.currentState = paramInt;
		this.lastState = paramInt;

		Message localMessage = new Message();
		localMessage.what = paramInt;

		this.uiHandler.sendMessage(localMessage);
	}

	final void addSpacer(LinearLayout paramLinearLayout, int paramInt) {
		LinearLayout localLinearLayout = new LinearLayout(this.selfActivity);
		// The width is the full screen width, and the height is paramInt design units. For
		// example, a 14-unit spacer on a 1280-pixel portrait screen is (int)(1280 × 14 / 854) = 20
		// px.
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(sw, sh == max ? (int) (sh * (paramInt / 854.0)) : (int) (sh * (paramInt / 480.0)));

		localLinearLayout.setLayoutParams(localLayoutParams);
		paramLinearLayout.addView(localLinearLayout);
	}

	public void hintBox(String paramString) {
		new Thread(new HintRunnable(this, paramString)).start();
	}

	/**
	 * Returns null when ToolUtil reports no network or when any step throws. Otherwise it returns
	 * the body with the line breaks removed, because the lines are appended without separators, so
	 * "a\nb" becomes "ab".
	 */
	private String fetchText(String paramString) {
		if (!ToolUtil.isNet(this.selfActivity)) {
			return null;
		}

		String str1 = null;
		HttpURLConnection localObject1 = null;
		String str2;

		try {
			URL localURL = new URL(paramString);

			// some network types must go through the operator's proxy
			if (AdOneOpne.ti.steyHttp == 2) {
				localObject1 = (HttpURLConnection) localURL.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80)));
			} else if (AdOneOpne.ti.steyHttp == 8) {
				localObject1 = (HttpURLConnection) localURL.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80)));
			} else {
				localObject1 = (HttpURLConnection) localURL.openConnection();
			}

			// The connect step and each read have a 5-second limit.
			localObject1.setConnectTimeout(5000);
			localObject1.setReadTimeout(5000);
			localObject1.setDoInput(true);
			localObject1.connect();

			InputStream localInputStream = localObject1.getInputStream();
			BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream, "UTF-8"));

			// Reads the first line before the loop, so an empty body leaves the buffer empty and
			// the method returns "".
			str2 = localBufferedReader.readLine();

			StringBuffer localStringBuffer = new StringBuffer();

			while (str2 != null) {
				localStringBuffer.append(str2);
				str2 = localBufferedReader.readLine();
			}

			str1 = localStringBuffer.toString();

			localBufferedReader.close();
			localInputStream.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on both success and failure, so the connection is always released once it has
			// been opened.
			if (localObject1 != null) {
				localObject1.disconnect();
			}
		}

		return str1;
	}

	/**
	 * Produces {"data":{"app_list_id":…,"imei":…,"market_list_id":…}}. A JSONException is
	 * swallowed, and the object is returned with whatever fields were already put. AdOneOpne.ti
	 * must be set before this call.
	 */
	static JSONObject buildRequestParams() {
		JSONObject localJSONObject1 = new JSONObject();
		JSONObject localJSONObject2 = new JSONObject();
		try {
			localJSONObject1.put("app_list_id", AdOneOpne.appid);
			localJSONObject1.put("imei", AdOneOpne.ti.myIMEI);
			localJSONObject1.put("market_list_id", AdOneOpne.marketid);
			localJSONObject2.put("data", localJSONObject1);
		} catch (JSONException localJSONException) {
		}
		return localJSONObject2;
	}

	/**
	 * The 854-unit scale is chosen wherever sh equals max, that is, when the height is at least
	 * the width. A square screen therefore also uses the 854 scale.
	 */
	static void updateScreenSize(TheAdVirtualGoods goods) {
		Display localDisplay = goods.getWindowManager().getDefaultDisplay();
		sw = localDisplay.getWidth();
		sh = localDisplay.getHeight();
		if (sw > sh) {
			max = sw;
		} else {
			max = sh;
		}
	}

	/**
	 * Performs the whole load for state 2. It requests the Base64-encoded JSON catalogue, fills
	 * the item* and owner* arrays and their icons, and then requests state 2 in every outcome,
	 * whether or not the load succeeded.
	 */
	static void loadGoods(TheAdVirtualGoods goods) {
		icnplay = false;
		// Replacing AdOneOpne.ti has to happen first: buildRequestParams reads ti.myIMEI, and
		// fetchText reads ti.steyHttp.
		AdOneOpne.ti = new JuZiInfo(goods.selfActivity);
		// The request parameters are sent as Base64 text in the URL path, not as a body.
		String goodsUrl = AdOneOpne.httpurl + "/ad/vgoodva/" + Base64.encode(buildRequestParams().toString().getBytes());
		Diary.Out("good === " + goodsUrl);
		String response = goods.fetchText(goodsUrl);
		String json = null;
		// A null response, an empty response or a failed decode all leave json null, which leads
		// to the "network connection failed" hint below.
		if (response != null) {
			try {
				if (!response.equals("")) {
					json = new String(Base64.decode(response));
				}
			} catch (Exception e) {
				json = null;
				e.printStackTrace();
			}
		}
		Diary.Out("str === " + json);
		// The wallet link uses the same encoded parameters as the goods request, so its parameters
		// match the ones just sent.
		goods.walletUrl = AdOneOpne.httpurl + "/ad/wallva/" + Base64.encode(buildRequestParams().toString().getBytes());
		try {
			if (goods.errorImage == null) {
				goods.errorImage = Image.createImage("adimage/error.png");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		Diary.Out("str  = " + json);
		if (json != null) {
			try {
				JSONObject localJSONObject = new JSONObject(json);
				JSONArray dataArray = localJSONObject.getJSONArray("data");
				goods.balance = localJSONObject.getString("balance");
				// An empty balance string is shown as "0".
				if (goods.balance != null && goods.balance.equals("")) {
					goods.balance = "0";
				}
				goods.vbName = localJSONObject.getString("vbname");
				goods.itemCount = dataArray.length();
				goods.itemIcons = new String[goods.itemCount];
				goods.itemBitmaps = new Bitmap[goods.itemCount];
				goods.itemNames = new String[goods.itemCount];
				goods.itemDescs = new String[goods.itemCount];
				goods.itemPrices = new String[goods.itemCount];
				goods.itemTypes = new String[goods.itemCount];
				goods.itemMaxNums = new String[goods.itemCount];
				goods.itemIds = new String[goods.itemCount];
				// First pass: copies the text fields and gives each item the error image, so that
				// every bitmap slot is non-null before any icon download starts.
				for (int i = 0; i < goods.itemCount; i++) {
					JSONObject item = (JSONObject) dataArray.get(i);
					goods.itemIds[i] = item.getString("vgid");
					goods.itemNames[i] = item.getString("name");
					goods.itemPrices[i] = item.getString("price");
					goods.itemIcons[i] = item.getString("icon");
					Diary.Out("imageUrl = " + goods.itemIcons[i]);
					goods.itemDescs[i] = item.getString("desc");
					goods.itemTypes[i] = item.getString("vgtype");
					goods.itemMaxNums[i] = item.getString("maxnum");
					// The server's literal "null" max number is replaced by the text for "no
					// limit".
					if (goods.itemMaxNums[i].equals("null")) {
						goods.itemMaxNums[i] = "无限制";
					}
					if (goods.itemBitmaps[i] == null) {
						goods.itemBitmaps[i] = goods.errorImage.getBitmap();
					}
				}
				// Second pass: downloads each icon with getFullAd, passing the icon URL and the
				// key appId + vgid (for example "3" + "12" gives "312"). Any null result falls
				// back to the error image.
				for (int i = 0; i < goods.itemCount; i++) {
					dataArray.get(i);
					goods.itemBitmaps[i] = goods.goodsService.getFullAd(goods.itemIcons[i], goods.appId + goods.itemIds[i], goods.selfActivity);
					if (goods.itemBitmaps[i] == null) {
						goods.itemBitmaps[i] = goods.errorImage.getBitmap();
					}
					int index = i;
					// readTextView is set only once showGoodsList has built the loading view. Each
					// icon is then reported to the UI handler as soon as it is ready.
					if (goods.readTextView != null) {
						goods.uiHandler.post(new IconLoadedRunnable(goods, index));
					}
				}
				// If the response has no "owner" array, the JSONException skips the rest of this
				// block, but the catalogue already filled is kept.
				JSONArray ownerArray = localJSONObject.getJSONArray("owner");
				goods.ownerCount = ownerArray.length();
				goods.ownerIcons = new String[goods.ownerCount];
				goods.ownerBitmaps = new Bitmap[goods.ownerCount];
				goods.ownerNames = new String[goods.ownerCount];
				goods.ownerDescs = new String[goods.ownerCount];
				goods.ownerPrices = new String[goods.ownerCount];
				goods.ownerTypes = new String[goods.ownerCount];
				goods.ownerMaxNums = new String[goods.ownerCount];
				goods.ownerIds = new String[goods.ownerCount];
				goods.ownedItemIds = new String[goods.ownerCount];
				goods.ownerCounts = new String[goods.ownerCount];
				// Parses the owned goods, including the owned count from "ownercnt", and gives
				// each one the error image until its real icon is found.
				for (int i = 0; i < goods.ownerCount; i++) {
					JSONObject owner = (JSONObject) ownerArray.get(i);
					goods.ownerIds[i] = owner.getString("vgid");
					goods.ownerNames[i] = owner.getString("name");
					goods.ownerPrices[i] = owner.getString("price");
					goods.ownerIcons[i] = owner.getString("icon");
					goods.ownerDescs[i] = owner.getString("desc");
					goods.ownerTypes[i] = owner.getString("vgtype");
					goods.ownerMaxNums[i] = owner.getString("maxnum");
					goods.ownerCounts[i] = owner.getString("ownercnt");
					if (goods.ownerMaxNums[i].equals("null")) {
						goods.ownerMaxNums[i] = "无限制";
					}
					if (goods.ownerBitmaps[i] == null) {
						goods.ownerBitmaps[i] = goods.errorImage.getBitmap();
					}
				}
				// reuse icons already loaded for the full goods list
				for (int i = 0; i < goods.itemCount; i++) {
					for (int j = 0; j < goods.ownerCount; j++) {
						if (goods.itemIds[i].equals(goods.ownerIds[j])) {
							// Storing the very same reference as ownerIds[j] marks the entry as
							// matched, and the loop below tests for exactly that reference.
							goods.ownedItemIds[j] = goods.ownerIds[j];
							goods.ownerBitmaps[j] = goods.itemBitmaps[i];
						}
					}
				}
				for (int i = 0; i < goods.ownerCount; i++) {
					// The reference test is deliberate. Matched entries hold ownerIds[i] itself,
					// and unmatched ones are still null, so only unmatched owned goods trigger a
					// download.
					if (goods.ownedItemIds[i] != goods.ownerIds[i]) {
						ownerArray.get(i);
						goods.ownerBitmaps[i] = goods.goodsService.getFullAd(goods.ownerIcons[i], goods.appId + goods.ownerIds[i], goods.selfActivity);
						if (goods.ownerBitmaps[i] == null) {
							goods.ownerBitmaps[i] = goods.errorImage.getBitmap();
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			goods.hintBox("网络连接失败,请重新开启");
		}
		// This is reached after success, after a JSON error and after a network failure alike.
		goods.setViewState(2);
	}

	/**
	 * Builds the list screen. It has a balance bar, then a title row, a header row and either the
	 * goods list or a loading spinner, and below them a tab bar of two image buttons plus a "win
	 * currency" button anchored bottom-right. All heights use the 854/480 design-unit scale.
	 */
	static void showGoodsList(TheAdVirtualGoods goods) {
		RelativeLayout layout = new RelativeLayout(goods.selfActivity);
		layout.setLayoutParams(goods.matchParentParams);
		layout.setBackgroundColor(AdConst.COLOR_GRAY);
		LinearLayout contentLayout = new LinearLayout(goods.selfActivity);
		contentLayout.setOrientation(1);
		contentLayout.setBackgroundColor(-5658455);
		LinearLayout balanceBar = new LinearLayout(goods.selfActivity);
		balanceBar.setBackgroundDrawable(ColorTool.getColorDrawable(AdConst.COLOR_GRAY, 1.0F, -16777216, goods.zeroPadding));
		balanceBar.setPadding(3, 3, 0, 3);
		balanceBar.setGravity(17);
		LinearLayout balanceBox = new LinearLayout(goods.selfActivity);
		balanceBox.setLayoutParams(new LinearLayout.LayoutParams(sw - 20, -2));
		balanceBox.setBackgroundDrawable(ColorTool.getColorDrawable(-11382446, 1.0F, -16777216, goods.smallPadding));
		balanceBox.setPadding(5, 5, 5, 5);
		TextView balanceText = new TextView(goods.selfActivity);
		// The balance line reads "you have <currency name>: <balance>", using vbName and balance
		// from loadGoods.
		balanceText.setText("你拥有" + goods.vbName + "：" + goods.balance);
		balanceText.setTextColor(AdConst.COLOR_WHITE);
		balanceText.setPadding(3, 3, 6, 3);
		balanceText.setBackgroundDrawable(ColorTool.getColorDrawable(-8684166, 0.0F, -16777216, goods.smallPadding));
		balanceBox.addView(balanceText);
		balanceBar.addView(balanceBox);
		contentLayout.addView(balanceBar);
		goods.rootLayout = new RelativeLayout(goods.selfActivity);
		goods.rootLayout.setPadding(6, 7, 6, 10);
		goods.rootLayout.setVerticalGravity(12);
		goods.rootLayout.setLayoutParams(goods.wrapLayoutParams);
		goods.rootLayout.setBackgroundColor(AdConst.COLOR_GRAY);
		RelativeLayout titleLayout = new RelativeLayout(goods.selfActivity);
		// For example, the 50-unit title on a 1280-pixel portrait screen is (int)(1280 × 50 / 854)
		// = 74 px; in landscape with sh = 480 it is 50 px.
		titleLayout.setLayoutParams(new LinearLayout.LayoutParams(sw,
				max == sh ? (int) (sh * (goods.titleRowHeight / 854.0)) : (int) (sh * (goods.titleRowHeight / 480.0))));
		titleLayout.setBackgroundDrawable(ColorTool.getColorDrawable(-673710, 0.7F, -11382446, goods.partialPadding));
		// Ids 1 and 2 exist only so that later rows can be placed below them with RelativeLayout
		// rules.
		titleLayout.setId(1);
		titleLayout.setGravity(17);
		goods.titleText = new TextView(goods.selfActivity);
		if (goods.showMyItems) {
			goods.titleText.setText("我的物品");
		} else {
			goods.titleText.setText("所有物品");
		}
		goods.titleText.setTextColor(AdConst.COLOR_WHITE);
		titleLayout.addView(goods.titleText);
		titleLayout.addView(new LinearLayout(goods.selfActivity));
		goods.rootLayout.addView(titleLayout);
		// Rule 3 is RelativeLayout.BELOW id 1. headerLeft and headerRight share these params, so
		// both sit in the same row under the title. Their gravities (left and right) put "items"
		// at one end and the currency name at the other.
		RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(new LinearLayout.LayoutParams(sw,
				max == sh ? (int) (sh * (goods.headerRowHeight / 854.0)) : (int) (sh * (goods.headerRowHeight / 480.0))));
		headerParams.addRule(3, 1);
		RelativeLayout headerLeft = new RelativeLayout(goods.selfActivity);
		headerLeft.setId(2);
		headerLeft.setGravity(19);
		headerLeft.setBackgroundColor(-11382446);
		headerLeft.setLayoutParams(headerParams);
		TextView goodsLabel = new TextView(goods.selfActivity);
		goodsLabel.setText("物品");
		goodsLabel.setTextColor(AdConst.COLOR_WHITE);
		goodsLabel.setPadding(8, 0, 8, 0);
		headerLeft.addView(goodsLabel);
		goods.rootLayout.addView(headerLeft);
		RelativeLayout headerRight = new RelativeLayout(goods.selfActivity);
		headerRight.setGravity(21);
		headerRight.setLayoutParams(headerParams);
		TextView currencyLabel = new TextView(goods.selfActivity);
		currencyLabel.setText(goods.vbName);
		currencyLabel.setTextColor(AdConst.COLOR_WHITE);
		currencyLabel.setPadding(8, 0, 8, 0);
		headerRight.addView(currencyLabel);
		goods.rootLayout.addView(headerRight);
		goods.goodsListView = new ListView(goods.selfActivity);
		// The adapters exist only when the loading view is off. While loading, the list gets a
		// null adapter and is not added to the layout.
		if (!goods.showLoadingView) {
			goods.allGoodsAdapter = new GoodsListAdapter(goods);
			goods.myGoodsAdapter = new BoughtGoodsAdapter(goods);
		}
		if (goods.showMyItems) {
			goods.goodsListView.setAdapter(goods.myGoodsAdapter);
		} else {
			goods.goodsListView.setAdapter(goods.allGoodsAdapter);
		}
		goods.goodsListView.setCacheColorHint(0);
		goods.goodsListView.setDivider(ColorTool.getColorDrawable(-3750202, 0.0F, 0, goods.partialPadding));
		goods.goodsListView.setDividerHeight(1);
		// List height = the screen minus the title, header and footer rows and another 65 units:
		// 854 − 50 − 35 − 80 − 65 = 624 units in portrait, and 480 − 230 = 250 units in landscape.
		// Rule 3 with id 2 places it below the header.
		RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(sw,
				max == sh ? (int) (sh * ((854 - goods.titleRowHeight - goods.headerRowHeight - goods.footerRowHeight - 65) / 854.0))
						: (int) (sh * ((480 - goods.titleRowHeight - goods.headerRowHeight - goods.footerRowHeight - 65) / 480.0)));
		listParams.addRule(3, 2);
		goods.goodsListView.setLayoutParams(listParams);
		if (!goods.showLoadingView) {
			goods.rootLayout.addView(goods.goodsListView);
		} else {
			// The spinner and the "read" text share listParams, so both are centred in the space
			// the list would fill.
			RelativeLayout readLayout = new RelativeLayout(goods);
			readLayout.setLayoutParams(listParams);
			readLayout.setGravity(17);
			goods.readTextView = new TextView(goods);
			goods.readTextView.setGravity(17);
			goods.readTextView.setText("read");
			goods.readTextView.setTextColor(-16777216);
			readLayout.addView(goods.readTextView);
			RelativeLayout progressLayout = new RelativeLayout(goods.selfActivity);
			progressLayout.setLayoutParams(listParams);
			progressLayout.setGravity(17);
			progressLayout.addView(new ProgressBar(goods, null, android.R.attr.progressBarStyleLarge));
			goods.rootLayout.addView(progressLayout);
			goods.rootLayout.addView(readLayout);
		}
		contentLayout.addView(goods.rootLayout);
		RelativeLayout footerLayout = new RelativeLayout(goods.selfActivity);
		footerLayout.setGravity(80);
		footerLayout.setLayoutParams(goods.matchParentParams);
		LinearLayout tabBar = new LinearLayout(goods.selfActivity);
		tabBar.setLayoutParams(new LinearLayout.LayoutParams(sw,
				max == sh ? (int) (sh * (goods.footerRowHeight / 854.0)) : (int) (sh * (goods.footerRowHeight / 480.0))));
		tabBar.setBackgroundDrawable(ColorTool.getColorDrawable(-5658455, 53, 53, 0.0F, -4079167, false, goods.zeroPadding));
		tabBar.setGravity(19);
		goods.leftImageButton = new ImageButton(goods);
		if (goods.showMyItems) {
			goods.leftImageButton.setImageBitmap(goods.buyImage.getBitmap());
		} else {
			goods.leftImageButton.setImageBitmap(goods.buysImage.getBitmap());
		}
		// The same scale gives each tab button 90 × 80 design units: 0.1053864168618267 = 90/854,
		// 0.0936768149882904 = 80/854, 0.1875 = 90/480 and 0.1666… = 80/480.
		goods.leftImageButton.setLayoutParams(new LinearLayout.LayoutParams(max == sh ? (int) (sh * 0.1053864168618267)
				: (int) (sh * 0.1875), max == sh ? (int) (sh * 0.0936768149882904) : (int) (sh * 0.16666666666666666)));
		goods.leftImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
		goods.leftImageButton.setBackgroundColor(0);
		tabBar.addView(goods.leftImageButton);
		LinearLayout tabGap = new LinearLayout(goods);
		tabGap.setPadding(10, 0, 0, 0);
		tabBar.addView(tabGap);
		goods.rightImageButton = new ImageButton(goods);
		if (!goods.showMyItems) {
			goods.rightImageButton.setImageBitmap(goods.myBuyImage.getBitmap());
		} else {
			goods.rightImageButton.setImageBitmap(goods.myBuysImage.getBitmap());
		}
		goods.rightImageButton.setLayoutParams(new LinearLayout.LayoutParams(max == sh ? (int) (sh * 0.1053864168618267)
				: (int) (sh * 0.1875), max == sh ? (int) (sh * 0.0936768149882904) : (int) (sh * 0.16666666666666666)));
		goods.rightImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
		goods.rightImageButton.setBackgroundColor(0);
		tabBar.addView(goods.rightImageButton);
		footerLayout.addView(tabBar);
		LinearLayout winLayout = new LinearLayout(goods.selfActivity);
		// A full-screen layer with gravity 85 (bottom | right) lets the win button sit in the
		// bottom-right corner above the footer. It is added last in the outer layout, so it is
		// drawn on top.
		winLayout.setLayoutParams(new LinearLayout.LayoutParams(sw, sh));
		winLayout.setGravity(85);
		goods.winButton = new Button(goods.selfActivity);
		// The button is a third of the screen width and footerRowHeight + 12 = 92 units tall.
		goods.winButton.setLayoutParams(new LinearLayout.LayoutParams(sw / 3,
				max == sh ? (int) (sh * ((goods.footerRowHeight + 12) / 854.0)) : (int) (sh * ((goods.footerRowHeight + 12) / 480.0))));
		goods.winButton.setText("赢取" + goods.vbName);
		goods.winButton.setTextColor(AdConst.COLOR_WHITE);
		goods.winButton.setBackgroundDrawable(ColorTool.getColorDrawable(-805041, 53, 53, 1.0F, -803742, false, goods.partialPadding));
		goods.winButton.setPadding(10, 6, 10, 6);
		winLayout.addView(goods.winButton);
		layout.addView(contentLayout);
		layout.addView(footerLayout);
		layout.addView(winLayout);
		goods.setContentView(layout);
		// Listeners are attached after setContentView. Every call rebuilds new button objects, so
		// listeners from an earlier screen do not carry over.
		goods.leftImageButton.setOnTouchListener(new AllGoodsTabListener(goods));
		goods.rightImageButton.setOnTouchListener(new MyGoodsTabListener(goods));
		goods.winButton.setOnTouchListener(new WebLinkTouchListener(goods));
	}

	/**
	 * Builds the detail screen for selectedIndex. It shows a title row, an info block with icon,
	 * type, name, price and a buy button, then a description box sized to the remaining height,
	 * and finally a bottom row with the balance and a win button. Spacers separate each block, and
	 * the arrays read depend on showMyItems.
	 */
	static void showGoodsDetail(TheAdVirtualGoods goods) {
		// Five pixels are kept free on each side of every block.
		int width = sw - 10;
		LinearLayout layout = new LinearLayout(goods.selfActivity);
		layout.setOrientation(1);
		layout.setGravity(17);
		layout.setBackgroundDrawable(ColorTool.getColorDrawable(AdConst.COLOR_GRAY, 80, 96, 0.0F, AdConst.COLOR_WHITE,
				false, goods.zeroPadding));
		goods.addSpacer(layout, goods.spacerHeight);
		RelativeLayout titleLayout = new RelativeLayout(goods.selfActivity);
		titleLayout.setGravity(17);
		titleLayout.setBackgroundDrawable(ColorTool.getColorDrawable(-11382446, 0.8F, -16777216, goods.smallPadding));
		titleLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
				max == sh ? (int) (sh * (goods.itemRowHeight / 854.0)) : (int) (sh * (goods.itemRowHeight / 480.0))));
		TextView titleView = new TextView(goods.selfActivity);
		titleView.setText("物品详情");
		titleView.setTextColor(-673710);
		titleView.setTextSize(18.0F);
		titleLayout.addView(titleView);
		layout.addView(titleLayout);
		goods.addSpacer(layout, goods.spacerHeight);
		RelativeLayout infoLayout = new RelativeLayout(goods.selfActivity);
		infoLayout.setBackgroundDrawable(ColorTool.getColorDrawable(-673710, 1.0F, -4079167, goods.smallPadding));
		infoLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
				max == sh ? (int) (sh * (goods.detailHeight / 854.0)) : (int) (sh * (goods.detailHeight / 480.0))));
		RelativeLayout infoLeft = new RelativeLayout(goods.selfActivity);
		infoLeft.setLayoutParams(new LinearLayout.LayoutParams(width,
				max == sh ? (int) (sh * (goods.detailHeight / 854.0)) : (int) (sh * (goods.detailHeight / 480.0))));
		infoLeft.setGravity(19);
		LinearLayout iconRow = new LinearLayout(goods.selfActivity);
		iconRow.setOrientation(0);
		iconRow.setGravity(19);
		ImageView iconView = new ImageView(goods.selfActivity);
		// Every lookup below uses selectedIndex on the array chosen by showMyItems, so the index
		// must be valid for that array.
		iconView.setImageBitmap(!goods.showMyItems ? goods.itemBitmaps[goods.selectedIndex] : goods.ownerBitmaps[goods.selectedIndex]);
		iconView.setLayoutParams(new LinearLayout.LayoutParams(65, 65));
		iconView.setPadding(10, 10, 10, 10);
		iconRow.addView(iconView);
		LinearLayout nameColumn = new LinearLayout(goods.selfActivity);
		nameColumn.setOrientation(1);
		TextView typeView = new TextView(goods.selfActivity);
		typeView.setTextSize(12.0F);
		typeView.setTextColor(-11382446);
		typeView.setText(!goods.showMyItems ? goods.itemTypes[goods.selectedIndex] : goods.ownerTypes[goods.selectedIndex]);
		typeView.setPadding(0, 5, 0, 0);
		nameColumn.addView(typeView);
		TextView nameView = new TextView(goods.selfActivity);
		nameView.setTextSize(18.0F);
		nameView.setTextColor(-16777216);
		nameView.setText(!goods.showMyItems ? goods.itemNames[goods.selectedIndex] : goods.ownerNames[goods.selectedIndex]);
		nameColumn.addView(nameView);
		iconRow.addView(nameColumn);
		infoLeft.addView(iconRow);
		RelativeLayout priceLayout = new RelativeLayout(goods.selfActivity);
		priceLayout.setGravity(21);
		// fullWidthParams plus gravity 21 (centre-vertical | right) pushes the price to the right
		// edge of the info block.
		priceLayout.setLayoutParams(goods.fullWidthParams);
		TextView priceView = new TextView(goods.selfActivity);
		priceView.setTextSize(14.0F);
		priceView.setTextColor(-16777216);
		priceView.setText(goods.vbName + ":"
				+ (!goods.showMyItems ? goods.itemPrices[goods.selectedIndex] : goods.ownerPrices[goods.selectedIndex]));
		priceView.setPadding(0, 0, 13, 0);
		priceLayout.addView(priceView);
		infoLeft.addView(priceLayout);
		infoLayout.addView(infoLeft);
		RelativeLayout buyLayout = new RelativeLayout(goods.selfActivity);
		buyLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
				max == sh ? (int) (sh * (goods.detailHeight / 854.0)) : (int) (sh * (goods.detailHeight / 480.0))));
		buyLayout.setGravity(85);
		LinearLayout buyWrapper = new LinearLayout(goods.selfActivity);
		goods.buyButton = new Button(goods.selfActivity);
		if (goods.showMyItems) {
			// In "my items" mode the buy button is set to GONE, but it still receives the touch
			// listener below.
			goods.buyButton.setVisibility(8);
		}
		goods.buyButton.setBackgroundDrawable(ColorTool.getColorDrawable(-356533, 48, 64, 1.0F, AdConst.COLOR_BIAN, false,
				goods.smallPadding));
		goods.buyButton.setText("购买物品");
		goods.buyButton.setTextColor(AdConst.COLOR_WHITE_CLARITY);
		goods.buyButton.setPadding(10, 6, 10, 6);
		buyWrapper.setPadding(0, 0, 5, 5);
		buyWrapper.addView(goods.buyButton);
		buyLayout.addView(buyWrapper);
		infoLayout.addView(buyLayout);
		layout.addView(infoLayout);
		goods.addSpacer(layout, goods.spacerHeight);
		RelativeLayout descLayout = new RelativeLayout(goods.selfActivity);
		descLayout.setBackgroundDrawable(ColorTool.getColorDrawable(AdConst.COLOR_WHITE, 1.0F, -4079167, goods.smallPadding));
		// Five spacers (14 * 5 = 70), the button row, the title row and the info block are taken
		// off the height. That leaves 854 - 70 - 65 - 65 - 120 = 534 units in portrait, and 480 -
		// 70 - 65 - 65 - 120 = 160 in landscape.
		descLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
				max == sh ? (int) (sh * ((854 - (goods.spacerHeight * 5) - goods.buttonRowHeight - goods.itemRowHeight - goods.detailHeight) / 854.0))
						: (int) (sh * ((480 - (goods.spacerHeight * 5) - goods.buttonRowHeight - goods.itemRowHeight - goods.detailHeight) / 480.0))));
		TextView descView = new TextView(goods.selfActivity);
		// The description is built inside a try block, so a failure here leaves the text empty
		// instead of stopping the screen from being built.
		try {
			if (!goods.showMyItems) {
				descView.setText("最大上限 :" + goods.itemMaxNums[goods.selectedIndex]
						+ "\n详细说明 :\n" + goods.itemDescs[goods.selectedIndex]);
			} else {
				// Only the owned view adds the "already bought" count, which comes from ownercnt.
				descView.setText("最大上限 :" + goods.ownerMaxNums[goods.selectedIndex]
						+ "\n已经购买数量 :" + goods.ownerCounts[goods.selectedIndex]
						+ "\n详细说明 :\n" + goods.ownerDescs[goods.selectedIndex]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		descView.setPadding(5, 5, 5, 5);
		descView.setTextColor(-16777216);
		descLayout.addView(descView);
		layout.addView(descLayout);
		goods.addSpacer(layout, goods.spacerHeight);
		RelativeLayout bottomLayout = new RelativeLayout(goods.selfActivity);
		bottomLayout.setBackgroundDrawable(ColorTool.getColorDrawable(-803742, 0.9F, -16777216, goods.smallPadding));
		bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
				max == sh ? (int) (sh * (goods.buttonRowHeight / 854.0)) : (int) (sh * (goods.buttonRowHeight / 480.0))));
		// The balance text and the win button are separate RelativeLayouts added one after the
		// other to bottomLayout. With no rules set, they overlap and rely on their gravities, 19
		// and 21, to sit at opposite ends.
		RelativeLayout balanceLayout = new RelativeLayout(goods.selfActivity);
		balanceLayout.setLayoutParams(new LinearLayout.LayoutParams(sw,
				max == sh ? (int) (sh * (goods.footerRowHeight / 854.0)) : (int) (sh * (goods.footerRowHeight / 480.0))));
		balanceLayout.setGravity(19);
		TextView balanceView = new TextView(goods.selfActivity);
		balanceView.setText("你拥有" + goods.vbName + "：" + goods.balance);
		balanceView.setTextColor(-16777216);
		balanceView.setPadding(10, 0, 10, 0);
		balanceLayout.addView(balanceView);
		bottomLayout.addView(balanceLayout);
		RelativeLayout winLayout = new RelativeLayout(goods.selfActivity);
		winLayout.setLayoutParams(new LinearLayout.LayoutParams(sw - 15,
				max == sh ? (int) (sh * (goods.footerRowHeight / 854.0)) : (int) (sh * (goods.footerRowHeight / 480.0))));
		winLayout.setGravity(21);
		goods.winButton = new Button(goods.selfActivity);
		goods.winButton.setBackgroundDrawable(ColorTool.getColorDrawable(-356533, 48, 64, 1.0F, AdConst.COLOR_BIAN, false,
				goods.smallPadding));
		goods.winButton.setText("赢取" + goods.vbName);
		goods.winButton.setTextColor(AdConst.COLOR_WHITE_CLARITY);
		goods.winButton.setPadding(10, 6, 10, 6);
		winLayout.addView(goods.winButton);
		bottomLayout.addView(winLayout);
		layout.addView(bottomLayout);
		goods.addSpacer(layout, goods.spacerHeight);
		goods.setContentView(layout);
		// winButton is replaced here, so the list screen's win button is no longer referenced once
		// this screen is shown.
		goods.winButton.setOnTouchListener(new WebButtonTouchListener(goods));
		goods.buyButton.setOnTouchListener(new BuyConfirmTouchListener(goods));
	}

	/**
	 * Lets code outside this class attach an ItemTouchListener that carries the row's index.
	 */
	static void setItemTouchListener(TheAdVirtualGoods goods, View view, int index) {
		view.setOnTouchListener(new ItemTouchListener(goods, view, index));
	}

	/**
	 * "是" (yes) runs BuyClickListener, and "否" (no) runs ConfirmNoListener.
	 */
	static void showConfirmDialog(TheAdVirtualGoods goods, String message) {
		new AlertDialog.Builder(goods.selfActivity).setMessage(message).setPositiveButton("是", new BuyClickListener(goods))
				.setNegativeButton("否", new ConfirmNoListener(goods)).show();
	}

	/**
	 * Gives static access to the private setViewState, so other classes can switch screens through
	 * the same handler path.
	 */
	static void requestViewState(TheAdVirtualGoods goods, int state) {
		goods.setViewState(state);
	}

	/**
	 * Posts the text to uiHandler instead of touching views directly, so it can be called from a
	 * background thread.
	 */
	static void postText(TheAdVirtualGoods goods, String text) {
		goods.uiHandler.post(new ShowTextRunnable(goods, text));
	}

	/**
	 * Gives static access to the private fetchText, with the same null-on-failure and joined-lines
	 * result.
	 */
	static String requestText(TheAdVirtualGoods goods, String url) {
		return goods.fetchText(url);
	}
}
