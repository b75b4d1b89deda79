/*
 * Layout container that hosts the Banner surface. Each constructor stores itself in the static
 * adview, sets Banner.BannerXML, constructs a JuZiAd with LOCATION_BOTTOM and adds a new Banner.
 * The static methods let other code act on the latest instance by posting a runnable to its UI
 * handler.
 */
package com.dradalio.ad;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dradalio.main.JuZiAd;

public class AdView extends RelativeLayout {
	public static AdView adview;
	static Banner view;

	public AdView(Context context) {
		super(context);
		AdView v = this;
		adview = v;
		Banner.BannerXML = true;
		new JuZiAd(context, AdConst.LOCATION_BOTTOM);

		// add to view
		view = new Banner(context);


		// 这个是最后显示的位置
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(0, 0);
		// With 0 by 0 params the banner starts unsized. Until a layout gives it a width,
		// Banner.setBannerImage reads this view's width instead.
		view.setLayoutParams(rl);

		addView(view);
	}
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		AdView v = this;
		adview = v;
		Banner.BannerXML = true;
		new JuZiAd(context, AdConst.LOCATION_BOTTOM);

		// add to view
		view = new Banner(context, attrs);

		// 这个是最后显示的位置
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(0, 0);
		view.setLayoutParams(rl);

		addView(view);
	}

	public static void setPlay() {
		if (adview != null) {
			// getHandler is null until the view is attached to a window. In that case the request
			// is dropped, not queued. The same holds for the three methods below.
			if (adview.getHandler() != null) {
				Handler han = adview.getHandler();
				han.post(new PlayRunnable());
			}
		}
	}

	public static void AdViewDestroyed() {
		if (adview != null) {
			if (adview.getHandler() != null) {
				Handler han = adview.getHandler();
				han.post(new DestroyRunnable());
			}
		}
	}

	public static void AdViewStop() {
		if (adview != null) {
			if (adview.getHandler() != null) {
				Handler han = adview.getHandler();
				han.post(new StopRunnable());
			}
		}
	}

	public static void AdViewResume() {
		if (adview != null) {
			if (adview.getHandler() != null) {
				Handler han = adview.getHandler();
				han.post(new ResumeRunnable());
			}
		}
	}
}
