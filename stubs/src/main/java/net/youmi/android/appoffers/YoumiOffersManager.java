package net.youmi.android.appoffers;

import android.content.Context;

import java.util.Collections;

import stubs.offerwall.OfferWall;

/**
 * Stand-in for the Youmi offer-wall SDK (its servers and offers are not rebuilt): the wall is the
 * plain stubs.offerwall screen; the points a visit earns (the count set in the system property
 * stubs.offerwall.points) are reported as one order through the notifier the app hands in, and
 * a visit that earns nothing reports nothing.
 */
public class YoumiOffersManager
{
	/**
	 * Nothing to set up: the stand-in has no server session.
	 */
	public static void init(Context context, String appId, String secretKey)
	{
	}

	public static void showOffers(Context context, int type, EarnedPointsNotifier notifier)
	{
		int earned = OfferWall.visit(context, "Youmi");
		if (earned > 0)
		{
			notifier.onEarnedPoints(context, Collections.singletonList(new EarnedPointsOrder(earned)));
		}
	}
}
