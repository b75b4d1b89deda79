/*
 * Forwards a click on the ad view to AdManager's service with the owning ad's response type, URL,
 * ids and tag, only when the stored context is an Activity; any exception from that call is caught
 * and printed.
 */
package com.dradalio.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dradalio.main.AdManager;

/**
 *	点击响应事件
 */
final class AdClickListener implements View.OnClickListener {

	private final Context context;
	private MyTextPicView owner;

	AdClickListener(MyTextPicView paramAd, Context activity) {
		owner = paramAd;
		context = activity;
	}

	@Override
	public final void onClick(View paramView) {
		try {
			if ((context != null) && ((context instanceof Activity))) {
				AdManager.getADService().setAdListener((Activity) context,
						owner.responseType, owner.responseURL, owner.adId,
						owner.appListId, owner.adTag);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

}
