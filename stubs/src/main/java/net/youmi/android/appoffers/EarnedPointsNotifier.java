package net.youmi.android.appoffers;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Youmi offer-wall SDK's earned-points callback (the SDK is not rebuilt):
 * YoumiOffersManager reports each visit's points through it as a list of orders.
 */
public interface EarnedPointsNotifier
{
	void onEarnedPoints(Context context, List<EarnedPointsOrder> orders);
}
