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
	private final OfferWall.Balance balance = new OfferWall.Balance();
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
		balance.add(earned);
		synchronized (this)
		{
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
			total = balance.get();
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
		int left = balance.spend(amount);
		if (left < 0)
		{
			notifier.getSpendPointsResponseFailed("balance " + balance.get() + " is less than " + amount);
			return;
		}
		notifier.getSpendPointsResponse(CURRENCY, left);
	}

	public void awardTapPoints(int amount, TapjoyAwardPointsNotifier notifier)
	{
		notifier.getAwardPointsResponse(CURRENCY, balance.add(amount));
	}

	public synchronized void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier)
	{
		earnedNotifier = notifier;
	}
}
