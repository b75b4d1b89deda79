/*
 * Routes view-state messages to TheAdVirtualGoods on this handler's looper thread. Message 1
 * reloads goods in the background while showing the list in loading mode, 2 shows the list without
 * loading, and 3 shows the detail of the selected good. Any other value is ignored.
 */
package com.dradalio.virtualgoods.main;

import android.os.Handler;
import android.os.Message;

final class GoodsHandler extends Handler {
    
    TheAdVirtualGoods goods;

    GoodsHandler(TheAdVirtualGoods goods) {
        this.goods = goods;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                goods.showLoadingView = true;
                TheAdVirtualGoods.updateScreenSize(goods);
                // The request runs on a new thread, so showGoodsList below runs before it finishes.
                new Thread(new RefreshRunnable(this)).start();
                TheAdVirtualGoods.showGoodsList(goods);
                break;
            case 2:
                goods.showLoadingView = false;
                TheAdVirtualGoods.showGoodsList(goods);
                break;
            case 3:
                TheAdVirtualGoods.showGoodsDetail(goods);
                break;
        }
    }
    
}
