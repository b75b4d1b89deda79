package com.uucun.adsdk;

/**
 * Stand-in for the uucun offer-wall SDK's points callback (the SDK is not rebuilt):
 * UUAppConnect reports the balance it keeps through it, or why it refused a spend.
 */
public interface UpdatePointListener
{
	void onSuccess(String name, int amount);

	void onError(String info);
}
