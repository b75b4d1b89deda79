/*
 * Opens walletUrl in WebActivity from goods.winButton. Touch down and release each set a
 * yellow-orange drawable built by ColorTool with partialPadding, and the two drawables differ only
 * in the numbers passed. The activity is started after the release style is applied.
 */
package com.dradalio.virtualgoods.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.dradalio.ad.WebActivity;
import com.dradalio.tool.ColorTool;

final class WebLinkTouchListener implements View.OnTouchListener {
    
    private TheAdVirtualGoods goods;

    WebLinkTouchListener(TheAdVirtualGoods context) {
        this.goods = context;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Styles goods.winButton rather than v, so the same button changes its look
                // whichever view carries this listener.
                goods.winButton.setBackgroundDrawable(ColorTool.getColorDrawable(
                        0xfff3b74f, 53, 53, 1.0f, 0xfff3bc62, false,
                        goods.partialPadding));
                break;
            case MotionEvent.ACTION_UP:
                goods.winButton.setBackgroundDrawable(ColorTool.getColorDrawable(
                        0xfff3b74f, 32, 64, 0.9f, 0xff000000, false,
                        goods.partialPadding));
                Intent intent = new Intent();
                intent.setPackage(null);
                intent.setClass(goods.selfActivity, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("responseURL", goods.walletUrl);
                intent.putExtras(bundle);
                // Start failures are caught and printed, so a missing or refused activity does not
                // end the touch handling with an exception.
                try {
                    goods.selfActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returning false lets the view's own touch handling run too.
        return false;
    }
};
