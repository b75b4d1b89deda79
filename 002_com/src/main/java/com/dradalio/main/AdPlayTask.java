package com.dradalio.main;

/**
 * Shows the next ad, on the ad thread.
 */
final class AdPlayTask implements Runnable {
	@Override
	public void run() {
		if (JuZiAdRun.jar != null) {
			JuZiAdRun.jar.reJuZiAdRun();
		} else {
			JuZiAd.runner = new JuZiAdRun(JuZiAd.jz.context, JuZiAd.location, JuZiAd.appId);
		}
	}
}
