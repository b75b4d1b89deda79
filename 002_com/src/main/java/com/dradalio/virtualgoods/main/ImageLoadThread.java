/*
 * Fetches image bytes for a MyGoosService and stores them in its JuZiAdDB4 cache under cacheKey,
 * doing all the work in the constructor. The fetch therefore runs on the constructing thread,
 * since run is not overridden. If the cache holds a partial length below totalLength, a new
 * connection requests the remaining range and appends it to the cached bytes; otherwise the body
 * is read from the connection MyGoosService already opened. After each read the whole prefix is
 * saved again, with flag 1 once it reaches totalLength and 0 before that. Reading stops early when
 * TheAdVirtualGoods.icnplay becomes true.
 */
package com.dradalio.virtualgoods.main;

import com.dradalio.adappend.AdOneOpne;
import com.dradalio.tool.Diary;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

final class ImageLoadThread extends Thread {
	private int startPos = 0;
	// 下载在构造函数中同步完成
	public ImageLoadThread(MyGoosService aTask) {
		// A stored length of 0 means nothing is cached, which sends control to the full download
		// branch.
		startPos = aTask.cacheDb.selectLength3(aTask.cacheKey);
		if(startPos!=0&&startPos<aTask.totalLength){
			//可断点继续下载
			Diary.Out("*************wwwwwwChildThread1++********");
			HttpURLConnection connection = null;
			 try {
				 URL url = null;
				 if(AdOneOpne.ti.steyHttp==2){
						Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress( "10.0.0.172", 80));
						url = new URL(aTask.imageUrl);
						connection = (HttpURLConnection) url.openConnection( proxy );
					}
					else if(AdOneOpne.ti.steyHttp==8){
						Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress( "10.0.0.200", 80));
						url = new URL(aTask.imageUrl);
						connection = (HttpURLConnection) url.openConnection( proxy );
					}else{
						url = new URL(aTask.imageUrl);
						connection = (HttpURLConnection) url.openConnection();
					}
			
				connection.setConnectTimeout(5000); // 5秒超时
				connection.setReadTimeout(5000);
				// For example, startPos 3000 and totalLength 8000 request "bytes=3000-8000".
				connection.setRequestProperty("Range","bytes=" + startPos + "-" + (aTask.totalLength)); // 设置下载位置
			    aTask.inputStream = connection.getInputStream();
				byte[] temp = new byte[4096];
				byte[] cacheData=aTask.cacheDb.select3(aTask.cacheKey);
				// The buffer is sized to the full length, and the cached prefix is copied in first
				// so ii continues from the cached length.
				byte[] datatotal = new byte[aTask.totalLength]; // 数据块的总大小
				int ii = cacheData.length;
				for (int i = 0; i < ii; i++) {
					datatotal[i] =cacheData[i];
				}
				while (TheAdVirtualGoods.icnplay == false
						&& (aTask.readCount = aTask.inputStream.read(temp)) != -1) {
					for (int j = 0; j < aTask.readCount; j++) {
						datatotal[ii] = temp[j];
						ii++;
					}
			
					// A copy of just the filled prefix: after 3000 cached bytes and a 4096-byte
					// read, b holds 7096 bytes.
					byte[] b = new byte[ii];
					for (int iii = 0; iii < b.length; iii++) {
						b[iii] = datatotal[iii];
					}
				
					Diary.Out("is = " + b.length);
					if (b.length == aTask.totalLength) {
						// The old row is deleted before saving, so each key keeps a single row.
						aTask.cacheDb.delete3(aTask.cacheKey);
						aTask.cacheDb.save3(aTask.cacheKey, b.length, b, 1);
				
					} else {
						aTask.cacheDb.delete3(aTask.cacheKey);	
						aTask.cacheDb.save3(aTask.cacheKey, b.length, b, 0);
					}
				}

				aTask.inputStream.close();

				} catch (Exception e) {
			Diary.Out(  e.toString());
				
			} finally {
				// The service's own connection is disconnected here as well as the resume
				// connection.
				if(aTask.connection !=null){
					aTask.connection.disconnect();
				}

				if(connection !=null){
					connection.disconnect();
				}
			}
	}
	else{
		//从头开始下载文件
		  try {
			  // This branch relies on aTask.connection having been opened and connected by
			  // getAdFullImage.
			  aTask.inputStream = aTask.connection.getInputStream();
		
			Diary.Out("*************wwwwwwChildThread1********");
			byte[] temp = new byte[4096];
			int ii = 0;
			byte[] datatotal = new byte[aTask.totalLength]; // 数据块的总大小
			
			while (TheAdVirtualGoods.icnplay == false
					&& (aTask.readCount = aTask.inputStream.read(temp)) != -1) {
				for (int j = 0; j < aTask.readCount; j++) {
					datatotal[ii] = temp[j];
					ii++;
				}
				byte[] b = new byte[ii];
				for (int iii = 0; iii < b.length; iii++) {
					b[iii] = datatotal[iii];
				}
				
				Diary.Out("is = " + b.length);
				if (b.length == aTask.totalLength) {
					// A null select3 means no row exists yet, so the bytes are saved without a
					// delete.
					if (aTask.cacheDb.select3(aTask.cacheKey) == null) {
						aTask.cacheDb.save3(aTask.cacheKey, b.length, b, 1);
					} else {
						aTask.cacheDb.delete3(aTask.cacheKey);
						aTask.cacheDb.save3(aTask.cacheKey, b.length, b, 1);
					}

				} else {
					if (aTask.cacheDb.select3(aTask.cacheKey) == null) {
						aTask.cacheDb.save3(aTask.cacheKey, b.length, b, 0);
					} else {
					
						aTask.cacheDb.delete3(aTask.cacheKey);
						aTask.cacheDb.save3(aTask.cacheKey, b.length, b, 0);
					}

				}
			}

			aTask.inputStream.close();
		
		} catch (Exception e) {
				Diary.Out(  e.toString());
					
				} finally {
					if(aTask.connection !=null){
						aTask.connection.disconnect();
					}
				}

	}
	// Runs after either branch, including when an exception was caught and logged above.
	aTask.cacheDb.closeDB();
	}

}
