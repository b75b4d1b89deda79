/*
 * Gives the buy button a pressed look on touch down, then restores it on release and opens the
 * confirmation dialog asking 是否购买物品 (buy the item?).
 */
package com.dradalio.virtualgoods.main;

import android.view.MotionEvent;
import android.view.View;

import com.dradalio.ad.AdConst;
import com.dradalio.tool.ColorTool;

final class BuyConfirmTouchListener implements View.OnTouchListener {
    
    private TheAdVirtualGoods goods;

    BuyConfirmTouchListener(TheAdVirtualGoods goods) {
        this.goods = goods;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both cases restyle goods.buyButton rather than v, whichever view carries this
                // listener.
                goods.buyButton.setBackgroundDrawable(
                        ColorTool.getColorDrawable(0xfffa8f4b, 48, 64, 1.0f,
                                AdConst.COLOR_BIAN, false, goods.smallPadding));
                break;
            case MotionEvent.ACTION_UP:
                goods.buyButton.setBackgroundDrawable(
                        ColorTool.getColorDrawable(AdConst.COLOR_ORANGEBUTTEN1, 32, 64, 1.0f,
                                AdConst.COLOR_BIAN, false, goods.smallPadding));
                TheAdVirtualGoods.showConfirmDialog(goods, "是否购买物品");
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }

    ;
}
