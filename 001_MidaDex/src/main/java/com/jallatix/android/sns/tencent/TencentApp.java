/*
 * Sends requests to Tencent API paths through the inherited snsClient and wraps each JSON reply in
 * a TencentWrapper. Every API method builds a list of TencentNameValuePair entries, passes it with
 * the HTTP method and path to TencentNameValuePair.getDefaultParams, then posts the result or
 * folds it into a GET URI. Authorization comes first and runs in order: getAuthorizeURL fetches a
 * request token and stores it, then getAccessTokenByVerfier exchanges a verifier for an access
 * token. Both tokens sit in static volatile fields and the consumer key, secret and callback are
 * written into static SNSConfig setters, so every instance in the process shares this state.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.model.SNSApp;
import com.jallatix.android.sns.model.SNSConfig;
import com.jallatix.android.sns.model.SNSException;
import com.jallatix.android.sns.utils.StringUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TencentApp extends SNSApp{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Written only by getAuthorizeURL and cleared at the start of each request-token fetch; other
	 * package classes read it through the protected static getter.
	 */
	private static volatile TencentRequestToken tencentRequestToken = null;
	/**
	 * getAccessTokenByVerfier returns its token without assigning this field, so a caller that
	 * wants it shared must pass that token to setTenentAccessToken.
	 */
	private static volatile TencentAccessToken tenentAccessToken = null;
	
	protected static TencentRequestToken getTencentRequestToken() {
		return tencentRequestToken;
	}
	
	/**
	 * Clears the shared request token before anything else, so if the config writes or the request
	 * throw, getTencentRequestToken() returns null rather than an earlier token. A null or empty
	 * callback becomes the four-letter string "null"; for example, passing "" stores "null"
	 * through SNSConfig.setTencentCallbackUrl.
	 */
	private TencentRequestToken getTencentRequestToken(String consumerKey, String consumerSecret, String callbackUrl) throws SNSException {
		tencentRequestToken = null;
		if(callbackUrl == null || "".equals(callbackUrl)) {
			callbackUrl = "null";
		}
		SNSConfig.setTencentConsumerKey(consumerKey);
		SNSConfig.setTencentConsumerSecret(consumerSecret);
		SNSConfig.setTencentCallbackUrl(callbackUrl);
		URI uri = getHttpGetMethodURI("tencent", "cgi-bin/request_token", TencentNameValuePair.getRequestTokenParams());
		// The reply text goes to the TencentRequestToken constructor, which picks the oauth fields
		// out of it.
		return new TencentRequestToken(snsClient.getNormal(uri));
	}
	
	public static TencentAccessToken getTenentAccessToken() {
		return tenentAccessToken;
	}

	public static void setTenentAccessToken(TencentAccessToken tenentAccessToken) {
		TencentApp.tenentAccessToken = tenentAccessToken;
	}

	/**
	 * Adds one friend by name, posting format, name and clientip to api/friends/add.
	 */
	public TencentWrapper addFriends(String fname) throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		params.add(new TencentNameValuePair("name", fname));
		try {
			// The client IP is the address InetAddress reports for the local host. If the lookup
			// fails, the UnknownHostException is rethrown as an SNSException, so the post is never
			// sent.
			params.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		List<NameValuePair> parameters = TencentNameValuePair.getDefaultParams("POST", "api/friends/add", params);
		URI uri = getHttpPostMethodURI("tencent", "api/friends/add");
		return new TencentWrapper(snsClient.post(uri, parameters, false));
	}
	
	/**
	 * Same request as addFriends, but the friend is given as an openid under the key "fopenids"
	 * instead of "name".
	 */
	public TencentWrapper addFriendsByOpendId(String openid) throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		params.add(new TencentNameValuePair("fopenids", openid));
		try {
			params.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		List<NameValuePair> parameters = TencentNameValuePair.getDefaultParams("POST", "api/friends/add", params);
		URI uri = getHttpPostMethodURI("tencent", "api/friends/add");
		return new TencentWrapper(snsClient.post(uri, parameters, false));
	}
	
	public TencentWrapper addWeibo(String content) throws SNSException {
		// Delegates with null coordinates, which sends empty "jing" and "wei" values.
		return addWeibo(content, null, null);
	}
	
	public TencentWrapper addWeibo(String content, Float latitude, Float longitude) throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		params.add(new TencentNameValuePair("content", content));
		try {
			params.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		// Coordinates are sent only when both are present, with longitude under "jing" and
		// latitude under "wei". For example, latitude 39.9 with longitude null sends both keys as
		// empty strings.
		if(latitude != null && longitude != null) {
			params.add(new TencentNameValuePair("jing", Float.toString(longitude)));
			params.add(new TencentNameValuePair("wei", Float.toString(latitude)));
		} else {
			params.add(new TencentNameValuePair("jing", ""));
			params.add(new TencentNameValuePair("wei", ""));
		}
		List<NameValuePair> parameters = TencentNameValuePair.getDefaultParams("POST", "api/t/add", params);
		URI uri = getHttpPostMethodURI("tencent", "api/t/add");
		return new TencentWrapper(snsClient.post(uri, parameters, false));
	}
	
	public TencentWrapper addWeiboWithPic(String content, File file) throws SNSException {
		return addWeiboWithPic(content, file, null, null);
	}

	/**
	 * A null or whitespace-only content is replaced by a fixed default caption, so the post is
	 * never sent without text. A null file throws before any parameter is built or request is
	 * sent.
	 */
	public TencentWrapper addWeiboWithPic(String content, File file, Float latitude, Float longitude) throws SNSException {
		if (content == null || "".equals(content.trim())) {
			content = "分享图片";
		}
		if(file == null) {
			throw new SNSException("上传失败，没有文件！");
		}

		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		params.add(new TencentNameValuePair("content", content));
		try {
			params.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		if(latitude != null && longitude != null) {
			params.add(new TencentNameValuePair("jing", Float.toString(longitude)));
			params.add(new TencentNameValuePair("wei", Float.toString(latitude)));
		} else {
			params.add(new TencentNameValuePair("jing", ""));
			params.add(new TencentNameValuePair("wei", ""));
		}

		List<NameValuePair> parameters = TencentNameValuePair.getDefaultParams("POST", "api/t/add_pic", params);
		URI uri = getHttpPostMethodURI("tencent", "api/t/add_pic");
		// Unlike addWeibo, the body goes out as multipart with the file attached, through
		// snsClient.multiPartURL.
		return new TencentWrapper(snsClient.multiPartURL(uri, parameters, file, false));
	}
		
	public TencentWrapper addWeiboWithPic(String content, String path) throws SNSException {
		return addWeiboWithPic(content, path, null, null);
	}
	
	/**
	 * Matches the File overload, but only a null path is rejected here; an empty path string is
	 * passed on to multiPartURL unchanged.
	 */
	public TencentWrapper addWeiboWithPic(String content, String path, Float latitude, Float longitude) throws SNSException {
		if (content == null || "".equals(content.trim())) {
			content = "分享图片";
		}
		if(path == null) {
			throw new SNSException("上传失败，没有文件！");
		}

		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		params.add(new TencentNameValuePair("content", content));
		try {
			params.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		if(latitude != null && longitude != null) {
			params.add(new TencentNameValuePair("jing", Float.toString(longitude)));
			params.add(new TencentNameValuePair("wei", Float.toString(latitude)));
		} else {
			params.add(new TencentNameValuePair("jing", ""));
			params.add(new TencentNameValuePair("wei", ""));
		}

		List<NameValuePair> parameters = TencentNameValuePair.getDefaultParams("POST", "api/t/add_pic", params);
		URI uri = getHttpPostMethodURI("tencent", "api/t/add_pic");
		return new TencentWrapper(snsClient.multiPartURL(uri, parameters, path, false));
	}
	
	/**
	 * Unlike the add methods, deletion sends no clientip, so it cannot fail on a local address
	 * lookup.
	 */
	public TencentWrapper delFriends(String fname) throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		params.add(new TencentNameValuePair("name", fname));
		List<NameValuePair> parameters = TencentNameValuePair.getDefaultParams("POST", "api/friends/del", params);
		URI uri = getHttpPostMethodURI("tencent", "api/friends/del");
		return new TencentWrapper(snsClient.post(uri, parameters, false));
	}
	
	/**
	 * Identifies the friend under the key "fopenid", whereas addFriendsByOpendId uses "fopenids".
	 */
	public TencentWrapper delFriendsByOpenid(String openid) throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		params.add(new TencentNameValuePair("fopenid", openid));
		List<NameValuePair> parameters = TencentNameValuePair.getDefaultParams("POST", "api/friends/del", params);
		URI uri = getHttpPostMethodURI("tencent", "api/friends/del");
		return new TencentWrapper(snsClient.post(uri, parameters, false));
	}
	
	/**
	 * When StringUtils.isBlank reports the verifier blank, this returns null without sending any
	 * request. Otherwise the verifier goes to getAccessTokenByVerfier's parameter builder and the
	 * plain GET reply is parsed into a TencentAccessToken.
	 */
	public TencentAccessToken getAccessTokenByVerfier(String verifier) throws SNSException {
		if(StringUtils.isBlank(verifier)) {
			return null;
		}
		URI uri = getHttpGetMethodURI("tencent", "cgi-bin/access_token", TencentNameValuePair.getAccessTokenParams(verifier));
		return new TencentAccessToken(snsClient.getNormal(uri));
	}

	/**
	 * Performs a network call for a fresh request token and stores it in the shared static field.
	 * It then returns the cgi-bin/authorize URI with that token as oauth_token. The verifier the
	 * user gets there is what getAccessTokenByVerfier expects.
	 */
	public String getAuthorizeURL(String consumerKey, String consumerSecret, String callbackUrl) throws SNSException {
		TencentRequestToken requestToken = getTencentRequestToken(consumerKey, consumerSecret, callbackUrl);
		tencentRequestToken = requestToken;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("oauth_token", requestToken.getRequestToken()));
		URI uri = getHttpGetMethodURI("tencent", "cgi-bin/authorize", params);
		return uri.toString();
	}
	
	public TencentWrapper showOtherUserInfo(String user) throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		params.add(new TencentNameValuePair("name", user));
		// For GET calls the default parameters are folded into the URI query, and snsClient.get
		// sends no body.
		URI uri = getHttpGetMethodURI("tencent", "api/user/other_info", TencentNameValuePair.getDefaultParams("GET", "api/user/other_info", params));
		return new TencentWrapper(snsClient.get(uri, false));
	}
	
	public TencentWrapper showOtherUserInfoByOpenid(String openid) throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		params.add(new TencentNameValuePair("fopenid", openid));
		URI uri = getHttpGetMethodURI("tencent", "api/user/other_info", TencentNameValuePair.getDefaultParams("GET", "api/user/other_info", params));
		return new TencentWrapper(snsClient.get(uri, false));
	}
	
	/**
	 * Asks for the current user's own info; only the format parameter is added before the
	 * defaults.
	 */
	public TencentWrapper showUserInfo() throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		params.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		URI uri = getHttpGetMethodURI("tencent", "api/user/info", TencentNameValuePair.getDefaultParams("GET", "api/user/info", params));
		return new TencentWrapper(snsClient.get(uri, false));
	}

}
