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

	private int points;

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
		int earned = OfferWall.visit(context, "WAPS");
		synchronized (this)
		{
			points += earned;
		}
	}

	public void getPoints(UpdatePointsNotifier notifier)
	{
		int total;
		synchronized (this)
		{
			total = points;
		}
		notifier.getUpdatePoints(CURRENCY, total);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier)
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
			notifier.getUpdatePointsFailed("balance " + total + " is less than " + amount);
			return;
		}
		notifier.getUpdatePoints(CURRENCY, total - amount);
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
