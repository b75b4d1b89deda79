/*
 * Holds the OAuth request token fields parsed from a query-string style reply. The parsing
 * constructor pulls each oauth_ parameter by name through StringUtils.getQueryParam. equals and
 * hashCode use only the token and its secret.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.StringUtils;

import java.io.Serializable;

public class TencentRequestToken implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String requestToken;
	
	private String requestSecret;
	
	private String callbackConfirmed;
	
	private String requestVerifier;
	
	public TencentRequestToken() {
		super();
	}
	
	/**
	 * Each field is assigned only when getQueryParam returns non-null, so a key absent from the
	 * response leaves its field null. For example, a reply holding only oauth_token and
	 * oauth_token_secret sets those two, and callbackConfirmed and requestVerifier stay null.
	 */
	public TencentRequestToken(String response) {
		String tmp_token = StringUtils.getQueryParam("oauth_token", response);
		String tmp_secret = StringUtils.getQueryParam("oauth_token_secret", response);
		String tmp_callback = StringUtils.getQueryParam("oauth_callback_confirmed", response);
		String tmp_verifier = StringUtils.getQueryParam("oauth_verifier", response);
		
		if(tmp_token != null) {
			requestToken = tmp_token;
		}
		
		if(tmp_secret != null) {
			requestSecret = tmp_secret;
		}
		
		if(tmp_callback != null) {
			callbackConfirmed = tmp_callback;
		}
		
		if(tmp_verifier != null) {
			requestVerifier = tmp_verifier;
		}
	}

	/**
	 * callbackConfirmed and requestVerifier are ignored here, so two tokens with the same token
	 * and secret are equal even if their verifiers differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TencentRequestToken other = (TencentRequestToken) obj;
		if (requestSecret == null) {
			if (other.requestSecret != null) {
				return false;
			}
		} else if (!requestSecret.equals(other.requestSecret)) {
			return false;
		}
		if (requestToken == null) {
			if (other.requestToken != null) {
				return false;
			}
		} else if (!requestToken.equals(other.requestToken)) {
			return false;
		}
		return true;
	}

	public String getCallbackConfirmed() {
		return callbackConfirmed;
	}

	public String getRequestSecret() {
		return requestSecret;
	}

	public String getRequestToken() {
		return requestToken;
	}

	public String getRequestVerifier() {
		return requestVerifier;
	}

	/**
	 * Hashes the same two fields equals compares, secret first and then token, so equal objects
	 * always share a hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((requestSecret == null) ? 0 : requestSecret.hashCode());
		result = prime * result
				+ ((requestToken == null) ? 0 : requestToken.hashCode());
		return result;
	}

	public void setCallbackConfirmed(String callbackConfirmed) {
		this.callbackConfirmed = callbackConfirmed;
	}

	public void setRequestSecret(String requestSecret) {
		this.requestSecret = requestSecret;
	}

	public void setRequestToken(String requestToken) {
		this.requestToken = requestToken;
	}

	public void setRequestVerifier(String requestVerifier) {
		this.requestVerifier = requestVerifier;
	}

	@Override
	public String toString() {
		return "TencentRequestToken [requestToken=" + requestToken
				+ ", requestSecret=" + requestSecret + ", callbackConfirmed="
				+ callbackConfirmed + ", requestVerifier=" + requestVerifier
				+ "]";
	}
}
