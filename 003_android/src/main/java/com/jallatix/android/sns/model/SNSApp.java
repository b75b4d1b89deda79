/*
 * Builds request URIs for the Sina, Renren and Tencent APIs from a network name and an API path,
 * taking scheme, host and version from SNSConfig. The GET builder URL-encodes optional name/value
 * pairs into the query string, while the POST builder never adds a query. Names match without
 * regard to case. A null or unknown name, or a URISyntaxException from URIUtils.createURI, is
 * raised as SNSException. The class also holds one static SNSClient and HTTP method names for
 * subclasses to use.
 */
package com.jallatix.android.sns.model;

import com.jallatix.android.sns.http.SNSClient;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class SNSApp implements Serializable {


    private static final long serialVersionUID = 1L;


    /**
     * Static, so one client is created when the class loads and is shared by SNSApp and every
     * subclass.
     */
    protected static SNSClient snsClient = new com.jallatix.android.sns.http.SNSClient();


    protected static final String SINA = "sina";


    protected static final String RENREN = "renren";


    protected static final String TENCENT = "tencent";


    protected static final String HTTP_METHOD_GET = "GET";


    protected static final String HTTP_METHOD_POST = "POST";


    /**
     * 根据各社交网络参数设置Get请求URI
     */
    protected static URI getHttpGetMethodURI(String snsName, String path) throws SNSException {

        // Passes null pairs, so the resulting URI has no query part.
        return getHttpGetMethodURI(snsName, path, null);

    }


    /**
     * 根据各社交网络参数设置Get请求URI
     */
    protected static URI getHttpGetMethodURI(String snsName, String path,
            List<? extends NameValuePair> nameValuePairs) throws SNSException {

        // Checked first so a missing name gets its own message; without it, null would fail every
        // equalsIgnoreCase and fall through to the unknown-type error.
        if (snsName == null) {
            throw new SNSException("未指定应用类型!");
        }

        if (SINA.equalsIgnoreCase(snsName)) {//新浪

            String requestPath = null;

            // The authorize page takes no .json suffix; other paths do. With version 2,
            // "statuses/update" becomes "/2/statuses/update.json" and "oauth2/authorize" becomes
            // "/2/oauth2/authorize". A null path throws NullPointerException here.
            if (path.equals("oauth2/authorize")) {
                requestPath = "/" + SNSConfig.getSinaVersion() + "/" + path;
            } else {
                requestPath = "/" + SNSConfig.getSinaVersion() + "/" + path + ".json";
            }

            String query = null;
            // A null or empty list leaves the query null, so the URI carries no '?'.
            if (nameValuePairs != null && !nameValuePairs.isEmpty()) {
                query = URLEncodedUtils.format(nameValuePairs, "utf-8");
            }
            try {
                // Port -1 leaves the port out of the URI, so the scheme's default port applies.
                return URIUtils.createURI(SNSConfig.getSinaScheme(), SNSConfig.getSinaHost(), -1,
                        requestPath, query, null);
            } catch (URISyntaxException e) {
                throw new SNSException("新浪URI语法错误!", e);
            }

        } else if (RENREN.equalsIgnoreCase(snsName)) {

            String requestPath = null;
            // Renren paths get no version segment: "users/getInfo" becomes "/users/getInfo.json".
            if (path.equals("oauth/authorize")) {
                requestPath = "/" + path;
            } else {
                requestPath = "/" + path + ".json";
            }

            String query = null;
            if (nameValuePairs != null && !nameValuePairs.isEmpty()) {
                query = URLEncodedUtils.format(nameValuePairs, "utf-8");
            }
            try {
                return URIUtils.createURI(SNSConfig.getRenrenScheme(), SNSConfig.getRenrenHost(),
                        -1, requestPath, query, null);
            } catch (URISyntaxException e) {
                throw new SNSException("URI语法错误!", e);
            }

        } else if (TENCENT.equalsIgnoreCase(snsName)) {//腾讯微博

            try {
                String query = null;
                if (nameValuePairs != null && !nameValuePairs.isEmpty()) {
                    query = URLEncodedUtils.format(nameValuePairs, "utf-8");
                }
                String scheme = SNSConfig.getTencentScheme();
                // OAuth 授权相关接口强制使用 https
                if (path.equalsIgnoreCase("cgi-bin/request_token")
                        || path.equalsIgnoreCase("cgi-bin/authorize")
                        || path.equalsIgnoreCase("cgi-bin/access_token")) {

                    // Only these three paths switch to the OAuth scheme, and they match without
                    // regard to case.
                    scheme = SNSConfig.getTencentOAuthScheme();
                }

                // Tencent paths get neither a version nor a .json suffix.
                String requestPath = "/" + path;

                return URIUtils.createURI(scheme, SNSConfig.getTencentHost(), -1, requestPath,
                        query, null);
            } catch (URISyntaxException e) {
                throw new SNSException("腾讯URI语法错误!", e);
            }

        } else {
            // The unrecognised name is placed in the message to show what was passed.
            throw new SNSException("不存在该<" + snsName + ">应用类型!");

        }
    }


    /**
     * 根据各社交网络参数设置Post请求URI
     */
    protected static URI getHttpPostMethodURI(String snsName, String path) throws SNSException {
        if (snsName == null) {
            throw new SNSException("未指定应用类型!");
        }

        if (SINA.equalsIgnoreCase(snsName)) {//新浪

            String requestPath = null;

            // The access-token endpoint is also left without the .json suffix here, because POST
            // serves the token exchange.
            if (path.equals("oauth2/authorize") || path.equals("oauth2/access_token")) {
                requestPath = "/" + SNSConfig.getSinaVersion() + "/" + path;
            } else {
                requestPath = "/" + SNSConfig.getSinaVersion() + "/" + path + ".json";
            }
            try {
                // The query is always null, so no request parameters appear in a POST URI.
                return URIUtils.createURI(SNSConfig.getSinaScheme(), SNSConfig.getSinaHost(), -1,
                        requestPath, null, null);
            } catch (URISyntaxException e) {
                throw new SNSException("新浪URI语法错误!", e);
            }

        } else if (RENREN.equalsIgnoreCase(snsName)) {

            String requestPath = null;

            if (path.equals("oauth/authorize") || path.equals("oauth/token")) {
                requestPath = "/" + path;
            } else {
                requestPath = "/" + path + ".json";
            }

            try {
                return URIUtils.createURI(SNSConfig.getRenrenScheme(), SNSConfig.getRenrenHost(),
                        -1, requestPath, null, null);
            } catch (URISyntaxException e) {
                throw new SNSException("URI语法错误!", e);
            }

        } else if (TENCENT.equalsIgnoreCase(snsName)) {//腾讯微博

            try {
                // Unlike GET, the path is passed unchanged, and the plain Tencent scheme is used
                // for every path, OAuth ones included.
                return URIUtils.createURI(SNSConfig.getTencentScheme(), SNSConfig.getTencentHost(),
                        -1, path, null, null);
            } catch (URISyntaxException e) {
                throw new SNSException("腾讯URI语法错误!", e);
            }

        } else {
            throw new SNSException("不存在该<" + snsName + ">应用类型!");
        }
    }

}
