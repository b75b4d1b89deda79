package com.zenlavia.managers.example;

import android.app.Activity;
import android.os.Bundle;

import com.zenlavia.managers.FacebookManager;
import com.zenlavia.managers.SharedContext;
import com.zenlavia.managers.TwitterManager;

/**
 * A host app's screen with the social managers (the README's example): it gives the managers
 * itself as their context and starts them with its Facebook app id and Twitter consumer key; its
 * share buttons then call FacebookManager and TwitterManager.
 */
public class SocialHostActivity extends Activity {

	public static final String FACEBOOK_APP_ID = "zh-app";
	public static final String TWITTER_KEY = "zh-key";
	public static final String TWITTER_SECRET = "zh-secret";

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		SharedContext.context = this;
		FacebookManager.init(FACEBOOK_APP_ID);
		TwitterManager.init(TWITTER_KEY, TWITTER_SECRET);
	}
}
