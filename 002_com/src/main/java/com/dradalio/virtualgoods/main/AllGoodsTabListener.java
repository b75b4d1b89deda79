/*
 * On a finger release over the left tab, clears showMyItems and asks the goods screen for view
 * state 2; every other touch action is ignored.
 */
package com.dradalio.virtualgoods.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * The left tab: on release the list shows all goods.
 */
final class AllGoodsTabListener implements View.OnTouchListener {

    private TheAdVirtualGoods goods;

    AllGoodsTabListener(TheAdVirtualGoods goods) {
        this.goods = goods;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            goods.showMyItems = false;
            TheAdVirtualGoods.requestViewState(goods, 2);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }

}
