package com.dradalio.ad;

import android.view.View;

/**
 * Hides the banner, keeping its place.
 */
final class StopRunnable implements Runnable {
	@Override
	public void run() {
		AdView.adview.setVisibility(View.INVISIBLE);
	}
}
