/*
 * AdMob banner driven by handler messages: DoMessage creates, shows and hides the AdView in the
 * order the messages arrive. Showing adds the view to layout with gravity taken from msg.arg1 and
 * loads an ad; hiding removes the view.
 */
package MidaDex.purchase.adBanner;

import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLIMainThreadMessage;
import MidaDex.base.HLString;

import android.os.Message;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class HLADMob 
	extends HLIADBanner
	implements HLGraphics_H, HLIMainThreadMessage
{
	/**
	 * These hold the same values as the MESSAGE_*_AD_VIEW codes in HLIADBanner, so the messages
	 * the base class posts land on these cases.
	 */
	public static final int MESSAGE_NEW_ADMOB = 0;
	public static final int MESSAGE_SHOW_ADMOB = 1;
	public static final int MESSAGE_HIDE_ADMOB = 2;
	
	private AdView adView;
	
	/**
	 * Hides the inherited isShowing; DoMessage reads and writes this field.
	 */
	public boolean isShowing = false;
	
	/**
	 * Static, so it is shared by all instances. It is read only when the creation message is
	 * handled, so SetAppID must run before then to affect the view.
	 */
	private static String _appid = "";
	
	public void SetAppID(HLString appid)
	{
		_appid = appid.string;
	}

	@Override
	public void DoMessage(Message msg)
	{
		switch (msg.what) 
		{
		case MESSAGE_NEW_ADMOB:
		{
			adView = new AdView(
				m(),
				AdSize.BANNER,
				_appid
			);
		}
		break;
		case MESSAGE_SHOW_ADMOB:
		{
			// The flag keeps a second show from adding the same view twice.
			if (!isShowing)
			{
				isShowing = true;
			    FrameLayout.LayoutParams layoutP = new FrameLayout.LayoutParams(
			    	FrameLayout.LayoutParams.WRAP_CONTENT,
			    	FrameLayout.LayoutParams.WRAP_CONTENT
			    );
			    layoutP.gravity = GetAndirodGravity(msg.arg1);
			    layout.addView(
			    	adView, 
			    	layoutP
			    );
			    
			    // Each show requests a fresh ad.
			    AdRequest adRequest = new AdRequest();
			    adView.loadAd(adRequest);
			}
		}
		break;
		case MESSAGE_HIDE_ADMOB:
		{
			if (isShowing)
			{
				isShowing = false;
				layout.removeView(adView);
			}
		}
		break;
		}
	}

	/**
	 * Start and stop do nothing here; loading happens on show instead.
	 */
	@Override
	public void StartRequest() 
	{
		
	}

	@Override
	public void StopRequest() 
	{
		
	}
}
