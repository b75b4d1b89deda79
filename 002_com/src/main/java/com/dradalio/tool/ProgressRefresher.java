package com.dradalio.tool;

import android.widget.TextView;

/**
 * Class: ProgressRefresher
 * Function: In background refresh download % for each 2 seconds.
 */
final class ProgressRefresher implements Runnable {

    /**
     * Parent for variabels & methods.
     */
    private DownLing owner;

    /**
     * Our background label for download %.
     */
    private final TextView label;

    /**
     * Constructor
     *
     * @param downLing  Owner for variabel usage.
     * @param pTextView Our background label for download %.
     */
    ProgressRefresher(DownLing downLing, TextView pTextView) {
        this.owner = downLing;
        this.label = pTextView;
    }

    /**
     * Start running the thread.
     */
    @Override
    public final void run() {
        // Runs until the pause path clears Downloader.downloads; an interrupt is printed and the
        // loop goes on. The index is recomputed each round, so a change of listNumber redirects
        // the writes.
        while (Downloader.downloads) {
            try {
                //update the download size on adapter
                owner.doneA[owner.nmber - owner.listNumber] = Downloader.done;

                //  Updates download size on text view on main thread
                owner.handle.post(new ProgressTextUpdater(this, label));

                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
