package com.dradalio.virtualgoods.main;

/**
 * Forwards one fixed message string to postText when run.
 */
final class HintRunnable implements Runnable {
    
    private TheAdVirtualGoods goods;
    private final String message;

    HintRunnable(TheAdVirtualGoods context, String message) {
        this.goods = context;
        this.message = message;
    }

    @Override
    public final void run() {
        TheAdVirtualGoods.postText(goods, message);
    }
    
}
