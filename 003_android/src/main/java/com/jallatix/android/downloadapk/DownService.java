/*
 * Started service that manages APK downloads keyed by the hash code of their URL, which also
 * serves as the notification id. onStartCommand adds a task (CMD 0) or marks one stopped (CMD 2).
 * A timer running every second walks all tasks: it starts a DownThread for new ones, refreshes
 * progress notifications for running ones, launches the package installer for finished ones and
 * drops stopped ones. The task map and the timer share the service's monitor, so a walk never
 * overlaps an add or a stop.
 */
package com.jallatix.android.downloadapk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.LinuxCMDUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class DownService extends Service{
	
	private Context context;
	/**
	 * Latest notification and click Intent per task id, reused by the timer to rebuild the
	 * progress notification.
	 */
	private static HashMap<Integer, Notification> mapNot = new HashMap<Integer, Notification>();
	private static HashMap<Integer, Intent> mapIntent = new HashMap<Integer, Intent>();
	private NotificationManager nm;
	private Timer timer;
	/**
	 * Static, so tasks outlive a single service instance; entries leave only through the timer,
	 * when a task finishes or is stopped.
	 */
	private volatile static HashMap<Integer, DownData> lstTask = new HashMap<Integer, DownData>();
	private final TimerTask timerTask = new TimerTask() {
		private volatile Iterator<DownData> downIterator;
		@Override
		public void run() {
			// Locks the same monitor as the synchronized addNewTask, stopTask and getIters, so the
			// map does not change while this iterator walks it, and entries are removed only
			// through the iterator.
			synchronized (DownService.this) {
			downIterator = getIters();
			while (downIterator.hasNext()) {// 所有下载的背景线程
				DownData dd = downIterator.next();
				if (dd != null) {
					// State 0 covers both a new task and one whose DownThread failed and reset it,
					// so a failed download is retried on the next tick and resumes from the
					// partial file.
					if (dd.state == 0) {// 初始化
						new Thread(new DownThread(dd)).start();
						dd.state = 1;
					} else if (dd.state == 3) {//完成
						
						// Rebuilds the path DownThread renamed to on completion, the file name
						// plus ".apk", before changing its permissions and opening it with the
						// package installer.
						String file = FileUtil.getInstance().getFileDir(context)
								+ File.separator
								+ dd.file.getName()
								+ ".apk";
						Log.i("DownService", "接收到命令、、file = "+file);
						LinuxCMDUtil.changeFilePermission(file);
						
						Intent intent = new Intent();
						// 设置一个添加flag的参数
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setAction(Intent.ACTION_VIEW);
						// 设置需要出现类型与所要传递到的类名信息称
						intent.setDataAndType(Uri.fromFile(new File(file)),
								"application/vnd.android.package-archive");
						// 开启一个Activity
						context.startActivity(intent);
						
						nm.cancel(dd.url.hashCode());
						downIterator.remove();
					} else if (dd.state == 2) {//停止
						nm.cancel(dd.url.hashCode());
						downIterator.remove();
					} else {
						// Running task: rebuilds its notification from the stored one, using the
						// current downIndex percentage and the stored click Intent.
						Notification not = mapNot.get(dd.url.hashCode());
						PendingIntent pi = PendingIntent.getActivity(context
								.getApplicationContext(), 0, mapIntent
								.get(dd.url.hashCode()),
								PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
						// 设置点击通知后，即移动到前台的界面
						not = buildNot(not, "【" + dd.file.getName() + "】" + "下载中"
										+ dd.downIndex + "%", pi);
						
						nm.notify(dd.url.hashCode(), not);
					}
					dd = null;
				}
			}
			}

		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		timer = new Timer();

		// The first run is immediate, then one run every 1000 ms until onDestroy cancels the
		// timer.
		timer.schedule(timerTask, 0, 1000);
		context = this.getApplicationContext();
		nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(intent != null){
			// Commands other than 0 and 2, including a missing CMD (-1), are ignored.
			int nKey = intent.getIntExtra("CMD", -1);
			switch(nKey){
			case 0:
				Log.e("DownService", "接收到命令、、准备下载");
				addNewTask(intent);
				break;
			case 2:
				Log.e("DownService", "接收到命令、、停止下载");
				stopTask(intent);
				break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * 添加一个新的下载任务
	 * @param intent
	 */
	private synchronized void addNewTask(Intent intent){
		String url = intent.getStringExtra("DOWN_LOAD_URL");
		// The name is the last path segment cut at its first dot: a URL ending in "game.v2.apk"
		// gives "game". The download is stored under that name and gains ".apk" only on
		// completion.
		String fileName = url.substring(url.lastIndexOf(File.separator)+1)
					.split("\\.")[0];
		Log.e("DownService", "接收到下载命令，url = " + url);
		DownData dd = new DownData();
		dd.url = url;
		dd.id = url.hashCode();
		dd.file = new File(FileUtil.getInstance().getFileDir(context) + File.separator + fileName);
		dd.state = 0;
		// A URL whose hash code is already a key is ignored, so repeating the same URL, or one
		// with an equal hash, starts nothing new.
		if (lstTask.get(dd.id) != null) {
			Log.e("DownService", "此下载任务已经存在");
			return;
		}
		lstTask.put(dd.id, dd);
		Intent goIntent = new Intent(context.getApplicationContext(),
				InnerWebViewActivity.class);
		goIntent.putExtra(
				"GO_ACTIVITY_KEY_DOWNLOADID",
				dd.url.hashCode());
		goIntent.putExtra("GO_ACTIVITY_KEY",
				"GO_ACTIVITY_KEY_DOWNLOAD");
		// 通知栏触发的activity要加此参数
		goIntent.putExtra("FILE_NAME", dd.file.getName());
		// A unique action keeps this Intent from matching another download's, so each task's
		// PendingIntent stays separate even though all of them use request code 0.
		goIntent.setAction(System.currentTimeMillis() + "");
		Notification not = new Notification(
				android.R.drawable.stat_sys_download, "【" + dd.file.getName()
						+ "】" + "下载中", System.currentTimeMillis());
		PendingIntent pi = PendingIntent.getActivity(
				context.getApplicationContext(), 0, goIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		not.flags = Notification.FLAG_ONLY_ALERT_ONCE;
		// 设置点击通知后，即移动到任务界面
		not = buildNot(not, "【" + dd.file.getName() + "】" + "下载中" + 0 + "%", pi);
		// 提交通知
		nm.notify(dd.url.hashCode(), not);
		mapNot.put(dd.url.hashCode(), not);
		mapIntent.put(dd.url.hashCode(), goIntent); 
	}
	
	/**
	 * 停止指定的一个下载任务
	 * @param intent
	 */
	private synchronized void stopTask(Intent intent){
		// The id must be the URL hash code used as the key, and unknown ids do nothing. Only the
		// state is set here: DownThread sees it and stops reading, then the timer cancels the
		// notification and removes the task.
		int id = intent.getIntExtra("down_id", -1);
		if(lstTask == null || lstTask.isEmpty() || lstTask.get(id) == null){
			return;
		}
		Log.e("DownService", "接收到停止命令、、down_id = " + id + ";name=" + lstTask.get(id).file.getName());
		lstTask.get(id).state = 2;
	}
	
	private synchronized Iterator<DownData> getIters(){
		return lstTask.values().iterator();
	}

	/**
	 * Makes a new notification that carries over the icon, ticker and time of the given one, with
	 * new text and click intent, set to alert only once.
	 */
	private Notification buildNot(Notification old, String text, PendingIntent pi){
		return new Notification.Builder(context.getApplicationContext())
				.setSmallIcon(old.icon)
				.setTicker(old.tickerText)
				.setWhen(old.when)
				.setOnlyAlertOnce(true)
				.setContentTitle("下载通知")
				.setContentText(text)
				.setContentIntent(pi)
				.build();
	}

}
