/*
 * Banner ad view that hosts a web view, drives its refresh cycle and relays events between page
 * scripts and the ad service's task queue. startRequest rebuilds the web view, starts the service
 * thread if needed and queues tasks tagged with the view's random name; UIhandler message 15 then
 * loads new HTML behind an out and in animation, and the end of the in animation schedules the
 * next RefreshTask. stopRequest removes this view's waiting tasks and schedules a DestoryTask two
 * minutes later, which a new startRequest cancels. Page scripts report impressions and clicks
 * through the "ad" bridge, and downHandler turns download messages into dialog updates.
 */
package com.jallatix.android.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.download.DownloadUtils;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.model.ConfigService;
import com.jallatix.android.model.Configuration;
import com.jallatix.android.track.EventType;
import com.jallatix.android.track.JallaTixTrack;
import com.jallatix.android.utility.AdAnimations;
import com.jallatix.android.utility.AdUtil;
import com.jallatix.android.utility.FenBianLvUtil;
import com.jallatix.android.utility.JallatixUtils;
import com.jallatix.android.utility.WebViewUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class JallaTixView extends LinearLayout implements IJallaTixAd {

	/**
	 * Script bridge registered under the name "ad"; each method hands its work to another thread
	 * instead of doing it on the calling thread.
	 */
	class ADTrackM1Object {

		private final String tag =ADTrackM1Object.class.getSimpleName();
		
		@JavascriptInterface
		public void impressiontrack(final String adData) {
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					String jiemiData =  AdUtil.getInstance().decodeStr(adData, "UTF-8");
					
					Map<String, Object> newmap = new HashMap<String, Object>();
					newmap.put("eventType", EventType.SHOW);
					
					List<Map<String, Object>> showList = AdUtil.getInstance().jiexiAdShowData(jiemiData);
					Map<String, Object> map_sub;
					if(showList==null){
						return;
					}else{
						int count = showList.size();
						if(count<=0){
							return;
						}
						map_sub = new HashMap<String, Object>();
						for(int i=0;i<count;i++){
							map_sub = showList.get(i);
							if(map_sub==null || map_sub.size()<1){
								continue;
							}
							newmap.put("M1_SHOW_DATA_FROM_JS",map_sub);
							
							report.sendJallaTixTrack(newmap,"only_for_jallatix");
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}).start();
			
		}
		@JavascriptInterface
		public void clickAd(final String adData) {
			if(adWebView!=null){
				try {
					// JS calls come on the bridge thread; the action may show a dialog, which needs the UI thread.
					post(new Runnable() {
						public void run() {
							try {
								OpenADbyActionType.getInstance().clickAd(adData);
							} catch (Exception e) {
								adWebView.setClickable(true);
								e.printStackTrace();
							}
						}
					});
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							Map<String, Object> newmap = new HashMap<String, Object>();
							newmap.put("eventType", EventType.CLICK);
							newmap.put("M1_CLICK_DATA_FROM_JS", adData);
							report.sendJallaTixTrack(newmap,"only_for_jallatix");
						}
					}).start();
				} catch (Exception e) {
					adWebView.setClickable(true);
					e.printStackTrace();
				}
			}
		}
	}

	// 异步下载Handler
	public Handler downHandler = new Handler() {
		// Runs on the thread that created the view: 24 sets progress from the Integer in msg.obj
		// and closes at 100, 23 and 26 interrupt the download with a notice, 27 is a user
		// interrupt, 29 closes, 30 opens the File in msg.obj, and other codes are ignored.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 24:
				int count = (Integer) msg.obj;
				DownloadUtils.setDialogProgress(count);
				if (count == 100) {
					DownloadUtils.close();
				}
				break;
			case 23:
				DownloadUtils.downloadInterrupt();
				Toast t = Toast.makeText(DownloadUtils.context,
						"Not enough space...", 2);
				t.show();
				break;
			case 29:
				DownloadUtils.close();
				break;
			case 26:
				// 网络断开提示弹出框
				AlertDialog alertDialog = new AlertDialog.Builder(
						DownloadUtils.context)
						.setTitle("网络断开").setMessage("请确定网络是否连接正常").setPositiveButton(
								"确定", new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
									}
								}).show();
				DownloadUtils.downloadInterrupt();
				break;

			case 27:
				DownloadUtils.userDownloadInterrupt();
				break;
				
				case 30:
					File file2 = (File) msg.obj;
					DownloadUtils.openFile(file2);
				break;
			default:

				break;
			}

		}

	};
	
	private String appName;

	private final String TAG = "JallaTixView";

	private String publishID;

	private String customerData;

	private String deployChannel;
	
	/**
	 * Set by startRequest so the next refreshBanner loads at once, without the out animation, and
	 * calls onStartShowAD.
	 */
	private boolean first_run = false;

	/**
	 * Sets up tracking, the "shareMsg" preferences the setters write to, and the config service;
	 * the web view is only built when startRequest calls init.
	 */
	public JallaTixView(Context context) {
		super(context);
		this.myContext = context;
		report = JallaTixTrack.getInstance();

		report.initJallaTixTrack(context);

		sp = context.getSharedPreferences("shareMsg", Context.MODE_PRIVATE);
		ConfigService.init(context);
	}
	
	/**
	 * Picks the ad size from the screen resolution string and rebuilds the web view; it runs on
	 * every startRequest, so each start replaces the previous web view.
	 */
	private void init(Context context) {
		this.myContext = context;
		
		String fenBianLv = JallatixUtils.getFenBianLv(context);
		
		adSize = FenBianLvUtil.getInstance().getSizeByFenBianLv(fenBianLv);
		
		report = JallaTixTrack.getInstance();
		
		report.initJallaTixTrack(context);
		
		initControl();
	}

	private MobiADWebView adWebView;

	public class MobiADWebView extends AbstractWebView {
		public MobiADWebView(Context context) {
			super(context);
			this.addJavascriptInterface(new ADTrackM1Object(), "ad");
			this.getSettings().setBuiltInZoomControls(false);
			this.setScrollbarFadingEnabled(false);
			this.setVerticalScrollBarEnabled(false); // 去掉竖直滚动条
			this.setHorizontalScrollBarEnabled(false); // 去掉水平滚动条
			this.setAnimationCacheEnabled(false);
			WebViewUtil.getInstance().setWebViewSizeByDensity(this);
		}

		void refresh(HashMap<String, String> filePath, ResponseAdJson mr) {
			if (filePath != null && mr != null) {
				String html = mr.totlaHtml;

				Iterator<Entry<String, String>> iter = filePath.entrySet()
						.iterator();
				while (iter.hasNext()) {
					Entry<String, String> entry = (Entry<String, String>) iter
							.next();
					if (mr != null && mr.totlaHtml != null) {
						mr.totlaHtml = mr.totlaHtml
								.replace(
										entry.getKey().toString(),
										"file:///" + entry.getValue().toString());
					}
				}
				if (mr != null && mr.totlaHtml != null) {
					this.loadDataWithBaseURL("", mr.totlaHtml, "text/html",
							"utf-8", "");
				}
			} else {
				return;
			}

		}
	};

	private final int adViewID = 10;

	private AdSize adSize = AdSize.Size_320X48;

	private String keyWord = " ";

	/**
	 * Random per-instance name tagging every task this view queues, which is how stopRequest picks
	 * out its own tasks.
	 */
	private String name = UUID.randomUUID().toString();

	/**
	 * Falls back to 540x80 only if adSize was set to null; the field starts at 320x48.
	 */
	public AdSize getADSize() {
		if (adSize == null) {
			return AdSize.Size_540X80;
		} else {
			return adSize;
		}
	}
	
	private Context myContext;

	public final String getKeyWord() {
		return keyWord;
	}

	public String getName() {
		return name;
	}

	public final void setKeyword(final String value) {
		this.keyWord = value;
	}

	private TimerTask destoryTask;

	

	private LinearLayout.LayoutParams params;

	private JallaTixTrack report;

	/**
	 * Key into AdAnimations; 68 by default, replaced by a random 65 to 70 on each refresh when
	 * random animation is configured.
	 */
	private int style = 68;

	private void receiveAdFalse() {
	}

	private ADEventListener adEventListener;
	public ADEventListener getAdEventListener() {
		return adEventListener;
	}

	public void setAdEventListener(ADEventListener adEventListener) {
		this.adEventListener = adEventListener;
	}

	private RefreshTask task;

	private Timer timer;

	/*
	 * 开始申请广告
	 * 
	 * @see com.jallatix.android.ad.IJallaTixAd#startRequest()
	 */
	public void startRequest() {
		// Pending refresh timers are cancelled first, so only the timer scheduled after this
		// start's first animation stays active.
		if (task != null) {
			task.cancel();
		}

		if (timer != null) {
			timer.cancel();
		}

		first_run = true;
		
		init(myContext);

		// A destroy still pending from an earlier stopRequest is cancelled, so a stop followed by
		// a start within two minutes never queues task type 21.
		if (destoryTask != null) {
			destoryTask.cancel();
			destoryTask = null;
		}

		if (adEventListener != null) {
			adService.setAdEventListener(adEventListener);
		}
		Map<String, Object> newmap = new HashMap<String, Object>();
		newmap.put("viewName", name);
		newmap.put("adSize", adSize);
		newmap.put("keyWord", keyWord);

		// Task type 1 carries name, size and keyword; the listener is handed to the service before
		// this task is queued.
		JallaTixAdService.newTask(new MobiTask(
				1, newmap));

	}

	/*
	 * 停止申请广告
	 * 
	 * @see com.jallatix.android.ad.IJallaTixAd#stopRequest()
	 */
	public void stopRequest() {
		if (adWebView == null) return; // never started
		adWebView.clearAnimation();
		this.removeAllViews();
		if (task != null) {
			task.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
		// Only this view's waiting tasks go; other views keep theirs.
		synchronized (JallaTixAdService.allTask) {
			// Tasks are matched by their viewName entry under the list's own lock; tasks without
			// parameters are kept.
			for (Iterator<MobiTask> i = JallaTixAdService.allTask.iterator(); i.hasNext();) {
				MobiTask t = i.next();
				if (t.getTaskParam() != null && name.equals(t.getTaskParam().get("viewName"))) {
					i.remove();
				}
			}
		}
		Map<String, Object> newmap = new HashMap<String, Object>();
		newmap.put("viewName", name);
		// Task type 2 is queued after the purge, so the purge cannot remove it.
		JallaTixAdService.newTask(new MobiTask(
				2, newmap));
		cancelTask();
	}

	/*
	 * cancel task
	 */
	private void cancelTask() {
		// Replaces any pending DestoryTask with a new one due in 2 × 60 × 1000 = 120000 ms; purge
		// first drops cancelled tasks from the timer's queue.
		if (destoryTask != null) {
			destoryTask.cancel();
			destoryTask = null;
		}
		viewTimer.purge();
		destoryTask = new DestoryTask(this);
		viewTimer.schedule(destoryTask, 2 * 60 * 1000L);
	}

	private Timer viewTimer = new Timer();

	/**
	 * Task type 16 passes this view object itself and is queued only after initAdView has built
	 * the web view.
	 */
	private void initControl() {
		checkService();

		MobiTask task = new MobiTask();
		task.setTaskType(16);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("viewName", name);
		map.put("view", this);
		task.setTaskParam(map);

		initAdView();
		JallaTixAdService.newTask(task);
	}

	private JallaTixAdService adService;

	private SharedPreferences sp;

	/**
	 * Reuses the service singleton, initialises it once, and starts a new thread on it whenever
	 * its isrun flag is not true.
	 */
	private void checkService() {
		if (adService == null) {
			adService = JallaTixAdService.getInstence();
		}

		if (adService.hasInit == false) {
			adService.init(getContext());
		}
		if (adService.isrun != true) {
			Thread myThread = new Thread(adService);// 创建线程
			myThread.start();
		}
	}

	/**
	 * Width comes from the ad size and height wraps the content; the web view stays invisible
	 * until an in animation ends. The view is also handed to OpenADbyActionType, which clickAd
	 * calls.
	 */
	private void initAdView() {
		this.removeAllViews();
		this.adWebView = new MobiADWebView(myContext);
		
		WebViewUtil.getInstance().setWebViewSizeByDensity(adWebView);
		
		adWebView.setId(adViewID);

		int width = Integer.parseInt(getADSize().getWidth());

		Integer.parseInt(getADSize().getHeight());

		adWebView.setFocusable(true);

		adWebView.setFocusableInTouchMode(true);

		System.out.print(width);

		adWebView.setLayoutParams(new LinearLayout.LayoutParams(width,
				LayoutParams.WRAP_CONTENT));

		this.addView(adWebView);

		// Alpha 0 makes the container fully transparent around the web view.
		this.setBackgroundColor(Color.argb(0, 0, 0, 0));

		OpenADbyActionType.getInstance().setJallaTixView(this);
		adWebView.requestFocus();
		adWebView.setVisibility(View.INVISIBLE);

	}

	public void setAdAnimation(AdAnimStyle style) {
		this.style = style.getStyle();
	}

	/**
	 * Expects a map holding "filePath" and "response". On the first run the page loads at once;
	 * later the out animation plays and its end loads the page, whose onPageFinished starts the in
	 * animation, whose end shows the view and schedules the next refresh.
	 */
	private void refreshBanner(Object obj) {
		
		WebViewUtil.getInstance().setWebViewSizeByDensity(adWebView);

		final HashMap<String, Object> datas = (HashMap<String, Object>) obj;
		final HashMap<String, String> filePath = (HashMap<String, String>) datas
				.get("filePath");

		adWebView.clearAnimation();

		Animation inAnim;
		Animation outAnim;

		if (Configuration.adAnimation == 1) {

			// nextInt(6) gives 0 to 5, so style runs 65 to 70; a draw of 3 gives 68.
			int random = new Random().nextInt(6);

			style = 65 + random;

			inAnim = AdAnimations.getAnims().get(style).in;
			outAnim = AdAnimations.getAnims().get(style).out;
		} else {
			inAnim = AdAnimations.getAnims().get(style).in;
			outAnim = AdAnimations.getAnims().get(style).out;
		}

		final Animation in = inAnim;

		inAnim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			/*
			 * 显示广告并安排下一次刷新
			 */
			public void onAnimationEnd(Animation animation) {
				adWebView.setVisibility(View.VISIBLE);
				if (task != null) {
					task.cancel();
				}
				if (timer != null) {
					timer.cancel();
				}
				// A fresh Timer is needed because a cancelled Timer cannot schedule again;
				// intervalTime 30 schedules the refresh in 30000 ms.
				timer = new Timer();
				task = new RefreshTask();
				timer.schedule(task, Configuration.intervalTime * 1000);

			}
		});
		outAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(final Animation arg0) {

				adWebView.refresh(filePath, (ResponseAdJson) datas.get("response"));

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
		});
		
		// The client is replaced on every refresh so onPageFinished starts this refresh's in
		// animation.
		adWebView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				adWebView.startAnimation(in);
			}
		});
		
		if(first_run){
			first_run=false;
			adWebView.refresh(filePath, (ResponseAdJson) datas.get("response"));
			if (adEventListener != null) {
				adEventListener.onStartShowAD();
			}
		}else{
			adWebView.startAnimation(outAnim);
		}
		
	}

	/**
	 * Message 15 carries the map refreshBanner expects; 19 calls an empty method, so a failed
	 * fetch changes nothing on screen.
	 */
	public Handler UIhandler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 15:
				// 刷新广告图片
				refreshBanner(msg.obj);

				break;
			case 19:
				// 获取广告失败
				receiveAdFalse();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Queues task type 21 with this view's name and drops the service reference, so the next
	 * checkService fetches the singleton again.
	 */
	private void destory() {
		MobiTask task = new MobiTask();
		task.setTaskType(21);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("viewName", name);
		task.setTaskParam(map);
		JallaTixAdService.newTask(task);
		adService = null;
	}

	/**
	 * Runs on the timer thread and only queues task type 13 with ad ID 0 and the current size and
	 * keyword; while the ad switch is off nothing is queued, and no further refresh is scheduled
	 * since scheduling happens only when an in animation ends.
	 */
	private class RefreshTask extends TimerTask {
		@Override
		public void run() {
			final MobiTask task = new MobiTask();
			task.setTaskType(13);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("adID", 0);
			map.put("viewName", name);
			map.put("adSize", JallaTixView.this.getADSize());
			map.put("keyWord", JallaTixView.this.getKeyWord());
			task.setTaskParam(map);
			if (Configuration.adSwitch == true) {
				JallaTixAdService.newTask(task);
			}
		}
	};

	private class DestoryTask extends TimerTask {
		JallaTixView v;

		public DestoryTask(final JallaTixView v) {
			this.v = v;
		}

		@Override
		public void run() {
			v.destory();
		}
	};

	public String getPublishID() {
		return publishID;
	}

	/**
	 * Like the other three setters, stores non-null values in the preferences with commit, which
	 * writes synchronously; null clears the field but leaves the stored value.
	 */
	public void setPublishID(String publishID) {
		this.publishID = publishID;
		if (sp != null) {
			SharedPreferences.Editor editor = sp.edit();
			if (publishID != null) {
				editor.putString("publishID", publishID);
				editor.commit();
			}
		}
	}

	public String getDeployChannel() {
		return deployChannel;
	}

	public void setDeployChannel(String deployChannel) {
		this.deployChannel = deployChannel;
		if (sp != null) {
			SharedPreferences.Editor editor = sp.edit();
			if (deployChannel != null) {
				editor.putString("channel", deployChannel);
				editor.commit();
			}
		}
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
		if (sp != null) {
			SharedPreferences.Editor editor = sp.edit();
			if (appName != null) {
				editor.putString("appName", appName);
				editor.commit();
			}
		}
	}

	public String getCustomerData() {
		return customerData;
	}

	public void setCustomerData(String customerData) {
		this.customerData = customerData;
		if (sp != null) {
			SharedPreferences.Editor editor = sp.edit();
			if (customerData != null) {
				editor.putString("customerData", customerData);
				editor.commit();
			}
		}
	}

	public MobiADWebView getAdWebView() {
		return adWebView;
	}

	public Context getMyContext() {
		return myContext;
	}
}
