/*
 * Runs on its own thread for one shown ad, counting seconds while the ad is showing and the shared
 * AdOneOpne.adp flag holds; at JuZiAd.time seconds it closes the dialog and asks AdManager for the
 * next ad.
 */
package com.dradalio.ad;

import android.content.Context;

import com.dradalio.adappend.AdOneOpne;
import com.dradalio.main.AdManager;
import com.dradalio.main.JuZiAd;

final class AdCountdownTask implements Runnable {
	private MyTextPicView adView;
	private final Context context;

	AdCountdownTask(MyTextPicView adView, Context context) {
		this.adView = adView;
		this.context = context;
	}

	@Override
	public final void run() {
		while (adView.isShowing & AdOneOpne.adp) {
			adView.displayCount++;
			// Equality, not >=, so with time 0 the count starts at 1, never matches, and only a
			// cleared flag ends the loop.
			if (adView.displayCount == JuZiAd.time) {
				if (adView.dialog != null) {
					adView.dialog.cancel();
				}
				adView.displayCount = 0;
				adView.isShowing = false;
				AdManager.AdPlay(context);
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
