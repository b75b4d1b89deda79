/*
 * Callbacks for ad show, pause, pop-up and hide events.
 */
package com.jallatix.android.ad;

public interface ADEventListener {
	void onStartShowAD();
	
	void onPauseShowAD();
	
	void onPopWindowAD();
	
	void onHideWindowAD();
}
