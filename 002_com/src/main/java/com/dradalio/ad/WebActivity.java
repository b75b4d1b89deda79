/*
 * Displays an ad page: onCreate reads the responseURL extra and builds a RelativeLayout that
 * stacks a WebView, a centered progress spinner and a text view. It wires the WebView to a JuZiUrl
 * script bridge, page and chrome clients and a download listener, each given this activity or its
 * views. onResume reloads the page and unregisters any receiver held in Downloader.webapk, and
 * onDestroy releases the WebView and the pay-service binding. pay, getInstalledPackages and
 * showNotification are package-level helpers.
 */
package com.dradalio.ad;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.app.IAlixPay;
import com.dradalio.tool.Diary;
import com.dradalio.tool.DownLing;
import com.dradalio.tool.Downloader;
import com.dradalio.tool.Image;
import com.dradalio.tool.JuZiAdDB5;
import com.dradalio.tool.ToolUtil;

import java.util.List;

/**
 * Shows an ad page in a WebView.
 */

public class WebActivity extends Activity {
	/**
	 * Same object as this; given to the page and chrome clients and used as the Context for the
	 * notification intent.
	 */
	WebActivity wa;
	/**
	 * Web 布局参数
	 */
	LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

	LinearLayout.LayoutParams adaptParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	RelativeLayout.LayoutParams layoutParams  = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

	/**
	 * Alipay service connection class instances
	 */
	public IAlixPay mIAlixPay = null;
	/**
	 * Monitor for pay(); its timed wait ends early only if another thread notifies on this same
	 * object.
	 */
	Integer lock = 0;
	/**
	 * Built with this activity; pay() binds it and onDestroy unbinds it.
	 */
	public ServiceConnection mIAlixPayConnection = new PayServiceConnection(this);
	/**
	 * Notifications download advertising
	 */
	NotificationManager m_NotificationManager;
	Intent m_Intent;
	PendingIntent m_PendingIntent;
	Notification m_Notification;

	String  nameid = "0";
	/**
	 * Set once in onCreate; reloaded on each onResume and tested for substrings that pick
	 * background and caching.
	 */
	String weburl;
	JuZiAdDB5 id;
	Image icon;

	/**
	 * WebView 对象
	 */
	WebView mWebView;
	/**
	 * Read by onKeyDown; this class never assigns it, so while it is null Back simply finishes the
	 * activity.
	 */
	String URl;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// getExtras() is null when the intent has no extras, so the activity must be started with
		// a responseURL extra.
		Bundle bundle = this.getIntent().getExtras();
		weburl = bundle.getString("responseURL");

		super.onCreate(savedInstanceState);


		// 设置无title
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		wa = this;
		//设定布局
		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(layoutParams);
		layout.setGravity(Gravity.CENTER);

		RelativeLayout layoutlogo = new RelativeLayout(this);
		layoutlogo.setLayoutParams(layoutParams);
		layoutlogo.setGravity(Gravity.CENTER);

		//布局赋值
		TextView logo = new TextView(this);
		logo.setGravity(Gravity.CENTER);
		logo.setTextColor(Color.BLACK);
		logo.setVisibility(android.view.View.VISIBLE);
		layoutlogo.addView(logo);

		// Large spinner centered over the page; PageWebViewClient receives it together with the
		// logo text view.
		ProgressBar mProgressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleLarge);
		RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		progressLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mProgressBar.setLayoutParams(progressLayoutParams);
		mProgressBar.setVisibility(android.view.View.VISIBLE);

		 // 创建一个 WebView 对象
		mWebView = new WebView(this);
		mWebView.setLayoutParams(new LinearLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) fullParams));
		// Pages whose URL contains featureva get a transparent WebView so the window shows
		// through, others get AdConst.COLOR_GRAY; with no URL the default background stays.
		if(weburl != null){
			if(!weburl.contains("featureva"))
				mWebView.setBackgroundColor(AdConst.COLOR_GRAY);
			else
				mWebView.setBackgroundColor(Color.TRANSPARENT);
		}

		 // 不允许访问文件: the pages are the server's, and a script of theirs must not read local files
		mWebView.getSettings().setAllowFileAccess(false);

        // 设置支持 javascript
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Only wallva pages prefer cached content, going to the network only when nothing is
		// cached.
		if(weburl != null)
			if(weburl.contains("wallva"))
				mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

         ///加载需要显示的网页
		JuZiUrl test = new JuZiUrl(mWebView);
		// Scripts on loaded pages reach JuZiUrl's exposed methods through the global name
		// juziwall.
		mWebView.addJavascriptInterface(test, "juziwall");
		mWebView.loadUrl(weburl);

         //设置 Web 视图
		mWebView.setWebViewClient(new PageWebViewClient(wa, mProgressBar, logo));
		mWebView.setWebChromeClient(new WebChromeHandler(wa, logo));

         //设置下载监听
		mWebView.setDownloadListener(new WebDownloadListener(this));

		 // 最后将自定义的 WebView 显示出来
		layout.addView(mWebView);
		// Added after the WebView, so the spinner and the logo text draw on top of the page.
		layout.addView(mProgressBar);
		layout.addView(layoutlogo);

		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();

		/** 重新到达时重新加载页面
		 */
		if(mWebView != null && weburl != null){
			// Runs on every resume, including the first one right after onCreate, so the page is
			// requested again after onCreate's load.
			mWebView.loadUrl(weburl);
		}

		/** 注销广播  */
	    if(Downloader.webapk != null){
	    	try{
	    		// Any failure is logged, and the field is cleared either way so the same receiver
	    		// is not unregistered twice.
	    		unregisterReceiver(Downloader.webapk);
	    	}catch (Exception e) {
				e.printStackTrace();
			}
			Downloader.webapk = null;
	    }
	}


	@Override
	protected void onDestroy() {
		 // 页面销毁，处理WebView回收机制
		super.onDestroy();
		if(mWebView != null)
			mWebView.destroy();
		try {
			// Throws IllegalArgumentException when pay() never bound the service; that case is
			// ignored.
			unbindService(mIAlixPayConnection);
		} catch (IllegalArgumentException e) {
			// 未绑定
		}
	}

	/**
	 * Pays an order through the pay service that answers IAlixPay's action, binding it first and
	 * waiting on lock (up to 10 s) until PayServiceConnection hands it over; returns its result, or
	 * null when no pay service answers. Called off the UI thread, which delivers the connection.
	 */
	final String pay(String orderInfo) {
		// Holding lock across bind and wait makes concurrent pay calls run one at a time; wait
		// releases the lock while blocked.
		synchronized (lock) {
			if (mIAlixPay == null) {
				Intent intent = new Intent(IAlixPay.class.getName());
				ResolveInfo service = getPackageManager().resolveService(intent, 0);
				// No installed app exposes a service for the IAlixPay action name.
				if (service == null)
					return null;
				intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
				bindService(intent, mIAlixPayConnection, Context.BIND_AUTO_CREATE);
				try {
					// If the connection has not arrived after 10000 ms, mIAlixPay is still null
					// and null is returned below.
					lock.wait(10000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return mIAlixPay == null ? null : mIAlixPay.Pay(orderInfo);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With page history, Back either steps back or closes; without history the default key
		// handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			System.out.println("URl ===== " +URl);
			if(URl != null){
				// Goes back only for pages outside featureva and wallva while ToolUtil.isNet
				// reports a network; & evaluates all three, so isNet runs even when a substring
				// already matched.
				if(!URl.contains("featureva") & !URl.contains("wallva") & ToolUtil.isNet(this))
					 mWebView.goBack();
				else
					this.finish();
			}else
				this.finish();
			// Consumes the key so the default Back handling does not run as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * @param packageName 包名
	 * @return 查看是否安装在手机中
	 */
	final boolean getInstalledPackages(String packageName) {
		// 判断是否安装
		Diary.Out("InstalledPackages = " + packageName);
		boolean one = false;
		PackageManager pm = getPackageManager();
		// Scans every installed package; the match ignores case, so com.Foo matches com.foo.
		List<PackageInfo> infos = pm.getInstalledPackages(0);
		for (int i = 0; i < infos.size(); i++) {
			PackageInfo pk = infos.get(i);
			String name = pk.packageName;
			if (name.equalsIgnoreCase(packageName)) {
				one = true;
				break; // 跳出for循环
			}
		}
		return one;
	}

	/**
	 * @param tickerText 通知领域信息
	 * @param contentTitle 通知的标题
	 * @param contentText 内容文字
	 */
	final void showNotification(String tickerText, String contentTitle,
			String contentText) {
		Intent intent = new Intent();
		intent.setClass(wa, DownLing.class);
		// SINGLE_TOP reuses a DownLing already on top instead of stacking another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		m_NotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent, refreshed on each
		// call.
		m_PendingIntent = PendingIntent.getActivity(wa, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		m_Notification = new Notification();
		m_Notification.icon = android.R.drawable.ic_menu_upload_you_tube;
		m_Notification.tickerText = tickerText;
		m_Notification.setLatestEventInfo(wa, contentTitle, contentText,
				m_PendingIntent);

		// Fixed id 0, so each call replaces the previous notification rather than adding another.
		m_NotificationManager.notify(0, m_Notification);
	}

}
