package com.zenlavia.managers;

import android.view.View;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the PayPal payment provider of PayManager (PayPal's service is not rebuilt): it
 * can make payments, offers a PayPal button in the PayDialog, and answers every purchase unpaid
 * through AbstractPayManager's failure path. Only test code in this package may set paidForTest
 * to have it answer paid, with a receipt {"productId", "type"} as the paid path expects.
 */
public class PayPalManager extends AbstractPayManager {
	private static PayPalManager instance;
	/** Written only by tests in this package; nothing in the app or a setting can change it. */
	static boolean paidForTest;

	public static PayPalManager getInstance() {
		if (instance == null) {
			instance = new PayPalManager();
		}
		return instance;
	}

	@Override
	public boolean canMakePayments() {
		return true;
	}

	@Override
	protected View getButton(final PayDialog dialog, final String productIdentifier) {
		Button button = new Button(dialog.getContext());
		button.setText("PayPal");
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				purchaseProduct(productIdentifier);
			}
		});
		return button;
	}

	@Override
	protected String getName() {
		return "paypal";
	}

	@Override
	public void init(String appId) {
		inited = true;
	}

	@Override
	public void purchaseProduct(String productIdentifier) {
		if (!paidForTest) {
			purchaseFailed("not paid");
			return;
		}
		try {
			String receipt = new JSONObject().put("productId", productIdentifier).put("type", getName()).toString();
			saveReceipt(receipt);
			purchaseSuccessful(productIdentifier, receipt);
		} catch (JSONException e) {
			purchaseFailed(e.getMessage());
		}
	}
}
