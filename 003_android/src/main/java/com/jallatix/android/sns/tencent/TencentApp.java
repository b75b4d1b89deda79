/*
 * Runs the Tencent Weibo OAuth request-token flow and a set of API calls on top of SNSApp's URI
 * helpers and its snsClient. getAuthorizeURL fetches a request token, keeps it in a static field
 * and returns the authorize page URL. getAccessTokenByVerfier then signs with that stored request
 * token. The caller must hand its result to setTenentAccessToken, because each API method signs
 * through TencentNameValuePair.getDefaultParams, which reads that static access token. GET calls
 * carry the signed parameters in the URI and POST calls send them in the body, and each JSON
 * response is wrapped in a TencentWrapper. Both tokens are static, so all instances share one
 * login.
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
import org.json.JSONObject;

public class TencentApp extends SNSApp {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared by every instance and read by TencentNameValuePair when signing API calls. It stays
	 * null until setTenentAccessToken is called, and the API methods need it set. volatile makes a
	 * token set on one thread visible to others.
	 */
	private static volatile TencentAccessToken tenentAccessToken = null;
	
	/**
	 * Request token from the latest successful getAuthorizeURL. getAccessTokenParams reads both
	 * its token and its secret, so getAccessTokenByVerfier only works after getAuthorizeURL has
	 * succeeded.
	 */
	private static volatile TencentRequestToken tencentRequestToken = null;
	
	public static TencentAccessToken getTenentAccessToken() {
		return tenentAccessToken;
	}

	/**
	 * Pass the result of getAccessTokenByVerfier, or a saved token, before calling any API method.
	 * getDefaultParams calls getAccessToken on this value, so it must not be null then.
	 */
	public static void setTenentAccessToken(TencentAccessToken token) {
		tenentAccessToken = token;
	}
	
	/**
	 * Protected gives package access, which lets TencentNameValuePair read the request token while
	 * signing the access-token request.
	 */
	protected static TencentRequestToken getTencentRequestToken() {
		return tencentRequestToken;
	}

	/**
	 * 获取request_token
	 * @param consumerKey
	 * @param consumerSecret
	 * @param callbackUrl
	 * @return TencentRequestToken
	 * @throws SNSException 
	 */
	private TencentRequestToken getTencentRequestToken(String consumerKey, String consumerSecret, String callbackUrl) throws SNSException {
		// Cleared first, so that if the request below throws, no request token from an earlier
		// login is left to sign the access-token call with.
		tencentRequestToken = null;
		
		// A missing callback is sent as the literal text "null" rather than left out, so
		// oauth_callback is always present in the signed list.
		if(null == callbackUrl || "".equals(callbackUrl)) {
			callbackUrl = "null";
		}
		// Stored in SNSConfig before the parameters are built, because getRequestTokenParams reads
		// the key and callback from there and signing reads the secret. These values stay set for
		// all later calls.
		SNSConfig.setTencentConsumerKey(consumerKey);
		SNSConfig.setTencentConsumerSecret(consumerSecret);
		SNSConfig.setTencentCallbackUrl(callbackUrl);
		
		// The parameters are signed against the OAuth-scheme URL and sent as the query string of a
		// GET. TencentRequestToken parses the raw response text.
		URI uri = getHttpGetMethodURI("tencent", "cgi-bin/request_token", TencentNameValuePair.getRequestTokenParams());
		String response = snsClient.getNormal(uri);
		return new TencentRequestToken(response);
	}
	
	/**
	 * 获取授权页面URL
	 * @param consumerKey
	 * @param consumerSecret
	 * @param callbackUrl (if null or empty, "null" is sent)
	 * @return
	 * @throws SNSException 
	 */
	public String getAuthorizeURL(String consumerKey, String consumerSecret, String callbackUrl) throws SNSException {
		TencentRequestToken requestToken = getTencentRequestToken(consumerKey, consumerSecret, callbackUrl);
		// Kept only once the request has succeeded, so getAccessTokenParams can later read its
		// token and secret.
		tencentRequestToken = requestToken;
		
		// Only oauth_token is put on the authorize URL, with no signature, and no request is made
		// to that URL here.
		List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("oauth_token", requestToken.getRequestToken()));
		
		URI uri = getHttpGetMethodURI("tencent", "cgi-bin/authorize", parmas);
		
		return uri.toString();
	}
	
	/**
	 * 获取access_token
	 * @param verfier
	 * @return
	 * @throws SNSException
	 */
	public TencentAccessToken getAccessTokenByVerfier(String verfier) throws SNSException {
		// A null or blank verifier returns null without any network call, so callers get null
		// rather than an exception.
		if(StringUtils.isBlank(verfier)) {
			return null;
		}
		// The returned token is not stored here. Pass it to setTenentAccessToken before using the
		// API methods below.
		URI uri = getHttpGetMethodURI("tencent", "cgi-bin/access_token", TencentNameValuePair.getAccessTokenParams(verfier));
		String response = snsClient.getNormal(uri);
		return new TencentAccessToken(response);
	}

	/**
	 * 获取用户信息
	 * @return
	 * @throws SNSException
	 */
	public TencentWrapper showUserInfo() throws SNSException {
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		// getDefaultParams adds the oauth fields, sorts them and signs for GET on api/user/info.
		// The method and path given there must match the request, since both go into the base
		// string.
		URI uri = getHttpGetMethodURI("tencent", "api/user/info", TencentNameValuePair.getDefaultParams("GET", "api/user/info", list));
		JSONObject response = snsClient.get(uri, false);
		return new TencentWrapper(response);
	}
	
	/**
	 * 获取其他人的信息。</br> 用户在登陆的时候可以设置是否允许其他用户对其进行检索，在API调用的过程中，需要对方账户的name
	 * @param name
	 * @return
	 * @throws SNSException
	 */
	public TencentWrapper showOtherUserInfo(String name) throws SNSException {
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		list.add(new TencentNameValuePair("name", name));
		// Signed and requested with the same method and path. Only the extra name parameter
		// separates this call from showUserInfo.
		URI uri = getHttpGetMethodURI("tencent", "api/user/other_info", TencentNameValuePair.getDefaultParams("GET", "api/user/other_info", list));
		JSONObject response = snsClient.get(uri, false);
		return new TencentWrapper(response);
	}
	
	/**
	 * 获取其他人的信息。</br> 用于第三方在访问用户数据时，避免暴露用户帐户而提供的openid信息
	 * @param openid
	 * @return
	 * @throws SNSException
	 */
	public TencentWrapper showOtherUserInfoByOpenid(String openid) throws SNSException {
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		// Same endpoint as showOtherUserInfo, with fopenid in place of name.
		list.add(new TencentNameValuePair("fopenid", openid));
		URI uri = getHttpGetMethodURI("tencent", "api/user/other_info", TencentNameValuePair.getDefaultParams("GET", "api/user/other_info", list));
		JSONObject response = snsClient.get(uri, false);
		return new TencentWrapper(response);
	}
	
	/**
	 * 将指定的用户添加到当前用户的收听列表中。</br>
	 * 添加指定的一个用户，用户在登陆的时候可以设置是否允许其他用户对其进行检索，在API调用的过程中，需要对方账户的name
	 * @param name
	 * @return
	 * @throws SNSException
	 */
	public TencentWrapper addFriends(String name) throws SNSException {
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		list.add(new TencentNameValuePair("name", name));
		try {
			// The device's local address is sent as clientip. If it cannot be resolved, an
			// SNSException is thrown before anything is signed or sent.
			list.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		// For POST the signed list travels in the body while the URI carries only the path, yet
		// the signature still covers method POST and that path.
		List<NameValuePair> defaultParams = TencentNameValuePair.getDefaultParams("POST", "api/friends/add", list);
		URI uri = getHttpPostMethodURI("tencent", "api/friends/add");
		JSONObject response = snsClient.post(uri, defaultParams, false);
		return new TencentWrapper(response);
	}
	
	/**
	 * 将指定的用户添加到当前用户的收听列表中。</br>
	 * 添加指定的用户，用于第三方在访问用户数据时，避免暴露用户帐户而提供的openid信息
	 * @param openid
	 * @return
	 * @throws SNSException
	 */
	public TencentWrapper addFriendsByOpendId(String openid) throws SNSException {
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		list.add(new TencentNameValuePair("fopenids", openid));
		try {
			list.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		List<NameValuePair> defaultParams = TencentNameValuePair.getDefaultParams("POST", "api/friends/add", list);
		URI uri = getHttpPostMethodURI("tencent", "api/friends/add");
		JSONObject response = snsClient.post(uri, defaultParams, false);
		return new TencentWrapper(response);
	}
	
	/**
	 * 从当前用户的收听列表中删除它指定的用户。</br>
	 * 删除指定的一个用户，用户在登陆的时候可以设置是否允许其他用户对其进行检索，在API调用的过程中，需要对方账户的name
	 * @param name
	 * @return
	 * @throws SNSException
	 */
	public TencentWrapper delFriends(String name) throws SNSException {
		// Unlike addFriends, no clientip is added here.
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		list.add(new TencentNameValuePair("name", name));
		List<NameValuePair> defaultParams = TencentNameValuePair.getDefaultParams("POST", "api/friends/del", list);
		URI uri = getHttpPostMethodURI("tencent", "api/friends/del");
		JSONObject response = snsClient.post(uri, defaultParams, false);
		return new TencentWrapper(response);
	}
	
	/**
	 * 从当前用户的收听列表中删除它指定的用户。</br>
	 * 删除指定的一个用户，用于第三方在访问用户数据时，避免暴露用户帐户而提供的openid信息
	 * @param openid
	 * @return
	 * @throws SNSException
	 */
	public TencentWrapper delFriendsByOpenid(String openid) throws SNSException {
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		list.add(new TencentNameValuePair("fopenid", openid));
		List<NameValuePair> defaultParams = TencentNameValuePair.getDefaultParams("POST", "api/friends/del", list);
		URI uri = getHttpPostMethodURI("tencent", "api/friends/del");
		JSONObject response = snsClient.post(uri, defaultParams, false);
		return new TencentWrapper(response);
	}
	
	/**
	 * 发送微博
	 * @param msg
	 * @return
	 * @throws SNSException
	 */
	public TencentWrapper addWeibo(String msg) throws SNSException {
		// Passes no coordinates, so jing and wei are sent with empty values.
		return addWeibo(msg, null, null);
	}
	
	/**
	 * 发送微博
	 * @param msg
	 * @param latitude (纬度)
	 * @param longitude (经度)
	 * @return
	 * @throws SNSException
	 */
	public TencentWrapper addWeibo(String msg, Float latitude, Float longitude) throws SNSException {
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		list.add(new TencentNameValuePair("content", msg));
		
		try {
			list.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		
		// Coordinates are used only when both are given, with jing taking longitude and wei
		// latitude. For example, latitude 39.9f and longitude 116.4f give jing "116.4" and wei
		// "39.9". Otherwise both keys are still sent empty, and encode turns an empty value into
		// "" when signing.
		if(null != latitude && null != longitude) {
			list.add(new TencentNameValuePair("jing", Float.toString(longitude)));
			list.add(new TencentNameValuePair("wei", Float.toString(latitude)));
		} else {
			list.add(new TencentNameValuePair("jing", ""));
			list.add(new TencentNameValuePair("wei", ""));
		}
		
		List<NameValuePair> defaultParams = TencentNameValuePair.getDefaultParams("POST", "api/t/add", list);
		URI uri = getHttpPostMethodURI("tencent", "api/t/add");
		JSONObject response = snsClient.post(uri, defaultParams, false);
		return new TencentWrapper(response);
	}
	
	public TencentWrapper addWeiboWithPic(String msg, String imagePath) throws SNSException {
		return addWeiboWithPic(msg, imagePath, null, null);
	}
	
	public TencentWrapper addWeiboWithPic(String msg, String imagePath, Float latitude, Float longitude) throws SNSException {
		// A null or whitespace-only message is replaced by a fixed default caption, so content is
		// never blank.
		if(null == msg || "".equals(msg.trim())) {
			msg = "分享图片";
		}
		// Only null is rejected, before any network work. The path is then handed to
		// snsClient.multiPartURL along with the signed parameters.
		if(null == imagePath) {
			throw new SNSException("上传失败，没有文件！");
		}
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		list.add(new TencentNameValuePair("content", msg));
		try {
			list.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		
		if(null != latitude && null != longitude) {
			list.add(new TencentNameValuePair("jing", Float.toString(longitude)));
			list.add(new TencentNameValuePair("wei", Float.toString(latitude)));
		} else {
			list.add(new TencentNameValuePair("jing", ""));
			list.add(new TencentNameValuePair("wei", ""));
		}
		
		// Only the text fields are signed. The image is not among the signed parameters.
		List<NameValuePair> defaultParams = TencentNameValuePair.getDefaultParams("POST", "api/t/add_pic", list);
		URI uri = getHttpPostMethodURI("tencent", "api/t/add_pic");
		JSONObject response = snsClient.multiPartURL(uri, defaultParams, imagePath, false);
		return new TencentWrapper(response);
	}
	
	public TencentWrapper addWeiboWithPic(String msg, File imageFile) throws SNSException {
		return addWeiboWithPic(msg, imageFile, null, null);
	}
	
	/**
	 * Same steps as the path overload, except that the File itself is passed to multiPartURL.
	 */
	public TencentWrapper addWeiboWithPic(String msg, File imageFile, Float latitude, Float longitude) throws SNSException {
		if(null == msg || "".equals(msg.trim())) {
			msg = "分享图片";
		}
		if(null == imageFile) {
			throw new SNSException("上传失败，没有文件！");
		}
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		list.add(new TencentNameValuePair("content", msg));
		try {
			list.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		} catch (UnknownHostException e) {
			throw new SNSException("未知的客户端地址!", e);
		}
		
		if(null != latitude && null != longitude) {
			list.add(new TencentNameValuePair("jing", Float.toString(longitude)));
			list.add(new TencentNameValuePair("wei", Float.toString(latitude)));
		} else {
			list.add(new TencentNameValuePair("jing", ""));
			list.add(new TencentNameValuePair("wei", ""));
		}
		
		List<NameValuePair> defaultParams = TencentNameValuePair.getDefaultParams("POST", "api/t/add_pic", list);
		URI uri = getHttpPostMethodURI("tencent", "api/t/add_pic");
		JSONObject response = snsClient.multiPartURL(uri, defaultParams, imageFile, false);
		return new TencentWrapper(response);
	}

}
