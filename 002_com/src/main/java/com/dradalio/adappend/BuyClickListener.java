/*
 * Dialog button handler that shows a non-cancellable spinner and starts a BuyTask on a new thread,
 * passing it the spinner so the task can dismiss it once the purchase reply arrives.
 */
package com.dradalio.adappend;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class BuyClickListener implements android.content.DialogInterface.OnClickListener {
	WallAD wallAd;

	BuyClickListener(WallAD wallAd) {
		this.wallAd = wallAd;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ProgressDialog progressDialog = new ProgressDialog(wallAd.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("处理中");
		// Users cannot dismiss it, so the spinner stays up until BuyTask cancels it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		new Thread(new BuyTask(this, progressDialog)).start();
	}

}
