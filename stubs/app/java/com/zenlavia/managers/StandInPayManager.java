package com.zenlavia.managers;

import android.view.View;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the billing stand-ins of PayManager (PayPalManager, IabManager) share, as the payment
 * services themselves are not rebuilt: a provider that can make payments, offers its button in
 * the PayDialog, and answers every purchase unpaid through AbstractPayManager's failure path.
 * Only test code in this package may set paidForTest to have them answer paid, with a receipt
 * {"productId", "type"} as the paid path expects.
 */
abstract class StandInPayManager extends AbstractPayManager {
	/** Written only by tests in this package; nothing in the app or a setting can change it. */
	static boolean paidForTest;
	private final String buttonText;

	StandInPayManager(String buttonText) {
		this.buttonText = buttonText;
	}

	@Override
	public boolean canMakePayments() {
		return true;
	}

	@Override
	protected View getButton(final PayDialog dialog, final String productIdentifier) {
		Button button = new Button(dialog.getContext());
		button.setText(buttonText);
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
