/*
 * Runs HTTP requests for HLHttpObject items on one worker thread, taking them in order from a
 * queue that send fills and run drains. start must be called before queued items are processed,
 * and stop clears isRunning and keeps waking the worker until it exits. Cancel and Clear bump
 * curId. The worker compares curId with the id it copied when dequeuing, so any later check
 * abandons the current request. Each reply is inflated, parsed as JSON and then passed to
 * eventReceived or to the request's own Action, or kept for polling through getReceivedDatas,
 * depending on type.
 */
package MidaDex.http;

import JalveLix.HLClass;
import JalveLix.HLClassManager;

import MidaDex.base.HLString;
import MidaDex.base.HLUtil;
import MidaDex.handfere.HLSave;
import MidaDex.json.HLJSONObject;

import ElviVex.Net.HttpConnection;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.util.Vector;

public final class HLHttpClient extends HLAClient implements Runnable{    
    /**
     * Generation counter, volatile because Cancel and Clear change it from callers' threads while
     * the worker reads it in isCancel.
     */
    public volatile int curId;
    public int id;
    private Vector sendQueue;
    /**
     * Static list shared by every client instance; each request sits in it, with startTime set,
     * while its connection is opened and read, and the worker's finally block removes it.
     */
    public static Vector netCheckTimeOut = new Vector();
    public int type;
    public static final int TYPE_GAME=0;
    public static final int TYPE_OTHER=1;
	private Vector receiveQueue= new Vector();
    public HLClass GetClass(HLClassManager classManager){
        return classManager.GetLibClass(6, 2);
    }
    /**
     * Index 0 is curId, 1 is id and 2 is type; any other index yields 0 here and is ignored by
     * SetInt.
     */
    public int GetInt(int index)
    {
        switch(index)
        {
            case 0:return curId;
            case 1:return id;
            case 2:return type;
            default:return 0;
        }
    }

    public void SetInt(int index,int value)
    {
        switch(index)
        {
            case 0:curId=value;break;
            case 1:id=value;break;
            case 2:type=value;break;
        }
    }

	public HLHttpClient()
    {
        super();
        sendQueue=new Vector();
        id=0;
        curId=0;
        type=TYPE_GAME;
        receiveQueue=new Vector();
    }
    public HLHttpClient(String serverName,String subAdress)
    {
        super();
        sendQueue=new Vector();
        id=0;
        curId=0;
        type=TYPE_GAME;
        this.serverName=serverName;
        this.subAdress=subAdress;
        receiveQueue=new Vector();
    }
    public void SetServer(HLString serverName,HLString subAdress)
    {
        this.serverName=serverName.string;
        this.subAdress=subAdress.string;
    }
    public void start() {
        workThread = new Thread(this);
        isRunning = true;
        workThread.start();
    }
    public void stop() {
        isRunning = false;
        if (workThread != null) {
            // Loops because a worker blocked in sendQueue.wait would otherwise never see isRunning
            // turn false; a worker busy with a request is only checked again after that request
            // finishes.
            while (workThread.isAlive()) {
                synchronized (sendQueue) {
                    sendQueue.notifyAll();
                }
                Thread.yield();
            }
            workThread = null;
        }
    }
    public void Cancel()
    {
    	synchronized (sendQueue)
    	{
    		curId++;
    	}
    }
    /**
     * Discards any reply not yet collected by getReceivedDatas, so a later poll sees only replies
     * to requests sent after this call.
     */
    public void send(HLHttpObject ob)
    {
    	synchronized(receiveQueue)
        {
			receiveQueue.removeAllElements();		
        }
    	synchronized(sendQueue)
		{
			sendQueue.addElement(ob);
			sendQueue.notifyAll();
		}
}
    /**
     * True once curId has moved past the value copied into id at dequeue; e.g. id=3, Cancel makes
     * curId 4, so the running request stops at its next check.
     */
    private boolean isCancel()
    {
        return curId!=id;
    }
    public void Clear()
    {
        synchronized (sendQueue)
        {
            sendQueue.removeAllElements();
            curId++;
        }
        
    }
    /**
     * Returns only the newest reply and removes all of them; returns null when nothing has arrived
     * since the last call or since send.
     */
    public HLJSONObject getReceivedDatas() {
		HLJSONObject datas=null;
		synchronized(receiveQueue)
        {
			if(receiveQueue.size()>0)
			{
				datas = (HLJSONObject)receiveQueue.elementAt(receiveQueue.size()-1);
			}
			receiveQueue.removeAllElements();
			return datas;
        }
	}
    public void run() {
        while (isRunning)
        {
        	byte[] receiveData;        	
        	HLHttpObject sendData=null;
            HttpConnection c=null;
            InputStream is=null;
            DataInputStream dis = null;
            ByteArrayOutputStream bStrm = null;
            synchronized(sendQueue)
            {
                if(sendQueue.size()<=0)
                {
                    try {
						sendQueue.wait();
					} catch (Exception e) {
					}
                    continue;
                }
                sendData=(HLHttpObject)sendQueue.firstElement();
                sendQueue.removeElementAt(0);
                // Copied under the queue lock so that any Cancel or Clear issued after this point
                // makes curId differ from id.
                id=curId;
            }
            if(isCancel()||sendData.isTimeOut)
            	continue;
            // Runs exactly once: i starts at 1, so the catch block's i-1<=0 test is always true
            // and a failure is reported on the first attempt.
            for(int i=1;i>0;i--)
            {
                try {
                 	// Start time in whole seconds; it is set before the connection is opened and
                 	// reset to 0 once a connection is obtained.
                 	sendData.startTime = (int) (System.currentTimeMillis() / 1000);
                	sendData.http=this;
                	netCheckTimeOut.addElement(sendData);
                    HLUtil.DebugPrintln("重试计数:"+i);
                    if(c==null)
                    c=GetConnetction(sendData, ap, serverName, subAdress);
                    if(isCancel()||sendData.isTimeOut)
                    	break;
                    if(c!=null)
                    {
                    	sendData.startTime=0;
                    	sendData.isTimeOut=false;
                        HLUtil.DebugPrintln("收到回复，准备接收数据");
                        is=c.openInputStream();
                        int len=c.getLength();
                        dis = new DataInputStream(is);
                        HLUtil.DebugPrintln("收到数据长度:"+len);
                        // A length of exactly -1 skips reading and reports eventFailed. Other
                        // negative lengths are read until the stream ends, and non-negative
                        // lengths are read for exactly that many bytes.
                        if(len!=-1)
                        {
                            if(isCancel()||sendData.isTimeOut)
                                break;
                        	if(len<0)
                        	{
                        		bStrm = new ByteArrayOutputStream();
                        		int ch;
                        		while ((ch = is.read()) != -1&&!isCancel()&&!sendData.isTimeOut)
                        		{
                        			bStrm.write(ch);
                        		}
                        		receiveData = bStrm.toByteArray();
                        		bStrm.close();	
                        	}
                        	else
                        	{
                        		// Reads in chunks of up to 8192 bytes; a stream that ends before
                        		// len bytes throws EOFException, which reaches the catch and
                        		// reports failure. This loop stops on cancel but does not test
                        		// isTimeOut.
                        		bStrm = new ByteArrayOutputStream(Math.min(len, 8192));
                        		byte[] buf = new byte[8192];
                        		int remaining = len;
                        		while (remaining > 0 && !isCancel())
                        		{
                        			int n = dis.read(buf, 0, Math.min(buf.length, remaining));
                        			if (n < 0)
                        				throw new EOFException();
                        			bStrm.write(buf, 0, n);
                        			remaining -= n;
                        		}
                        		receiveData = bStrm.toByteArray();
                        		bStrm.close();
                        	}
                        	// Adds the compressed byte count before the cancel check, so abandoned
                        	// replies are still counted.
                        	HLSave.AddFlow(receiveData.length);
                        	if(isCancel()||receiveData==null||receiveData.length<=0||sendData.isTimeOut)
                        		break;
                            // The raw body is inflated by HLGZIP before being decoded to a string
                            // and parsed.
                            String tmp=HLString.ValueOfBytes(HLGZIP.inflate(receiveData)).string;
                            HLUtil.DebugPrintln("收到数据 :"+tmp);
                            final HLJSONObject js=new HLJSONObject(tmp);
                            if(type==TYPE_GAME&&eventReceived!=null)
                                eventReceived.Action(sendData, js);
                            if(type==TYPE_OTHER)
                            {
                                // For TYPE_OTHER the reply is delivered only when no further
                                // request is queued, so a reply overtaken by a newer queued
                                // request is dropped.
                                if(sendQueue.size()<=0)
                                {
                                    synchronized(receiveQueue)
                                    {
                                    	if(sendData.e!=null)
                                    	{
                                        	// When sendData.e is not null, the parsed reply is
                                        	// stored in json and the request's Action is called;
                                        	// otherwise the reply becomes the single entry of
                                        	// receiveQueue.
                                        	sendData.json=js;
                                        	sendData.Action(sendData);
                                    	}
                                    	else
                                    	{
                                    		receiveQueue.removeAllElements();
                                            receiveQueue.addElement(js);
                                    	}
                                    }
                                }
                            }
                        }
                        else if(eventFailed!=null)
                            eventFailed.Action(this, sendData);
                        // Leaves the single-attempt loop after a delivered reply or a reported -1
                        // length.
                        break;
                    }
                    else
                    	throw new Exception();
                } catch (Exception e) {
                	//回复异常，发送错误
                	if(i-1<=0&&eventFailed!=null&&!sendData.isTimeOut)
                		eventFailed.Action(this, sendData);
				}finally
				{
					// Locks the static list because every client instance adds to it and removes
					// from it.
					synchronized (netCheckTimeOut)
					{
						if(netCheckTimeOut.contains(sendData))
							netCheckTimeOut.removeElement(sendData);
					}
                    //关闭网络连接
                	if(is!=null)
                		try {
							is.close();
						} catch (Exception e) {
							
						}
                    if(c!=null)
                    	try {
                        c.close();
							} catch (Exception e) {
							}
				}
            }
        }
    }
}
