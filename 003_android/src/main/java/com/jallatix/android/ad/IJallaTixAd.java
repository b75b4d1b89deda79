package com.jallatix.android.ad;

/**
 * An ad view that requests ads.
 */
public interface IJallaTixAd {

	void startRequest();

	void stopRequest();
}
