/*
 * Connects the app to in-app billing through one shared instance. The constructor creates a
 * purchase observer on a Handler, a `BillingService` bound to context `m()`, and a
 * `PurchaseDatabase`. It registers the observer with `ResponseHandler` and asks whether billing is
 * supported. `purchase` sends requests through the service, and the observer's callbacks log the
 * replies. A purchased item is reported to `curRun`, and a successful restore is marked in
 * preferences. `register`, `unregister` and `unbind` let callers detach and reattach around their
 * lifecycle.
 */
package purchase.googleMarket;

import JalveLix.MidaDexObject;

import MidaDex.base.HLICallback;
import MidaDex.base.HLString;
import MidaDex.purchase.HLProduct;
import MidaDex.purchase.HLTransaction;
import MidaDex.purchase.paypalIab.HLIGoogleMarket;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

public class HLGoogleMarket extends MidaDexObject implements HLICallback,HLIGoogleMarket
{
	private static final String TAG = "HLGoogleMarket";

	private static HLGoogleMarket _sharePurchase;


	private String mPayloadContents = null;
	private Handler mHandler = new Handler();
	private DungeonsPurchaseObserver mDungeonsPurchaseObserver;
	private BillingService mBillingService;
	private PurchaseDatabase mPurchaseDatabase;

	public HLGoogleMarket()
	{

	  
        // The observer is built first and registered before `checkBillingSupported` runs.
        mDungeonsPurchaseObserver  = new DungeonsPurchaseObserver(mHandler);
        mBillingService = new BillingService();

		mBillingService.setContext(m());

		mPurchaseDatabase = new PurchaseDatabase(m());

        ResponseHandler.register(mDungeonsPurchaseObserver);

        mBillingService.checkBillingSupported();

	}

	/**
	 * Creates the shared instance on first call, so the constructor's registration and billing
	 * check run only once, not per caller.
	 */
	public static HLGoogleMarket sharePurchase ()
	{
		if (_sharePurchase == null)
			_sharePurchase = new HLGoogleMarket();
		return _sharePurchase;
	}

	@Override
	public void Purchase(String indenty)
	{
	}
	@Override
	public void PurchaseNet(String indenty)
	{
	}
	@Override
	public void FinishPay(HLTransaction t)
	{
	}

	/**
	 * Returns nothing about the outcome; replies arrive later through the observer's callbacks.
	 */
	public void purchase(String indenty, String payload) {
			mBillingService.requestPurchase(indenty, payload);	
	}

	private class DungeonsPurchaseObserver extends PurchaseObserver {
		public DungeonsPurchaseObserver(Handler handler) {
			super(m(), handler);
		}

		@Override
		public void onBillingSupported(boolean supported) {
			Log.i(TAG, "supported: " + supported);
		}

		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
				int quantity, long purchaseTime, String developerPayload) {
			Log.i(TAG, "onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);

			if (developerPayload == null) {
				Log.i(itemId,purchaseState.toString());
			} else {
				Log.i(itemId, purchaseState+ "\n\t" + developerPayload);
			}

			// Only the PURCHASED state is reported, passing code 29 and an `HLProduct` that holds
			// just the item id; every other state is only logged.
			if (purchaseState == Consts.PurchaseState.PURCHASED) {
				Log.i(TAG,"purchase success");
				
				HLProduct  product = new HLProduct();
				product.indenty = new HLString(itemId); 
				curRun.CallbackSuccess(29, product);				
			}
		}

		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
				Consts.ResponseCode responseCode) {
			Log.d(TAG, request.mProductId + ": " + responseCode);
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.i(TAG, "purchase was successfully sent to server");
			} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
				Log.i(TAG, "user canceled purchase");
			} else {
				Log.i(TAG, "purchase failed");
			}
		}

		@Override
		public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
				Consts.ResponseCode responseCode) {
			// A successful restore sets "db_initialized" in the private preferences of `m()`; an
			// error code is only logged.
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.d(TAG, "completed RestoreTransactions request");
				SharedPreferences prefs = m().getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean("db_initialized", true);
				edit.commit();
			} else {
				Log.d(TAG, "RestoreTransactions error: " + responseCode);
			}
		}
	}

	/**
	 * Registers the same observer the constructor created, so calling this after `unregister`
	 * restores the callbacks.
	 */
	public void register()
	{
		ResponseHandler.register(mDungeonsPurchaseObserver);
	}
	public void unregister()
	{
		ResponseHandler.unregister(mDungeonsPurchaseObserver);
	}
	/**
	 * Calls `unbind` on the billing service; the observer stays registered until `unregister` is
	 * called.
	 */
	public void unbind()
	{
		mBillingService.unbind();
	}
}
