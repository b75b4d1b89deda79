package com.dradalio.virtualgoods.main;

import android.widget.Toast;

/**
 * Shows a hint text to the user; posted to the UI thread.
 */
final class ShowTextRunnable implements Runnable {

    private TheAdVirtualGoods goods;
    private final String text;

    ShowTextRunnable(TheAdVirtualGoods goods, String text) {
        this.goods = goods;
        this.text = text;
    }

    @Override
    public final void run() {
        Toast.makeText(goods.selfActivity, text, Toast.LENGTH_SHORT).show();
    }

}
