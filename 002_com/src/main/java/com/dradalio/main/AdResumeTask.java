package com.dradalio.main;

/**
 * Shows the next ad again after JuZiAd.AdResume.
 */
final class AdResumeTask implements Runnable {
	@Override
	public void run() {
		JuZiAdRun.jar.reJuZiAdRun();
	}
}
