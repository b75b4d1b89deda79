/*
 * Gives the Apache HTTP client TLS sockets: connectSocket reuses the caller's socket or makes one,
 * binds and connects it with the client's timeouts, and layers TLS over it if it is still plain;
 * each socket this factory creates goes through verifyHost first.
 */
package com.jallatix.android.sns.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The "https" scheme of SNSClient: TLS sockets of the platform's default SSL context, with the
 * server's certificate checked against the host name. Uses only the socket-factory API that the
 * platform's and httpclient's org.apache.http share.
 */
public class SNSSSLSocketFactory implements LayeredSocketFactory {

	private final SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();

	public Socket createSocket() throws IOException {
		return verifyHost(factory.createSocket());
	}

	public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress,
			int localPort, HttpParams params) throws IOException {
		// A socket given by the caller is used as it is; otherwise a new unconnected TLS socket is
		// made.
		Socket socket = sock != null ? sock : createSocket();
		// Binds only when a local address or port was asked for; a negative port becomes 0, which
		// lets the system pick one.
		if (localAddress != null || localPort > 0) {
			socket.bind(new InetSocketAddress(localAddress, localPort < 0 ? 0 : localPort));
		}
		// Connect and read timeouts come from the client's HttpParams, where 0 means no limit.
		socket.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
		socket.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
		if (!(socket instanceof SSLSocket)) {
			// Wraps the plain socket in TLS over the connection just made; autoClose true makes
			// closing the wrapper close the plain socket too.
			return createSocket(socket, host, port, true);
		}
		return socket;
	}

	public boolean isSecure(Socket sock) {
		return sock instanceof SSLSocket;
	}

	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return verifyHost(factory.createSocket(socket, host, port, autoClose));
	}

	private static Socket verifyHost(Socket socket) {
		SSLSocket ssl = (SSLSocket) socket;
		SSLParameters p = ssl.getSSLParameters();
		// The HTTPS endpoint identification algorithm makes the handshake check the certificate's
		// names against the host.
		p.setEndpointIdentificationAlgorithm("HTTPS");
		ssl.setSSLParameters(p);
		return ssl;
	}
}
