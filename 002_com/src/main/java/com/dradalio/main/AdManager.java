/*
 * Static entry points for the ad SDK. getADService returns the single IMyAD taken from
 * MyADService.getInstance() when the class loads. AdPlay and AdPlayOne block the caller for
 * JuZiAd.Timestep milliseconds. AdPlay then posts an AdPlayTask to the current JuZiAd's handler,
 * and AdPlayOne constructs a new JuZiAd at the stored location, each only while AdOneOpne.adp is
 * true.
 */
package com.dradalio.main;

import android.content.Context;

import com.dradalio.adappend.AdOneOpne;

public class AdManager {
    /**
     * 获取广告服务接口 *
     */
    private static IMyAD service = MyADService.getInstance();

    public synchronized static IMyAD getADService() {
        return service;
    }
    @SuppressWarnings("static-access")
	public static void AdPlay(Context context) {
    	System.gc();
        // The non-short-circuit & evaluates both flags, and adp is checked again after the sleep
        // because AdStop may clear it meanwhile.
        if (JuZiAd.times&AdOneOpne.adp) {
			if (JuZiAd.Test) {
				System.out.println("========AdPlay=================");
			}
			try {
				Thread.sleep(JuZiAd.Timestep);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(AdOneOpne.adp){
			// Needs JuZiAd.jz and its myHandler to be set, which happens when a JuZiAd is
			// constructed.
			JuZiAd.jz.myHandler.post(new AdPlayTask());
			}
        }
    }
    @SuppressWarnings("static-access")
	public static void AdPlayOne(Context context) {
    	System.gc();
        if (JuZiAd.Test) {
            System.out.println("========AdPlayOne=================");
        }
        if(AdOneOpne.adp){
            try {
            	Thread.sleep(JuZiAd.Timestep);
    		} catch (InterruptedException e) {
    			e.printStackTrace();
    		}
    	new JuZiAd(context,JuZiAd.location);
        }
    }
}
