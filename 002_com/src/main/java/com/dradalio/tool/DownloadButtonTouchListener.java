/*
 * Touch handler for the screen's control button. Pressing shows the pressed color. Releasing
 * either starts the chosen task's download or, if a download is already running, stops it and
 * writes the task's state to the database on external storage. The chosen task is index nmber -
 * listNumber into the owner's parallel arrays urlA, nameA, lgA, appidA and doneA. Starting hands
 * those entries to a new Downloader; stopping disconnects Downloader.conn, clears
 * Downloader.downloads and replaces the row keyed by listNumber.
 */
package com.dradalio.tool;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dradalio.ad.AdConst;

import java.io.File;

/**
 * Class: DownloadButtonTouchListener
 * Function: Handles pressing download button and state changes to DBs.
 */
final class DownloadButtonTouchListener implements View.OnTouchListener {

    /**
     * Parent for variabels & methods.
     */
    private DownLing owner;

    /**
     * Constructor
     *
     * @param downLing Owner for variabel usage.
     */
    DownloadButtonTouchListener(DownLing downLing) {
        this.owner = downLing;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP are handled; move, cancel and other actions change
        // nothing here.
        switch (event.getAction()) {
            // push
            case MotionEvent.ACTION_DOWN:
                owner.controlButton.setBackgroundDrawable(
                        ColorTool.getColorDrawable(AdConst.COLOR_DOWEN_GRAY, 0, 0, owner.allCornerRadii));

                break;
            // click
            case MotionEvent.ACTION_UP:
                owner.controlButton.setBackgroundDrawable(
                        ColorTool.getColorDrawable(-2139917965, 0, 0, owner.allCornerRadii));
                Diary.Out("mainlist ========== " + owner.nmber);
                Diary.Out("lists ========= " + owner.listNumber);
                // The current task's index is nmber - listNumber, e.g. 5 - 3 = 2. Outside 0
                // to urlA.length - 1 the screen closes instead of indexing the arrays.
                if (((owner.nmber - owner.listNumber) >= owner.urlA.length) || ((owner.nmber - owner.listNumber) < 0)) {
                    Toast.makeText(owner.getApplicationContext(),
                                   "\u65e0\u6cd5\u83b7\u53d6\u8fde\u63a5\uff0c\u8bf7\u91cd\u65b0\u542f\u52a8",
                                   1000).show();
                    owner.finish();
                } else {
                    // The index is in range but no URL is stored for it, so the screen also closes
                    // after a toast.
                    if (owner.urlA[owner.nmber - owner.listNumber] == null) {
                        Toast.makeText(owner.getApplicationContext(),
                                       "\u6ca1\u6709\u4e0b\u8f7d\u6587\u4ef6",
                                       1000).show();
                        owner.finish();
                    } else {
                        // Downloader.downloads is a shared static flag that decides whether a
                        // release starts or stops a download; ProgressRefresher also loops while
                        // it is true.
                        if (!Downloader.downloads) {
                            owner.ad.notifyDataSetChanged();
                            // update the button text
                            owner.controlButton.setText(owner.continueLabel);
                            final Downloader downloading = new Downloader();
                            // start actual downloading
                            downloading.downFile(owner.down,
                                                 owner.urlA[owner.nmber - owner.listNumber],
                                                 owner.nameA[owner.nmber - owner.listNumber],
                                                 owner.lgA[owner.nmber - owner.listNumber],
                                                 owner.appidA[owner.nmber - owner.listNumber],
                                                 false);
                        } else {
                            owner.ad.notifyDataSetChanged();
                            // conn is skipped when it is null, for example when no connection has
                            // been opened yet.
                            if (Downloader.conn != null) {
                                Downloader.conn.disconnect();
                            }

                            // Clearing the flag ends ProgressRefresher's loop once its current
                            // two-second sleep ends.
                            Downloader.downloads = false;

                            final java.io.File dbFile = new File(ToolUtil.getSDPath() + "/JuZiAD/JuZiDown.db");
                            owner.db2 = new JuZiAdDB5(dbFile);
                            // save always inserts a new row, so deleting first keeps a single row
                            // per key; for example, a second pause of task 3 removes the earlier
                            // row for "3" before adding the new one.
                            owner.db2.delete(owner.listNumber + "");
                            // save current progress
                            owner.db2.save(owner.listNumber + "",
                                                   owner.lgA[owner.nmber - owner.listNumber],
                                                   owner.nameA[owner.nmber - owner.listNumber],
                                                   owner.urlA[owner.nmber - owner.listNumber],
                                                   owner.doneA[owner.nmber - owner.listNumber],
                                                   owner.appidA[owner.nmber - owner.listNumber]);
                            // A fresh JuZiAdDB5 is opened on each pause and closed right after the
                            // write.
                            owner.db2.closeDB();
                            // update the button text
                            owner.controlButton.setText(owner.pauseLabel);
                        }
                    }
                }
                break;
        }

        // Returning false leaves the event unconsumed.
        return false;
    }

}
