package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's award callback (the SDK is not rebuilt): TapjoyConnect reports
 * the balance after an award.
 */
public interface TapjoyAwardPointsNotifier
{
	void getAwardPointsResponse(String currencyName, int pointTotal);
}
