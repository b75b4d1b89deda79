/*
 * Restyles goods.winButton through the touch, with a lighter orange while held and the standard
 * orange button on release. Both states use the same outline color and smallPadding, and the page
 * is opened after the release style is set.
 */
package com.dradalio.virtualgoods.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.dradalio.ad.AdConst;
import com.dradalio.ad.WebActivity;
import com.dradalio.tool.ColorTool;

/**
 * Opens walletUrl in WebActivity the same way as WebLinkTouchListener, but with the orange style
 * and smallPadding.
 */
final class WebButtonTouchListener implements View.OnTouchListener {
    
    private TheAdVirtualGoods goods;

    WebButtonTouchListener(TheAdVirtualGoods goods) {
        this.goods = goods;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The listener styles goods.winButton, not v, whichever view it is attached to.
                goods.winButton.setBackgroundDrawable(
                        ColorTool.getColorDrawable(0xfffa8f4b, 48, 64, 1.0f, AdConst.COLOR_BIAN,
                                false, goods.smallPadding));
                break;
            case MotionEvent.ACTION_UP:
                goods.winButton.setBackgroundDrawable(
                        ColorTool.getColorDrawable(AdConst.COLOR_ORANGEBUTTEN1, 32, 64, 1.0f,
                                AdConst.COLOR_BIAN, false, goods.smallPadding));
                Intent intent = new Intent();
                intent.setPackage(null);
                // setClass makes the intent explicit for WebActivity, and walletUrl travels under
                // the key responseURL.
                intent.setClass(goods.selfActivity, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("responseURL", goods.walletUrl);
                intent.putExtras(bundle);
                // A failed start is caught and printed, so the touch handler returns normally and
                // the button stays usable.
                try {
                    goods.selfActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returning false leaves the touch for the view's own handling as well.
        return false;
    }
};
