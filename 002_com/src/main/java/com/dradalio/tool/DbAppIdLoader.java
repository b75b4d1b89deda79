package com.dradalio.tool;

import android.content.Context;

import java.io.File;

/**
 * Class: DbAppIdLoader
 * Function: Reads the appid of the current download from the download database and hands it to AddPackage.
 */
final class DbAppIdLoader implements Runnable {

    /**
     * Parent for variabels & methods.
     */
    private AddPackage owner;

    /**
     * Context passed on to AddPackage.
     */
    private final Context context;

    /**
     * Constructor
     *
     * @param pOwner   Owner for variabel usage.
     * @param pContext Context passed on to AddPackage.
     */
    DbAppIdLoader(AddPackage pOwner, Context pContext) {
        this.owner = pOwner;
        this.context = pContext;
    }

    /**
     * Start running the thread.
     */
    @Override
    public final void run() {
        final java.io.File dbFile = new File(ToolUtil.getSDPath() + "/JuZiAD/JuZiDown.db");
        owner.spareDb = new JuZiAdDB5(dbFile);
        // The row key is Downloader.listnmber as text. resString is null when no row matches, and
        // loadActionJson receives it as is.
        String resString = owner.spareDb.selectAppid(Downloader.listnmber + "");
        // Closed before loadActionJson runs, so the handle is not held during it.
        owner.spareDb.closeDB();
        try {
            AddPackage.loadActionJson(owner, context, resString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
