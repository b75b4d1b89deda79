/*
 * Adapter that builds every task row from scratch using DownLing's parallel arrays: nameA for the
 * title, doneA for the progress text and nmber - listNumber for the current row. Row backgrounds
 * alternate between white and a second color, with rounded corners at the ends. The current row's
 * progress turns red, and while Downloader.downloads is set the owner's progress thread is started
 * on that row's text view. Icons choose among play, pause and imageinish. Touch handling is
 * attached through owner.setItemTouchListener.
 */
package com.dradalio.tool;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradalio.ad.AdConst;

/**
 * Class: TaskListAdapter
 * Function: ListView's adapter for tasks for downloading.
 */
final class TaskListAdapter extends BaseAdapter {

    /**
     * Parent for variabels & methods.
     */
    private DownLing owner;

    /**
     * Constructor
     *
     * @param downLing Owner for variabel usage.
     */
    TaskListAdapter(DownLing downLing) {
        this.owner = downLing;
    }

    /**
     * nameA and doneA are indexed by position in getView, so both need at least nmber2 entries.
     */
    @Override
    public final int getCount() {
        // Rows come from nmber2, so nameA and doneA must hold at least that many
        // entries.
        return owner.nmber2;
    }

    @Override
    public final Object getItem(int position) {
        // Rows are looked up only by position, so no item object is returned.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each bind builds a new row and its children.
        final RelativeLayout mainList = new RelativeLayout(owner.down);

        // A single row gets allCornerRadii. Otherwise even positions are white and odd positions
        // use -3942938.
        if (owner.nmber2 == 1) {
            mainList.setBackgroundDrawable(
                    ColorTool.getColorDrawable(AdConst.COLOR_WHITE, 0, Color.BLACK, owner.allCornerRadii));
        } else if ((position + 2) % 2 == 0) {
            // With more than one row, position 0 gets cornerR3 and the last row gets cornerR4 in
            // whichever branch it falls; for example, nmber2 = 3 puts the last row (2) here, while
            // nmber2 = 4 puts the last row (3) in the odd branch.
            if (position == 0) {
                mainList.setBackgroundDrawable(
                        ColorTool.getColorDrawable(AdConst.COLOR_WHITE, 0, Color.BLACK, owner.cornerR3));
            } else if (position == owner.nmber2 - 1) {
                mainList.setBackgroundDrawable(
                        ColorTool.getColorDrawable(AdConst.COLOR_WHITE, 0, Color.BLACK, owner.cornerR4));
            } else {
                mainList.setBackgroundColor(AdConst.COLOR_WHITE);
            }
        } else {
            // Odd positions are never 0, so only the last row needs rounding here.
            if (position == owner.nmber2 - 1) {
                mainList.setBackgroundDrawable(
                        ColorTool.getColorDrawable(-3942938, 0, Color.BLACK, owner.cornerR4));

            } else {
                mainList.setBackgroundColor(-3942938);
            }
        }

        owner.setItemTouchListener(mainList, position);

        final LinearLayout content = new LinearLayout(owner.down);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        final ImageView imageView = new ImageView(owner.down);
        imageView.setImageBitmap(owner.imagepause.getBitmap());
        // The icon is 65 by 65 raw pixels with 10 pixels of padding on each side.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(65, 65));
        imageView.setPadding(10, 10, 10, 10);
        content.addView(imageView);

        final LinearLayout text = new LinearLayout(owner.down);
        text.setOrientation(LinearLayout.VERTICAL);

        final TextView taskText = new TextView(owner.down);
        taskText.setTextSize(12);
        taskText.setTextColor(AdConst.COLOR_DOWEN_GRAY);
        // Numbering starts at 1: position 0 shows the escaped prefix followed by 1.
        taskText.setText("\u4efb\u52a1" + (position + 1));
        taskText.setPadding(0, 5, 0, 0);
        text.addView(taskText);

        final TextView downloading = new TextView(owner.down);
        downloading.setTextSize(15);
        downloading.setTextColor(Color.BLACK);
        downloading.setPadding(0, 0, 10, 0);
        // The arrays are indexed by position directly, while the touch listeners use nmber -
        // listNumber.
        downloading.setText(owner.nameA[position]);
        downloading.setLines(2);
        text.addView(downloading);

        final TextView progressText = new TextView(owner.down);
        progressText.setTextSize(13);
        progressText.setTextColor(AdConst.COLOR_DOWEN_GRAY);
        progressText.setText(owner.doneA[position]);
        progressText.setPadding(0, 0, 0, 5);
        text.addView(progressText);

        // set text color depends who has focus
        if (position == (owner.nmber - owner.listNumber)) {
            progressText.setTextColor(AdConst.COLOR_RED);
        } else {
            progressText.setTextColor(AdConst.COLOR_DOWEN_GRAY);
        }

        // is paused? current file? actions
        if ((position == (owner.nmber - owner.listNumber))
                && (Downloader.downloads)) {
            // The current row, while a download runs, gets the active style and the play icon,
            // unless its progress text equals the string that selects imageinish.
            owner.startProgressThread(progressText);

            // A null progress counts as unfinished, so the current row keeps the play icon.
            if (owner.doneA[position] != null) {
                if (owner.doneA[position].equals("\u5df2\u5b8c\u6210")) {
                    imageView.setImageBitmap(owner.imageinish.getBitmap());
                } else {
                    imageView.setImageBitmap(owner.imageplay.getBitmap());
                }
            } else {
                imageView.setImageBitmap(owner.imageplay.getBitmap());
            }
        } else {
            // Other rows show imageinish for that same string and imagepause otherwise; null
            // progress counts as not finished.
            if (owner.doneA[position] != null) {
                if (owner.doneA[position].equals("\u5df2\u5b8c\u6210")) {
                    imageView.setImageBitmap(owner.imageinish.getBitmap());
                } else {
                    imageView.setImageBitmap(owner.imagepause.getBitmap());
                }
            } else {
                imageView.setImageBitmap(owner.imagepause.getBitmap());
            }
        }

        content.addView(text);
        mainList.addView(content);

        // An empty container that is aligned right and sized by owner.fullParams; nothing is added
        // to it here.
        final RelativeLayout right = new RelativeLayout(owner.down);
        right.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        right.setLayoutParams(owner.fullParams);
        mainList.addView(right);

        return mainList;
    }
}
