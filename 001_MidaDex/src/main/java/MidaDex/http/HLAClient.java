/*
 * Opens an HTTP POST connection, writes a request body and returns the connection only when the
 * server answers 200. GetConnetction is static and works from its arguments, not from the
 * serverName and subAdress fields. On success it records the access mode it used in the static ap,
 * which later calls can pass back in. Sent byte counts are added through HLSave.AddFlow.
 */
package MidaDex.http;

import JalveLix.MidaDexObject;

import MidaDex.base.HLString;
import MidaDex.base.HLUtil;
import MidaDex.handfere.HLSave;

import ElviVex.Net.Connector;
import ElviVex.Net.HttpConnection;

import java.io.DataOutputStream;
import java.io.OutputStream;

/**
 * 负责Http请求的发送
 */
public class HLAClient extends MidaDexObject
{
    public static final int AP_CMNET = 1;
    public static final int AP_CMWAP = 2;
    public static final int MAX_RETRY_COUNT = 1;
    public static final int TIMEOUT_TIME = 40;
    public static IEvent eventReceived = null;             // 发送数据后事件
    public static IEventFailed eventFailed = null;         // 连接失败事件
    /**
     * Starts as AP_CMNET and is overwritten by each successful GetConnetction call.
     */
    public static int ap = AP_CMNET;        // 当前所采用的连接方式
    
    public String serverName; // 服务器名
    public String subAdress; // 子链接地址
    // 工作线程
    public Thread workThread;                          // 连接操作时所使用的工作线程
    protected boolean isRunning = false;              // 标记工作是否完成
    
    /**
     * 按接入方式打开POST连接并发送数据,响应码为200时返回该连接,否则返回null.
     * cmwap方式经代理10.0.0.172转发,目标主机由X-Online-Host指定
     */
    public static HttpConnection GetConnetction(HLHttpObject sendData,int ap,String serverName,String subAdress)
    {
        HttpConnection c = null;
        try
        {
            // The loop body runs once, because every path returns, breaks or throws.
            while (true)
            {
                // Any value other than AP_CMNET, not only AP_CMWAP, takes the proxy branch.
                if (ap == AP_CMNET)
                {
                    HLUtil.DebugPrintln("以cmnet模式打开网址:" + "http://" + serverName + subAdress);
                    c = Connector.open("http://" + serverName + subAdress, "", true);
                } else
                {
                    HLUtil.DebugPrintln("以cmwap模式打开网址:" + "http://" + serverName + subAdress);
                    c = Connector.open("http://10.0.0.172" + subAdress, "", true);
                    c.setRequestProperty("X-Online-Host", serverName);
                    c.setRequestProperty("Accept", "*/*");
                }
                // 请求方式
                c.setRequestMethod(HttpConnection.POST);
                // 请求信息
                c.setRequestProperty("Accept-Language", "cn");
                c.setRequestProperty("Accept-Charset", "UTF-8");
                c.setRequestProperty("Content-Type","application/x-www-form-urlencoded");

                HLUtil.DebugPrintln("打开网址成功，准备发送数据");
                byte[] sendbytes = HLString.GetBytes1(sendData.toString());
                OutputStream os = c.openOutputStream();
                DataOutputStream dos = new DataOutputStream(os);
                dos.write(sendbytes);
                // Counts the body length in bytes before the reply is checked, so a 120-byte body
                // adds 120 even when the server then rejects it.
                HLSave.AddFlow(sendbytes.length);
                HLUtil.DebugPrintln("发送数据 :" + sendData.toString());
                os.close();
                // A missing Content-Type header throws here, which leads to the catch and a null
                // result. A WML reply closes this connection and returns a fresh call with the same
                // arguments.
                if (c.getHeaderField("Content-Type").indexOf("text/vnd.wap.wml") > -1)
                {
                    c.close();
                    return GetConnetction(sendData,ap,serverName,subAdress);
                }
                if (c.getResponseCode() == HttpConnection.HTTP_OK)
                {
                    HLAClient.ap = ap;
                    return c;
                }
                // A non-200 reply, for example 404, closes the connection and ends with null.
                c.close();
                break;
            }
        } catch (Exception e)
        {
            // Errors from opening, writing or reading headers are swallowed, and the caller sees
            // only null.
            if (c != null)
            {
                try
                {
                    c.close();
                } catch (Exception e1)
                {
                }
            }
        }
        return null;
    }
}
