/*
 * Connects each adapter row to the detail view. The row recorded at construction is the one
 * restyled, and v is not used. A completed tap writes the row position into selectedIndex, which
 * BuyRequestTask later reads to pick the good to buy.
 */
package com.dradalio.virtualgoods.main;

import android.view.MotionEvent;
import android.view.View;

import com.dradalio.ad.AdConst;
import com.dradalio.tool.ColorTool;

/**
 * Highlights a row while pressed. On release it stores this row's position as selectedIndex and
 * requests state 3.
 */
final class ItemTouchListener implements View.OnTouchListener {

    private TheAdVirtualGoods goods;
    private final View view;
    private final int index;

    ItemTouchListener(TheAdVirtualGoods context, View linearLayout, int index) {
        this.goods = context;
        this.view = linearLayout;
        this.index = index;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundDrawable(
                        ColorTool.getColorDrawable(AdConst.COLOR_ORANGEBUTTEN2, 128, 16, 0.7f,
                                AdConst.COLOR_WHITE, true, goods.zeroPadding));
                break;
            case MotionEvent.ACTION_UP:
                view.setBackgroundDrawable(
                        ColorTool.getColorDrawable(AdConst.COLOR_WHITE_CLARITY, 1, 128, 0.7f,
                                AdConst.COLOR_WHITE, false, goods.zeroPadding));
                goods.selectedIndex = index;
                TheAdVirtualGoods.requestViewState(goods, 3);
                break;
            // A cancelled gesture, such as the list taking over a scroll, restores the look
            // without selecting anything.
            case MotionEvent.ACTION_CANCEL:
                view.setBackgroundDrawable(
                        ColorTool.getColorDrawable(AdConst.COLOR_WHITE_CLARITY, 1, 128, 0.7f,
                                AdConst.COLOR_WHITE, false, goods.zeroPadding));
                break;
        }
        // Consuming every event keeps the following move, up and cancel events coming to this
        // listener.
        return true;
    }
};
