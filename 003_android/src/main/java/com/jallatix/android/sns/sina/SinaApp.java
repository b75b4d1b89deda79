/*
 * Wraps Sina Weibo's OAuth2 and REST endpoints. Each method packs its arguments into name/value
 * pairs, gets a URI under the "sina" service from the inherited SNSApp helpers, sends it through
 * snsClient, and turns the JSON reply into a SinaStatus, SinaUser, SinaUserWapper or
 * SinaAccessToken. Login runs in order: getAuthorizeURL stores the consumer key, secret and
 * callback in SNSConfig, and getAccessTokenByCode later reads those same values back to exchange
 * the returned code. A token can be kept in a static field shared by every instance.
 */
package com.jallatix.android.sns.sina;

import com.jallatix.android.sns.model.SNSApp;
import com.jallatix.android.sns.model.SNSConfig;
import com.jallatix.android.sns.model.SNSException;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 新浪微博应用封装类，对新浪微博接口的封装
 * 
 */
public class SinaApp extends SNSApp {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared by all SinaApp instances and all threads; volatile makes a token set on one thread
	 * visible to readers on another. It stays null until setSinaAccessToken is called, because
	 * nothing else in this class assigns it.
	 */
	private static volatile SinaAccessToken sinaAccessToken = null;

	/**
	 * 获取新浪微博ACCESS TOKEN
	 * 
	 * @return
	 */
	public static SinaAccessToken getSinaAccessToken() {
		return sinaAccessToken;
	}

	/**
	 * 设置新浪微博ACCESS TOKEN
	 * 
	 * @param sinaAccessToken
	 */
	public static void setSinaAccessToken(SinaAccessToken sinaAccessToken) {
		SinaApp.sinaAccessToken = sinaAccessToken;
	}

	/**
	 * 获取授权认证DIALOG的URL
	 * 
	 * @param consumerKey
	 * @param consumerSecret
	 * @param callbackUrl
	 * @return
	 * @throws SNSException
	 */
	public String getAuthorizeURL(String consumerKey, String consumerSecret,
			String callbackUrl) throws SNSException {
		// These static writes must come before getAccessTokenByCode, which takes client_id,
		// client_secret and redirect_uri from SNSConfig instead of from its arguments. The secret
		// is stored here but is not put into the authorize URL.
		SNSConfig.setSinaConsumerKey(consumerKey);
		SNSConfig.setSinaConsumerSecret(consumerSecret);
		SNSConfig.setSinaCallbackUrl(callbackUrl);

		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		// 应用的唯一标识key
		values.add(new BasicNameValuePair("client_id", SNSConfig
				.getSinaConsumerKey()));
		// 用户授权完成后的回调页面地址
		values.add(new BasicNameValuePair("redirect_uri", SNSConfig
				.getSinaCallbackUrl()));
		// 授权类型
		values.add(new BasicNameValuePair("response_type", SNSConfig
				.getSinaAuthResponseType()));
		// 授权页面的终端类型
		values.add(new BasicNameValuePair("display", SNSConfig
				.getSinaAuthDisplay()));

		// The parameters go into the URI builder itself, because the result is handed back as a
		// string for the caller to open rather than being sent by snsClient.
		URI uri = getHttpGetMethodURI("sina", "oauth2/authorize", values);

		return uri.toString();
	}

	/**
	 * 根据授权认证获取ACCESS TOKEN
	 * 
	 * @param code
	 * @return
	 */
	public SinaAccessToken getAccessTokenByCode(String code)
			throws SNSException {
		// A null or blank code skips the request and returns null; for example "  " trims to "".
		// Callers must check for null rather than expect an SNSException.
		if (code != null && !"".equals(code.trim())) {
			List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
			values.add(new BasicNameValuePair("client_id", SNSConfig
					.getSinaConsumerKey()));
			values.add(new BasicNameValuePair("client_secret", SNSConfig
					.getSinaConsumerSecret()));
			// The grant type is fixed to authorization_code, so this method only exchanges a code
			// and never refreshes a token.
			values.add(new BasicNameValuePair("grant_type",
					"authorization_code"));
			values.add(new BasicNameValuePair("code", code));
			values.add(new BasicNameValuePair("redirect_uri", SNSConfig
					.getSinaCallbackUrl()));

			URI uri = getHttpPostMethodURI("sina", "oauth2/access_token");

			JSONObject json = snsClient.post(uri, values, false);

			// The new token is not stored in sinaAccessToken; callers that want it shared must
			// pass it to setSinaAccessToken themselves.
			return new SinaAccessToken(json);
		}
		return null;
	}

	/**
	 * 获取当前用户的UID
	 * 
	 * @return
	 * @throws SNSException
	 */
	public JSONObject getUid() throws SNSException {

		URI uri = getHttpPostMethodURI("sina", "account/get_uid");

		// The reply is returned as raw JSON and is not wrapped in a model object.
		JSONObject json = snsClient.get(uri);

		return json;
	}

	/**
	 * 根据用户名获取用户信息
	 * 
	 * @param screen_name
	 * @return
	 * @throws SNSException
	 */
	public SinaUser showUser(String screen_name) throws SNSException {
		// showUser and showUserById call the same users/show endpoint and differ only in sending
		// screen_name or uid.
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		// 用户名
		values.add(new BasicNameValuePair("screen_name", screen_name));

		URI uri = getHttpGetMethodURI("sina", "users/show", values);

		JSONObject json = snsClient.get(uri);

		return new SinaUser(json);
	}

	/**
	 * 根据用户ID获取用户信息
	 * 
	 * @param uid
	 * @return
	 * @throws SNSException
	 */
	public SinaUser showUserById(String uid) throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		// 用户ID
		values.add(new BasicNameValuePair("uid", uid));

		URI uri = getHttpGetMethodURI("sina", "users/show", values);

		JSONObject json = snsClient.get(uri);

		return new SinaUser(json);
	}

	/**
	 * 发布新浪微博
	 * 
	 * @param status
	 * @return
	 * @throws SNSException
	 */
	public SinaStatus updateStatus(String status) throws SNSException {
		// Delegates with no coordinates or annotations, so only the status parameter is sent.
		return updateStatus(status, null, null, null);
	}

	/**
	 * 发布新浪微博
	 * 
	 * @param status
	 * @param latitude
	 * @param longitude
	 * @param annotations
	 * @return
	 * @throws SNSException
	 */
	public SinaStatus updateStatus(String status, Float latitude,
			Float longitude, String annotations) throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("status", status));
		// Coordinates are sent only as a pair. With latitude 39.9f and longitude null, neither lat
		// nor long is added. Float.toString of the unboxed value gives text such as "39.9".
		if (latitude != null && longitude != null) {
			values.add(new BasicNameValuePair("lat", Float.toString(latitude)));
			values.add(new BasicNameValuePair("long", Float
					.toString(longitude)));
		}
		// The annotations string is passed through unchanged.
		if (annotations != null) {
			values.add(new BasicNameValuePair("annotations", annotations));
		}

		// Text-only post; posts that carry an image go through uploadStatus and statuses/upload
		// instead.
		URI uri = getHttpPostMethodURI("sina", "statuses/update");

		JSONObject json = snsClient.post(uri, values);

		return new SinaStatus(json);
	}

	/**
	 * 上传图片及发布微博
	 * 
	 * @param status
	 * @param file
	 * @return
	 * @throws SNSException
	 */
	public SinaStatus uploadStatus(String status, File file)
			throws SNSException {
		return uploadStatus(status, file, null, null, null);
	}

	/**
	 * 上传图片及发布微博
	 * 
	 * @param status
	 * @param file
	 * @param latitude
	 * @param longitude
	 * @param annotations
	 * @return
	 * @throws SNSException
	 */
	public SinaStatus uploadStatus(String status, File file, Float latitude,
			Float longitude, String annotations) throws SNSException {
		// A null or blank caption is replaced by the default text instead of being rejected, so a
		// picture can be posted without one. For example, status "" is posted as "分享图片".
		if (status == null || "".equals(status.trim())) {
			status = "分享图片";
		}
		// A missing file throws before any parameter is built or any request is made.
		if (file == null) {
			throw new SNSException("上传失败，没有文件！");
		}
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("status", status));
		if (latitude != null && longitude != null) {
			values.add(new BasicNameValuePair("lat", Float.toString(latitude)));
			values.add(new BasicNameValuePair("long", Float
					.toString(longitude)));
		}
		if (annotations != null) {
			values.add(new BasicNameValuePair("annotations", annotations));
		}

		URI uri = getHttpPostMethodURI("sina", "statuses/upload");

		// The image travels as a multipart body next to the form values. This overload and the
		// path overload differ only in handing multiPartURL a File or a String.
		JSONObject json = snsClient.multiPartURL(uri, values, file, true);

		return new SinaStatus(json);
	}

	/**
	 * 上传图片及发布微博
	 * 
	 * @param status
	 * @param filePath
	 * @return
	 * @throws SNSException
	 */
	public SinaStatus uploadStatus(String status, String filePath)
			throws SNSException {
		return uploadStatus(status, filePath, null, null, null);
	}

	/**
	 * 上传图片及发布微博
	 * 
	 * @param status
	 * @param filePath
	 * @param latitude
	 * @param longitude
	 * @param annotations
	 * @return
	 * @throws SNSException
	 */
	public SinaStatus uploadStatus(String status, String filePath,
			Float latitude, Float longitude, String annotations)
			throws SNSException {
		if (status == null || "".equals(status.trim())) {
			status = "分享图片";
		}
		// Unlike the File overload, this one also rejects a blank path such as " ". Whether the
		// path names an existing file is left to multiPartURL.
		if (filePath == null || "".equals(filePath.trim())) {
			throw new SNSException("上传失败，没有文件！");
		}
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("status", status));
		if (latitude != null && longitude != null) {
			values.add(new BasicNameValuePair("lat", Float.toString(latitude)));
			values.add(new BasicNameValuePair("long", Float
					.toString(longitude)));
		}
		if (annotations != null) {
			values.add(new BasicNameValuePair("annotations", annotations));
		}

		URI uri = getHttpPostMethodURI("sina", "statuses/upload");

		JSONObject json = snsClient.multiPartURL(uri, values, filePath, true);

		return new SinaStatus(json);
	}

	/**
	 * 获取好友列表（以uid为参数）
	 * 
	 * @param uid
	 * @return
	 * @throws SNSException
	 */
	public List<SinaUser> getFriendsByID(String uid) throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("uid", uid));

		URI uri = getHttpGetMethodURI("sina", "friendships/friends", values);

		JSONObject json = snsClient.get(uri);

		// Returns only the list of users; the overload with count and cursor returns a
		// SinaUserWapper that also keeps the paging cursors.
		return SinaUser.constructUser(json);
	}

	/**
	 * 获取好友列表（以uid为参数）
	 * 
	 * @param uid
	 * @param count
	 * @param cursor
	 * @return
	 * @throws SNSException
	 */
	public SinaUserWapper getFriendsByID(String uid, Integer count,
			Integer cursor) throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("uid", uid));
		// count and cursor are optional, and a null leaves that parameter out of the query. For
		// example, count 50 with cursor null sends uid and count=50.
		if (count != null) {
			values.add(new BasicNameValuePair("count", Integer.toString(count)));
		}
		if (cursor != null) {
			values.add(new BasicNameValuePair("cursor", Integer
					.toString(cursor)));
		}

		URI uri = getHttpGetMethodURI("sina", "friendships/friends", values);

		JSONObject json = snsClient.get(uri);

		return SinaUser.constructWapperUsers(json);
	}

	/**
	 * 获取好友列表（以screen_name为参数）
	 * 
	 * @param screenName
	 * @return
	 * @throws SNSException
	 */
	public List<SinaUser> getFriendsByScreenName(String screenName)
			throws SNSException {
		// The screen_name variants repeat the uid ones with only the parameter key changed.
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("screen_name", screenName));

		URI uri = getHttpGetMethodURI("sina", "friendships/friends", values);

		JSONObject json = snsClient.get(uri);

		return SinaUser.constructUser(json);
	}

	/**
	 * 获取好友列表（以screen_name为参数）
	 * 
	 * @param screenName
	 * @param count
	 * @param cursor
	 * @return
	 * @throws SNSException
	 */
	public SinaUserWapper getFriendsByScreenName(String screenName,
			Integer count, Integer cursor) throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("screen_name", screenName));
		if (count != null) {
			values.add(new BasicNameValuePair("count", Integer.toString(count)));
		}
		if (cursor != null) {
			values.add(new BasicNameValuePair("cursor", Integer
					.toString(cursor)));
		}

		URI uri = getHttpGetMethodURI("sina", "friendships/friends", values);

		JSONObject json = snsClient.get(uri);

		return SinaUser.constructWapperUsers(json);
	}

	/**
	 * 关注一个用户（以UID为参数）
	 * 
	 * @param uid
	 * @return
	 * @throws SNSException
	 */
	public SinaUser createFriendshipsById(String uid) throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("uid", uid));

		// The follow request goes in a POST body, and the reply is parsed as a SinaUser.
		URI uri = getHttpPostMethodURI("sina", "friendships/create");

		JSONObject json = snsClient.post(uri, values);

		return new SinaUser(json);
	}

	/**
	 * 关注一个用户（以用户名为参数）
	 * 
	 * @param screenName
	 * @return
	 * @throws SNSException
	 */
	public SinaUser createFriendshipsByName(String screenName)
			throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("screen_name", screenName));

		URI uri = getHttpPostMethodURI("sina", "friendships/create");

		JSONObject json = snsClient.post(uri, values);

		return new SinaUser(json);
	}

	/**
	 * 取消关注指定ID的用户
	 * 
	 * @param uid
	 * @return
	 * @throws SNSException
	 */
	public SinaUser destroyFriendshipsById(String uid) throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("uid", uid));

		// Mirrors createFriendshipsById against friendships/destroy.
		URI uri = getHttpPostMethodURI("sina", "friendships/destroy");

		JSONObject json = snsClient.post(uri, values);

		return new SinaUser(json);
	}

	/**
	 * 取消关注指定用户名的用户
	 * 
	 * @param screenName
	 * @return
	 * @throws SNSException
	 */
	public SinaUser destroyFriendshipsByname(String screenName)
			throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("screen_name", screenName));

		URI uri = getHttpPostMethodURI("sina", "friendships/destroy");

		JSONObject json = snsClient.post(uri, values);

		return new SinaUser(json);
	}

	/**
	 * 根据用户GPS坐标获取用户位置
	 * 
	 * @param coordinate
	 * @return
	 */
	public String getGpsToOffset(String coordinate) throws SNSException {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("coordinate", coordinate));
		URI uri = getHttpGetMethodURI("sina", "location/geo/gps_to_offset",
				values);

		JSONObject json = snsClient.get(uri);
		// The reply is returned as JSON text rather than parsed into a model, so callers must
		// parse it themselves.
		return json.toString();
	}
}
