/*
 * Uploads HLAHttpObjectFile items as multipart POST bodies on a worker thread that drains a queue
 * filled by send. GetInstance lazily builds a shared, started instance aimed at the server name
 * and sub-address from HLAppConfig, and Init can repoint it. Each body is the object's toString
 * part, then an optional file part made of fileDes and data1, then endString, with each written
 * byte count added through HLSave.AddFlow. A 200 reply of known length is read, inflated and
 * parsed as JSON. The parsed reply is stored as the single entry of receiveQueue and passed to
 * eventAcceptData, eventReceived and the object's own Action, in that order.
 */
package MidaDex.http;

import JalveLix.HLClass;
import JalveLix.HLClassManager;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLString;
import MidaDex.base.HLUtil;
import MidaDex.handfere.HLSave;
import MidaDex.json.HLJSONObject;

import ElviVex.Net.Connector;
import ElviVex.Net.HttpConnection;

import java.io.DataInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
* 这个类是用于向服务器上传数据类<br>
* 调用这个类的send(HLAHttpObjectFile ob)方法上传数据
*/
public final class HLHttpClientUploadFile extends HLAClient implements Runnable{
    private Vector receiveQueue;
    private Vector sendQueue;
    /**
     * One-shot listener: it is cleared after the first reply it receives, so it must be set again
     * for each upload that should trigger it.
     */
    public IEvent eventAcceptData;
    public HLClass GetClass(HLClassManager classManager){
        return classManager.GetLibClass(6, 4);
    }
    public HLHttpClientUploadFile()
    {
        super();
        receiveQueue=new Vector();
        sendQueue=new Vector();
    }
    private static HLHttpClientUploadFile http;
    private HLHttpClientUploadFile(String serverName,String subAdress)
    {
        super();
        receiveQueue=new Vector();
        sendQueue=new Vector();
        this.serverName=serverName;
        this.subAdress=subAdress;
    }
    public void Init(HLString serverName,HLString subAdress)
    {
        this.serverName=serverName.string;
        this.subAdress=subAdress.string;
    }
    public static HLHttpClientUploadFile GetInstance()
    {
        if (http == null) {
            http = new HLHttpClientUploadFile(HLAppConfig.serverName.string, HLAppConfig.subAdress.string);
            http.start();
        }
        return http;
    }
    public void start() {
        // Stopping first makes a repeated start wait for the previous worker to exit rather than
        // run two workers on one queue.
        stop();
        workThread = new Thread(this);
        isRunning = true;
        workThread.start();
    }
    public void stop() {
        isRunning = false;
        if (workThread != null) {
            // Wakes a worker blocked in sendQueue.wait so it can see isRunning turn false; a
            // worker in the middle of an upload is waited on until that upload finishes.
            while (workThread.isAlive()) {
                synchronized (sendQueue) {
                    sendQueue.notifyAll();
                }
                Thread.yield();
            }
            workThread = null;
        }
    }
    public void send(HLAHttpObjectFile ob)
    {
        synchronized (sendQueue) {
            sendQueue.addElement(ob);
            sendQueue.notifyAll();
        }
    }
    public void Cancel() {
    }
    /**
     * Reads exactly len bytes in chunks of up to 8192; e.g. len 20000 takes reads of 8192, 8192
     * and 3616, or more reads if the stream returns less. It throws EOFException if the stream
     * ends early, and len 0 returns an empty array.
     */
    private static byte[] readBytes(InputStream in, int len) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 8192));
        byte[] buf = new byte[8192];
        int remaining = len;
        while (remaining > 0) {
            int n = in.read(buf, 0, Math.min(buf.length, remaining));
            if (n < 0)
                throw new EOFException();
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
    public void run() {
        while (isRunning)
       {HLAHttpObjectFile receiveData;
            synchronized (sendQueue) {
                if (sendQueue.size() <= 0) {
                    try {
						sendQueue.wait();
					} catch (Exception e) {
					}
                    continue;
                }
                receiveData = (HLAHttpObjectFile) sendQueue.firstElement();
                sendQueue.removeElementAt(0);
            }
            HttpConnection c = null;
            InputStream is = null;
            OutputStream os = null;
            DataInputStream dis = null;
            int i=1;
            // Single pass: i starts at 1 and is set to 0 on success, so no upload is retried.
            for(;i>0;i--)
            {
                HLUtil.DebugPrintln("重试计数:"+i);
                try {
                // With ap equal to 1 the URL is opened directly; otherwise it goes to a fixed
                // address and the real host travels in the X-Online-Host header.
                if(ap==1)
                {
                    HLUtil.DebugPrintln("以cmnet模式打开网址:"+"http://"+serverName+subAdress);
                    c=(HttpConnection) Connector.open("http://"+serverName+subAdress);
                }
                else
                {
                    HLUtil.DebugPrintln("以cmwap模式打开网址:"+"http://"+serverName+subAdress);
                    c = (HttpConnection) Connector.open("http://"+"10.0.0.172"+subAdress);
                    c.setRequestProperty("X-Online-Host", serverName);
                }
                c.setRequestMethod("POST");
                c.setRequestProperty("Accept-Charset", "UTF-8");
                c.setRequestProperty("Content-Type",
                        "multipart/form-data; boundary=---------7d4a6d158c9");
                byte[] des=HLString.GetBytes1(receiveData.toString());
                
                byte[] end=HLString.GetBytes1(receiveData.endString());
                byte[] fileDes=null;
                // The file part is built and written only when data1 is present; otherwise only
                // the leading and closing parts are sent.
                if(receiveData.data1!=null)	
                	fileDes=HLString.GetBytes1(receiveData.fileDes());
                HLUtil.DebugPrintln("打开网址成功，准备发送数据");
                os = c.openOutputStream();
                DataOutputStream dos=new DataOutputStream(os);
                dos.write(des);
                HLSave.AddFlow(des.length);
                if(receiveData.data1!=null)
                {dos.write(fileDes);
                dos.write(receiveData.data1);HLSave.AddFlow(fileDes.length);HLSave.AddFlow(receiveData.data1.length);}
                dos.write(end);HLSave.AddFlow(end.length);
                HLUtil.DebugPrintln("发送数据 :"+receiveData.toString()+receiveData.fileDes()+receiveData.data1+receiveData.endString());
                // Closing the output stream ends the request body before the response code is
                // requested.
                os.close();os=null;
                HLUtil.DebugPrintln("发送数据成功，等待回复");
                if(c.getResponseCode() == 200)
                {
                HLUtil.DebugPrintln("收到回复，准备接收数据");
                is=c.openInputStream();
                int len=c.getLength();
                dis = new DataInputStream(is);
                HLUtil.DebugPrintln("收到数据长度:"+len);
                // A negative length leaves the loop without reading, so no callback runs; a
                // non-200 status likewise ends with no callback.
                if(len>=0)
                {	
                byte[] 		receiveDatas=readBytes(dis, len);
                byte[] 	buffer=HLGZIP.inflate(receiveDatas);
                HLUtil.DebugPrintln("添加数据到接收队列");
                String tmp1=HLString.ValueOfBytes(buffer).string;
                HLJSONObject js=new HLJSONObject(tmp1);
                
                // Replaces rather than appends, so only the latest reply is held.
                receiveQueue.removeAllElements();
                receiveQueue.addElement(js);
                HLUtil.DebugPrintln("收到数据 :"+tmp1);
                i=0;
                if(eventAcceptData!=null)
                {
                    eventAcceptData.Action(this, js);
                    eventAcceptData=null;
                }
                if (eventReceived != null)
                    eventReceived.Action(receiveData, js);
                // Called after both listeners, with the same parsed reply.
                receiveData.Action(js);
                	
                }
                else
                	break;
                	
                }
                }catch (Exception e) {
                	// Any exception while connecting, writing, reading, inflating or parsing
                	// reports eventFailed, passing the upload object as both arguments.
                	if (eventFailed != null)
                        eventFailed.Action(receiveData, receiveData);
                }finally
                {
                    if (os != null)
                    {
                        try {
                            os.close();
                        }catch(Exception e){
                        }
                        os = null;
                    }
                    if (is != null)
                    {
                        try {
                            is.close();
                        }catch(Exception e){
                        }
                    }
                    if (c != null)
                    {
                        try {
                            c.close();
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
