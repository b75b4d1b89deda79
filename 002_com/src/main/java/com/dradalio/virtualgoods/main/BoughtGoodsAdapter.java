/*
 * Feeds a list with one row per good the user already owns, reading the parallel owner arrays on
 * the shared TheAdVirtualGoods by row position. Each row shows the picture, type, name, upper
 * limit and a fixed bought label on the left, with the price on the right. Row presses are wired
 * through setItemTouchListener.
 */
package com.dradalio.virtualgoods.main;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradalio.ad.AdConst;
import com.dradalio.tool.ColorTool;

final class BoughtGoodsAdapter extends BaseAdapter {

    /**
     * Holds the owner arrays, activity and layout params; the adapter keeps no data of its own, so
     * its rows show whatever those fields hold when the list redraws.
     */
    private TheAdVirtualGoods goods;

    BoughtGoodsAdapter(TheAdVirtualGoods goods) {
        this.goods = goods;
    }

    @Override
    public final int getCount() {
        // ownerCount sets the row count, so ownerBitmaps, ownerTypes, ownerNames, ownerMaxNums and
        // ownerPrices must each have at least that many entries, or getView throws
        // ArrayIndexOutOfBoundsException.
        return goods.ownerCount;
    }

    @Override
    public final Object getItem(int position) {
        // Rows are read straight from the arrays by position, so no item object or stable id is
        // provided.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored and a fresh row is built on every call.
        RelativeLayout relativeLayout = new RelativeLayout(goods.selfActivity);
        relativeLayout.setBackgroundDrawable(ColorTool.getColorDrawable(
                AdConst.COLOR_WHITE_CLARITY, 1, 128, 0, 0,
                false, goods.zeroPadding));
        // setItemTouchListener gets the empty row and its position before any child is added.
        TheAdVirtualGoods.setItemTouchListener(goods, relativeLayout, position);
        LinearLayout linearLayout = new LinearLayout(goods.selfActivity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(goods.selfActivity);
        image.setImageBitmap(goods.ownerBitmaps[position]);
        // Sizes and paddings here are plain pixel values, while the text sizes below are in scaled
        // pixels, the TextView default.
        image.setLayoutParams(new LinearLayout.LayoutParams(65, 65));
        image.setPadding(10, 0, 10, 0);
        linearLayout.addView(image);
        LinearLayout linearLayout2 = new LinearLayout(goods.selfActivity);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        TextView txt4 = new TextView(goods.selfActivity);
        txt4.setTextSize(12);
        txt4.setTextColor(0xff525252);
        txt4.setPadding(0, 5, 0, 0);
        txt4.setText(goods.ownerTypes[position]);
        linearLayout2.addView(txt4);
        TextView txt3 = new TextView(goods.selfActivity);
        txt3.setTextSize(18);
        txt3.setTextColor(0xff424242);
        txt3.setText(goods.ownerNames[position]);
        linearLayout2.addView(txt3);
        TextView txt2 = new TextView(goods.selfActivity);
        txt2.setTextSize(12);
        txt2.setTextColor(0xff525252);
        // Labels the upper limit, so a max of 5 shows as 最大上限:5.
        txt2.setText("最大上限:" + goods.ownerMaxNums[position]);
        linearLayout2.addView(txt2);
        TextView txt1 = new TextView(goods.selfActivity);
        txt1.setTextSize(12);
        // A fixed label meaning bought; no color is set, so it keeps the default text color.
        txt1.setText("已" + "购买");
        txt1.setPadding(0, 0, 0, 5);
        linearLayout2.addView(txt1);
        linearLayout.addView(linearLayout2);
        relativeLayout.addView(linearLayout);
        RelativeLayout relativeLayout2 = new RelativeLayout(goods.selfActivity);
        // Right and vertically centred gravity places the price at this container's right edge,
        // beside the left block.
        relativeLayout2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        relativeLayout2.setLayoutParams(goods.fullWidthParams);
        TextView txt = new TextView(goods.selfActivity);
        txt.setTextSize(14);
        txt.setTextColor(0xff525252);
        txt.setText(goods.ownerPrices[position]);
        txt.setPadding(0, 25, 10, 25);
        relativeLayout2.addView(txt);
        relativeLayout.addView(relativeLayout2);
        return relativeLayout;
    }

}
