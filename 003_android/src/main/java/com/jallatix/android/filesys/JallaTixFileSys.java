/*
 * Runs a worker loop that takes the head of a shared static task queue every 500 ms and dispatches
 * it by numeric task type, holding the queue lock while it works. A type 33 ad response collects
 * cache URLs and parks the ad task in resMap under a fresh UUID. Files that are already local come
 * back on this same queue as type 12; otherwise the URLs go to the download system as type 9. Type
 * 12 then forwards the ad as type 14, or first sends its landing pages through types 40 and 41,
 * ending in 48 or 49. APK tasks 28, 32 and 26 track pending downloads in apks, and type 22 stops
 * the loop and prunes old cached images. init reads context, so setContext has to be called first;
 * the directories init sets are used by the image and landing-page steps.
 */
package com.jallatix.android.filesys;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.jallatix.android.ad.JallaTixAdService;
import com.jallatix.android.ad.request.IResAdMsg;
import com.jallatix.android.ad.request.RequestAdHelper;
import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.download.LandingPageDownTh;
import com.jallatix.android.download.JallaTixDownSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.LandingPageFileUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 资源处理操作类
 * 
 * 
 */
public class JallaTixFileSys implements Runnable {

	//任务队列
	public static ArrayList<MobiTask> fileTaskList = new ArrayList<MobiTask>();
	/**
	 * Cleared only by a type 22 task; run checks it after each sleep, so the loop ends on the next
	 * pass.
	 */
	private boolean isrun;
	private Context context;
	// 当前组广告任务ID- 广告任务Map
	private Map<String, MobiTask> resMap = new HashMap<String, MobiTask>();
	//应用安装包路径集合
	private List<Apk> apks = new ArrayList<Apk>();

	/**
	 * Internal-storage cache root set by init; image paths fall back to it whenever SDCardDir is
	 * null.
	 */
	private static File fileDir;
	/**
	 * External-storage root. It is null when storage is not mounted or creating it threw, and
	 * findImg recomputes it on every call.
	 */
	private static File SDCardDir;

	public static final String TAG = "JallaTixFileSys";
	public static final String GROUPAD_TASKID = "groupad_taskid";

	@Override
	public void run() {
		isrun = true;
		while (isrun) {
			// The whole task runs under the queue lock, so startAdTask callers on other threads
			// wait until it finishes. Because Java locks are reentrant, doTask can still enqueue
			// follow-up tasks itself.
			synchronized (fileTaskList) {
				if (fileTaskList.size() > 0) {
					JallaTixDebug.log("fileSys", fileTaskList.size() + "");
					// Only the head is taken, so at most one task runs per 500 ms cycle.
					MobiTask task = fileTaskList.get(0);
					try {
						doTask(task);
					} catch (Exception e) {
						// The failing task is not retried, because doTask removed it from the
						// queue before dispatching.
						JallaTixDebug.log("fileSys", e.getMessage() + "");
						e.printStackTrace();
					}
				}
			}
			try {
				Thread.sleep(500);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * resMap ties results that arrive later to the task waiting for them, keyed by the taskID
	 * carried in each result.
	 */
	private void doTask(MobiTask task) {
		fileTaskList.remove(task);

		switch (task.getTaskType()) {
		case 12:
			//图片或者落地页下载完成，开始通信完成返回
			String taskId = (String)task.getTaskParam().get("taskID");
			
			// Removing the entry means each taskID resolves once; a second type 12 with the same
			// ID finds nothing and stops here.
			MobiTask responMobiTask = resMap.remove(taskId);	
			if (responMobiTask == null || responMobiTask.getTaskParam() == null) {
				break;		
			}		
			
			responMobiTask.getTaskParam().put("filePath", task.getTaskParam().get("filePath"));
			//请求返回的json串
			ResponseAdJson json = (ResponseAdJson) responMobiTask.getTaskParam().get("response");		
		
			List<String> lpglist = (ArrayList<String>) responMobiTask.getTaskParam().get("lpglist");
			// lpglist exists only when case 33 found landing pages, and it decides between sending
			// the ad on directly as type 14 and starting the type 40 chain.
			if (lpglist == null || lpglist.size() < 1) {//没有落地页html			
				//通信
				responMobiTask.setTaskType(14);
				//发送通信请求
				JallaTixAdService.newTask(responMobiTask);	
			}else {//有落地页html
				//组广告task
				MobiTask groupAdTask = new MobiTask();
				groupAdTask.setTaskType(40);//task类型
				
				HashMap<String, Object> groupAdParams = new HashMap<String, Object>();
				groupAdParams.put(GROUPAD_TASKID, taskId);//taskId
				groupAdParams.put("response", json);//广告请求返回的json串
				groupAdParams.put("filePath", task.getTaskParam().get("filePath"));//图片或html的本地路径
				
				//组广告viewName
				groupAdParams.put("viewName", responMobiTask.getTaskParam().get("viewName"));
				//请求落地页源码集合
				groupAdParams.put("landingPageUrlList", lpglist);
				groupAdTask.setTaskParam(groupAdParams);		
				
				// The same object is both kept in resMap and queued, so its later type changes
				// (41, 48, 49) are seen through either reference.
				resMap.put(taskId, groupAdTask);
				
				//请求落地页源码
				startAdTask(groupAdTask);
			}
			break;
		// This is the failure path of case 12: the parked task under taskID is sent on as type 19.
		case 18:
			taskId = (String)task.getTaskParam().get("taskID");
			responMobiTask = resMap.remove(taskId);
			responMobiTask.setTaskType(19);
			JallaTixAdService.newTask(responMobiTask);
			break;
		case 28:
			findApkFile(task);
			break;
		// Each Apk whose name matches gets the downloaded path and turns the task into type 30
		// carrying that Apk, and the entry leaves apks. The task goes to allTask in every case and
		// keeps type 32 when nothing matched.
		case 32: 
			String path = (String) task.getTaskParam().get("path");
			String name = (String) task.getTaskParam().get("name");
			Iterator<Apk> it= apks.iterator();
			while(it.hasNext()){
				Apk apk= it.next();
				String n = apk.getName();
				if(n.equals(name)){
					apk.setPath(path);
					task.setTaskType(30);
					task.getTaskParam().put("apk", apk);
					it.remove();
				}
			}
			JallaTixAdService.allTask.add(task);
			break;
		// Dropping the name lets a later type 28 for the same file start a new download, since
		// findApkFile returns early while the name is present.
		case 26:
			name = (String) task.getTaskParam().get("name");
			Iterator<Apk> it2= apks.iterator();
			while(it2.hasNext()){
				Apk apk= it2.next();
				String n = apk.getName();
				if(n.equals(name)){
					it2.remove();
				}
			}
			break;
		case 33:
			//删除下载失败的落地页文件
			LandingPageDownTh.getInstance().deleteAllFailureFile();
			// A fresh UUID keys this ad in resMap, and the type 12 or 18 result echoes it back.
			String resTaskId = UUID.randomUUID().toString();
			ResponseAdJson adResponse = (ResponseAdJson) task.getTaskParam().get("response");
			List<?> landingList = adResponse.getLandingList();
			if (landingList != null && landingList.size() > 0) {
				task.getTaskParam().put("lpglist", landingList);
			}
			resMap.put(resTaskId, task);
			
			//缓存资源
			List<String> cacheURLs = new ArrayList<String>();
			if (adResponse.cacheData != null && adResponse.cacheData.size() > 0) {
				for (ResponseAdJson.Data data : adResponse.cacheData) {
					if(data.bannerList != null){
						for(String bannerStr : data.bannerList){
							// Each "banner" marker adds bannerURL once, so bannerList
							// ["banner","x"] adds one URL, and a list naming "banner" twice adds
							// it twice.
							if(bannerStr.equals("banner"))
								cacheURLs.add(data.bannerURL);
						}
					}
					if(data.landingList != null){
						for(String landingStr : data.landingList){
							if(landingStr.equals("landingpage"))
								cacheURLs.add(data.landingPageURL);
						}
					}
				}
			}
			// Global cache URLs are appended after the per-ad URLs, so with two ad URLs and one
			// global URL the global one sits at index 2.
			if(adResponse.globalCacheList != null && adResponse.globalCacheList.size() > 0){
				cacheURLs.addAll(adResponse.globalCacheList);
			}
			// When no URLs are collected, an empty local result is queued so that a type 12 still
			// arrives for resTaskId.
			if (cacheURLs.isEmpty()) {
				getLocalImg(resTaskId, new MobiTask(), new File[0], cacheURLs);
			} else {
				findImg(resTaskId, cacheURLs);
			}
			break;
		// Cleanup runs on a new thread. clearCacheImg waits for the queue lock, which this thread
		// holds until the current pass ends.
		case 22://清除缓存
			JallaTixDebug.log("fileSys","MSG_DESTORY");
			isrun = false;
			fileTaskList.clear();
			Thread t = new Thread() {
				public void run() {
					clearCacheImg();
				}
			};
			t.start();
			
			break;
		case 40://请求落地页三级源码
			taskId = (String)task.getTaskParam().get("groupad_taskid");
			
			//向服务端请求落地页源码
			Map<String, IResAdMsg> json_map = getLpgJSON((ArrayList<String>)task.getTaskParam().get("landingPageUrlList"));
			
			// A null or empty result means no landing-page JSON was fetched for any URL.
			if(json_map == null || json_map.size() <= 0){
				//请求源码失败
				MobiTask groupAdTask = resMap.get(taskId);
				groupAdTask.setTaskType(49);
				
				startAdTask(task);
				break;
			}
			
			task.getTaskParam().put("lpgHtmlMap", json_map);
			
			task.setTaskType(41);
			
			startAdTask(task);
			
			break;
		case 41://下载落地页h5源码文件
			
			// Keys are landing-page URLs and values are parsed JSON, as returned by getLpgJSON.
			Map<String, IResAdMsg> map_json = (HashMap<String, IResAdMsg>)task.getTaskParam().get("lpgHtmlMap");
			
			Map<String, Object> map_result;
			// flag ends true only if every entry is either found locally or downloaded and
			// rewritten. The first null key or value, failed download or failed rewrite stops the
			// loop with 49, while an empty map leaves flag true and gives 48.
			boolean flag = true;

			//遍历Map
			for (Map.Entry<String, IResAdMsg> entry : map_json.entrySet()) {

				//key -- url
				String lpg_url = entry.getKey();
				//value -- ResponseAdJson
				ResponseAdJson lpgJson = (ResponseAdJson) entry.getValue();
				
				if(lpg_url == null || lpgJson == null){
					flag = false;
					break;
				}
				
				List<ResponseAdJson.Data> cacheData = lpgJson.cacheData;
				//缓存资源
				List<String> resURLs = new ArrayList<String>();

				if (cacheData!=null && cacheData.size() > 0) {
					
					// 遍历所有广告
					for (ResponseAdJson.Data da : cacheData) {
						if(da.bannerList != null){
							for(String bannerStr : da.bannerList){
								if(bannerStr.equals("banner"))
									resURLs.add(da.bannerURL);
							}
						}
						if(da.landingList != null){
							for(String landingStr : da.landingList){
								if(landingStr.equals("landingpage"))
									resURLs.add(da.landingPageURL);
							}
						}
					}
				}
				if(lpgJson.globalCacheList != null && lpgJson.globalCacheList.size() > 0){
					//GlobalCacheList
					resURLs.addAll(lpgJson.globalCacheList);
				}
								
				// searchLocal reports through map keys: "local_or_remote" equal to "local" means
				// the page is already cached. Otherwise "down_lpg_file_result" gives the download
				// outcome, along with the saved HTML file, its JSON and a URL-to-local-path map.
				map_result = LandingPageFileUtil.getInstance().searchLocal(SDCardDir, fileDir, lpg_url, lpgJson, resURLs);
				
				if("local".equals(map_result.get("local_or_remote"))){
					flag = true;
					continue;
				}
				
				if("success".equals(map_result.get("down_lpg_file_result"))){
					File destHtmlFile = (File)map_result.get("lpgHtmlFile");
					ResponseAdJson landingPageJson = (ResponseAdJson)map_result.get("lpgHtmlJson");
					HashMap<String, String> localMap = (HashMap<String, String>) map_result.get("lpgurl_localPath_map");
					
					//替换url 为本地路径
					boolean bool = LandingPageFileUtil.getInstance().replaceUrlToLocal(destHtmlFile, landingPageJson, localMap);
					if(!bool){
						flag = false;
						break;
					}					
				}else{
					Log.e(TAG, "中止循环!!!");
					flag = false;
					break;
				}
			}

			if(flag == false){
				task.setTaskType(49);
			}else{
				task.setTaskType(48);
			}
			//发送通信task
			startAdTask(task);				
			break;
		case 48://下载落地页源码成功
			// The resMap entry is this group task itself, and it is sent on as type 14 with
			// response, filePath and viewName.
			String taskid = (String)task.getTaskParam().get("groupad_taskid");
			MobiTask taskSava = resMap.remove(taskid);
			taskSava.setTaskType(14);
			//广告通信
			JallaTixAdService.newTask(taskSava);
			break;
		case 49://下载落地页源码失败
			String id = (String)task.getTaskParam().get("groupad_taskid");
			MobiTask task_tmp = resMap.remove(id);
			task_tmp.setTaskType(19);
			JallaTixAdService.newTask(task_tmp);
			break;
		}
	}

	/**
	 * 清除缓存图片
	 */
	private void clearCacheImg() {
		// Holding the queue lock keeps deletion from overlapping a running task.
		synchronized (fileTaskList) {
            clearCache(SDCardDir);
            clearCache(fileDir);
		}
	}
	/**
	 * 删除修改时间超过7天的缓存文件
	 */
	private void clearCache(File file) {
		if(file == null)
			return;
		File f = null;
		// This is the same img subfolder that findImg builds its paths in.
		f = new File(file.getAbsolutePath(), "/img");
		long currentTime = System.currentTimeMillis();
		if (f.exists()&& f.isDirectory()) {
			for (File fi : Arrays.asList(f.listFiles())) {
				long fdate= fi.lastModified();
				long cdate = currentTime - fdate;
				// 604800000 ms is 7 × 24 × 3600 × 1000, seven days; a file last modified eight
				// days ago is deleted.
				if (cdate > 604800000L) {

					fi.delete();
				}
			}
		}
	}

	/**
	 * 查找满足条件的文件
	 */
	private void findApkFile(MobiTask task) {
		synchronized (fileTaskList) {

			// 查询本机文件
			String urlStr = (String) task.getTaskParam().get("urlStr");
			String name = urlStr.substring(urlStr.lastIndexOf("/") + 1);
			for (Apk ap : apks) {
				if (ap.getName().equals((name))) {
					return;
				}
			}
			// 添加集合
			Apk apk = new Apk();
			apk.setName(name);
			apks.add(apk);

			task.setTaskType(31);
			task.getTaskParam().put("SDCardDir", SDCardDir);
			//apk文件下载线程
			JallaTixDownSys.downloadTask(task);
		}
	}

	/**
	 * 查找满足条件的图片
	 */
	private void findImg(String taskID, List<String> url)
	{
		// External storage is rechecked on each call, so a card mounted after init is picked up
		// here.
		synchronized (fileTaskList) {
			//taskID - taskID
			//url - 图片URL
			//没有图片url
			if (url ==null || url.size() <= 0) {
				return;
			}
			
			MobiTask task = new MobiTask();
			//图片本地路径前缀
			String tempPath = new StringBuilder().append(File.separator).append("img").toString();

			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				SDCardDir = null;
			}else {
				
				try {
					SDCardDir = new File(Environment.getExternalStorageDirectory()
							+ "/jallatix");

					if (!SDCardDir.exists()) {
						SDCardDir.mkdirs();
					}
				
				} catch (Exception e) {
					
					SDCardDir = null;
				}
			}
			
			File file = null;
			// 设置img路径
			String filePath = null;
			if (SDCardDir != null) {
				filePath = new StringBuilder().append(SDCardDir.getAbsolutePath()).append(tempPath).toString();
			}else {
				filePath = new StringBuilder().append(fileDir.getAbsolutePath()).append(tempPath).toString();
			}
			// Slots follow the indexes of url; a null or blank URL leaves a null slot, which
			// getLocalImg skips.
			File[] srcImgFiles = new File[url.size()];
			FileUtil fu = FileUtil.getInstance();

			boolean isDownload = false;

			if (SDCardDir != null) {
				File fSDCard = null;
				String path;

				String imgUrl = "";
				for (int i = 0; i < url.size(); i++) {
					
					if (url.get(i) != null && !url.get(i).trim().equals("")) {
						// The local file name is the URL's last segment, so ".../x/a.png" is
						// stored as img/a.png.
						int end = url.get(i).lastIndexOf(File.separator);
						imgUrl = url.get(i).substring(end + 1);
						path = SDCardDir.getAbsolutePath() + tempPath;
						fSDCard = new File(path, imgUrl);
						srcImgFiles[i] = fSDCard;
						// The scan stops at the first file needing download, and then the whole
						// URL list goes to the downloader, not only the missing files.
						if (fu.isFileNeedDownload(fSDCard, url.get(i))) {
							isDownload = true;
							break;
						}
					}
				}

				if (!isDownload) {
					// 全部在本地找到
					getLocalImg(taskID, task, srcImgFiles, url);
					return;
				}
			} else {
				File fFileDir = null;
				String path;
				String imgUrl = "";
				for (int i = 0; i < url.size(); i++) {
					if (url.get(i) != null && !url.get(i).trim().equals("")) {
						int end = url.get(i).lastIndexOf(File.separator);
						imgUrl = url.get(i).substring(end + 1);
						path = fileDir.getAbsolutePath() + tempPath;

						fFileDir = new File(path, imgUrl);
						srcImgFiles[i] = fFileDir;
						if (fu.isFileNeedDownload(fFileDir, url.get(i))) {
							isDownload = true;
							break;
						}
					}
				}
				if (!isDownload) {

					// 全部在本地找到
					getLocalImg(taskID, task, srcImgFiles, url);
					return;
				}
			}
			// 发送任务给下载线程
			task.setTaskType(9);

			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("taskID", taskID);
			resultMap.put("url", url);
			resultMap.put("filePath", filePath);
			task.setTaskParam(resultMap);

			JallaTixDownSys.downloadTask(task);

		}
	}

	/**
	 * 获取本机图片
	 */
	private void getLocalImg(String taskID, MobiTask task, File[] srcImgFiles, List<String> url) {
		synchronized (fileTaskList) {
			JallaTixDebug.log("fileSys", "find file in local");
			
			HashMap<String, String> filePaths = new HashMap<String, String>();
			for(int i = 0; i < srcImgFiles.length; i++){
				
				if (srcImgFiles[i] != null) {
					filePaths.put(url.get(i), srcImgFiles[i].getAbsolutePath());
				}
			}			
			
			// 发送结果
			task.setTaskType(12);
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("taskID", taskID);
			resultMap.put("filePath", filePaths);
			task.setTaskParam(resultMap);
			// The task is added directly because the lock is already held; run handles it on a
			// later pass.
			fileTaskList.add(task);
		}
	}

	/**
	 * Returns the shared list itself, and the lock is released on return, so callers that change
	 * it need to hold fileTaskList themselves.
	 */
	public ArrayList<MobiTask> getList() {
		synchronized (fileTaskList) {
			return fileTaskList;
		}
	}

	public void init() {
		synchronized (fileTaskList) {
			JallaTixDebug.log("fileSys", "init");
			String path = "";
			String tempImgPath = "";
			
			// Internal storage gets its own "jallatix" folder, mirroring the one on external
			// storage.
			fileDir = new File(context.getFilesDir().getAbsolutePath()+"/jallatix");			
			if(!fileDir.exists()){
				try {
					fileDir.mkdirs();
				} catch (Exception e) {
					fileDir = null;
				}
			}
			
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				path = Environment.getExternalStorageDirectory() + "/jallatix";
				// 检测是否支持sd卡和对android读写权限
				try {
					SDCardDir = new File(path);
					if (!SDCardDir.exists()) {
						SDCardDir.mkdirs();
					}
				} catch (Exception e) {
					SDCardDir = null;
				}
			} else {
				SDCardDir = null;
			}
		}
		
	}

	/**
	 *  添加任务到任务列表
	 * @param task
	 */
	public static void startAdTask(MobiTask task) {
		synchronized (fileTaskList) {
			fileTaskList.add(task);
		}
	}

	public void setContext(Context context) {
		synchronized (fileTaskList) {
			this.context = context;
		}
	}
	
	/**
	 * 请求三级落地页源码
	 * @param l 请求的所有落地页url
	 */
	private Map<String, IResAdMsg> getLpgJSON( List<String> l){

		synchronized (fileTaskList) {
			Map<String, IResAdMsg> json_map = null;
						
			if(l == null || l.size() <= 0){				
				return null;
			}
			
			RequestAdHelper ah = new RequestAdHelper();
			
			json_map = ah.getLandingPageJson(l);
			
			return json_map;
		}
	}
	
}
