/*
 * Sends a stored tracking entry to its URL with an HTTP GET and deletes that entry from the local
 * table when the server answers 200 or 302. getInstance builds one instance, first fetching the
 * shared JallaTixSqliteManager for the given context, and the constructor then starts a background
 * thread running TrackSendTask with this instance. sendOneTrackMsg is synchronized, so one
 * instance sends only one request at a time, and any other status or an exception leaves the row
 * in the table.
 */
package com.jallatix.android.track;

import android.content.Context;
import android.os.Handler;

import com.jallatix.android.utility.LogExceptionUtil;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SendTrackHelper {
	public final static String TAG = "SendTrackHelper";
	private static final int PER_GET_NUM = 3;
	/**
	 * Defaults to 5 * 1000 = 5000; setInterTime replaces it.
	 */
	static int interTime = 5 * 1000;
	private static Context mycontext = null;
	private static SendTrackHelper instance = null;
	/**
	 * Set in getInstance before the constructor starts the thread, so the thread sees it already
	 * assigned.
	 */
	static JallaTixSqliteManager sqlManager=null;
	private static boolean isExit = false;
	private Handler handler = new Handler();
	private Thread sendTrackThread = null;
	private SendTrackHelper() {
		sendTrackThread = new Thread(new TrackSendTask(this));
		sendTrackThread.start();
	}
	public static synchronized SendTrackHelper getInstance(Context context) {
		if (instance == null) {
			mycontext = context;
			sqlManager=JallaTixSqliteManager.getSqlManager(mycontext);
			instance = new SendTrackHelper();
		}
		return instance;
	}
	/**
	 * Each call builds its own client with 4000 as both socket and connection timeout, and shuts
	 * it down in finally.
	 */
	final synchronized void sendOneTrackMsg(long id,String url){
		HttpGet httpget=null;
		HttpClient httpClient=null;
		try{
			HttpParams httpParams = new BasicHttpParams();
			httpParams.setParameter(HttpConnectionParams.SO_TIMEOUT, 4000);
			httpParams.setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 4000);
			httpClient = new DefaultHttpClient(httpParams);
		    httpget=new HttpGet(url);
			HttpResponse response = httpClient.execute(httpget);
			int statusCode = response.getStatusLine().getStatusCode();
			// A 302 redirect counts as delivered, just as 200 does; the numeric id is passed to
			// deleteRecord as a string.
			if(HttpStatus.SC_OK==statusCode || 302 ==statusCode){
				//成功了
				sqlManager.deleteRecord(Long.toString(id));
			}
		}catch(Exception excp){
			LogExceptionUtil.getInstance().logExcep(TAG, excp);
		}finally{
			try{
				if(httpClient!=null){
					httpClient.getConnectionManager().closeExpiredConnections();
					httpClient.getConnectionManager().shutdown();
				}
			}catch(Exception e){
				LogExceptionUtil.getInstance().logExcep(TAG, e);
			}
		}
		}
	public static synchronized void setExit(boolean isExit) {
		SendTrackHelper.isExit=isExit;
	}
	public static synchronized void setInterTime(int interTime) {
		SendTrackHelper.interTime = interTime;
	}
}
