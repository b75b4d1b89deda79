package com.dradalio.virtualgoods.main;

import android.app.ProgressDialog;

/**
 * Shows the exchange's waiting dialog.
 */
final class ProgressShowTask implements Runnable {

    private final ProgressDialog dialog;

    ProgressShowTask(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.show();
    }

}
