package com.dradalio.virtualgoods.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * The right tab: on release the list shows the user's own goods.
 */
final class MyGoodsTabListener implements View.OnTouchListener {

    private TheAdVirtualGoods goods;

    MyGoodsTabListener(TheAdVirtualGoods goods) {
        this.goods = goods;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            goods.showMyItems = true;
            TheAdVirtualGoods.requestViewState(goods, 2);
        }
        return false;
    }

}
