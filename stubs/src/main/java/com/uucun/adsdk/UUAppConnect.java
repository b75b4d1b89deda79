package com.uucun.adsdk;

import android.content.Context;

import stubs.offerwall.OfferWall;

/**
 * Stand-in for the uucun offer-wall SDK (its servers and offers are not rebuilt): the wall is the
 * plain stubs.offerwall screen, and the points balance is kept here and reported through the
 * listener the app hands in. A visit earns the count set in the system property
 * stubs.offerwall.points.
 */
public class UUAppConnect
{
	static final String CURRENCY = "points";

	private static UUAppConnect instance;

	private final Context context;
	private final OfferWall.Balance balance = new OfferWall.Balance();

	private UUAppConnect(Context context)
	{
		this.context = context;
	}

	public static synchronized UUAppConnect getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new UUAppConnect(context);
		}
		return instance;
	}

	/**
	 * Nothing to set up: the stand-in has no server session.
	 */
	public void initSdk()
	{
	}

	/**
	 * Ends the session: the next getInstance starts a new one.
	 */
	public void exitSdk()
	{
		synchronized (UUAppConnect.class)
		{
			if (instance == this)
			{
				instance = null;
			}
		}
	}

	public void showOffers()
	{
		balance.add(OfferWall.visit(context, "uucun"));
	}

	public void getPoints(UpdatePointListener listener)
	{
		listener.onSuccess(CURRENCY, balance.get());
	}

	public void spendPoints(int amount, UpdatePointListener listener)
	{
		int left = balance.spend(amount);
		if (left < 0)
		{
			listener.onError("balance " + balance.get() + " is less than " + amount);
			return;
		}
		listener.onSuccess(CURRENCY, left);
	}
}
