/*
 * Carries out the HTTP side of ad requests. It posts a serialized request and parses the reply
 * into a ResponseAdJson, posts reports whose reply is ignored, fetches landing-page JSON by GET,
 * and downloads raw resource bytes. The GET and POST paths share the httpClient field: each
 * request shuts down the previous client and builds a new one. A returned response stays readable
 * only until close() or the next request shuts its client down. Network and I/O failures are
 * caught and turned into null or empty results.
 */
package com.jallatix.android.ad.request;

import android.util.Log;

import com.jallatix.android.utility.LogExceptionUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class RequestAdHelper {

    public String currentUrl;

    private final String TAG = "RequestAdHelper";
    /**
     * http api
     */
    HttpClient hc = null;
    /**
     * http client used for the current request
     */
    private HttpClient httpClient = null;

    /**
     * Cleared while sendAdRequeset waits for and reads a reply. Its failure and success paths set
     * it back to true.
     */
    public boolean iRequest = true;


    /**
     * 获取响应的流Byte[]
     *
     * @param inputStream
     * @return the bytes read, or an empty array on I/O error
     */
    public static byte[] convertInputStreamToByteArray(InputStream inputStream) {
        // Reads one byte at a time; the BufferedInputStream keeps these single-byte reads off the
        // underlying stream. If an IOException occurs, bytes stays the empty array, so data read
        // before the error is dropped.
        BufferedInputStream bin = null;
        ByteArrayOutputStream arrayOutputStream = null;
        byte[] bytes = new byte[0];
        try {
            bin = new BufferedInputStream(inputStream);
            arrayOutputStream = new java.io.ByteArrayOutputStream();
            int len = bin.read();
            while (len != -1) {
                arrayOutputStream.write((byte) len);
                len = bin.read();
            }
            bytes = arrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (arrayOutputStream != null) {
                    arrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bin != null) {
                    // Closing the buffered wrapper also closes the caller's inputStream.
                    bin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * Returns the response only on status 200; a blank URL, any other status or any exception
     * gives null. The entity is still backed by httpClient, so it must be read before close() or
     * the next request shuts that client down.
     */
    private HttpResponse getLpgResponse(String lpgUrl) {
        HttpResponse res = null;
        if (lpgUrl == null || lpgUrl.trim().equals("")) {
            return res;
        }

        HttpParams params = new BasicHttpParams();
        // The connect and socket timeouts are both 2000 ms. If the server does not connect or
        // answer in time, execute throws and the method returns null.
        params.setParameter("http.socket.timeout", 2000);
        params.setParameter("http.connection.timeout", 2000);
        try {
            // The earlier client is shut down first, so only one client is held at a time, and a
            // response from it that has not been read can no longer be consumed.
            if (httpClient != null) {
                httpClient.getConnectionManager().closeExpiredConnections();
                httpClient.getConnectionManager().shutdown();
                httpClient = null;
            }
            httpClient = new DefaultHttpClient(params);
            HttpGet httpGet = new HttpGet(lpgUrl);
            HttpResponse httpResponse = httpClient.execute(httpGet);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                res = httpResponse;
            }
        } catch (Exception ex) {
            LogExceptionUtil.getInstance().logExcep(TAG, ex);
        }
        return res;
    }

    /**
     * Posts the bytes from adMsg.GetBinaryStream() as the body to a fixed endpoint. It uses the
     * same client swap and timeouts as getLpgResponse, and returns the response only on status
     * 200, otherwise null.
     */
    private HttpResponse sendPost(IReqAdMsg adMsg) {

        HttpResponse res = null;

        String url = "http://mobi.adsage.com/sdk/default.js";
        HttpParams params = new BasicHttpParams();
        params.setParameter("http.socket.timeout", 2000);
        params.setParameter("http.connection.timeout", 2000);
        try {
            if (httpClient != null) {
                httpClient.getConnectionManager().closeExpiredConnections();
                httpClient.getConnectionManager().shutdown();
                httpClient = null;
            }
            httpClient = new DefaultHttpClient(params);
            HttpPost httpPost = new HttpPost(url);
            byte[] byteStream = adMsg.GetBinaryStream();
            ByteArrayEntity byteArrayEntity = new ByteArrayEntity(byteStream);
            httpPost.setEntity(byteArrayEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);

            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                res = httpResponse;
            } else {
                JallaTixDebug.log("JallaTixSDK", "Server has no response");
            }
        } catch (Exception ex) {
            LogExceptionUtil.getInstance().logExcep(TAG, ex);
            JallaTixDebug.log("service", "req helper " + ex.getMessage());
        }
        return res;
    }

    /**
     * For messages whose reply is not needed: the response is dropped and the client is shut down
     * at once.
     */
    public void ReportMsg(IReqAdMsg adMsg) {
        sendPost(adMsg);
        close();
    }

    /**
     * 关闭http链接
     */
    public void close() {
        try {
            if (httpClient != null
                    && httpClient.getConnectionManager() != null) {
                httpClient.getConnectionManager().closeExpiredConnections();
                httpClient.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so even if shutdown throws, the next request builds a new
            // client.
            httpClient = null;
        }
    }

    /**
     * Fetches each URL in list order and parses its body into its own ResponseAdJson, keyed by
     * URL; a duplicate URL overwrites the earlier entry. The result is all or nothing: a null or
     * empty list, a failed request, a blank body or any exception returns null rather than a
     * partial map.
     */
    public Map<String, IResAdMsg> getLandingPageJson(List<String> lpgUrls) {
        Map<String, IResAdMsg> lpgMap = null;
        if (lpgUrls == null || lpgUrls.size() < 1) {
            return lpgMap;
        }
        lpgMap = new HashMap<String, IResAdMsg>();
        IResAdMsg resMsg = new ResponseAdJson();
        try {
            for (String lpgurl : lpgUrls) {
                HttpResponse res = getLpgResponse(lpgurl);
                if (res == null) {
                    lpgMap = null;
                    Log.e(TAG, "根据Lpgurl去获取landingpage内部文件内容失败..");
                    break;
                }
                // The body is read before the next getLpgResponse call, which would shut down the
                // client this entity depends on.
                String httpEntity = EntityUtils.toString(res.getEntity(),
                        "UTF-8");

                if (httpEntity == null || httpEntity.trim().equals("")) {
                    lpgMap = null;
                    Log.e(TAG, "lpgurl对应的html json文件内容为空");
                    break;
                }
                resMsg.fillByString(httpEntity);

                lpgMap.put(lpgurl, resMsg);
                // A new object after each put keeps the map entries from sharing one instance.
                resMsg = new ResponseAdJson();
            }
        } catch (Exception e) {

            LogExceptionUtil.getInstance().logExcep(TAG, e);
            lpgMap = null;

        } finally {
            close();
        }
        return lpgMap;
    }

    /**
     * A null or blank URL, or an I/O failure, returns an empty array. MalformedURLException is a
     * subclass of IOException, so a bad URL is also caught below and yields an empty array.
     */
    public byte[] getResourceStream(String resUrl)
            throws MalformedURLException {
        byte[] resBytes = new byte[0];
        if (null != resUrl && !"".equals(resUrl.trim())) {
            InputStream inputStream = null;
            try {
                inputStream = new URL(resUrl).openStream();
                resBytes = convertInputStreamToByteArray(inputStream);
            } catch (IOException e) {
                // unreachable resource: an empty array is returned
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return resBytes;
    }

    // 发送广告请求，并获取返回值
    public IResAdMsg sendAdRequeset(IReqAdMsg req) {
        // Marked busy before the request is sent.
        iRequest = false;
        IResAdMsg res = null;
        JallaTixDebug.log("RequestAd", req.toString());
        HttpResponse httpResponse = sendPost(req);
        // res starts as an empty ResponseAdJson and is replaced by null on failure, so callers get
        // either a filled object or null.
        res = new ResponseAdJson();
        if (null == httpResponse) {
            Log.e(TAG, "服务器返回NULL");
            res = null;
            iRequest = true;
            // This branch calls close itself, because the finally below belongs only to the other
            // branch.
            close();
        } else {
            try {
                // The entity is read as UTF-8 before close() in the finally shuts down the
                // connection it streams from.
                String str = EntityUtils.toString(httpResponse.getEntity(),
                        "UTF-8");
                if (null != str && !str.trim().equals("")) {
                    // If fillByString throws an Exception, the catch below returns null.
                    res.fillByString(str);
                } else {
                    Log.e(TAG, "广告响应数据为null....");
                    res = null;
                }
                iRequest = true;
            } catch (Exception e) {
                Log.e(TAG, "抛异常了》。。。。。。" + e.getMessage());
                JallaTixDebug.log("JallaTixSDK", "get response stream error");
                res = null;
                iRequest = true;
            } finally {
                close();
            }
        }
        return res;
    }
}
