package com.waps;

import android.content.Context;

import stubs.offerwall.OfferWall;

/**
 * Stand-in for the WAPS offer-wall SDK (its servers and offers are not rebuilt): the wall is the
 * plain stubs.offerwall screen, and the points balance is kept here and reported through the
 * notifier the app hands in. A visit earns the count set in the system property
 * stubs.offerwall.points.
 */
public class AppConnect
{
	static final String CURRENCY = "points";

	private static AppConnect instance;

	private final OfferWall.Balance balance = new OfferWall.Balance();

	private AppConnect()
	{
	}

	public static synchronized AppConnect getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new AppConnect();
		}
		return instance;
	}

	public void showOffers(Context context)
	{
		balance.add(OfferWall.visit(context, "WAPS"));
	}

	public void getPoints(UpdatePointsNotifier notifier)
	{
		notifier.getUpdatePoints(CURRENCY, balance.get());
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier)
	{
		int left = balance.spend(amount);
		if (left < 0)
		{
			notifier.getUpdatePointsFailed("balance " + balance.get() + " is less than " + amount);
			return;
		}
		notifier.getUpdatePoints(CURRENCY, left);
	}

	/**
	 * Closes the session: the next getInstance starts a new one. Public because the app calls it.
	 */
	@Override
	public void finalize()
	{
		synchronized (AppConnect.class)
		{
			if (instance == this)
			{
				instance = null;
			}
		}
	}
}
