package com.dradalio.virtualgoods.main;

/**
 * Shows on the loading view how many goods icons are in, e.g. "3/8".
 */
final class IconLoadedRunnable implements Runnable {

    private TheAdVirtualGoods goods;
    private final int index;

    IconLoadedRunnable(TheAdVirtualGoods goods, int index) {
        this.goods = goods;
        this.index = index;
    }

    @Override
    public final void run() {
        goods.readTextView.setText((index + 1) + "/" + goods.itemCount);
    }

}
