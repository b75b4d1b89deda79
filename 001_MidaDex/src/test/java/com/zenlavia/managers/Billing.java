package com.zenlavia.managers;

/**
 * Test code only: makes the billing stand-ins (PayPalManager, IabManager) answer paid. Nothing in
 * the app, a run or a setting can; they answer unpaid otherwise.
 */
public final class Billing {

	public static void paid(boolean paid) {
		StandInPayManager.paidForTest = paid;
	}

	private Billing() {
	}
}
