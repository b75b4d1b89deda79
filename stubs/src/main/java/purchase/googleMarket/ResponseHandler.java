package purchase.googleMarket;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the response dispatcher of Google's Market billing v2 sample classes (the Market
 * billing service is not rebuilt): it holds the registered observers, and BillingService posts
 * its answers to each on the observer's Handler.
 */
public class ResponseHandler
{
	private static final List<PurchaseObserver> observers = new ArrayList<PurchaseObserver>();

	public static synchronized void register(PurchaseObserver observer)
	{
		observers.add(observer);
	}

	public static synchronized void unregister(PurchaseObserver observer)
	{
		observers.remove(observer);
	}

	static synchronized List<PurchaseObserver> observers()
	{
		return new ArrayList<PurchaseObserver>(observers);
	}
}
