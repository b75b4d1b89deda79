/*
 * Loads a goods image as a Bitmap and prefers a cached copy in a JuZiAdDB4 database. That database
 * is a file on the SD path when ToolUtil.getSDPath does not return "null", and the default
 * database otherwise. getFullAd first returns a row whose selectfinde flag is 1; failing that,
 * getAdFullImage opens the URL to read its content length and returns cached bytes whose stored
 * length matches it. When the lengths differ it hands this instance, with its connection, cacheKey
 * and totalLength fields, to ImageLoadThread, which fills the cache, and null is returned.
 */
package com.dradalio.virtualgoods.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dradalio.adappend.AdOneOpne;
import com.dradalio.tool.Diary;
import com.dradalio.tool.JuZiAdDB4;
import com.dradalio.tool.ToolUtil;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public class MyGoosService {
	/**
	 * Written by ImageLoadThread during its read loops.
	 */
	int readCount = 0; // 每次读取到的字节
	int totalLength; // 总字长
	JuZiAdDB4 cacheDb = null;
	private JuZiAdDB4 fullImageDb2 = null;
	private URL url = null;
	HttpURLConnection connection = null;
	InputStream inputStream = null;
	String cacheKey = null;
	String imageUrl;

	public Bitmap getFullAd(final String id, final String key,
			final Context context) {
		Bitmap bmp = null;
		// This one fixed icon URL is never loaded; null is returned at once.
		if (id.equals("http://test.sdk-host.example/upload/virgood/icon/vgood.png")) {
			return null;
		}
		String SDcard = ToolUtil.getSDPath();
		if (SDcard != "null") {
			File backupDBFile = new File(
					SDcard + "/JuZiAD/JuZiGoods.db");
			fullImageDb2 = new JuZiAdDB4(context, backupDBFile);
			try {
				// Flag 1 is the one ImageLoadThread stores once the saved byte count reaches
				// totalLength.
				if (fullImageDb2.selectfinde(key) == 1) {

					byte[] b = fullImageDb2.select3(key);
					fullImageDb2.closeDB();
					bmp = BitmapFactory.decodeByteArray(b, 0, b.length);
					return bmp;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			Diary.Out("fulladimage++++++++++++++");
			fullImageDb2.closeDB();
		}

		bmp = getAdFullImage(id, key, context);
		return bmp;

	}

	public Bitmap getAdFullImage(final String id, final String key, // 图片ID
			final Context context) {

		// While icnplay is true, no image is loaded.
		if (TheAdVirtualGoods.icnplay) {
			return null;
		}

		imageUrl = id;
		cacheKey = key;
		// Reset so that a failed connect leaves 0 for the cache comparison below.
		totalLength = 0;

		Bitmap bmp = null;
		try {
			url = new URL(imageUrl);

			if(AdOneOpne.ti.steyHttp==2){
				Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress( "10.0.0.172", 80));
				this.connection = (HttpURLConnection) url.openConnection( proxy );
			}
			else if(AdOneOpne.ti.steyHttp==8){
				Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress( "10.0.0.200", 80));
				this.connection = (HttpURLConnection) url.openConnection( proxy );
			}else{
				this.connection = (HttpURLConnection) url.openConnection();
			}
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			this.connection.connect();

			totalLength = connection.getContentLength();
			Diary.Out("nFileLength1 = " + totalLength);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String SDcard = ToolUtil.getSDPath();
		if (SDcard == "null") {

			cacheDb = new JuZiAdDB4(context);
			
			// An equal stored length counts as complete, so the open connection is closed and the
			// cached bytes are decoded.
			if (cacheDb.selectLength3(key) == totalLength) {

				this.connection.disconnect();

				byte[] b = cacheDb.select3(key);

				bmp = BitmapFactory.decodeByteArray(b, 0, b.length);

			} else {
				// The ImageLoadThread constructor performs the download before start is called,
				// and bmp stays null.
				Thread cThread = new ImageLoadThread(this);
				cThread.start();
			}
			cacheDb.closeDB();
		} else {
			File backupDBFile = new File(
					SDcard + "/JuZiAD/JuZiGoods.db");
			cacheDb = new JuZiAdDB4(context, backupDBFile);


			if (cacheDb.selectLength3(key) == totalLength) {
				this.connection.disconnect();
				byte[] b = cacheDb
						.select3(key);
				bmp = BitmapFactory.decodeByteArray(b, 0, b.length);

			} else {
				Log.e("ToolUtil", "==== to1 ===");
				Thread cThread = new ImageLoadThread(this);
				cThread.start();

			}
			cacheDb.closeDB();
		}
		return bmp;
	}

}
