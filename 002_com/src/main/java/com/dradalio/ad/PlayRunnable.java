package com.dradalio.ad;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Shows the banner: the view gets its full width and the 50 px strip height Banner draws.
 */
final class PlayRunnable implements Runnable {
	@Override
	public void run() {
		AdView.view.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 50));
		AdView.view.setVisibility(View.VISIBLE);
		AdView.adview.setVisibility(View.VISIBLE);
	}
}
