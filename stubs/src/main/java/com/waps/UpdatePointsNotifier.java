package com.waps;

/**
 * Stand-in for the WAPS offer-wall SDK's points callback (the SDK is not rebuilt): AppConnect
 * reports the balance it keeps through it, or why it refused a spend.
 */
public interface UpdatePointsNotifier
{
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
