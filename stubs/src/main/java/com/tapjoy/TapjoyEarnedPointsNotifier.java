package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's earned-points callback (the SDK is not rebuilt): TapjoyConnect
 * reports the points earned on the wall since the last balance query.
 */
public interface TapjoyEarnedPointsNotifier
{
	void earnedTapPoints(int pointTotal);
}
