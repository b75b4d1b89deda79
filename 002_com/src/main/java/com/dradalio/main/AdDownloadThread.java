/*
 * Downloads an ad file into memory and saves each growing prefix to the ad database, so that an
 * interrupted download can resume later. The constructor does the work. If a partial length is
 * stored for the key and is below the content length, it opens a new connection with a Range
 * header, optionally through an HTTP proxy chosen by AdOneOpne.ti.steyHttp, seeds the buffer with
 * the stored bytes and appends to them. Otherwise it reads from the service's already open
 * connection, starting at zero. Both paths stop on the service's stopped flag, on a full buffer or
 * at end of stream, and then close the database.
 */
package com.dradalio.main;

import com.dradalio.adappend.AdOneOpne;
import com.dradalio.tool.Diary;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * 文件下载线程类,支持断点续传
 *
 */

final  class AdDownloadThread extends Thread {

	/**
	 * Byte count already saved for s.adKey; 0 means nothing has been saved yet.
	 */
	private int length3 = 0;

	public AdDownloadThread(MyADService s) {
		length3 = s.adDb3.selectLength3(s.adKey);
		
		// Resumes only when some bytes are saved but fewer than the total. For example, 3000 saved
		// of 10000 sends "bytes=3000-10000". A zero or already complete length restarts from the
		// service's connection.
		if (length3 != 0 && (length3 < s.contentLength)) {
			Diary.Out("*************wwwwwwChildThread1++********");
			
			HttpURLConnection connection2 = null;
			
			try {
				
				// A steyHttp value of 2 or 8 routes through one of two fixed HTTP proxies; any
				// other value connects directly.
				if(AdOneOpne.ti.steyHttp==2)
	    		{
	    		    //代理服务器IP地址;
	    		    Proxy p=new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));   
	    		    URL url2 = new URL(s.adUrl);
	    		    connection2 = (HttpURLConnection)url2.openConnection(p);
	    		}
	    		else if(AdOneOpne.ti.steyHttp==8)
	    		{
	    			 //代理服务器IP地址;
	    		    Proxy p=new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));   
	    		    URL url2 = new URL(s.adUrl);
	    		    connection2 = (HttpURLConnection)url2.openConnection(p);
	    		}
	    		else
	    		{
	    			//创建url指向文件所在位置,openConnection()获取URLConnection对象
					URL url2 = new URL(s.adUrl);
					connection2 = (HttpURLConnection) url2.openConnection();
	    		}
				
				// With 5-second timeouts, a stalled server throws into the catch instead of
				// blocking indefinitely.
				connection2.setConnectTimeout(5000);
				connection2.setReadTimeout(5000);
				
				// 从已保存的长度处继续下载
				connection2.setRequestProperty("Range", "bytes=" + length3 + "-" + s.contentLength);
				s.inputStream = connection2.getInputStream();
				
				byte[] bb = new byte[1024 * 4];
				
				int z = 0;
				// Copies the stored prefix into a buffer of the full length; count starts at the
				// prefix length, clipped to contentLength.
				byte[] temp = s.adDb3.select3(s.adKey);
				byte[] totalbb = new byte[s.contentLength];
				
				int count = Math.min(temp.length, totalbb.length);
				for (int i = 0; i < count; i++) {
					totalbb[z] = temp[i];
					z++;
				}
				
				// Each read asks for at most the remaining bytes, so count can never run past
				// totalbb.length.
				while (s.stopped == 0 && count < totalbb.length
						&& (s.bytesRead = s.inputStream.read(bb, 0,
								Math.min(bb.length, totalbb.length - count))) != -1) {
					
					for (int i = 0; i < s.bytesRead; i++) {
						totalbb[count] = bb[i];
						count++;
					}
					
					// After every chunk, the whole prefix so far is copied and the key's row is
					// replaced; the final flag is 1 once the length equals contentLength and 0
					// before that.
					byte[] isb = new byte[count];
					
					for (int i = 0; i < count; i++) {
						isb[i] = totalbb[i];
					}
					
					if (isb.length == s.contentLength) {
						s.adDb3.delete3(s.adKey);
						s.adDb3.save3(s.adKey, isb.length, isb, 1);
					} else {
						s.adDb3.delete3(s.adKey);
						s.adDb3.save3(s.adKey, isb.length, isb, 0);
					}
					
				}
				s.inputStream.close();
			} catch (Exception e) {
				Diary.Out( e.toString());
				
			} finally {
				// Both the service's connection and the resume connection are released, even after
				// an exception.
				if (s.connection != null) {
					s.connection.disconnect();
				}
				if (connection2 != null) {
					connection2.disconnect();
				}
			}
			
		}
		else {
			// Fresh download path, which reads from s.connection; the caller must already have
			// opened it.
			try {
				s.inputStream = s.connection.getInputStream();
				Diary.Out( "*************wwwwwwChildThread1********");
				byte[] bb = new byte[1024 * 4];
				int is = 0;
				byte[] totalbb = new byte[s.contentLength];
				// 返回实际读取的字节数
				while (s.stopped == 0 && is < totalbb.length
						&& (s.bytesRead = s.inputStream.read(bb, 0,
								Math.min(bb.length, totalbb.length - is))) != -1) {
					
					for (int i = 0; i < s.bytesRead; i++) {
						totalbb[is] = bb[i];
						is++;
					}
					byte[] isb = new byte[is];
					for (int i = 0; i < is; i++) {
						isb[i] = totalbb[i];
					}
					// 将已读取的数据存入byte数组，传入数据库类的save3()方法
					
					Diary.Out("is = "+isb.length);
					
					if (isb.length == s.contentLength) {
						// Inserts when no row exists and otherwise deletes then saves, so each key
						// keeps a single row.
						if (s.adDb3.select3(s.adKey) == null) {
							s.adDb3.save3(s.adKey, isb.length, isb,
									1);
						} else {
							s.adDb3.delete3(s.adKey);
							s.adDb3.save3(s.adKey, isb.length, isb,
									1);
						}
					} else {
						if (s.adDb3.select3(s.adKey) == null) {
							s.adDb3.save3(s.adKey, isb.length, isb,
									0);
						} else {
							s.adDb3.delete3(s.adKey);
							s.adDb3.save3(s.adKey, isb.length, isb,
									0);
						}
						
					}
					
				}
				s.inputStream.close();
			} catch (Exception e) {
				Diary.Out(e.toString());
			} finally {
				if (s.connection != null) {
					s.connection.disconnect();
				}
			}
			 
		}
		// Reached after either path, including the exception cases, because both catch blocks
		// swallow the error.
		s.adDb3.closeDB();
	}

}
