/*
 * Callbacks for ad receipt, failure, screen changes and leaving the application.
 */
package com.jallatix.android.ad;

public interface JallaTixAdStateListener {

	/**
	 * 当成功收到广告时
	 */
	public void onReceiveAd();

	/**
	 * 当该请求请求不出广告时
	 */
	public void onFailedToReceiveAd();

	/**
	 * 当展开新的屏幕时
	 */
	public void onPresentScreen();

	/**
	 * 当前屏幕关闭时，既，将要回到上个屏幕时
	 */
	public void onDismissScreen();

	/**
	 * 当离开当前应用程序时
	 */
	public void onLeaveApplication();
}
