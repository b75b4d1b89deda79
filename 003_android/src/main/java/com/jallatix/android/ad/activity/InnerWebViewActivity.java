/*
 * Shows an ad page in an in-app browser built entirely in code or, when launched for a download,
 * only a dialog that offers to cancel that download. onCreate reads the launch Intent through
 * getData and picks a mode. In download mode it prepares the cancel dialog, which onResume then
 * shows. In the other modes initView builds a toolbar, a progress bar and a WebView. Page
 * JavaScript calls the "ad" bridge (TrackObject), whose click methods parse the payload, fill
 * missing ids from the Intent values, run dealInnerClick on the UI thread and send a tracking map
 * on a background thread. The WebViewClient and WebChromeClient callbacks keep currentUrl, the
 * progress bar and the back/forward buttons in step with the loaded page.
 */
package com.jallatix.android.ad.activity;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jallatix.android.ad.AbstractWebView;
import com.jallatix.android.downloadapk.DownService;
import com.jallatix.android.track.EventType;
import com.jallatix.android.track.JallaTixTrack;
import com.jallatix.android.utility.AdUtil;
import com.jallatix.android.utility.DownUtil;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.LinuxCMDUtil;
import com.jallatix.android.utility.LogExceptionUtil;
import com.jallatix.android.utility.JallaTixDebug;
import com.jallatix.android.utility.JallatixUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InnerWebViewActivity extends Activity implements OnClickListener {
	
    public final String TAG = "InnerWebViewActivity";
    
    // view
    private WebView webView ;
    /**
     * Pixel height given to each toolbar button's layout params. initView lowers it from 70 to 45
     * when the reported resolution is "480x320" or "320x240".
     */
    private int AD_HEIGHT = 70;
    private final String APK = "apk";
    /**
     * initView loads this URL first. After that, the page callbacks and the bridge click methods
     * overwrite it, so it holds the latest page or landing URL rather than the launch URL.
     */
    private String currentUrl = "";// 当前要加载的url
    /**
     * getData resets this and adGroupid to "0" whenever the Intent extra is null or blank. The
     * bridge click methods use them only when the JavaScript payload has no value of its own.
     */
    private String adid = "0";//默认的adid
    private String checkCode = "";   // 广告审核码
    /**
     * Copied from the Intent as is, so it may be null. It fills the "token" key of a bridge
     * tracking map when the payload lacks one.
     */
    private String token = "";// 跟踪参数token
    private String adGroupid = "0";//默认的adGroupid

    // 布局相关
    private LinearLayout lv ;// 整个容器
    private JallaTixTrack trackInstance = JallaTixTrack.getInstance();
    private ImageView closeImageView ;
    private ImageView backImageView ;
    private ImageView flushImageView ;
    private ImageView forwardImageView ;

	/**
	 * Set only in the GO_ACTIVITY_KEY_BAIDU branch of onCreate. It is cleared after the first
	 * onPageFinished sends its tracking data, so that data goes out once per creation of the
	 * activity.
	 */
	private boolean isBaidu = false;
    /**
     * Holds the launch Intent. onCreate and onResume refresh it, and onPageFinished reads its
     * extras.
     */
    private Intent intent = null;
    private static int BAR_MAX = 100;
    private ProgressBar progressBar ;
    
    /**
     * The four bitmaps are swapped into the back and forward buttons by changeImageViewByPage: the
     * plain ones when that history step exists, the "2" assets when it does not.
     */
    private Bitmap nextBitmap;
    private Bitmap canNotNextBitmap;
    private Bitmap previewBitmap;
    private Bitmap canNotPreviewBitmap = null;
    /**
     * Non-null only in download mode, where onResume shows the dialog every time the activity
     * resumes.
     */
    private Builder cancelDownLoadDialog = null;
    /**
     * Non-null while a call prompt exists. dealInnerClick returns early while it is set, so a
     * second call action cannot stack a second prompt. The cancel listener sets it back to null.
     */
    private Builder builder;
	
    // 配置更改监听
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        getData(getIntent());
        // The bar's max of 100 matches the 0–100 range that onProgressChanged reports. It is
        // created before the mode branch but only added to a layout by initView.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(199999);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(BAR_MAX);
        this.setProgressBarVisibility(true);  
        intent = getIntent();
        // Any value other than the two keys checked here, including a missing extra, falls to the
        // plain ad-page mode.
        String go = intent.getStringExtra("GO_ACTIVITY_KEY");
        if("GO_ACTIVITY_KEY_DOWNLOAD".equals(go)){
        	// 应用下载
            setTheme(android.R.style.Theme_Translucent);
            // Falls back to -1 when the extra is missing; the value is forwarded unchanged to
            // DownService.
            final int downloadId = intent.getIntExtra("GO_ACTIVITY_KEY_DOWNLOADID", -1);
            cancelDownLoadDialog = new Builder(this);  
            cancelDownLoadDialog.setTitle("下载提示");
            cancelDownLoadDialog.setMessage("是否取消应用【" + intent.getStringExtra("FILE_NAME") + "】下载任务");
            // The back key finishes the activity. Returning false still lets the dialog process
            // the key itself.
            cancelDownLoadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK){
						finish();
					}
					return false;
				}
			});
            // "Yes" sends DownService CMD 2 with the download id and then finishes the screen.
            // downloadAPK uses CMD 0 to start a download.
            cancelDownLoadDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {  
					dialog.cancel();  	
					// 用户点击了取消下载
					Intent intent = new Intent(InnerWebViewActivity.this, DownService.class);
					intent.putExtra("CMD", 2);
					intent.putExtra("down_id", downloadId);
					startService(intent);
					InnerWebViewActivity.this.finish();
				}
			});
            cancelDownLoadDialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// 用户点击了否,不能取消下载
					dialog.cancel();
					InnerWebViewActivity.this.finish();	
				}
			});
        }else if("GO_ACTIVITY_KEY_BAIDU".equals(go)){
        		// 百度
        	isBaidu = true;
        	// requestFeature must come before setContentView, which initView calls last.
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        	initView();
        }else{
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        	// 轻广告
        	initView();
        }
    }
    
    /**
     * Builds a vertical LinearLayout from top to bottom: a RelativeLayout toolbar, the progress
     * bar, then the WebView filling the remaining space. In the toolbar, close sits left, forward
     * sits right, and back sits left of forward. Any exception while decoding assets or building
     * views shows a toast and logs it, and no content view is set.
     */
    private void initView(){
    	 lv = new LinearLayout(this);
         lv.setOrientation(LinearLayout.VERTICAL);
         
         try {
             nextBitmap = decodeAsset("next.png");
             canNotNextBitmap = decodeAsset("next2.png");
             previewBitmap = decodeAsset("preview.png");
             canNotPreviewBitmap = decodeAsset("preview2.png");
             
             closeImageView = new ImageView(InnerWebViewActivity.this);
             // The ids 11111–11113 are the cases onClick switches on, so changing one here needs
             // the matching change there.
             closeImageView.setId(11111);
             closeImageView.setImageBitmap(decodeAsset("exit.png"));
             closeImageView.setOnClickListener(this);
             backImageView = new ImageView(InnerWebViewActivity.this);
             backImageView.setImageBitmap(canNotPreviewBitmap);
             backImageView.setId(11112);
             backImageView.setOnClickListener(this);
             // setClickable(false) must follow setOnClickListener, because setting a listener
             // makes the view clickable again. Back and forward start disabled until
             // changeImageViewByPage finds history.
             backImageView.setClickable(false);
             forwardImageView = new ImageView(InnerWebViewActivity.this);
             forwardImageView.setId(11113);
             forwardImageView.setImageBitmap(canNotNextBitmap);
             forwardImageView.setOnClickListener(this);
             forwardImageView.setClickable(false); 
             RelativeLayout rl = new RelativeLayout(InnerWebViewActivity.this);
             rl.setBackgroundDrawable(new BitmapDrawable(decodeAsset("top-bg.png")));
             /*低分辨率下减小按钮栏高度*/
             String F_SIZE =  JallatixUtils.getFenBianLv(InnerWebViewActivity.this);
 			if("480x320".equals(F_SIZE) || "320x240".equals(F_SIZE)){
 					AD_HEIGHT = 45;
 			}
             RelativeLayout.LayoutParams rlChild = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,AD_HEIGHT);
             rlChild.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
             rlChild.addRule(RelativeLayout.CENTER_VERTICAL);
             rlChild.leftMargin = 15;
             rl.addView(closeImageView,rlChild);
             
             RelativeLayout.LayoutParams rlChild4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,AD_HEIGHT);
             rlChild4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
             rlChild4.rightMargin = 15;
             rl.addView(forwardImageView,rlChild4);

             RelativeLayout.LayoutParams rlChild1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,AD_HEIGHT);
             // LEFT_OF refers to forwardImageView's id, which is assigned above, so back sits just
             // left of forward with a 40 px gap.
             rlChild1.addRule(RelativeLayout.LEFT_OF, forwardImageView.getId());
             rlChild1.rightMargin = 40;
             rl.addView(backImageView,rlChild1);
             
             ViewGroup.LayoutParams rlparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
             lv.addView(rl,rlparams);
             
             lv.addView(progressBar);
 
             webView = new MyWebView(InnerWebViewActivity.this);
             // Exposes TrackObject to page scripts under the name "ad". Only its
             // @JavascriptInterface methods are callable from JavaScript.
             webView.addJavascriptInterface(new TrackObject(),"ad");
             webView.setWebViewClient(webViewClient);
             webView.setWebChromeClient(chromeClient);
             
             webView.getContext();
             // currentUrl comes from getData. If the webUrl extra was missing or blank, it is
             // still "" here.
             webView.loadUrl(this.currentUrl);
             
             ViewGroup.LayoutParams webViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
             lv.addView(webView,webViewParams);
             setContentView(lv);
         } catch (Exception e) {
         	Toast.makeText(InnerWebViewActivity.this, "内置浏览器页面初始化失败,请稍候再试",Toast.LENGTH_LONG).show();
            LogExceptionUtil.getInstance().logExcep(TAG, e);
            return;
         }
    }

    /**
     * Opens the named asset and decodes it, closing the stream in finally even if decoding fails.
     * An IOException from open propagates to initView's catch.
     */
    private Bitmap decodeAsset(String name) throws IOException {
        InputStream in = getAssets().open(name);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
    
    
    @Override
    protected void onResume() {
    	Log.i(TAG, "onResume()");
		super.onResume();
		intent = getIntent();
		String go = intent.getExtras().getString("GO_ACTIVITY_KEY");
		// 应用下载
		if(!"GO_ACTIVITY_KEY_DOWNLOAD".equals(go)){
	    	getData(getIntent());
			Log.i(TAG,"loading page url=" + currentUrl);
		}
		if(cancelDownLoadDialog != null){
			cancelDownLoadDialog.show();
		}
    }

    // 监听按钮事件
    @Override
    public void onClick(View v) {
    	// Dispatches on the ids assigned in initView. Back and forward only move when the WebView
    	// history allows it.
    	switch (v.getId()) {
    	case 11112://backImageView
    		 Log.i(TAG, "backImageView");
             if (webView.canGoBack()) {
                 webView.goBack();
             }
    		break;
    	case 11111:// 关闭按钮
    		Log.i(TAG, "closeBTN");
			this.finish();
			break;
    	case 11113:// 下一个页面按钮
    		Log.i(TAG, "goBtn");
             if (webView.canGoForward()) {
                 webView.goForward();
             }
			break;
    	case 11114://刷新按钮
    		Log.i(TAG, "flushBtn");
    		webView.reload();
			break;
    	}
    }
    
    /**处理内置浏览器中的点击事件方式
     * @param action
     * @param url
     * @param trackData
     */
    private void dealInnerClick(String action,String url,@SuppressWarnings("rawtypes") final Map trackData) {
    	// Action codes: "1" opens the URL in an external viewer, "2" downloads when the URL passes
    	// the APK suffix check, "3" asks before placing a call, and "4" loads the URL in this
    	// WebView.
    	Log.i(TAG, "dealInnerClick:action=" + action + ",url=" + url);
    	// Only a page on the host this screen was opened for acts through the "ad" bridge; a page
    	// reached from it on another host does not.
    	if (!TextUtils.equals(Uri.parse(String.valueOf(getIntent().getStringExtra("webUrl"))).getHost(),
    			Uri.parse(String.valueOf(webView.getUrl())).getHost())) {
    		return;
    	}
    	byte act;
    	try {
    		// A non-numeric action, or one outside the byte range such as "300", throws
    		// NumberFormatException and becomes 0. That hits the default branch, so "abc" only
    		// logs an unknown action, while "3" reaches the call prompt.
    		act = Byte.valueOf(action);
    	} catch (NumberFormatException e) {
    		act = 0;
    	}
    	switch (act) {
    	case 1:// 系统浏览器打开
    		try {
    			Log.i(TAG, "以系统浏览器方式打开广告");
				Uri uri = Uri.parse(url);  
				Intent it = new Intent();
				// tel: URLs do nothing under action 1; calls are handled by action 3.
				if(!"tel".equalsIgnoreCase(uri.getScheme())){// 跳过tel链接
					 Log.i(TAG, "uri="+uri);
					 it = new Intent(Intent.ACTION_VIEW,uri); 
					 it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					 this.startActivity(it);
				}
			} catch (Exception e) {
				JallaTixDebug.log("Goto URL Error", url, e);
			}
    		break;
		case 2:
			// 应用下载
			if(DownUtil.getInstance().checkSuffixName(url,APK)){
				Log.i(TAG, "下载");
				downloadAPK(url);
			}
			break;
		case 3://拨打电话
			// The extracted number serves both as text in the prompt and as the whole URI passed
			// to ACTION_CALL below.
			final String telNum = AdUtil.getInstance().getTelNum(url);
				
			if(builder != null)
				return;
			builder = new Builder(this);
			
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
					
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if(KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode){
							Log.i(TAG, "直接返回键");
							dialog.dismiss();
							return false;
						}
						return false;
					}
				});
			
			builder.setTitle("拨打电话");
			builder.setCancelable(true);
			builder.setMessage("是否拨打" + telNum);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {  
							dialog.cancel();
							// 发送轻广告跟踪电话拨打事件
							Log.i(TAG, "用户确认拨打广告电话了,发送一条M1--eventTpe=5消息");
							// The tracking map is built and sent on a new thread, while the call
							// intent starts right away on the UI thread.
							new Thread(new Runnable() {//发送拨打电话的点击事件到M1
								
								@Override
								public void run() {
									HashMap map = new HashMap();
									map.put("eventType",EventType.TEL);
									map.putAll(trackData);
									map.put("isInnerWebViewCkick", "true");
									JallaTixTrack.getInstance().sendJallaTixTrack(map, "only_for_jallatix");
								}
							}).start();
							Uri uri = Uri.parse(telNum);
							Intent it = new Intent(Intent.ACTION_CALL,uri);
							it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							InnerWebViewActivity.this.startActivity(it);
							
						}
					});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						builder = null;
					}
				});
			builder.show();
			break;
    	case 4://内部打开新的页面
    		Log.i(TAG, "打开新的页面");
    		// Loading here fires the WebViewClient callbacks, which update currentUrl, the
    		// progress bar and the buttons.
    		this.webView.loadUrl(url);
    		break;
		default:
			Log.e(TAG, "未知的广告打开方式"+action);
			break;
		}
	}
    
    /**从intent中提取数据
     * @param intent
     */
    private void getData(Intent intent){
    	// webUrl replaces currentUrl only when non-blank, so a later Intent without it keeps the
    	// previous URL. adID and adGroupId fall back to "0"; checkCode and token are copied even
    	// when null.
    	if(intent != null){
    		String webUrl = intent.getStringExtra("webUrl");
    		if(webUrl != null && !"".equals(webUrl.trim())){
    			this.currentUrl = webUrl;
    		}
    		
    		String tmp = intent.getStringExtra("adID");
    		if (tmp != null && (!"".equals(tmp.trim()))) {
    			this.adid = tmp;
    		}else{ //如果为空则使用默认ID
    			this.adid = "0";
    		}
    		
    		this.checkCode = intent.getStringExtra("checkCode");
    		
    		tmp = intent.getStringExtra("adGroupId");
    		if (tmp != null && (!"".equals(tmp.trim()))) {
    			this.adGroupid = tmp;
    		}else{
    			this.adGroupid = "0";
    		}
    		
    		this.token = intent.getStringExtra("token");
    		tmp = null;
    	}
    }
    
    /**根据页面监听操作改变图片按钮的状态
     * 
     */
    private void changeImageViewByPage(){
    	// Called on each page start and finish. webView is null in download mode or if initView
    	// failed, and then nothing changes.
    	try {
    		if(webView != null){
            	if(webView.canGoBack()){
            		backImageView.setClickable(true);
            		backImageView.setImageBitmap(previewBitmap);
            	}else{
            		backImageView.setClickable(false);
            		backImageView.setImageBitmap(canNotPreviewBitmap);
            	}
            		
            	if(webView.canGoForward()){
            		forwardImageView.setClickable(true);
            		forwardImageView.setImageBitmap(nextBitmap);
            	}else{
            		forwardImageView.setClickable(false);
            		forwardImageView.setImageBitmap(canNotNextBitmap);
            	}
            		
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 下载应用
     * @param url
     */
    private void downloadAPK(String url) {
        // Example: url ".../path/game.v2.apk" gives fileName "game.v2.apk" and name "game", the
        // part before the first dot. If <dir>/game.apk already exists, it gets a permission change
        // through LinuxCMDUtil and opens with the package-archive viewer. Otherwise DownService
        // gets CMD 0 with the URL.
        Log.i(TAG, "downloadAPK BEGIN...");
        if(url == null || url.trim().equals("")){
        	Log.w(TAG, "无效的下载链接...");
        	return;
        }
        String fileName = url.substring(url.lastIndexOf(File.separator) + 1);
        Log.i(TAG, "所要下载的APK文件名:" + fileName);
        Context context = this;
        String fileStr = FileUtil.getInstance().getFileDir(context);
    	String name = url.substring(url.lastIndexOf(File.separator) + 1).split("\\.")[0];
    	File file = new File(fileStr + File.separator + name +
    			".apk");
		// 判断是否已经下载
		if(file.exists()){
			// 已经下载,直接安装
			LinuxCMDUtil.changeFilePermission(file.getAbsolutePath());
			Intent it = new Intent();
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it.setAction(Intent.ACTION_VIEW);
			it.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
			context.startActivity(it);
		}else{
			Intent intent = new Intent(context,DownService.class);
			intent.putExtra("CMD", 0);
			intent.putExtra("DOWN_LOAD_URL", url);
			context.startService(intent);
		}
    }
    
    // web面板webViewClient监听
	@SuppressWarnings("deprecation")
	WebViewClient webViewClient = new WebViewClient(){
    	
    	// 监听页面开始加载
    	public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG, "WebViewClient onPageStarted():url=" + url);
            // Shows the progress bar again for each new page, since onProgressChanged hid it at
            // 100.
            currentUrl = url;
    		progressBar.setVisibility(View.VISIBLE);
    		changeImageViewByPage();
    	};
    	// 页面结束加载
    	@Override
    	public void onPageFinished(WebView view, String url) {
    		Log.i(TAG, "WebViewClient onPageFinished():url=" + url);
            currentUrl = url;
    		super.onPageFinished(view, url);
    		progressBar.setVisibility(View.GONE);
    		changeImageViewByPage();
    		// 发送百度点击后的跟踪数据
    		if(isBaidu){
    			JallaTixTrack trackInstance = JallaTixTrack.getInstance();
				trackInstance.initJallaTixTrack(InnerWebViewActivity.this);
				Map<String, String> trackMap = new HashMap<String, String>();
				trackMap.put("ver", intent.getStringExtra("GO_ACTIVITY_KEY_BAIDU_VER"));
				trackMap.put("pid", intent.getStringExtra("GO_ACTIVITY_KEY_BAIDU_PID"));
				trackMap.put("kw",URLEncoder.encode(intent.getStringExtra("GO_ACTIVITY_KEY_BAIDU_KW")));
				// 发送百度点击跟踪数据
				trackInstance.sendJallaTixBaiduTrack(trackMap,"only_for_jallatix");
				isBaidu = false;
    		}
    	};
    	//处理url路劲的解析
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i(TAG,"shouldOverrideUrlLoading():url=" + url);
			//android的自己解码
			String strUrl = AdUtil.getInstance().decodeStr(url,"UTF-8");
			currentUrl = strUrl;
			return super.shouldOverrideUrlLoading(view, currentUrl);
		}
			
		// 网页监听错误信息
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			Log.e(TAG, "WebViewClient onReceivedError()");
			Log.e(TAG, "errorCode=" + errorCode +",errorMsg=" + description
					+ "failingUrl=" + AdUtil.getInstance().decodeStr(failingUrl, "UTF-8"));
			// The toast joins the error code and description with File.separator as the divider.
			Toast.makeText(InnerWebViewActivity.this, errorCode + File.separator +
					description, Toast.LENGTH_LONG).show();
		};
    };
    
    // 进度监听器
    WebChromeClient chromeClient = new WebChromeClient(){
    	@Override
    	public void onProgressChanged(WebView view, int progress) {
    		super.onProgressChanged(view, progress);
    		Log.i(TAG, "网页加载进度=" + progress);
    		progressBar.setProgress(progress);
    		// Progress reaching 100 hides the bar even before onPageFinished does the same.
    		if(progress >= 100)
    			progressBar.setVisibility(View.GONE);
    	}
    };
    
    // 针对内置浏览器的跟踪事件接口对象
    class TrackObject {		
    	@JavascriptInterface
    	public void impressiontrack(final String data){
    		new Thread(new Runnable() {
				public void run() {
					// 广告展示跟踪
		    		String decodeStr = AdUtil.getInstance().decodeStr(data, "UTF-8");
		    		Log.i("TrackObject","广告展示解码后:" + decodeStr);
		    		HashMap m1Map = new HashMap();
		    		m1Map.put("eventType", EventType.SHOW);
		    		List<Map> list = (List) AdUtil.getInstance().jiexiAdShowData(decodeStr);
					if(list != null && list.size() > 0){
						// 发送M1服务器
						Map<String, String> map = new HashMap<String, String>();
						int i = 0;
						for (int len = list.size(); i < len; i++) {
							map = list.get(i);
							if(map != null && map.size() >= 1){
								m1Map.put("M1_SHOW_DATA_FROM_JS", map);
								trackInstance.sendJallaTixTrack(m1Map, "only_for_jallatix");
								try { 
									Thread.sleep(200);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			}).start();
    	}
    	
    	@JavascriptInterface
    	public void onWebClickAd(String data) {
    		Log.i("TrackObject", "onWebClickAd()解码前:"+ data);
			Map jiexiData = AdUtil.getInstance().jiexiData(data);
			@SuppressWarnings("unchecked")
			final HashMap map = (HashMap) jiexiData;
			map.put("eventType", EventType.LANDING_TRACK);
			map.put("adid", jiexiData.get("adid") == null ? adid : 
				(String)jiexiData.get("adid"));
            map.put("adgroupid", jiexiData.get("adgroupid") == null ? 
            		adGroupid : (String)jiexiData.get("adgroupid"));
            map.put("token", jiexiData.get("token") == null ? 
            		token : (String)jiexiData.get("token"));
			if(map != null && map.size() > 0){
				String lpg = map.get("lpg") == null ? "" : (String)map.get("lpg");
				String action = map.get("action") == null ? "" : (String)map.get("action");
				// lpg is passed to dealInnerClick as the URL and action as its code, both
				// defaulting to "" when the payload lacks them.
				currentUrl = lpg;
				Log.i(TAG, "onwebClickAd(url):" + currentUrl +",action=" + action);
				// 处理点击动作 (on the UI thread: JS calls come on the bridge thread)
				runOnUiThread(new Runnable() { public void run() { dealInnerClick(action,lpg,map); } });
				// 发送M1服务器
				new Thread(new Runnable() {
					public void run() {
						// This send runs on its own thread, while dealInnerClick receives the same
						// map object on the UI thread.
						trackInstance.sendJallaTixTrack(map, "only_for_jallatix");
					}
				}).start();
			}else{
				Log.w("TrackObject","请检查JS传得参数是否正确");
			}
		}
    	@JavascriptInterface
    	public void clickAd(String data) {
			Log.i("TrackObject", "clickAd解码前:"+ data);
			Map jiexiData = AdUtil.getInstance().jiexiData(data);
			@SuppressWarnings("unchecked")
			final HashMap map = (HashMap) jiexiData;
			map.put("eventType", EventType.CLICK);
			map.put("adid", jiexiData.get("adid") == null ? adid : 
				(String)jiexiData.get("adid"));
            map.put("adgroupid", jiexiData.get("adgroupid") == null ? 
            		adGroupid : (String)jiexiData.get("adgroupid"));
            map.put("token", jiexiData.get("token") == null ? 
            		token : (String)jiexiData.get("token"));
			map.put("AD_GROUP_INNER_CLICK", 1);
			if(map != null && map.size() > 0){
				String lpg = map.get("lpg") == null ? "" : (String)map.get("lpg");
				String action = map.get("action") == null ? "" : (String)map.get("action");
				currentUrl = lpg;
				Log.i(TAG, "onwebClickAd(url):" + currentUrl +",action=" + action);
				// 处理点击动作 (on the UI thread: JS calls come on the bridge thread)
				runOnUiThread(new Runnable() { public void run() { dealInnerClick(action,lpg,map); } });
				// 发送M1服务器
				new Thread(new Runnable() {
					public void run() {
						trackInstance.sendJallaTixTrack(map, "only_for_jallatix");
					}
				}).start();
			}else{
				Log.w("TrackObject","请检查JS传得参数是否正确");
			}
    	}
    }
    
    /**
     * Only passes the context to AbstractWebView, giving initView a concrete WebView type to
     * create.
     */
    class MyWebView extends AbstractWebView{

		public MyWebView(Context context) {
			super(context);
		}	

	}
	
    @Override
	protected void onStop() {
		Log.i(TAG, "onStop()...");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "onDestroy()...");
		// 清空变量
		currentUrl = "";
		super.onDestroy();
	}
}
