/*
 * Posts URL-encoded form fields with caller-supplied headers and returns the response body as a
 * string. Each call builds its own client with 2-second connect and read timeouts and UTF-8
 * charsets, runs one request, and then shuts that client's connection manager down, so no
 * connection is reused between calls.
 */
package com.jallatix.android.http;

import java.io.IOException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class APPHttpClient {
	
	/**
	 * Builds a new client on every call, so the 200-connection limit and the 1 MB socket buffer
	 * apply only to that one client.
	 */
	private final static DefaultHttpClient getHttpClient() {
		HttpParams params = new BasicHttpParams();
		params.setParameter("http.protocol.version",
				HttpVersion.HTTP_1_1);
		params.setParameter("http.protocol.element-charset",
				"utf-8");
		params.setParameter("http.protocol.content-charset",
				"utf-8");
		params.setParameter("http.protocol.expect-continue", true);
		params.setParameter("http.socket.timeout", 2000);
		params.setParameter("http.connection.stalecheck", true);
		params.setParameter("http.connection.timeout", 2000);
		params.setParameter("http.socket.buffer-size", 1024 * 1024);
		params.setParameter("http.conn-manager.max-total", 200);

		DefaultHttpClient httpClient = new DefaultHttpClient(params);
		return httpClient;
	}
	
	
	public static String sendPost(String urlString, List<NameValuePair> nameValuePairs, Header[] headers) throws ClientProtocolException, IOException {
		DefaultHttpClient httpClient = APPHttpClient.getHttpClient();
		HttpPost httpPost = new HttpPost(urlString);
		httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		httpPost.setHeaders(headers);
		try {
		HttpResponse httpResponse = httpClient.execute(httpPost);
		// Any status other than 200 gives an empty string rather than null or an exception, so
		// callers test for "". Network failures still throw.
		if (httpResponse.getStatusLine().getStatusCode() == 200) {
			return EntityUtils.toString(httpResponse.getEntity());
		}else{
			return "";
		}
		} finally {
			// Runs on every exit, including after an exception. On success the body has already
			// been read, because the return value is computed before the finally block runs.
			httpClient.getConnectionManager().shutdown();
		}
	}
	
}
