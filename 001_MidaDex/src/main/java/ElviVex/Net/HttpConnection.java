/*
 * Wraps an HttpURLConnection supplied by Connector and delegates each request, header and stream
 * call to it, so that field must be set before any method is used. I/O failures are printed and
 * turned into null streams or a zero response code instead of being thrown to the caller.
 */
package ElviVex.Net;

import ElviVex.Connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class HttpConnection extends Connection {

	public static String GET = "GET";
	public static final String POST = "POST";
	HttpURLConnection http;
	public void setRequestProperty(String string, String string2) {
		http.addRequestProperty(string, string2);
	}

	public OutputStream openOutputStream() throws IOException {
		http.setDoOutput(true);
		OutputStream os=null;
		try {
			os = http.getOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return os;
	}

	public String getHeaderField(String string) {
		return http.getHeaderField(string);
	}

	/**
	 * Timeouts are in milliseconds and are set again on every call; an IOException, such as a
	 * refused connection, returns 0, which callers must not confuse with a real status code.
	 */
	public int getResponseCode() {
		http.setReadTimeout(3000000);
		http.setConnectTimeout(3000000);
		int code=0;
		try {
			code = http.getResponseCode();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return code;
	}

	public void close() {
		http.disconnect();
	}

	public InputStream openInputStream() {
		InputStream inputStream=null;
		try {
			inputStream = http.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	public int getLength() {
		return http.getContentLength();
	}

	public void setRequestMethod(String method)  {
		try {
			http.setRequestMethod(method);
		} catch (ProtocolException e) {
			e.printStackTrace();
		}
	}
	public static int HTTP_MOVED_PERM = 301;

	public static final int HTTP_MOVED_TEMP = 302;

	public static final int HTTP_OK = 200;

	public static final int HTTP_TEMP_REDIRECT = 307;
}
