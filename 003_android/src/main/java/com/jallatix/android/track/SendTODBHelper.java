/*
 * Buffers tracking records in a concurrent queue, and a background thread started with the single
 * instance moves them into the SQLite table. Producers add String arrays to the queue returned by
 * getTrackQueue: the first entry must parse as a long Id and the second holds the message. On each
 * pass the thread takes at most one record, inserts it through JallaTixSqliteManager, then sleeps
 * for interTime milliseconds.
 */
package com.jallatix.android.track;

import android.content.Context;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SendTODBHelper {
	public static final String TAG="SendTODBHelper";
	private static int interTime = 5000;//从队列写入数据库的间隔时间；
	private static Context mycontext=null;
	private static SendTODBHelper instance=null;
	private Queue<Object> trackQueue = new ConcurrentLinkedQueue<Object>();
		
	public synchronized static SendTODBHelper getInstance(Context context){
	if (instance ==null) {
		// Only the first caller's context is kept; the thread later uses it to get the database
		// manager.
		mycontext=context;
		instance = new SendTODBHelper();
	}
	return instance;
	}
	
	/**
	 * 获取Track消息队列
	 * @return 队列
	 */
	public synchronized Queue<Object> getTrackQueue(){
		return trackQueue;
	}
	

	/**
	 * 设置发送时间间隔
	 * @param time
	 */
	public synchronized static void setInterTime(int time) {
		interTime = time;
	}
	
	/**
	 * The poll and insert run while holding the instance lock, so getTrackQueue callers wait
	 * during an insert. With the default 5000 ms interval, at most 12 records a minute reach the
	 * table.
	 */
	Thread sendDBThread=new Thread(){
		Object polledRecord=null;
		JallaTixSqliteManager dbManager=null;
	    public void run() {
	    	while(true){
	    		synchronized(SendTODBHelper.this){
	    		if(trackQueue.size()>0){
	                 if (!trackQueue.isEmpty()) {
	                	 polledRecord = trackQueue.poll();
	     				if (polledRecord != null) {
	     					String[] mRecord = (String[]) polledRecord;
	     					dbManager = JallaTixSqliteManager.getSqlManager(mycontext);
	     					// Arrays with fewer than two entries are dropped without being stored.
	     					if (dbManager != null&&mRecord!=null&&mRecord.length>1) {
	     						dbManager.insertRecord(Long.valueOf(mRecord[0]),mRecord[1]);
	     					}
	     				}
	    		}
	    	}
	    		}
	    		try {
					Thread.sleep(interTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	        }
	    }
	};
	private SendTODBHelper(){
		sendDBThread.start();
	}
}
