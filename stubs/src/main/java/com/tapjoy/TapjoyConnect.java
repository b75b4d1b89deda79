package com.tapjoy;

import android.content.Context;

import stubs.offerwall.OfferWall;

/**
 * Stand-in for the Tapjoy offer-wall SDK (Tapjoy's servers and offers are not rebuilt): the wall
 * is the plain stubs.offerwall screen, and the points balance is kept here and reported
 * through the notifiers the app hands in. A visit earns the count set in the system property
 * stubs.offerwall.points.
 */
public class TapjoyConnect
{
	static final String CURRENCY = "points";

	private static TapjoyConnect instance;

	private final Context context;
	private int points;
	/** Points earned on the wall and not yet reported to the earned notifier. */
	private int unreported;
	private TapjoyEarnedPointsNotifier earnedNotifier;

	private TapjoyConnect(Context context)
	{
		this.context = context;
	}

	public static void requestTapjoyConnect(Context context, String appID, String secretKey)
	{
		instance = new TapjoyConnect(context);
	}

	/**
	 * null until requestTapjoyConnect has been called.
	 */
	public static TapjoyConnect getTapjoyConnectInstance()
	{
		return instance;
	}

	public void showOffers()
	{
		int earned = OfferWall.visit(context, "Tapjoy");
		synchronized (this)
		{
			points += earned;
			unreported += earned;
		}
	}

	public void getTapPoints(TapjoyNotifier notifier)
	{
		int earned;
		int total;
		TapjoyEarnedPointsNotifier earnedTo;
		synchronized (this)
		{
			earned = unreported;
			unreported = 0;
			total = points;
			earnedTo = earnedNotifier;
		}
		if (earnedTo != null && earned > 0)
		{
			earnedTo.earnedTapPoints(earned);
		}
		notifier.getUpdatePoints(CURRENCY, total);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier)
	{
		int total;
		synchronized (this)
		{
			total = points;
			if (amount <= total)
			{
				points -= amount;
			}
		}
		if (amount > total)
		{
			notifier.getSpendPointsResponseFailed("balance " + total + " is less than " + amount);
			return;
		}
		notifier.getSpendPointsResponse(CURRENCY, total - amount);
	}

	public void awardTapPoints(int amount, TapjoyAwardPointsNotifier notifier)
	{
		int total;
		synchronized (this)
		{
			points += amount;
			total = points;
		}
		notifier.getAwardPointsResponse(CURRENCY, total);
	}

	public synchronized void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier)
	{
		earnedNotifier = notifier;
	}
}
