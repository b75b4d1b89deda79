package com.dradalio.virtualgoods.main;

import android.content.DialogInterface;

/**
 * "No" in the purchase confirmation only closes the dialog.
 */
final class ConfirmNoListener implements DialogInterface.OnClickListener {

    ConfirmNoListener(TheAdVirtualGoods goods) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
