/*
 * Holds an OAuth2 access token from Sina Weibo, with its lifetime, refresh token and the local
 * time the object was made. The JSON constructor fills every field from a parsed token response.
 * The no-arg constructor and setters let a token be rebuilt field by field.
 */
package com.jallatix.android.sns.sina;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

/**
 * 新浪 AccessToken信息类
 * 
 */
public class SinaAccessToken implements Serializable {
	private static final long serialVersionUID = 1L;
	private String accessToken;
	/**
	 * Read from expires_in; getExpireIn and getExpiresIn both return this same field.
	 */
	private long expiresIn;
	private String refreshToken;
	/**
	 * Local clock time when the object was built from JSON, not a value sent by the server; it
	 * stays null after the no-arg constructor until setCreatedAt is called.
	 */
	private Date createdAt;

	/**
	 * 构造函数：序列化TOKEN信息
	 * 
	 * @param json
	 */
	public SinaAccessToken(JSONObject json) {
		this.accessToken = JSONUtils.getString("access_token", json);
		this.expiresIn = JSONUtils.getLong("expires_in", json);
		this.refreshToken = JSONUtils.getString("refresh_token", json);
		this.createdAt = new Date();
	}

	/**
	 * Leaves every field at its default (null strings, 0 lifetime, null date) so the setters can
	 * fill it in.
	 */
	public SinaAccessToken() {
	}

	/**
	 * 获取令牌
	 * 
	 * @return
	 */
	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * 获取令牌过期时间
	 * 
	 * @return
	 */
	public long getExpireIn() {
		return expiresIn;
	}

	/**
	 * 获取刷新令牌
	 * 
	 * @return
	 */
	public String getRefreshToken() {
		return refreshToken;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(long expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	@Override
	public String toString() {
		// The output contains the full access token and refresh token values.
		return "SinaAccessToken [accessToken=" + accessToken + ", expireIn="
				+ expiresIn + ", refreshToken=" + refreshToken + ", createdAt="
				+ createdAt + "]";
	}
}
