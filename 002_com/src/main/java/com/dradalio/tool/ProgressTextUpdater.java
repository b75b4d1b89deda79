package com.dradalio.tool;

import android.widget.TextView;

/**
 * Class: ProgressTextUpdater
 * Function: Updates download % on UI.
 */
final class ProgressTextUpdater implements Runnable {
    /**
     * Text label to update.
     */
    private final TextView label;

    /**
     * Constructor for ProgressTextUpdater
     *
     * @param progressRefresher Parent class.
     * @param pTextView         Text label to update.
     */
    ProgressTextUpdater(ProgressRefresher progressRefresher, TextView pTextView) {
        this.label = pTextView;
    }

    /**
     * Start running the thread.
     */
    @Override
    public final void run() {
        // Reads Downloader.done when it runs on the main thread, so it may show a newer value than
        // the one just stored in doneA.
        this.label.setText(Downloader.done);
    }
}
