/*
 * Handler on the supplied Looper that drives a WallAD by message code. Code 1 creates and shows a
 * "connecting" spinner in wallAd.progressDialog and then calls access$000, and code 2 calls
 * access$100. Other codes are ignored.
 */
package com.dradalio.adappend;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class WallAdHandler extends Handler {
    private WallAD wallAd;

    public WallAdHandler(WallAD wallAd, Looper looper) {
      super(looper);
      this.wallAd = wallAd;
    }
    public final void handleMessage(Message msg) {
      switch (msg.what) {
      case 1:
        // Stored before access$000 runs because code such as AdFetchTask later cancels this field.
        wallAd.progressDialog = new ProgressDialog(wallAd.context);
        wallAd.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        wallAd.progressDialog.setMessage("连接中");
        wallAd.progressDialog.show();
        WallAD.access$000(wallAd);
        break;
      case 2:
        WallAD.access$100(wallAd);
        break;
      }
    }
  }
