package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's spend callback (the SDK is not rebuilt): TapjoyConnect reports
 * the balance left after a spend, or why it refused the spend.
 */
public interface TapjoySpendPointsNotifier
{
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
