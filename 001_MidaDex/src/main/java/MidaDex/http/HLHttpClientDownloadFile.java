/*
 * Downloads HLANetFile items one at a time on a worker thread fed by send, and GetInstance lazily
 * builds one shared, started instance. For each queued file the worker skips HLImage items when
 * HLSave.noImageMode is 1. It tries a stored copy when isCheckSave is set, and otherwise issues a
 * GET and hands the response stream to the file's Create. After a successful download, every other
 * queued file with the same url receives the same result through SetThing and is dropped from the
 * queue.
 */
package MidaDex.http;

import JalveLix.HLClass;
import JalveLix.HLClassManager;

import MidaDex.base.HLImage;
import MidaDex.base.HLString;
import MidaDex.base.HLUtil;
import MidaDex.handfere.HLSave;
import MidaDex.io.HLFile;

import ElviVex.Net.Connector;
import ElviVex.Net.HttpConnection;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
* 这个类是用于HTTP协议下载图片的类
*/
public final class HLHttpClientDownloadFile extends HLAClient implements Runnable{
    private static HLHttpClientDownloadFile http;
    private Vector sendQueue;
    private Vector recevieQueue;
    public static final int TYPE_IMMDIATLELLY_ACTION=0;
    public static final int TYPE_WAIT_ACITON=1;
    public int type;
    public HLClass GetClass(HLClassManager classManager){
        return classManager.GetLibClass(6, 3);
    }
    /**
     * The index is ignored; both accessors read or write type.
     */
    public void SetInt(int index, int value) {
        this.type = value;
    }
    public int GetInt(int index) {
        return type;
    }
public static HLHttpClientDownloadFile GetInstance()
{
	if(http==null)
	{
		http=new HLHttpClientDownloadFile();
		http.start();
		http.type=TYPE_IMMDIATLELLY_ACTION;
	}
	return http;
}

private HttpConnection c;

public HLHttpClientDownloadFile()
{
	sendQueue=new Vector();
	recevieQueue=new Vector();
}

public void start() {
	// Stopping first makes a second start wait for the old worker to exit before launching a new
	// one.
	this.stop();
	workThread = new Thread(this);
	isRunning = true;
	workThread.start();
}

public void stop() {
	isRunning = false;
	if (workThread != null) {
		while (workThread.isAlive()) {
			synchronized (sendQueue) {
				sendQueue.notifyAll();
			}
			Thread.yield();
		}
		workThread = null;
	}
}

/**
 * A file already queued, as judged by Vector.contains and so by equals, is not added twice, but
 * the worker is still notified.
 */
public void send(HLANetFile file) {
    synchronized (sendQueue) {
        if(!sendQueue.contains(file))
            sendQueue.addElement(file);
        sendQueue.notifyAll();
        return;
    }
}

/**
 * Returns the oldest held file and empties the whole queue; returns null when the queue is empty.
 */
public HLANetFile GetReceive()
{
	synchronized (recevieQueue)
	{
		if (recevieQueue.size() > 0) 
		{
			HLANetFile file = (HLANetFile) recevieQueue.firstElement();
			recevieQueue.removeAllElements();
			return file;
		}
	}
	return null;
}

/**
 * Drops pending files only; a download already in progress continues.
 */
public void Cancel()
{
	synchronized (sendQueue)
	{
		sendQueue.removeAllElements();
		sendQueue.notifyAll();
	}
}
public void RemoveFile(HLANetFile file)
{
	if(sendQueue.size()>0)
		sendQueue.removeElement(file);
}
public void run() {
    while (isRunning)
    {
        HLANetFile file;
        synchronized (sendQueue)
        {
            if (sendQueue.size() <= 0) {
            	try {
            		sendQueue.wait();
				} catch (Exception e) {
				}
                continue;
            }
            file = (HLANetFile) sendQueue.firstElement();
            sendQueue.removeElementAt(0);
        }
        if(HLSave.noImageMode==1)
        {
        	if(file instanceof HLImage)
        		continue;
        }
        if(file.isCheckSave)
        {
        	// The storage key is the last path segment including its slash, e.g. ".../img/a.png"
        	// gives "/a.png". When LoadFromRms succeeds, Create is fed the stored bytes and no
        	// network request is made.
        	file.subPath=new HLString(file.url.substring(file.url.lastIndexOf('/')));
        	HLFile tmp=new HLFile();
            if(tmp.LoadFromRms(file.subPath))
            {
                ByteArrayInputStream bis=new ByteArrayInputStream(tmp.data);
                file.Create(bis);
                continue;
            }
        }
        	
        c = null;
        InputStream is = null;
        int i=1;
        // Single pass: i starts at 1. A failure is caught silently, so that file never gets Create
        // called.
        for(;i>0;i--)
        {
            try {
	               if(ap==1)
	               {
	            	   HLUtil.DebugPrintln("以cmnet模式打开网址:"+file.url);
                   c = (HttpConnection)Connector.open(file.url);
	    		}
	            else
	            {
	            	String url=file.url.substring(7, file.url.length());
	            	serverName=url.substring(0, url.indexOf('/'));
	            	subAdress=url.substring(url.indexOf('/'), url.length());
	            	HLUtil.DebugPrintln("以cmwap模式打开网址:"+"http://"+serverName+subAdress);
	        		HLUtil.DebugPrintln("服务器:"+serverName);
	        		HLUtil.DebugPrintln("文件名:"+subAdress);
	        		c = (HttpConnection) Connector.open("http://"+"10.0.0.172"+subAdress);
	            	c.setRequestProperty("X-Online-Host", serverName);
	            }
		        c.setRequestProperty("Content-Type", "application/octet-stream");
		        c.setRequestMethod(HttpConnection.GET);
		        // Any status other than 200 leaves the file untouched and triggers no callback.
		        if(c.getResponseCode() == 200)
		        {
		          	if (c != null) {
                    HLUtil.DebugPrintln("下载图片成功");
                    is = c.openInputStream();
                    i=0;
                    file.Create(is);
                    synchronized (sendQueue) {
                    	// Walks backward so that removing an element does not shift the indexes
                    	// still to be visited.
                    	for(int j=sendQueue.size()-1;j>=0;j--)
                    	{
                    		HLANetFile tmp=(HLANetFile)sendQueue.elementAt(j);
                    		if(tmp.url.equals(file.url))
                    		{
                    			tmp.SetThing(file.GetThing());
                    			sendQueue.removeElementAt(j);
                    		}
                    	}
					}
                    is.close();
                }
            }
            } catch (Exception e) {
            } finally {
                if (is != null)
                {
                    try {
                        is.close();
                    }catch(Exception e){
                    }
                }
                
                if (c != null) {
                    try {
                        c.close();
                        c = null;
                    }
                    catch (Exception e) {
                    }
                }
            }
        }
        if(i==0)
        {
        	HLUtil.DebugPrintln("发生错误，添加错误指令到接收队列");
		}
    }
}
}
