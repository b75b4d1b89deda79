/*
 * Builds HTTP connection wrappers from URL strings: the three-argument open parses the URL and
 * stores the opened HttpURLConnection in the wrapper's package-private field; the one-argument
 * open delegates to it, and the file variant always throws IOException.
 */
package ElviVex.Net;

import ElviVex.Connection;
import ElviVex.FileConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Connector {

	public static final String READ_WRITE = "";
	public static final String READ = null;
	public static final String WRITE = null;

	/**
	 * Never returns null: a malformed URL or a failed openConnection still yields a wrapper, but
	 * with its connection left null.
	 */
	public static HttpConnection open(String url, String readORwritemode,
			boolean b) {
		HttpConnection rv = new HttpConnection();
		URL url_ = null;
		try {
			url_ = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return rv;
		}
		try {
			rv.http = (HttpURLConnection) url_.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rv;
	}

	public static Connection open(String url) {
		return open(url, READ_WRITE, true);
	}

	public static FileConnection open(String url, String mode)
			throws IOException {
		throw new IOException();
	}
}
