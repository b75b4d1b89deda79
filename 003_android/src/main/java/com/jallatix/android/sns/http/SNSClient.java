/*
 * Sends HTTP requests to a remote service and turns the replies into JSON objects or plain
 * strings, mapping transport failures and any status other than 200 to SNSException. The
 * constructor builds one HttpClient on a thread-safe connection manager, and get, post and the
 * https image upload all share it: each ends in execute, reads the body as UTF-8 and then checks
 * the status. Image uploads to http addresses skip the client: the file is opened as a stream and
 * a multipart body framed with this instance's BOUNDARY is written by hand onto an
 * HttpURLConnection. Authorized requests carry an Authorization header built from the access token
 * held by SinaApp, plus an API-RemoteIP header holding the local host address when it can be
 * resolved.
 */
package com.jallatix.android.sns.http;

import com.jallatix.android.sns.model.SNSException;
import com.jallatix.android.sns.sina.SinaApp;
import com.jallatix.android.sns.utils.JSONUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;


import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 使用HTTP客户端发送请求，并同服务器进行数据交换，自身不带对应新浪微博API的方法
 */
public class SNSClient implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Built once in the constructor and shared by every request from this instance; the instanceof
	 * checks below reconfigure it only when it is a DefaultHttpClient.
	 */
	private HttpClient httpClient = null;
	
	// 此参数存在的主要原因：发布带图片的微博时，用来分割请求表单中的参数
	private String BOUNDARY = UUID.randomUUID().toString(); 
	/**
	 * Multipart framing: each part opens with PREFIX + BOUNDARY + LINEND, and the body ends with
	 * PREFIX + BOUNDARY + PREFIX + LINEND; the same random BOUNDARY serves every upload from this
	 * instance.
	 */
	private static final String PREFIX = "--" ;
	private static final String LINEND = "\r\n";
	
	// OK: Success!
    private static final int OK = 200;

	/**
	 * 初始化网络连接客户端<br>
	 * 1. 普通HTTP请求<br>
	 * 2. 使用线程安全的连接管理器
	 */
	public SNSClient() {
		// The same params object configures both the connection manager and the client, so these
		// values are the defaults for all requests.
		HttpParams params = new BasicHttpParams();
		// 协议版本及字符集
		params.setParameter("http.protocol.version", HttpVersion.HTTP_1_1);  
		params.setParameter("http.protocol.element-charset", "utf-8");
		params.setParameter("http.protocol.content-charset", "utf-8");
		// With expect-continue on, requests that carry a body send an Expect: 100-continue header
		// and wait for the server's go-ahead before sending the body.
		params.setParameter("http.protocol.expect-continue", true);             
		// HttpClient连接中，对应Socket连接设置超时时间, 默认0
		params.setParameter("http.socket.timeout", 20000);                       
		// 检查失效连接，并设置建立连接的超时时间(毫秒)
		params.setParameter("http.connection.stalecheck", true);
		// Two seconds to establish a connection by default; requests that go through request(...)
		// raise this to 60 seconds for that request only.
		params.setParameter("http.connection.timeout", 2000);  
		params.setParameter("http.socket.buffer-size", 8192);
		// 最大连接数
		params.setParameter("http.conn-manager.max-total", 200);  
		// The client can execute only URIs whose scheme is registered here, https on port 443 and
		// http on port 80 by default.
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// ssl通道
		schemeRegistry.register(new Scheme("https", new SNSSSLSocketFactory(), 443));
		// 设置普通http通道
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		// 多线程连接管理器，针对每个请求
		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params,schemeRegistry);
		// 实例化HTTP客户端
		httpClient = new DefaultHttpClient(cm, params);
	}
	
	/**
	 * 获取正常返回报文，用于下载任务
	 * @param uri 远程服务器地址的完整路径（包括参数）
	 * @return 服务器响应字符串（通常为下载文件数据流）
	 * @throws SNSException 当网络请求失败或者业务异常时，抛出微博异常
	 */
	public String getNormal(URI uri) throws SNSException {
		// Wraps the URI in a GET and returns the raw body text without parsing it or adding
		// authorization headers.
		return this.requestNormal(new HttpGet(uri));		
	}
	
	/**
	 * 获取正常返回报文，用于下载任务
	 * @param request GET请求
	 * @return 服务器响应字符串（通常为下载文件数据流）
	 * @throws SNSException 当网络请求失败或者业务异常时，抛出微博异常
	 * @see SNSClient#get(URI)
	 */
	public String requestNormal(HttpUriRequest request) throws SNSException {
		// Returns the body for status 200; for any other status it throws an SNSException that
		// carries both the body text and the status code.
		HttpResponse response = null;
		int statusCode = -1;
		String result;
		try {
			// The retry handler is replaced on the shared client before every execute: up to 3
			// retries, and false means a request that was already fully sent is not retried.
			if (this.httpClient instanceof DefaultHttpClient) {
				// 使用最大重试次数为3的请求重试处理器
				HttpRequestRetryHandler myRetryHandler = new DefaultHttpRequestRetryHandler(3, false);
				((DefaultHttpClient)httpClient).setHttpRequestRetryHandler(myRetryHandler);
			}
			// 执行GET请求并获取返回内容
			response = this.httpClient.execute(request);
			statusCode = response.getStatusLine().getStatusCode();
			// The body is read before the status check so that error text from the server ends up
			// in the exception; reading it to a string also consumes the entity.
			result = EntityUtils.toString(response.getEntity(), "utf-8");
			if (statusCode != OK) {
				throw new SNSException(result, statusCode);
			}
		} 
		catch (ClientProtocolException e) {
			// ClientProtocolException is a subclass of IOException, so it has to be caught first
			// to get its own message.
			throw new SNSException("客户端协议出错!", e);
		}
		catch (IOException e) {
			throw new SNSException("IO错误!", e);
		}
		return result;
	}
	
	/**
	 * 执行GET请求<br>
	 * 1. 配置请求参数<br>
	 * 2. 实例化请求<br>
	 * 3. 实例化重试处理器（最大尝试三次）<br>
	 * 4. 实例化返回
	 * @param uri 远程服务器地址的完整路径（包括参数）
	 * @return 服务器响应Json对象
	 * @throws SNSException 当网络请求失败或者业务异常时，抛出微博异常
	 */
	public JSONObject get(URI uri) throws SNSException {
		// Defaults to an authenticated request, so the OAuth2 headers are added whenever a token
		// is present.
		return get(uri, true);
	}
	
	/**
	 * 执行GET请求<br>
	 * 1. 配置请求参数<br>
	 * 2. 实例化请求<br>
	 * 3. 实例化重试处理器（最大尝试三次）<br>
	 * 4. 实例化返回
	 * @param uri 远程服务器地址的完整路径（包括参数）
	 * @return 服务器响应Json对象
	 * @throws SNSException 当网络请求失败或者业务异常时，抛出微博异常
	 */
	public JSONObject get(URI uri, boolean authenticated) throws SNSException {
		HttpUriRequest request = new HttpGet(uri);
		return request(request, authenticated);
	}

	/**
	 * 执行POST请求<br>
	 * 1. 配置请求参数<br>
	 * 2. 实例化请求<br>
	 * 3. 实例化重试处理器（最大尝试三次）
	 * @param uri 远程服务器地址的完整路径（包括参数）
	 * @return 服务器响应Json对象
	 * @throws SNSException 当网络请求失败或者业务异常时，抛出微博异常
	 */
	public JSONObject post(URI uri) throws SNSException {
		// Sends a POST with no body and with authorization headers.
		return post(uri, null, true);
	}

	/**
	 * 执行POST请求<br>
	 * 1. 配置请求参数<br>
	 * 2. 实例化请求<br>
	 * 3. 实例化重试处理器（最大尝试三次）
	 * @param uri 远程服务器地址的完整路径（包括参数）
	 * @return 服务器响应Json对象
	 * @throws SNSException 当网络请求失败或者业务异常时，抛出微博异常
	 */
	public JSONObject post(URI uri, List<? extends NameValuePair> params) throws SNSException {
		return post(uri, params, true);
	}

	/**
	 * A form body is attached only when params is non-null and non-empty; for example, status=hi
	 * and lat=1 become the UTF-8 body status=hi&lat=1. Otherwise the POST goes out without a body.
	 */
	public JSONObject post(URI uri, List<? extends NameValuePair> params, boolean authenticated) throws SNSException {
		HttpPost request = new HttpPost(uri);
		if (params != null && !params.isEmpty()) {
			HttpEntity entity;
			try {
				entity = new UrlEncodedFormEntity(params, "utf-8");
				request.setEntity(entity);
			} catch (UnsupportedEncodingException e) {
				throw new SNSException("不支持UTF-8字符集!", e);
			}
		}
		// Both branches have the same effect, because request(request) passes true, which is what
		// authenticated holds in this branch.
		if (authenticated) {
			return request(request);
		}
		else {
			return request(request, authenticated);
		}
	}

	/**
	 * 执行带有图片的POST请求，图片内容从文件中读取，发送后不删除该文件
	 * @param uri 远程服务器地址的完整路径（包括参数）
	 * @param params 请求参数
	 * @param file 图片文件
	 * @return 服务器响应Json对象
	 * @throws SNSException 当文件不存在、内容为空或者网络请求失败时，抛出微博异常
	 */
	public JSONObject multiPartURL(URI uri, List<? extends NameValuePair> params, File file, boolean authenticated) throws SNSException {
		// Opens the file and hands the stream to the private overload with a null temp-file name,
		// so the file itself is never deleted.
		try {
			// 得到上传文件内容
			InputStream inputStream = new FileInputStream(file);
			try {
				// An empty file is rejected before any connection is opened. The stream is closed
				// once the call ends.
				if (inputStream.available() <= 0) {
					throw new SNSException("上传失败，文件内容为空!");
				}
				// The private overload closes the stream after copying it; the close in finally
				// still runs and covers the early-exit paths.
				return multiPartURL(uri, params, inputStream, authenticated, null);
			} finally {
				inputStream.close();
			}
		} catch (FileNotFoundException e) {
			// FileNotFoundException extends IOException, so it is caught first to report a missing
			// file separately.
			throw new SNSException("资源文件不存在!", e);
		} catch (IOException e) {
			throw new SNSException("读取图片流大小失败!", e);
		}
	}

	/**
	 * 执行新浪 带有图片的POST请求<br>
	 * http地址按字节拼接请求体发送，其它地址使用HTTP客户端以multipart表单发送，并总是带上授权头
	 * @param uri 远程服务器地址的完整路径（包括参数）
	 * @param params 请求参数
	 * @param filePath 图片文件路径
	 * @return 服务器响应Json对象
	 * @throws SNSException 当网络请求失败或者业务异常时，抛出微博异常
	 */
	public JSONObject multiPartURL(URI uri, List<? extends NameValuePair> params, String filePath, boolean authenticated) throws SNSException {
		// Routes by scheme. http goes through the hand-built byte body on HttpURLConnection, and
		// every other scheme goes through the shared client as a MultipartEntity. The URI must be
		// absolute, because getScheme() is dereferenced.
		File file = new File(filePath);
		if (uri.getScheme().equalsIgnoreCase("http")) {
			// On the http path the authenticated flag is passed along, but the http branch of the
			// stream overload sets no authorization headers.
			return multiPartURL(uri, params, file, authenticated);
		}
		int statusCode;
		String result;
		try {
			// Names and values are URL-encoded before being added as text parts, so a value such
			// as "a b" is sent as "a+b".
			MultipartEntity entity = new MultipartEntity();
			if (params != null) {
				for (NameValuePair i : params) {
					String name = URLEncoder.encode(i.getName(), "utf-8");
					String value = URLEncoder.encode(i.getValue(), "utf-8");
					entity.addPart(name, new StringBody(value));
				}
			}
			// The image part is always named "pic" and labelled image/jpg; FileBody reads the file
			// only when the entity is written during execute.
			FileBody fileBody = new FileBody(file, "image/jpg");
			entity.addPart(URLEncoder.encode("pic", "utf-8"), fileBody);
			
			List<Header> headers = new ArrayList<Header>();
			// String授权码为：OAuth2 accessToken
			String accessToken = SinaApp.getSinaAccessToken().getAccessToken();
			headers.add(new BasicHeader("Authorization", "OAuth2 " + accessToken));
			// API-RemoteIP字段获取进行微博发布的用户真实IP
			try {
				// If the local host cannot be resolved, the API-RemoteIP header is left out and
				// the upload goes ahead.
				headers.add(new BasicHeader("API-RemoteIP", InetAddress.getLocalHost().getHostAddress()));
			} catch (UnknownHostException e) {
			}
			// These headers are added to this request only.
			HttpPost request = new HttpPost(uri.toString());
			for (Header i : headers) {
				request.addHeader(i);
			}
			request.setEntity(entity);
			// Same retry setup as the other client paths: up to 3 retries, with no retry once the
			// request has been sent.
			if (this.httpClient instanceof DefaultHttpClient) {
				// 使用最大重试次数为3的请求重试处理器
				HttpRequestRetryHandler myRetryHandler = new DefaultHttpRequestRetryHandler(3, false);
				((DefaultHttpClient)httpClient).setHttpRequestRetryHandler(myRetryHandler);
			}
			HttpResponse response = this.httpClient.execute(request);
			statusCode = response.getStatusLine().getStatusCode();
			result = EntityUtils.toString(response.getEntity(), "utf-8");
		} catch (ClientProtocolException e) {
			throw new SNSException(e);
		} catch (IOException e) {
			throw new SNSException(e);
		}
		// The status is checked after the body has been read, so a non-200 reply raises an
		// exception carrying the server's text.
		if (statusCode != OK) {
			throw new SNSException(result, statusCode);
		}
		return JSONUtils.asJSONObject(result);
	}

	/**
	 * 通过URL连接按字节拼接请求体，发送带有图片的POST请求
	 * @param uri 远程服务器地址的完整路径（包括参数）
	 * @param params 请求参数
	 * @param inputStream 图片内容，发送后关闭
	 * @param authenticated https方式时是否带上授权头
	 * @param tmpFilename 发送结束后要删除的临时文件名，可为null
	 * @return 服务器响应Json对象，地址既不是http也不是https时返回null
	 * @throws SNSException 当网络请求失败或者业务异常时，抛出微博异常
	 */
	private JSONObject multiPartURL(URI uri, List<? extends NameValuePair> params, InputStream inputStream, boolean authenticated, String tmpFilename) throws SNSException {
		// Both connection variables are declared outside the try so that finally can disconnect
		// whichever one was opened.
		HttpURLConnection httpConnection = null;
		HttpsURLConnection httpsConnection = null;
		try {
			// 统一资源
			URL url = uri.toURL();
			// The http branch uses fixed-length streaming, so the exact byte count of the whole
			// body must be known before anything is written.
			if ("http".equalsIgnoreCase(uri.getScheme())) {
			// http方式
				// 使用URL连接，若要使用POST，必须先把Url连接对象看成是输出流，因为在开始输出参数之前，要告诉web服务器这是一个POST请求
				httpConnection = (HttpURLConnection) url.openConnection();
				// 设置连接超时为5秒
				httpConnection.setConnectTimeout(5000);
				// 设置读取数据超时时间
				httpConnection.setReadTimeout(5000);
				// 设置是否从HttpURLConnection读取
				httpConnection.setDoInput(true);
				// 设置是否向HttpURLConnection输出，POST请求必须为true
				httpConnection.setDoOutput(true);
				// 设置发送的方法：POST
				httpConnection.setRequestMethod("POST");
				// 维持长连接
				httpConnection.setRequestProperty("connection", "keep-alive");
				// 设置请求字符集
				httpConnection.setRequestProperty("Charset", "utf-8");
				// 设置表单数据的类型
				httpConnection.setRequestProperty("Content-Type","multipart/form-data; boundary=" + this.BOUNDARY);
				
				// Each parameter becomes one text part; for example, status=hi yields --BOUNDARY,
				// CRLF, Content-Disposition: form-data; name="status", CRLF, CRLF, hi, CRLF.
				StringBuffer sb1 = new StringBuffer();
				// Null params or an empty list send only the image part.
				if (params != null) {
					for (NameValuePair i:params) {
						sb1.append(PREFIX);
						sb1.append(this.BOUNDARY);
						sb1.append(LINEND);
						sb1.append("Content-Disposition: form-data; name=\"" + i.getName() + "\"");
						sb1.append(LINEND);
						sb1.append(LINEND);
						sb1.append(i.getValue());
						sb1.append(LINEND);
					}
				}
				
				// Header for the image part; the filename sent is always MyImage, whatever the
				// real file is called.
				StringBuffer sb2 = new StringBuffer();
				sb2.append(PREFIX);
				sb2.append(this.BOUNDARY);
				sb2.append(LINEND);
				sb2.append("Content-Disposition: form-data; name=\"pic\"; filename=\"MyImage\"");
				sb2.append(LINEND);
				sb2.append("Content-Type: image/jpg");
				sb2.append(LINEND);
				sb2.append(LINEND);
				
				// sb3 ends the image bytes with CRLF and then writes the closing delimiter. The
				// declared length adds sb1, sb2 and sb3 byte counts to inputStream.available();
				// for example, 120 + 100 + 44 (2 + 2 + 36 UUID chars + 2 + 2) + 5000 image bytes =
				// 5264. If the bytes written differ from this total, HttpURLConnection throws an
				// IOException.
				StringBuffer sb3 = new StringBuffer();
				sb3.append(LINEND);
				sb3.append(PREFIX + this.BOUNDARY + PREFIX + LINEND);
				 
				// 请求体总长度：表单文本、图片头、结束分隔符及图片内容
				httpConnection.setFixedLengthStreamingMode(
						sb1.toString().getBytes().length + sb2.toString().getBytes().length + sb3.toString().getBytes().length
						+ inputStream.available());
				
				// 获取内容输出流
				DataOutputStream outStream = new DataOutputStream(httpConnection.getOutputStream());
				// 先加入文表单本内容
				outStream.write(sb1.toString().getBytes());
				
				// 图片文件拼接
				outStream.write(sb2.toString().getBytes());
				
				// 每次从文件流中读取息，然后写流中
				int bytesRead = 0;
				// Copies the image in 1024-byte chunks until read returns -1.
				byte[] fileBuffer = new byte[1024];
				while ((bytesRead = inputStream.read(fileBuffer)) != -1) {
					outStream.write(fileBuffer, 0, bytesRead);
				}
				
				// The stream is closed before the closing delimiter is written; the caller's later
				// close of the same stream has no further effect.
				inputStream.close();
				outStream.write(sb3.toString().getBytes());
				// Closing the output completes the body; getResponseCode then waits for the
				// server's reply.
				outStream.close();
				
				// 服务器的响应码
				int responseCode = httpConnection.getResponseCode();

				// 得到响应的输入流
				BufferedReader instream = new BufferedReader(new InputStreamReader(httpConnection.getInputStream()));
				
				// 使用线程安全的缓冲器
				StringBuffer sb = new StringBuffer(); 
				// Lines are joined without separators, so newlines in the reply are dropped, which
				// does not matter for JSON.
				String line;
				while ((line = instream.readLine()) != null) {// 每次读取一行
					sb.append(line);  
				}
				 
				instream.close();
				 
				// For status 400 and above, getInputStream throws an IOException, so those replies
				// surface as the IO-error SNSException rather than through this check.
				if (responseCode != OK) {
					throw new SNSException(sb.toString(), responseCode);
				}
				
				return JSONUtils.asJSONObject(sb.toString());
			}
			else if ("https".equalsIgnoreCase(uri.getScheme())) {
			// https方式
				// 创建一个SSLContext对象，并使用TLS协议及系统默认的证书校验初始化
				SSLContext sc = SSLContext.getInstance("TLS");   
	            // Null key and trust managers make the TLS context use the platform defaults.
	            sc.init(null, null, new SecureRandom());   
	            

				// 使用URL连接，若要使用POST，必须先把Url连接对象看成是输出流，因为在开始输出参数之前，要告诉web服务器这是一个POST请求
	            httpsConnection = (HttpsURLConnection) url.openConnection();
	            // 设置该连接使用的SSLSocketFactory对象，用于建立安全连接
	            httpsConnection.setSSLSocketFactory(sc.getSocketFactory());
	            // Chunk size 0 selects the default chunk length, so the total body length does not
	            // have to be known in advance.
	            httpsConnection.setChunkedStreamingMode(0);
	            
				// 设置连接超时为5秒
	            httpsConnection.setConnectTimeout(5000);   
				// 设置读取数据超时时间
	            httpsConnection.setReadTimeout(50000);
				// 设置是否从HttpURLConnection读取
	            httpsConnection.setDoInput(true);
				// 设置是否向HttpURLConnection输出，POST请求必须为true 
	            httpsConnection.setDoOutput(true);
				// 设置发送的方法：POST 
	            httpsConnection.setRequestMethod("POST");   
	            // 不使用缓存
	            httpsConnection.setUseCaches(false); 
				// 维持长连接
	            httpsConnection.setRequestProperty("connection", "keep-alive");
				// 设置请求字符集
	            httpsConnection.setRequestProperty("Charset", "utf-8");   
				// 设置表单数据的类型
	            httpsConnection.setRequestProperty("Content-Type","multipart/form-data; boundary=" + BOUNDARY);
	            
				// String授权码为：OAuth2 accessToken
	            if (authenticated) {
		            // Authorization and API-RemoteIP are set only when authenticated is true.
		            String accessToken = SinaApp.getSinaAccessToken().getAccessToken();
		            httpsConnection.setRequestProperty("Authorization", "OAuth2 " + accessToken);
		            
					// API-RemoteIP字段获取进行微博发布的用户真实IP
					String ip = InetAddress.getLocalHost().getHostAddress();
					// Unlike the HttpClient paths, a failure to resolve the local host here is not
					// caught locally and ends the whole upload as an IO-error SNSException.
					httpsConnection.setRequestProperty("API-RemoteIP", ip);
	            }
	            
				// 获取内容输出流
	            DataOutputStream outStream = new DataOutputStream(httpsConnection.getOutputStream());

				StringBuffer sb1 = new StringBuffer();
				// params is iterated without a null check, so https callers must pass a list, even
				// an empty one.
				for (NameValuePair i :params) {
					sb1.append(PREFIX);
					sb1.append(BOUNDARY);
					sb1.append(LINEND);
					sb1.append("Content-Disposition: form-data; name=\"" + i.getName() + "\"");
					sb1.append(LINEND);
					sb1.append(LINEND);
					sb1.append(i.getValue());
					sb1.append(LINEND);
				}

				// 先将文字部分写入流中
				outStream.write(sb1.toString().getBytes());
				// Flushing after each section pushes that section out as chunks as the body is
				// built.
				outStream.flush();
				 
				StringBuffer sb2 = new StringBuffer();
				sb2.append(PREFIX);
				sb2.append(BOUNDARY);
				sb2.append(LINEND);
				sb2.append("Content-Disposition: form-data; name=\"pic\"; filename=\"MyImage\"");
				sb2.append(LINEND);
				sb2.append("Content-Type: image/jpg");
				sb2.append(LINEND);
				sb2.append(LINEND);
				
				// 将图片部分写入流中
				outStream.write(sb2.toString().getBytes());
				outStream.flush();
				
				// 每次从文件流中读取息，然后写流中
				int bytesRead = 0;
				byte[] fileBuffer = new byte[1024];
				while ((bytesRead = inputStream.read(fileBuffer)) != -1) {
					outStream.write(fileBuffer, 0, bytesRead);
					outStream.flush();
				}
				
				inputStream.close();
				// A CRLF ends the image data before the closing delimiter, mirroring sb3 in the
				// http branch.
				outStream.write(LINEND.getBytes());
				outStream.write((PREFIX + BOUNDARY + PREFIX + LINEND).getBytes());  
				outStream.flush();
				outStream.close();
				 
				// 服务器的响应码
				int responseCode = httpsConnection.getResponseCode();

				// 得到响应的输入流
				BufferedReader instream = new BufferedReader(new InputStreamReader(httpsConnection.getInputStream()));
				
				// 使用线程安全的缓冲器
				StringBuffer sb = new StringBuffer(); 
				String line;
				while ((line = instream.readLine()) != null) {// 每次读取一行
					sb.append(line);  
				}
				 
				instream.close();
				 
				if (responseCode != OK) {
					throw new SNSException(sb.toString(), responseCode);
				}
				
				return JSONUtils.asJSONObject(sb.toString());
			}
			// Reached only for a URI whose scheme is neither http nor https; the caller then gets
			// null rather than an exception.
			return null;
		} catch (MalformedURLException e) {
			// MalformedURLException extends IOException, so it is caught first for its own
			// message.
			throw new SNSException("URI转换为URL失败!", e);
		} catch (IOException e) {
			throw new SNSException("发送带图片微博出现IO错误!", e);
		} catch (NoSuchAlgorithmException e) {
			throw new SNSException("没有指定的加密算法!", e);
		} catch (KeyManagementException e) {
			throw new SNSException("密钥管理异常!", e);
		} finally {
			// 删除临时上传文件
			if (tmpFilename != null) {
				// The temp file is deleted whether the upload succeeded or failed; the public
				// overloads pass null, so nothing is deleted for them.
				new File(tmpFilename).delete();
			}
    		
			// disconnect
			if (httpConnection != null) {
				// Disconnecting releases the connection even when an exception left the body
				// unread.
				httpConnection.disconnect();
			}
			if (httpsConnection != null) {
				httpsConnection.disconnect();
			}
		}
	}
	
	/**
	 * 发送请求
	 * @param request POST PUT人请求
	 * @return 服务器响应Json对象
	 * @throws SNSException 当网络请求失败或者业务异常时，抛出微博异常
	 */
	private JSONObject request(HttpUriRequest request) throws SNSException {
		// Always asks for authorization headers; they are added only if a token is present.
		return request(request, true);
	}
	
	/**
	 * Adds the OAuth2 and API-RemoteIP headers to this request only when authorization is needed
	 * and the token is non-null, then executes the request, reads the UTF-8 body and parses it
	 * only on status 200.
	 */
	private JSONObject request(HttpUriRequest request, Boolean needAuthorization) throws SNSException {
		int statusCode = -1;
		
		if (needAuthorization) {
			// With a null token no headers are set here.
			if (SinaApp.getSinaAccessToken().getAccessToken() != null) {
				// 所有需要认证请求都需要在HTTP头增加以下两个字段
				List<Header> headers = new ArrayList<Header>();
				
				// String授权码为：OAuth2 accessToken
				String accessToken = SinaApp.getSinaAccessToken().getAccessToken();
				Header authorization = new BasicHeader("Authorization", "OAuth2 " + accessToken);
				headers.add(authorization);
				
				// API-RemoteIP字段获取进行微博发布的用户真实IP
				String ip;
				try {
					// If the local address cannot be resolved, only the Authorization header is
					// sent.
					ip = InetAddress.getLocalHost().getHostAddress();
					Header APIRemoteIP = new BasicHeader("API-RemoteIP", ip);
					headers.add(APIRemoteIP);
				} catch (UnknownHostException e) {
				}
				// 只在本次请求的HTTP头中加入以上字段
				for (Header i:headers) {
					request.addHeader(i);
				}
			}
		}
		
		JSONObject json;
		try {
			// Besides the retry handler, the connect timeout is raised to 60000 ms on this
			// request's own params, overriding the client default of 2000 ms.
			if (this.httpClient instanceof DefaultHttpClient) {
				// 使用最大重试次数为3的请求重试处理器
				HttpRequestRetryHandler myRetryHandler = new DefaultHttpRequestRetryHandler(3, false);
				((DefaultHttpClient)httpClient).setHttpRequestRetryHandler(myRetryHandler);
				// 设置请求的链接超时，单位 ms
				request.getParams().setParameter("http.connection.timeout", 60*1000);
			}

			// 执行请求并获取返回内容
			HttpResponse response = this.httpClient.execute(request);
			statusCode = response.getStatusLine().getStatusCode();
			Header[] headers = request.getAllHeaders();
			for (Header i:headers) {
			}
			// The body is read for every status so that non-200 replies put the server's message
			// into the exception.
			String result = EntityUtils.toString(response.getEntity(), "utf-8");
			if (statusCode != OK) {
				throw new SNSException(result, statusCode);
			}else {
				json = JSONUtils.asJSONObject(result);
			}
		} 
		catch (ClientProtocolException e) {
			// The three specific catches come before IOException because each is a subclass of it;
			// SocketTimeoutException and NoHttpResponseException get their own messages for
			// timeouts and empty replies.
			throw new SNSException("客户端协议出错!", e);
		}
		catch (SocketTimeoutException e) {
			throw new SNSException("连接超时!", e); 
		}
		catch (NoHttpResponseException e) {
			throw new SNSException("服务器没有响应!", e);
		}
		catch (IOException e) {
			throw new SNSException("IO错误!", e);
		}
		return json;
	}
}
