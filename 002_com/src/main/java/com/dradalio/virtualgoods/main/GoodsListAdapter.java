/*
 * Feeds the catalogue list, one row per good on offer, reading the parallel item arrays on
 * TheAdVirtualGoods by position. Rows match BoughtGoodsAdapter's layout, except that the bought
 * label is absent and the price has less vertical padding. Row presses are wired through
 * setItemTouchListener.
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

final class GoodsListAdapter extends BaseAdapter {
    
    private TheAdVirtualGoods goods;

    GoodsListAdapter(TheAdVirtualGoods goods) {
        this.goods = goods;
    }

    @Override
    public final int getCount() {
        // itemCount sets the row count, so itemBitmaps, itemTypes, itemNames, itemMaxNums and
        // itemPrices must each hold at least that many entries.
        return goods.itemCount;
    }

    @Override
    public final Object getItem(int position) {
        // Rows are drawn straight from the arrays, so no item object or id is provided.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        // The recycled view argument is ignored; each call builds a new row, so changes to the
        // item arrays show up on the next redraw.
        RelativeLayout relativeLayout = new RelativeLayout(goods.selfActivity);
        relativeLayout.setBackgroundDrawable(ColorTool.getColorDrawable(
                AdConst.COLOR_WHITE_CLARITY, 1, 128, 0, 0,
                false, goods.zeroPadding));
        // setItemTouchListener gets the empty row and its position before any child is added.
        TheAdVirtualGoods.setItemTouchListener(goods, relativeLayout, position);
        LinearLayout linearLayout = new LinearLayout(goods.selfActivity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ImageView imageview = new ImageView(goods.selfActivity);
        imageview.setImageBitmap(goods.itemBitmaps[position]);
        imageview.setLayoutParams(new LinearLayout.LayoutParams(65, 65));
        // A 65 by 65 pixel box with 10 pixels of padding on every side leaves 45 by 45 pixels for
        // the picture.
        imageview.setPadding(10, 10, 10, 10);
        linearLayout.addView(imageview);
        LinearLayout linearLayout2 = new LinearLayout(goods.selfActivity);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        TextView txt4 = new TextView(goods.selfActivity);
        txt4.setTextSize(12);
        txt4.setTextColor(0xff525252);
        txt4.setText(goods.itemTypes[position]);
        txt4.setPadding(0, 5, 0, 0);
        linearLayout2.addView(txt4);
        TextView txt3 = new TextView(goods.selfActivity);
        txt3.setTextSize(18);
        txt3.setTextColor(0xff424242);
        txt3.setText(goods.itemNames[position]);
        linearLayout2.addView(txt3);
        TextView txt2 = new TextView(goods.selfActivity);
        txt2.setTextSize(12);
        txt2.setTextColor(0xff525252);
        // A max of 5 shows as 最大上限:5 (upper limit 5); the bottom padding closes the text stack,
        // since no bought label follows.
        txt2.setText("最大上限:" + goods.itemMaxNums[position]);
        txt2.setPadding(0, 0, 0, 5);
        linearLayout2.addView(txt2);
        linearLayout.addView(linearLayout2);
        relativeLayout.addView(linearLayout);
        RelativeLayout relativeLayout2 = new RelativeLayout(goods.selfActivity);
        relativeLayout2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        relativeLayout2.setLayoutParams(goods.fullWidthParams);
        TextView txt1 = new TextView(goods.selfActivity);
        txt1.setTextSize(14);
        txt1.setTextColor(0xff525252);
        txt1.setText(goods.itemPrices[position]);
        // 20 pixels above and below the price, against 25 in the bought list.
        txt1.setPadding(0, 20, 10, 20);
        relativeLayout2.addView(txt1);
        relativeLayout.addView(relativeLayout2);
        return relativeLayout;
    }
    
}
