package com.dradalio.ad;

import android.view.View;

/**
 * Shows the banner again.
 */
final class ResumeRunnable implements Runnable {
	@Override
	public void run() {
		AdView.adview.setVisibility(View.VISIBLE);
	}
}
