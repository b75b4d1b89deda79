package purchase.googleMarket;

import android.content.Context;

/**
 * Stand-in for the billing service of Google's Market billing v2 sample classes (the Market app
 * and its billing service are not rebuilt): there is no Market to charge, so it answers every
 * registered observer that billing is not supported and every purchase request with
 * RESULT_BILLING_UNAVAILABLE; nothing is ever paid.
 */
public class BillingService
{
	public static class RequestPurchase
	{
		public final String mProductId;

		RequestPurchase(String productId)
		{
			mProductId = productId;
		}
	}

	public static class RestoreTransactions
	{
	}

	public void setContext(Context context)
	{
	}

	public void checkBillingSupported()
	{
		for (final PurchaseObserver observer : ResponseHandler.observers())
		{
			observer.handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					observer.onBillingSupported(false);
				}
			});
		}
	}

	public void requestPurchase(String productId, String developerPayload)
	{
		final RequestPurchase request = new RequestPurchase(productId);
		for (final PurchaseObserver observer : ResponseHandler.observers())
		{
			observer.handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					observer.onRequestPurchaseResponse(request, Consts.ResponseCode.RESULT_BILLING_UNAVAILABLE);
				}
			});
		}
	}

	public void unbind()
	{
	}
}
