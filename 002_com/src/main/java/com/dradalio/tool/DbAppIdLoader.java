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
        owner.p_db2 = new JuZiAdDB5(dbFile);
        // The row key is Downloader.listnmber as text. resString is null when no row matches, and
        // sendAction receives it as is.
        String resString = owner.p_db2.selectAppid(Downloader.listnmber + "");
        // Closed before sendAction runs, so the handle is not held during it.
        owner.p_db2.closeDB();
        try {
            owner.sendAction(context, resString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
