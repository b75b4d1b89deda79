package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.StringUtils;

/**
 * OAuth access token read from a query-string response body (oauth_token,
 * oauth_token_secret). An absent parameter leaves its field null.
 */
public class TencentAccessToken {

	private String accessToken;

	private String accessSecret;

	public TencentAccessToken(String response) {
		accessToken = StringUtils.getQueryParam("oauth_token", response);
		accessSecret = StringUtils.getQueryParam("oauth_token_secret", response);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccessSecret() {
		return accessSecret;
	}
}
