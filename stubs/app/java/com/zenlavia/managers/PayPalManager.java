package com.zenlavia.managers;

/**
 * Stand-in for the PayPal payment provider of PayManager (PayPal's service is not rebuilt):
 * it can make payments, offers a PayPal button in the PayDialog, and answers every purchase
 * unpaid (StandInPayManager).
 */
public class PayPalManager extends StandInPayManager {
	private static PayPalManager instance;

	public static PayPalManager getInstance() {
		if (instance == null) {
			instance = new PayPalManager();
		}
		return instance;
	}

	private PayPalManager() {
		super("PayPal");
	}

	@Override
	protected String getName() {
		return "paypal";
	}
}
