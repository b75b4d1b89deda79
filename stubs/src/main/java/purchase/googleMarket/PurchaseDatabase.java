package purchase.googleMarket;

import android.content.Context;

/**
 * Stand-in for the purchase store of Google's Market billing v2 sample classes (the Market
 * billing service is not rebuilt): no purchase is ever made through the stand-in, so there is
 * nothing to store.
 */
public class PurchaseDatabase
{
	public PurchaseDatabase(Context context)
	{
	}
}
