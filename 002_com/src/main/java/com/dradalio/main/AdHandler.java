package com.dradalio.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dradalio.adappend.AdOneOpne;

/**
 * Runs the ads of a JuZiAd on its own thread: a message starts them.
 */
public class AdHandler extends Handler {
	private JuZiAd juZiAd;

	public AdHandler(JuZiAd juZiAd, Looper looper) {
		super(looper);
		this.juZiAd = juZiAd;
	}

	@Override
	public void handleMessage(Message msg) {
		if (AdOneOpne.ti == null) {
			new AdOneOpne(juZiAd.context);
		}
		JuZiAd.runner = new JuZiAdRun(juZiAd.context, JuZiAd.location, JuZiAd.appId);
	}
}
