package com.dradalio.ad;

import android.view.View;

/**
 * Takes the banner off the screen.
 */
final class DestroyRunnable implements Runnable {
	@Override
	public void run() {
		AdView.adview.setVisibility(View.GONE);
	}
}
