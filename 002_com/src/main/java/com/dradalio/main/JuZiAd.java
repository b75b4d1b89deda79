/*
 * Configures and starts ad display. Static fields hold style and timing settings that the setters
 * overwrite for all instances. The constructor reads the app and market ids from manifest
 * metadata, sets AdOneOpne.adp, registers itself as jz, maps a gravity code to a location name and
 * posts a message to a fresh AdHandler on a background HandlerThread. AdDestroyed and AdStop tear
 * down the runner's view, destroy the service and clear adp. AdResume sets adp again and posts an
 * AdResumeTask on its own thread when a runner exists.
 */
package com.dradalio.main;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dradalio.ad.AdConst;
import com.dradalio.ad.AdView;
import com.dradalio.adappend.AdOneOpne;

public class JuZiAd {
	public static float size = 15f;
	public static int Color = AdConst.COLOR_WHITE_CLARITY;
	public static Drawable drawable = null;
	public static int resid = 0;
	public static int time = 15;
	private HandlerThread handlerThread;
	private static HandlerThread resumeThread;
	/**
	 * The gap between plays in milliseconds; it stays 0 until setSpacedDisplay is called, so
	 * AdPlay then sleeps for no time.
	 */
	public static int Timestep;
	public static int location;
	public static int TextColor = -16777216;
	public static int TextShadow = -16777216;
	Context context;
	public static float radius = 0.0f;
	public static float dx = 0f, dy = 0f;
	/**
	 * Only times is initialised true, and playling defaults to false.
	 */
	public static boolean playling,times = true;
	public static String locations;
	public AdHandler myHandler;
	public static JuZiAd jz;
	static JuZiAdRun runner;
	public static boolean Test = false;
	public static String appId;
	public static String marketid;
	public JuZiAd(Context context, int locations) {
        appId = AdOneOpne.appid;
        marketid=AdOneOpne.marketid;
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
			 Bundle bundle = ai.metaData;
             // A missing metaData bundle or JUZI_APPID throws into the outer catch and keeps the
             // AdOneOpne defaults, while a missing MARKET_ID alone falls back to "acme".
             appId=bundle.get("JUZI_APPID").toString();
             try{
             marketid=bundle.get("MARKET_ID").toString();}catch(Exception e){
            	 marketid="acme";
             }
		} catch (Exception e) {
			e.printStackTrace();
		}
		AdOneOpne.adp=true;
		// Reusing the previous instance's live thread means repeated construction does not start
		// another HandlerThread.
		if (jz != null && jz.handlerThread != null && jz.handlerThread.isAlive()) {
			handlerThread = jz.handlerThread;
		}
		jz = this;
		this.context = context;
		JuZiAd.location = locations;
		// Unlisted codes leave locations null while location keeps the raw int.
		switch (locations) {
		case 17:
			JuZiAd.locations = "CENTER";
			break;
		case 48:
			JuZiAd.locations = "TOP";
			break;
		case 51:
			JuZiAd.locations = "LEFT_TOP";
			break;
		case 53:
			JuZiAd.locations = "RIGHT_TOP";
			break;

		case 80:
			JuZiAd.locations = "BOTTOM";
			break;
		case 83:
			JuZiAd.locations = "LEFT_BOTTOM";
			break;
		case 85:
			JuZiAd.locations = "RIGHT_BOTTOM";
			break;
		default:
			JuZiAd.locations = null;
			break;
		}
		
		if (handlerThread == null) {
			handlerThread = new HandlerThread("AcmeAD_thread");
			handlerThread.start();
		}
		JuZiAdPlay();

	}


	public void JuZiAdPlay() {
		// Each call creates a new AdHandler and sends it an empty message, whose what is 0.
		myHandler = new AdHandler(this, handlerThread.getLooper());
		Message msg = myHandler.obtainMessage();
		msg.sendToTarget();
	}

	public void setNotPlayCancel(boolean playling) {
		JuZiAd.playling = playling;
	}

	public void AdTest(boolean Debug) {
		JuZiAd.Test = Debug;
	}

	public void setTextSize(float size) {
		JuZiAd.size = size;
	}

	public void setBackgroundColor(int Color) {
		JuZiAd.Color = Color;
	}

	public void setBackgroundDrawable(Drawable drawable) {
		JuZiAd.drawable = drawable;
	}

	public void setBackgroundResource(int resid) {
		JuZiAd.resid = resid;
	}

	public void setAbDisplayTime(int time) {
		// Clamps to at least 10, so 5 becomes 10 and 30 stays 30.
		JuZiAd.time = time > 10 ? time : 10;
	}

	public void setSpacedDisplay(int time) {
		// Converts seconds to milliseconds, so 3 becomes 3000.
		JuZiAd.Timestep = time * 1000;
	}

	public void setTextColor(int color) {
		JuZiAd.TextColor = color;
	}

	public void setShadowLayer(float radius, float dx, float dy, int color) {
		JuZiAd.TextShadow = color;
		JuZiAd.radius = radius;
		JuZiAd.dx = dx;
		JuZiAd.dy = dy;
	}
	/**
	 * Same body as AdStop.
	 */
	public static void AdDestroyed(){
     if(runner!=null){
		runner.destotyWM();}
     AdManager.getADService().Destroy();
     AdOneOpne.adp=false;
     AdView.AdViewDestroyed();
	}
	public static void AdStop(){
     if(runner!=null){
		runner.destotyWM();}
     AdManager.getADService().Destroy();
     AdOneOpne.adp=false;
     AdView.AdViewDestroyed();
	}
	@SuppressWarnings("static-access")
	public static void AdResume(){
		// Acts only when stopped, so repeated calls do not queue extra resume tasks.
		if(!AdOneOpne.adp){
			AdOneOpne.adp=true;
			// The non-short-circuit & requires both runner and JuZiAdRun.jar to be non-null, and
			// resumeThread is reused while it is alive.
			if(runner!=null&JuZiAdRun.jar!=null){	
				if (resumeThread == null || !resumeThread.isAlive()) {
					resumeThread = new HandlerThread("acmeadend_thread");
					resumeThread.start();
				}
				HandlerThread thread = resumeThread;
				Handler hander=new Handler(thread.getLooper());
				hander.post(new AdResumeTask());
			}
		}
	}

}
