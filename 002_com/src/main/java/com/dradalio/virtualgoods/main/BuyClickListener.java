/*
 * Starts a purchase when the dialog button is pressed: it shows a spinner reading 处理中 (processing)
 * that cannot be cancelled, and runs BuyRequestTask on a new thread, which closes that spinner.
 */
package com.dradalio.virtualgoods.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class BuyClickListener implements DialogInterface.OnClickListener {
    
    TheAdVirtualGoods goods;

    BuyClickListener(TheAdVirtualGoods context) {
        this.goods = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final ProgressDialog dialog2 = new ProgressDialog(goods.selfActivity);
        dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog2.setMessage("处理中");
        dialog2.setCancelable(false);
        dialog2.show();
        new Thread(new BuyRequestTask(this, dialog2)).start();
    }
    
}
