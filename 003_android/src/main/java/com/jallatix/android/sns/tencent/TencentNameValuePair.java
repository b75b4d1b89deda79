/*
 * Builds and signs the parameter lists for Tencent Weibo OAuth requests. Each public builder adds
 * the oauth fields to the call's own parameters, sorts them by name then value, computes an
 * HMAC-SHA1 signature over a base string of method, URL and encoded parameters, and appends it as
 * oauth_signature. getRequestTokenParams, getAccessTokenParams and getDefaultParams serve the
 * three stages, signing with no token secret, the request-token secret and the access-token secret
 * respectively. Key, secret, scheme, host, signature method and version come from SNSConfig and
 * the tokens from TencentApp's static fields, so those must be set first.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.model.SNSConfig;
import com.jallatix.android.sns.model.SNSException;
import com.jallatix.android.sns.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * <b>腾讯Oauth请求参数实体</b>
 *
 */
public class TencentNameValuePair extends BasicNameValuePair implements Comparable<TencentNameValuePair>{
	private static final long serialVersionUID = 1L;

	public TencentNameValuePair(String name, String value) {
		super(name, value);
	}

	/**
	 * Orders by name, then by value for equal names, which is the order the base string needs.
	 * Values are compared only when names tie, and both must then be non-null.
	 */
	@Override
	public int compareTo(TencentNameValuePair other) {
		int compare = getName().compareTo(other.getName());
        if(compare == 0) {
            compare = getValue().compareTo(other.getValue());
        }
        return compare;
	}
	
	/**
	 * Needs TencentApp's access token to be set, because its token and secret are read here and in
	 * gennerateDefaultSignature. uri is a path without a leading slash, such as "api/t/add", and
	 * must match the path actually requested.
	 */
	public static List<NameValuePair> getDefaultParams(String method, String uri, List<TencentNameValuePair> parmasList) throws SNSException{
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		//固定参数
		list.add(new TencentNameValuePair("oauth_consumer_key", SNSConfig.getTencentConsumerKey()));
		list.add(new TencentNameValuePair("oauth_token", TencentApp.getTenentAccessToken().getAccessToken()));
		list.add(new TencentNameValuePair("oauth_signature_method", SNSConfig.getTencentSignatureMethod()));
		list.add(new TencentNameValuePair("oauth_timestamp", generateTimestamp()));
		list.add(new TencentNameValuePair("oauth_nonce", generateNonce()));
		list.add(new TencentNameValuePair("oauth_version", SNSConfig.getTencentVersion()));
		
		//非固定参数
		list.addAll(parmasList);
		
		// Sorting comes before signing, and oauth_signature is appended afterwards. The signature
		// is therefore left out of its own base string and ends up last in the list.
		Collections.sort(list);
		
		String signature = gennerateDefaultSignature(method, uri, list);
		
		list.add(new TencentNameValuePair("oauth_signature", signature));
		
		// Copied into a List of NameValuePair because the request helpers take that type.
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		result.addAll(list);
		return result;
	}
	
	public static List<NameValuePair> getAccessTokenParams(String verifier) throws SNSException{
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("oauth_consumer_key", SNSConfig.getTencentConsumerKey()));
		// Reads the stored request token, so TencentApp.getAuthorizeURL must have run first.
		list.add(new TencentNameValuePair("oauth_token", TencentApp.getTencentRequestToken().getRequestToken()));
		list.add(new TencentNameValuePair("oauth_signature_method", SNSConfig.getTencentSignatureMethod()));
		list.add(new TencentNameValuePair("oauth_timestamp", generateTimestamp()));
		list.add(new TencentNameValuePair("oauth_nonce", generateNonce()));
		list.add(new TencentNameValuePair("oauth_verifier", verifier));
		list.add(new TencentNameValuePair("oauth_version", SNSConfig.getTencentVersion()));
		
		Collections.sort(list);
		
		// This URL uses the OAuth scheme, while gennerateDefaultSignature uses the configured scheme.
		// The signed URL must match the one actually requested.
		String uri = new StringBuilder (SNSConfig.getTencentOAuthScheme() + "://").append(SNSConfig.getTencentHost()).append("/cgi-bin/access_token").toString();
		// Signed with the request-token secret, not the access secret that getDefaultParams uses.
		String signature = gennerateSignature("GET", uri, list, TencentApp.getTencentRequestToken().getRequestSecret());
		
		list.add(new TencentNameValuePair("oauth_signature", signature));
		
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		result.addAll(list);
		return result;
	}
	
	public static List<NameValuePair> getRequestTokenParams() throws SNSException{
		List<TencentNameValuePair> list = new ArrayList<TencentNameValuePair>();
		list.add(new TencentNameValuePair("oauth_consumer_key", SNSConfig.getTencentConsumerKey()));
		list.add(new TencentNameValuePair("oauth_signature_method", SNSConfig.getTencentSignatureMethod()));
		list.add(new TencentNameValuePair("oauth_timestamp", generateTimestamp()));
		list.add(new TencentNameValuePair("oauth_nonce", generateNonce()));
		list.add(new TencentNameValuePair("oauth_callback", SNSConfig.getTencentCallbackUrl()));
		list.add(new TencentNameValuePair("oauth_version", SNSConfig.getTencentVersion()));
		
		Collections.sort(list);
		
		String uri = new StringBuilder (SNSConfig.getTencentOAuthScheme() + "://").append(SNSConfig.getTencentHost()).append("/cgi-bin/request_token").toString();
		// No token exists yet, so the key is just the encoded consumer secret followed by "&".
		String signature = gennerateSignature("GET", uri, list, null);
		
		list.add(new TencentNameValuePair("oauth_signature", signature));
		
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		result.addAll(list);
		return result;
	}
	
	private static String gennerateDefaultSignature(String method, String uri, List<TencentNameValuePair> list) throws SNSException{
		uri = SNSConfig.getTencentScheme() + "://" + SNSConfig.getTencentHost() + "/" + uri;
		return gennerateSignature(method, uri, list, TencentApp.getTenentAccessToken().getAccessSecret());
	}
	
	private static String gennerateSignature(String method, String uri, List<TencentNameValuePair> list, String tokenSecret) throws SNSException{
		String baseString = gennerateBaseString(method, uri, list);
		return gennerateSignature(baseString, tokenSecret);
		
	}
	
	/**
	 * 加密
	 * 1. 密钥
	 * 密钥为，用"&"串联起来的application secret和token secret的URL编码。没有token secret时，&字符仍然是需要的。
	 * 2. 通过HMAC-SHA1计算signature:
	 * HMAC-SHA1(SIGN_KEY, Signature Base String)，结果做Base64编码
	 * @param baseString
	 * @param tokenSecret
	 * @return
	 */
	private static String gennerateSignature(String baseString, String tokenSecret) throws SNSException {
		String signature = null;
		try {
			// Only HMAC-SHA1 is accepted, compared case-insensitively. Any other configured method
			// throws before a key is built.
			if (!"HMAC-SHA1".equalsIgnoreCase(SNSConfig.getTencentSignatureMethod())) {
				throw new SNSException("不支持的加密方式:" + SNSConfig.getTencentSignatureMethod());
			}
			String encodedTokenSecret = "";
			// A null or blank token secret leaves the key as the encoded consumer secret plus "&",
			// the form the request-token stage needs.
			if(null != tokenSecret && !"".equals(tokenSecret.trim())) {
				encodedTokenSecret = encode(tokenSecret);
			}
			Mac mac = Mac.getInstance("HmacSHA1");
			String keyString = encode(SNSConfig.getTencentConsumerSecret()) + "&" + encodedTokenSecret;
			SecretKeySpec key = new SecretKeySpec(keyString.getBytes(), "HmacSHA1");
			mac.init(key);
			// An HmacSHA1 result is 20 bytes, so the Base64 text is 28 characters ending in one
			// '='.
			signature = String.valueOf(base64Encode(mac.doFinal(baseString.getBytes())));
		} catch (NoSuchAlgorithmException e) {
			throw new SNSException("不存在该加密方式:" + SNSConfig.getTencentSignatureMethod(), e);
		} catch (InvalidKeyException e) {
			throw new SNSException("无效的密钥!", e);
		}
		return signature;
	}
	
	/**
	 * 由http method和uri和经过排序过的参数组合为BaseString:
	 * method&URL编码后的uri&URL编码后的参数串
	 * @param method
	 * @param uri
	 * @param paramsList
	 * @return
	 * @throws SNSException
	 */
	private static String gennerateBaseString(String method, String uri, List<TencentNameValuePair> paramsList) throws SNSException {
		try {
			StringBuffer buffer = new StringBuffer();
			buffer.append(method);
			buffer.append("&");
			buffer.append(URLEncoder.encode(uri, "utf-8").toString());
			buffer.append("&");
			buffer.append(encode(encodeParams(paramsList)));
			return buffer.toString();
		} catch (UnsupportedEncodingException e) {
			throw new SNSException("不支持utf-8字符集!", e);
		}
	}
	
	/**
	 * Joins the already sorted pairs as name=value separated by '&', encoding each side. For
	 * example, format=json and name=a b give format=json&name=a%20b.
	 */
	private static String encodeParams(List<TencentNameValuePair> paramsList) throws SNSException {
		StringBuilder buffer = new StringBuilder();
		for (TencentNameValuePair param : paramsList) {
			if (buffer.length() != 0) {
				buffer.append("&");
			}
			buffer.append(encode(param.getName()));
            buffer.append("=");
            buffer.append(encode(param.getValue()));
		}
		return buffer.toString();
	}
	
	private static String encode(String value) throws SNSException {
        // Null, empty or whitespace-only input becomes an empty string rather than encoded spaces.
        if (StringUtils.isBlank(value)) {
            return "";
        }
        try {
        	// Moves URLEncoder's form encoding toward RFC 3986: spaces become %20 instead of '+',
        	// '*' becomes %2A and '~' stays literal. For example, "a b*~" gives "a%20b%2A~".
        	value = URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~").replace("#", "%23");
        } catch (UnsupportedEncodingException e) {
            throw new SNSException("不支持utf-8字符集", e);
        }
        return value;
    }
	
	/**
     * 将byte[]转为Base64编码的字符串
     * 
     * @param array
     * @return
     */
    private static char[] base64Encode(byte[] array) {
        char[] charTable =
            {
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
                'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
                'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
                'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', '+', '/', '='
            };
        // Four output characters per three input bytes, rounded up. For example, 20 bytes give
        // ((20 + 2) / 3) * 4 = 28.
        char[] c = new char[((array.length + 2) / 3) * 4];
        int x;
        // limit marks the end of the last full 3-byte group. For 20 bytes, limit is 18, leaving r
        // = 2.
        int limit = array.length - array.length % 3;
        int i = 0;
        int j = 0;
        for (; i < limit; i += 3) {
            // Packs three bytes into 24 bits, then four 6-bit slices index the table. Masking with
            // 0xff stops negative bytes from sign-extending.
            x = array[i] & 0xff;
            x = x << 8 | array[i + 1] & 0xff;
            x = x << 8 | array[i + 2] & 0xff;
            c[j++] = charTable[x >> 3 * 6 & 0x3f];
            c[j++] = charTable[x >> 2 * 6 & 0x3f];
            c[j++] = charTable[x >> 6 & 0x3f];
            c[j++] = charTable[x & 0x3f];
        }
        int r = array.length - i;
        if (r != 0) {
            x = array[i] & 0xff;
            if (r == 2) {
                x = x << 8 | array[i + 1] & 0xff;
            }
            // Left-aligns the one or two leftover bytes within 24 bits so the same shifts apply.
            // One leftover byte yields two data characters and two '=', while two leftover bytes
            // yield three data characters and one '='.
            x <<= 24 - (r * 8);
            c[c.length - 4] = charTable[x >> 18 & 0x3f];
            c[c.length - 3] = charTable[x >> 12 & 0x3f];
            c[c.length - 2] = r == 1 ? '=' : charTable[x >> 6 & 0x3f];
            c[c.length - 1] = '='; // r>=1
        }
        return c;
    }
    
    private static String generateTimestamp(){
		// Unix time in whole seconds.
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
	
	private static String generateNonce(){
		long timetamp = System.currentTimeMillis() / 1000;
		// The nonce is that second count plus a random int from a fresh Random, as a decimal
		// string. Two calls within the same second therefore almost always differ.
		return String.valueOf(timetamp + new Random().nextInt());
	}
}
