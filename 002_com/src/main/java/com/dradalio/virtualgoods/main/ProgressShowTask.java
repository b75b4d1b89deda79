package com.dradalio.virtualgoods.main;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows the exchange's waiting dialog. It runs on the exchange's own thread, but the dialog was
 * made on the UI thread, which must also add its window (its dismiss goes there too).
 */
final class ProgressShowTask implements Runnable {

    private final ProgressDialog dialog;

    ProgressShowTask(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

}
