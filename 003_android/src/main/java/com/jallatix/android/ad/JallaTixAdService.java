/*
 * Runs a single queue of numbered tasks for ad views on its own thread. Callers enqueue MobiTask
 * objects through init or newTask, run takes the head every half second, and doTask dispatches on
 * the task type. Tasks are often retyped and appended again, so a request moves from start (1) to
 * request (13) and then either to retry (19) or to the file system as 33. Per-view state lives in
 * the static adViews map keyed by view name, which tasks 16 and 21 fill and empty.
 */
package com.jallatix.android.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jallatix.android.ad.request.IResAdMsg;
import com.jallatix.android.ad.request.RequestAdHelper;
import com.jallatix.android.ad.request.RequestAdMsg;
import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.download.JallaTixDownSys;
import com.jallatix.android.filesys.Apk;
import com.jallatix.android.filesys.JallaTixFileSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.model.Configuration;
import com.jallatix.android.model.Const;
import com.jallatix.android.utility.JallaTixDebug;
import com.jallatix.android.utility.JallatixUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

public class JallaTixAdService implements Runnable {

	private static final String TAG = "JallaTixAdService";

	/**
	 * Subsystem instances started by task 8, stored under their class names.
	 */
	private static HashMap<String, Object> objs = new HashMap<String, Object>();

	/**
	 * Per-view state keyed by view name; task 16 adds entries, task 21 removes them, and the other
	 * tasks look views up here.
	 */
	private static HashMap<String, AdInfo> adViews = new HashMap<String, AdInfo>();

	/**
	 * Shared task queue; run locks it while taking and running the head task.
	 */
	public static LinkedList<MobiTask> allTask = new LinkedList<MobiTask>();

	/**
	 * Cleared by task 21 when the last view is removed, which ends the run loop after its current
	 * sleep.
	 */
	public boolean isrun = false;

	private static String publishId;

	private static Thread fileSysTh;

	private static Thread downSysTh;

	private static Thread lpgSysTh;

	private static Context context;
	
	/**
	 * Set by init and cleared along with the loop by task 21.
	 */
	public boolean hasInit = false;

    private ADEventListener adEventListener;
    
    public void setAdEventListener(ADEventListener adEventListener) {
		this.adEventListener = adEventListener;
	}

	private RequestAdHelper requestAdHelper = new RequestAdHelper();
	
	private static int taskCounter = 0;

	private JallaTixAdService() {

	}

	/**
	 * Eager singleton; getInstence always returns this instance.
	 */
	private static final JallaTixAdService service = new JallaTixAdService();

	public static JallaTixAdService getInstence() {
		return service;
	}

	/**
	 * Stores the application context and publisher ID, then puts task 8 at the head of the queue
	 * so the subsystems start before any task already queued.
	 */
	public void init(Context context) {
		hasInit = true;
		JallaTixDebug.log("service","structor");
		JallaTixAdService.context = context.getApplicationContext();
		JallaTixAdService.publishId = JallatixUtils.getPublishId(JallaTixAdService.context);
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// 8: start the ad subsystems
		MobiTask mTask = new MobiTask(8,hashMap);
		this.allTask.add(0,mTask);
		JallaTixDebug.log("service","ad task first:" + mTask.getTaskType());
	}
	
	public static void newTask(MobiTask task){
		allTask.add(task);
		JallaTixDebug.log("service","ad task:"+task.getTaskType());
	}

	/**
	 * Handles at most one task per pass and sleeps 500 ms between passes, so a chain such as 1
	 * then 13 takes about a second. Exceptions are logged and the loop goes on.
	 */
	public void run() {
		MobiTask mt;
		isrun = true;
		while(isrun){
			synchronized (allTask) {
				if (allTask.size() > 0) {
					JallaTixDebug.log("service",allTask.size()+"");
					mt = allTask.get(0);
					try {
						doTask(mt);
					} catch (Exception e) {
						StackTraceElement[] st = e.getStackTrace();
						JallaTixDebug.log("service",e.getMessage());
						for (StackTraceElement stackTraceElement : st) {
							JallaTixDebug.log("service",stackTraceElement.toString()+"");
						}
						e.printStackTrace();
					}
				}
			}
			try {
				Thread.sleep(500);
			} catch (Exception e2) {
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void doTask(MobiTask task) throws Exception{
		// The task is removed before dispatch, so a task that throws is not retried, and a task
		// retyped below and passed to newTask goes to the tail.
		allTask.remove(task);
		String viewID;
		AdInfo adInfo;
		switch (task.getTaskType()) {
		case 16:
			JallaTixDebug.log("service","MSG_NEW_VIEW");
			viewID = ((String) task.getTaskParam().get("viewName"));
			// A duplicate name keeps the first registered view.
			if (adViews.get(viewID) == null) {
				JallaTixView view = (JallaTixView) task.getTaskParam().get(
						"view");
				JallaTixDebug.log("service","add view:"+viewID+","+view.toString());
				adInfo = new AdInfo();
				adInfo.setView(view);
				adInfo.setAdID(0);
				JallaTixAdService.adViews.put(viewID, adInfo);
				JallaTixDebug.log("service","addview");
			}
			break;

		case 1:
			JallaTixDebug.log("service", "MSG_START_REQUEST_AD");
			viewID = ((String) task.getTaskParam().get("viewName"));
			adInfo = adViews.get(viewID);
			// An unregistered name gives a null AdInfo here, and the resulting exception is logged
			// by run.
			adInfo.setRequestAd(true);
			task.getTaskParam().put("adID", adInfo.getAdID());
			task.setTaskType(13);
			JallaTixAdService.newTask(task);
			// Size and keyword are kept so that task 19 can rebuild the request.
			adInfo.setAdSize((AdSize) task.getTaskParam().get("adSize"));
			adInfo.setKeyWord((String) task.getTaskParam().get("keyWord"));
			break;
		case 2:
			JallaTixDebug.log("service", "MSG_STOP_REQUEST_AD");
			viewID = ((String) task.getTaskParam().get("viewName"));
			adInfo = adViews.get(viewID);
			adInfo.setRequestAd(false);
			// The helper is one instance shared by every view; this view's timer task is then
			// cancelled if one was set.
			requestAdHelper.close();
			if(adInfo.getTimerTask() != null){
				adInfo.getTimerTask().cancel(); 
			}
			break;
		case 13:
			JallaTixDebug.log("service", "MSG_REQUEST_AD");
			viewID = ((String) task.getTaskParam().get("viewName"));
			adInfo = adViews.get(viewID);
			if(adInfo.isRequestAd()){
				// When the helper's iRequest flag is false, the task is dropped, since it has
				// already left the queue.
				if(!requestAdHelper.iRequest){
					return;
				}
				RequestAdMsg requestAdMsg = createReqMsg(task);
				IResAdMsg responseAdMsg = requestAdHelper.sendAdRequeset(requestAdMsg);
				ResponseAdJson responseAdJson = null;
				if(responseAdMsg != null){
					responseAdJson = (ResponseAdJson) responseAdMsg;
				}
				JallaTixDebug.log("service", "get response data");
				if (responseAdJson == null) {
					// 19: request failed, retry
					task.setTaskType(19);
						JallaTixAdService.newTask(task);
				} else {
					// With adSwitch off the listener is told to pause, but the response is still
					// forwarded.
					if(!Configuration.adSwitch){
						if(adEventListener != null){
							adEventListener.onPauseShowAD();
						}
					}
					// 33: hand the response over to the file system
					task.setTaskType(33);
					// The new map carries only viewName and response; adID, adSize and keyWord are
					// not passed on.
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("viewName", task.getTaskParam().get("viewName"));
					map.put("response", responseAdJson);
					task.setTaskParam(map);
					JallaTixFileSys.startAdTask(task);
				}
			}
			break;
		case 19:
			JallaTixDebug.log("service", "MSG_REQUEST_AD_FALSE");
			viewID = ((String) task.getTaskParam().get("viewName"));
			MobiTask mTask = new MobiTask();
			mTask.setTaskType(13);
			HashMap<String, Object> taskParam = new HashMap<String, Object>();
			AdInfo info = adViews.get(viewID);
			taskParam.put("adID", info.getAdID());
			taskParam.put("viewName", viewID);
			taskParam.put("adSize", info.getAdSize());
			taskParam.put("keyWord", info.getKeyWord());
			mTask.setTaskParam(taskParam);
			// With adSwitch off the rebuilt request is not queued, which ends the retry chain.
			if(Configuration.adSwitch){
				JallaTixAdService.newTask(mTask);
			}
			break;
		case 8:
			JallaTixDebug.log("service", "MSG_START_AD_SYS");
			JallaTixFileSys jallaTixFileSys = new JallaTixFileSys();
			jallaTixFileSys.setContext(JallaTixAdService.context);
			jallaTixFileSys.init();
			objs.put("JallaTixFileSys", jallaTixFileSys);
			fileSysTh = new Thread(jallaTixFileSys);
			fileSysTh.start();
			JallaTixDownSys downSys = new JallaTixDownSys();
			// The download system is handed the same file system instance.
			downSys.setFileSys(jallaTixFileSys);
			objs.put("JallaTixDownSys", downSys);
			downSysTh = new Thread(downSys);
			downSysTh.start();
			break;
		case 21:
			JallaTixDebug.log("service", "MSG_DESTORY_VIEW");
			viewID = (String) task.getTaskParam().get("viewName");
			adViews.remove(viewID);
			// Shutdown happens only when the last view is gone: both subsystems get task 22 with
			// null params, the loop stops and pending tasks are discarded.
			if(adViews.size() == 0){
				// 22: stop the subsystems
				task.setTaskType(22);
				task.setTaskParam(null);
				JallaTixFileSys.startAdTask(task);
				JallaTixDownSys.downloadTask(task);
				isrun = false;
				hasInit = false;
				allTask.clear();
			}
			// Set whether or not other views remain.
			Const.IRUN = true;
			break;
		case 30:
			JallaTixDebug.log("service", "MSG_GOT_APK");
			Apk apk = (Apk) task.getTaskParam().get("apk");
			File file = new File(apk.getPath());
			String apkViewName = (String) task.getTaskParam().get("viewName");
			adInfo = adViews.get(apkViewName);
			// Hands the APK file to the view's download handler as message 30.
			Message msg = adInfo.getView().downHandler.obtainMessage();
			msg.what = 30;
			msg.obj = file;
			adInfo.getView().downHandler.sendMessage(msg);
			break;
		case 14:
			// show the received ad on the view's UI handler
			String viewname2 = (String) task.getTaskParam().get("viewName");
			adInfo = adViews.get(viewname2);
			// An unknown view gets a fresh AdInfo with no view, so the break below shows nothing.
			if(adInfo == null){
				adInfo = new AdInfo();
				adInfo.setRequestAd(true);
			}
			if(adInfo.getView() == null){
				break;
			}
			Handler handler = adInfo.getView().UIhandler;
			if(adInfo.isRequestAd()){
				long currenttime = System.currentTimeMillis();
				ResponseAdJson resp2 = (ResponseAdJson) task.getTaskParam().get("response");
				adInfo.setRefreshTime(currenttime);
				Message msg2 = handler.obtainMessage();
				msg2.what = 15;
				// The whole param map, including the response, goes to the UI handler as message
				// 15.
				msg2.obj = task.getTaskParam();
				handler.sendMessage(msg2);
			}
			break;
		}
	}

	/**
	 * Builds the request from the task's adID, adSize and keyWord plus device and app details read
	 * from the stored context, so init must have run first.
	 */
	private RequestAdMsg createReqMsg(MobiTask task) {
		RequestAdMsg msg = new RequestAdMsg();
		msg.setPublisherID(JallaTixAdService.publishId);
		msg.setAdID((Integer) task.getTaskParam().get("adID"));
		msg.setAdOfSize((AdSize) task.getTaskParam().get("adSize"));
		msg.setKeyWord((String) task.getTaskParam().get("keyWord"));
		msg.setMachineUniqueID(JallatixUtils.getDeviceId(context));
		msg.setModelType(android.os.Build.MODEL);
		msg.setNetworkState((byte) JallatixUtils.getNetWorkState(context));
		msg.setPublisherID(JallaTixAdService.getID());
		msg.setSystemVersion(android.os.Build.VERSION.RELEASE);
		msg.setAppName((JallatixUtils.getAppName(context)));
		msg.setAndroid_id((JallatixUtils.getAndroidID(context)));
		return msg;
	}

	/**
	 * Null until init has set the publisher ID.
	 */
	public static String getID() {
		return JallaTixAdService.publishId;
	}
}
