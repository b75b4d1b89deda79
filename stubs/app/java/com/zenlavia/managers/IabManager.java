package com.zenlavia.managers;

/**
 * Stand-in for the Google Play in-app billing provider of PayManager (Play billing is not rebuilt):
 * it can make payments, offers a Google Play button in the PayDialog, and answers every purchase
 * unpaid (StandInPayManager).
 */
public class IabManager extends StandInPayManager {
	private static IabManager instance;

	public static IabManager getInstance() {
		if (instance == null) {
			instance = new IabManager();
		}
		return instance;
	}

	private IabManager() {
		super("Google Play");
	}

	@Override
	protected String getName() {
		return "iab";
	}
}
