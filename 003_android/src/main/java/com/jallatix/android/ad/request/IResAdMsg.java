package com.jallatix.android.ad.request;

/**
 * An ad server reply filled from the reply text.
 */
public interface IResAdMsg {

	void fillByString(String readstring);
}
