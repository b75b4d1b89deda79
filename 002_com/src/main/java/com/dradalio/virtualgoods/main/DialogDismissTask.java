/*
 * Keeps a progress dialog and dismisses it when run; the context argument is not stored.
 */
package com.dradalio.virtualgoods.main;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Closes the exchange's waiting dialog.
 */
final class DialogDismissTask implements Runnable {

    private final ProgressDialog dialog;

    DialogDismissTask(ProgressDialog dialog, Context context) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }

}
