/*
 * Keeps the settings for Sina, Renren and Tencent in one static Properties table, filled with
 * defaults when the class loads. Static getters and setters read and write that table. Scheme and
 * host defaults can be overridden by JVM system properties such as jallatix.sina.host. These are
 * read only once, during class initialisation, so they must be set before SNSConfig is first used.
 * Setters change the shared table, so a value set once is seen by every later caller, including
 * SNSApp's URI builders. Getters read through PropertiesUtils; the Sina and Renren version getters
 * use its int variant.
 */
package com.jallatix.android.sns.model;

import com.jallatix.android.sns.utils.PropertiesUtils;

import java.util.Properties;

public class SNSConfig {


    /**
     * The one shared store. Keys are flat strings prefixed by network name, and a getter finds a
     * value only if it uses the exact key string its setter or the static block wrote, case
     * included.
     */
    private static Properties snsProperty = new Properties();


    /**
     * 人人网默认授权权限
     */
    private static final String[] DEFAULT_PERMISSIONS = {
            "photo_upload",
            "read_user_album",
            "status_update"
    };


    static {

        // Sina.SNSConfig
        snsProperty.put("sina_scheme", System.getProperty("jallatix.sina.scheme", "https"));
        // Each scheme and host entry takes the matching system property when set, else the literal
        // default. With no jallatix.sina.host set, the host is api.weibo.com.
        snsProperty.put("sina_host", System.getProperty("jallatix.sina.host", "api.weibo.com"));
        // Stored as text and read back as an int by getSinaVersion; SNSApp turns it into the "/2/"
        // path prefix.
        snsProperty.put("sina_version", "2");
        // Keys, secrets and callback URLs start blank and are filled in at run time through the
        // setters.
        snsProperty.put("sina_consumerKey", "");
        snsProperty.put("sina_consumerSecret", "");
        snsProperty.put("sina_callbackUrl", "");
        // Sina's authorization defaults; the response type can be changed through its setter, but
        // display has no setter.
        snsProperty.put("sina_auth_responseType", "code");
        snsProperty.put("sina_auth_display", "mobile");

        // RenRen.SNSConfig
        snsProperty.put("renren_scheme", System.getProperty("jallatix.renren.scheme", "https"));
        snsProperty.put("renren_host", System.getProperty("jallatix.renren.host", "graph.renren.com"));
        snsProperty.put("renren_version", "2");
        snsProperty.put("renren_consumerKey", "");
        snsProperty.put("renren_consumerSecret", "");
        snsProperty.put("renren_callbackUrl", "");
        // Renren asks for a token response type and touch display by default; both have setters.
        snsProperty.put("renren_auth_responsetype", "token");
        snsProperty.put("renren_auth_display", "touch");
        snsProperty.put("renren_scpoe", DEFAULT_PERMISSIONS);

        // com.jallatix.android.sns.model.SNSConfig
        snsProperty.put("tencent_sheme", System.getProperty("jallatix.tencent.scheme", "http"));
        snsProperty.put("tencent_host", System.getProperty("jallatix.tencent.host", "open.t.qq.com"));
        // Kept as text; unlike the Sina and Renren versions, getTencentVersion returns it as a
        // String.
        snsProperty.put("tencent_version", "1.0");
        // OAuth endpoints (request_token, authorize, access_token) use this scheme, not tencent_sheme.
        snsProperty.put("tencent_oauth_scheme", System.getProperty("jallatix.tencent.oauth.scheme", "https"));
        snsProperty.put("tencent_consumerKey", "");
        snsProperty.put("tencent_consumerSecret", "");
        snsProperty.put("tencent_callbackUrl", "");
        // Signature method and format have no setters, so these defaults stay fixed at run time.
        snsProperty.put("tencent_signature_method", "HMAC-SHA1");
        snsProperty.put("tencent_format", "json");

    }


    public static String getSinaScheme() {
        return PropertiesUtils.getProperty(snsProperty, "sina_scheme");
    }


    public static String getSinaHost() {
        return PropertiesUtils.getProperty(snsProperty, "sina_host");
    }


    /**
     * Returns an int through PropertiesUtils; SNSApp joins it into the request path.
     */
    public static int getSinaVersion() {
        return PropertiesUtils.getIntProperty(snsProperty, "sina_version");
    }


    public static String getSinaConsumerKey() {
        return PropertiesUtils.getProperty(snsProperty, "sina_consumerKey");
    }


    public static void setSinaConsumerKey(String consumerKey) {
        // Properties is a Hashtable, so a null argument here throws NullPointerException rather
        // than clearing the value.
        snsProperty.put("sina_consumerKey", consumerKey);
    }


    public static String getSinaConsumerSecret() {
        return PropertiesUtils.getProperty(snsProperty, "sina_consumerSecret");
    }


    public static void setSinaConsumerSecret(String consumerSecret) {
        snsProperty.put("sina_consumerSecret", consumerSecret);
    }


    public static String getSinaCallbackUrl() {
        return PropertiesUtils.getProperty(snsProperty, "sina_callbackUrl");
    }


    /**
     * 设置请求授权返回URL
     */
    public static void setSinaCallbackUrl(String callbackUrl) {
        snsProperty.put("sina_callbackUrl", callbackUrl);
    }


    public static String getSinaAuthResponseType() {
        return PropertiesUtils.getProperty(snsProperty, "sina_auth_responseType");
    }


    public static void setSinaAuthResponseType(String responseType) {
        snsProperty.put("sina_auth_responseType", responseType);
    }


    public static String getSinaAuthDisplay() {
        return PropertiesUtils.getProperty(snsProperty, "sina_auth_display");
    }


    public static String getTencentScheme() {
        // Reads the key tencent_sheme, spelled as the static block writes it.
        return PropertiesUtils.getProperty(snsProperty, "tencent_sheme");
    }


    public static String getTencentHost() {
        return PropertiesUtils.getProperty(snsProperty, "tencent_host");
    }


    public static String getTencentOAuthScheme() {
        // Used only for the three OAuth paths in SNSApp's GET builder.
        return PropertiesUtils.getProperty(snsProperty, "tencent_oauth_scheme");
    }


    public static String getTencentVersion() {
        return PropertiesUtils.getProperty(snsProperty, "tencent_version");
    }


    public static String getRenrenScheme() {
        return PropertiesUtils.getProperty(snsProperty, "renren_scheme");
    }


    public static String getRenrenHost() {
        return PropertiesUtils.getProperty(snsProperty, "renren_host");
    }


    public static int getRenrenVersion() {
        // Returned as an int, but SNSApp does not use it; Renren paths carry no version.
        return PropertiesUtils.getIntProperty(snsProperty, "renren_version");
    }


    public static String getRenrenConsumerKey() {
        // Reads renren_consumerkey, the same key string that setRenrenConsumerKey writes.
        return PropertiesUtils.getProperty(snsProperty, "renren_consumerkey");
    }


    public static void setRenrenConsumerKey(String consumerKey) {
        snsProperty.put("renren_consumerkey", consumerKey);
    }


    public static String getRenrenConsumerSecret() {
        return PropertiesUtils.getProperty(snsProperty, "renren_consumersecret");
    }


    public static void setRenrenConsumerSecret(String consumersecret) {
        snsProperty.put("renren_consumersecret", consumersecret);
    }


    public static String getRenrenScope() {
        // Reads renren_scpoe, which holds the default array until setRenrenScope stores a String.
        return PropertiesUtils.getProperty(snsProperty, "renren_scpoe");
    }


    public static void setRenrenScope(String scope) {
        snsProperty.put("renren_scpoe", scope);
    }


    public static String getRenrenCallbackUrl() {
        // Uses the key renren_callbackurl, shared with setRenrenCallbackUrl.
        return PropertiesUtils.getProperty(snsProperty, "renren_callbackurl");
    }


    /**
     * 设置请求授权返回URL
     */
    public static void setRenrenCallbackUrl(String callbackUrl) {
        snsProperty.put("renren_callbackurl", callbackUrl);
    }


    public static String getRenrenAuthResponseType() {
        return PropertiesUtils.getProperty(snsProperty, "renren_auth_responsetype");
    }


    public static void setRenrenAuthResponseType(String responsetype) {
        snsProperty.put("renren_auth_responsetype", responsetype);
    }


    public static String getRenrenAuthDisplay() {
        return PropertiesUtils.getProperty(snsProperty, "renren_auth_display");
    }


    public static void setRenrenAuthDisplay(String display) {
        snsProperty.put("renren_auth_display", display);
    }


    public static String getRenrenAuthGrantType() {
        // The static block writes no default under renren_auth_granttype, so this reads only what
        // setRenrenAuthGrantType stored.
        return PropertiesUtils.getProperty(snsProperty, "renren_auth_granttype");
    }


    public static void setRenrenAuthGrantType(String granttype) {
        snsProperty.put("renren_auth_granttype", granttype);
    }


    public static String getTencentConsumerKey() {
        return PropertiesUtils.getProperty(snsProperty, "tencent_consumerKey");
    }


    public static void setTencentConsumerKey(String consumerKey) {
        snsProperty.put("tencent_consumerKey", consumerKey);
    }


    public static String getTencentConsumerSecret() {
        return PropertiesUtils.getProperty(snsProperty, "tencent_consumerSecret");
    }


    public static void setTencentConsumerSecret(String consumersecret) {
        snsProperty.put("tencent_consumerSecret", consumersecret);
    }


    public static String getTencentCallbackUrl() {
        return PropertiesUtils.getProperty(snsProperty, "tencent_callbackUrl");
    }


    public static void setTencentCallbackUrl(String callbackUrl) {
        snsProperty.put("tencent_callbackUrl", callbackUrl);
    }


    public static String getTencentSignatureMethod() {
        return PropertiesUtils.getProperty(snsProperty, "tencent_signature_method");
    }


    public static String getTencentFormat() {
        return PropertiesUtils.getProperty(snsProperty, "tencent_format");
    }

}
