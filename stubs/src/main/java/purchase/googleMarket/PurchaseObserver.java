package purchase.googleMarket;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the observer of Google's Market billing v2 sample classes (the Market billing
 * service is not rebuilt): the app subclasses it, registers it with ResponseHandler, and
 * BillingService's answers reach it through its Handler.
 */
public abstract class PurchaseObserver
{
	final Handler handler;

	public PurchaseObserver(Activity activity, Handler handler)
	{
		this.handler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
		int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
		Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
		Consts.ResponseCode responseCode);
}
