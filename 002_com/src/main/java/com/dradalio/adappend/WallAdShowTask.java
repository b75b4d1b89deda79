/*
 * Runnable that defers a call to WallAD.access$600 with a fixed url until it is run.
 */
package com.dradalio.adappend;

final class WallAdShowTask implements Runnable {
    private WallAD wallAd;
    private final String url;

    WallAdShowTask(WallAD wallAd, String url) {
      this.wallAd = wallAd;
      this.url = url;
    }
    public final void run() {
      WallAD.access$600(wallAd, url);
    }
  }
