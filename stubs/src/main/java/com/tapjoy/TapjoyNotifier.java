package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's balance callback (the SDK is not rebuilt): TapjoyConnect reports
 * the balance it keeps through it.
 */
public interface TapjoyNotifier
{
	void getUpdatePoints(String currencyName, int pointTotal);
}
