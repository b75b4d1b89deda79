/*
 * Uploads stored tracking messages. A background thread started with the single instance reads the
 * three highest-Id rows, requests each message text as a URL with an HTTP GET, and deletes the row
 * when the server answers 200 or 302. Rows that fail stay in the table and are tried again on a
 * later pass, after interTime milliseconds. setExit(true) stops the querying while the loop keeps
 * sleeping.
 */
package com.jallatix.android.track;

import android.content.Context;
import android.os.Handler;

import com.jallatix.android.utility.LogExceptionUtil;

import java.util.List;

import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SendTrackHelper {
	public static final String TAG="SendTrackHelper";
	private static int interTime = 5000;
	private static Context mycontext=null;
	private static SendTrackHelper instance=null;
	private static JallaTixSqliteManager sqlManager=null;
	private static final int PER_GET_NUM=3;//每次查询数据库前PER_GET_NUM条记录
	/**
	 * Volatile so that the sending thread sees values set by setExit from other threads.
	 */
	private static volatile boolean isExit = false;
	private Handler handler=new Handler();
	
	public synchronized static SendTrackHelper getInstance(Context context){
	if (instance ==null) {
		mycontext=context;
		// The manager is fetched once with the first context and shared by the thread and
		// sendOneTrackMsg.
		sqlManager=JallaTixSqliteManager.getSqlManager(mycontext);
		instance = new SendTrackHelper();
	}
	return instance;
	}
	
	 public synchronized static void setInterTime(int time) {
	        interTime = time;
	  }
     
	 public synchronized static void setExit(boolean isex) {
	        isExit = isex;
	  }
	
	 private Thread sendTrackThread=new Thread(new Runnable() {
		 TrackEntity currentEntry=null;
	        public void run() {
	            while(true){
	            	// While isExit is true the list is null and the pass only sleeps; otherwise
	            	// each pass sends at most PER_GET_NUM rows, one after another.
	            	List<TrackEntity> list = isExit ? null : sqlManager.queryRecord(PER_GET_NUM);
	            	if(list!=null&&list.size()>=1){
	            		for (int i = 0, length=list.size(); i < length; i++) {
	            			currentEntry = list.get(i);
	            			if (currentEntry != null) {
	            				sendOneTrackMsg(Long.valueOf(currentEntry.nindex),currentEntry.sRecord);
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
	    });
	 
	private SendTrackHelper(){
		sendTrackThread.start();
	}

	/**
	 * Each send builds a new client with 4-second connect and read timeouts and shuts it down
	 * afterwards. A network error or any status other than 200 or 302 leaves the row for a later
	 * pass.
	 */
	private synchronized void sendOneTrackMsg(long nIndex, String stracMsg) {
		HttpClient httpClient = null;
		try {
			
			HttpParams httpParams=new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(httpParams, 4000);
			HttpConnectionParams.setConnectionTimeout(httpParams, 4000);
			httpClient = new DefaultHttpClient(httpParams);
			HttpGet httpGet = new HttpGet(stracMsg);
			int nResponseCode = httpClient.execute(httpGet).getStatusLine().getStatusCode();
			if (HttpStatus.SC_OK == nResponseCode|| HttpStatus.SC_MOVED_TEMPORARILY == nResponseCode) {
				// The row is removed only after a 200 or 302 reply, which is what keeps a message
				// from being dropped before it is delivered.
				sqlManager.deleteRecord(Long.toString(nIndex));//删除该条记录
			}
		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep(TAG, e);
		}finally{
			try {
				if(httpClient!=null){
					httpClient.getConnectionManager().closeExpiredConnections();
					httpClient.getConnectionManager().shutdown();
				}
			} catch (Exception e) {
				LogExceptionUtil.getInstance().logExcep(TAG, e);
			}
			httpClient=null;
		}
	}	
}
