package com.jallatix.android.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.jallatix.android.ad.JallaTixView;

/**
 * A host app's screen with the SDK's banner (the README's example): the banner is put in the
 * layout, asked for ads while the screen is shown and stopped when it goes.
 */
public class BannerHostActivity extends Activity {

	public JallaTixView banner;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		FrameLayout layout = new FrameLayout(this);
		banner = new JallaTixView(this);
		layout.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		banner.startRequest();
	}

	@Override
	protected void onPause() {
		banner.stopRequest();
		super.onPause();
	}
}
