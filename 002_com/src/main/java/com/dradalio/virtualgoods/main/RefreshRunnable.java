package com.dradalio.virtualgoods.main;

/**
 * Runs loadGoods on whatever thread starts it. GoodsHandler starts it on a new thread.
 */
final class RefreshRunnable implements Runnable {
    
    private GoodsHandler handler;

    RefreshRunnable(GoodsHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        TheAdVirtualGoods.loadGoods(handler.goods);
    }
    
}
