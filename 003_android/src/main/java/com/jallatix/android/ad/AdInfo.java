/*
 * Holds one ad view's request settings and refresh bookkeeping; the service reads adID, adSize and
 * keyWord back from here when it rebuilds a failed request.
 */
package com.jallatix.android.ad;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Per-view ad state, kept by JallaTixAdService under the view name.
 */
public class AdInfo {
	private JallaTixView view;
	/**
	 * Starts at 0 and is copied into each request's params as adID.
	 */
	private int adID = 0;
	private AdSize adSize;
	private String keyWord = "";
	/**
	 * Each new java.util.Timer starts its own background thread as soon as the AdInfo is built;
	 * stopping requests cancels only timerTask.
	 */
	private Timer timer = new Timer();
	private TimerTask timerTask;
	/**
	 * System time in milliseconds when the service last forwarded an ad to this view.
	 */
	private long refreshTime;
	/**
	 * True between a start task (1) and a stop task (2); request tasks (13) do nothing while it is
	 * false.
	 */
	private boolean isRequestAd;
	
	public boolean isRequestAd() {
		return isRequestAd;
	}

	public void setRequestAd(boolean isRequestAd) {
		this.isRequestAd = isRequestAd;
	}

	public long getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}

	public TimerTask getTimerTask() {
		return timerTask;
	}

	public void setTimerTask(TimerTask timerTask) {
		this.timerTask = timerTask;
	}

	private int interval = 0;

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public int getAdID() {
		return adID;
	}

	public void setAdID(int adID) {
		this.adID = adID;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public JallaTixView getView() {
		return view;
	}

	public void setView(JallaTixView view) {
		this.view = view;
	}

	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	@Override
	public String toString() {
		return "AdInfo [view=" + view + ", adID=" + adID + ", adSize="
				+ adSize + ", keyWord=" + keyWord + ", timer=" + timer
				+ ", timerTask=" + timerTask + ", refreshTime=" + refreshTime
				+ ", isRequestAd=" + isRequestAd + ", interval=" + interval
				+ "]";
	}

	
}
