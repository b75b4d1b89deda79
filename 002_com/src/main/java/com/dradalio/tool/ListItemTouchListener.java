package com.dradalio.tool;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Class: ListItemTouchListener
 * Function: Handles touches on a task row; starts the chosen task unless a download is already running.
 */
final class ListItemTouchListener implements View.OnTouchListener {
    /**
     * This listener main position.
     */
    private final int position;

    /**
     * Parent for variabels & methods.
     */
    private DownLing owner;

    /**
     * Constructor
     *
     * @param downLing  Owner for variabel usage.
     * @param pPosition Main position.
     */
    ListItemTouchListener(DownLing downLing, int pPosition) {
        this.owner = downLing;
        this.position = pPosition;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Pressed
            case MotionEvent.ACTION_DOWN:
                // Every phase of the touch redraws the list from the owner's arrays.
                owner.ad.notifyDataSetChanged();
                break;
            // Click
            case MotionEvent.ACTION_UP:
                owner.ad.notifyDataSetChanged();
                // The check looks at the task selected before listNumber moves, not the touched
                // row. Non-short-circuit & still evaluates the array lookup while a download is
                // running.
                boolean behindDownloading = ((!Downloader.downloads) & (owner.nameA[owner.nmber
                        - owner.listNumber] != null));
                if (behindDownloading) {
                    // Chosen so nmber - listNumber equals position afterwards, e.g.
                    // nmber 5 and position 2 give listNumber 3.
                    owner.listNumber = owner.nmber - position;

                    owner.controlButton.setText(owner.continueLabel);

                    final Downloader downloading = new Downloader();
                    downloading.downFile(owner.down,
                                         owner.urlA[owner.nmber - owner.listNumber],
                                         owner.nameA[owner.nmber - owner.listNumber],
                                         owner.lgA[owner.nmber - owner.listNumber],
                                         owner.appidA[owner.nmber - owner.listNumber],
                                         false);
                } else {
                    Toast.makeText(owner.getApplicationContext(),
                                   "\u8bf7\u5148\u6682\u505c\u5f53\u524d\u4e0b\u8f7d\u6587\u4ef6",
                                   Toast.LENGTH_SHORT).show();
                }
                break;
            // Cancel
            case MotionEvent.ACTION_CANCEL:
                owner.ad.notifyDataSetChanged();
                break;
        }
        // Consuming the event keeps UP and CANCEL coming to this listener.
        return true;
    }
}
