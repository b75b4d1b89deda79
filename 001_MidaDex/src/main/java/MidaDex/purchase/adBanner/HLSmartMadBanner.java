/*
 * SmartMad banner: the app id is registered through the static AdManager, and DoMessage creates,
 * adds and removes an AdView whose ad space id and settings are fixed in code. Unlike the other
 * banners, showing starts no request of its own here.
 */
package MidaDex.purchase.adBanner;

import MidaDex.base.HLIMainThreadMessage;
import MidaDex.base.HLString;

import android.os.Message;
import android.widget.FrameLayout;

import com.madhouse.android.ads.AdManager;
import com.madhouse.android.ads.AdView;

public class HLSmartMadBanner 
	extends HLIADBanner 
	implements HLIMainThreadMessage
{
	AdView adView;
	/**
	 * Hides the inherited isShowing; DoMessage tracks visibility in this field instead.
	 */
	public boolean isShowing = false;
	
	@Override
	public void SetAppID(HLString appID) 
	{
		// The id is stored through the static AdManager rather than on this object.
		AdManager.setApplicationId(m(), appID.string);
	}

	/**
	 * Start and stop are empty for this banner.
	 */
	@Override
	public void StartRequest() 
	{
		
	}

	@Override
	public void StopRequest() 
	{
		
	}

	@Override
	public void DoMessage(Message msg)
	{
		switch (msg.what) 
		{
		case MESSAGE_NEW_AD_VIEW:
		{
			this.adView = new AdView(m(), null, 0, "YOUR_ADSPACE_ID", 60, 0, 1, true);
		}
		break;
		case MESSAGE_SHOW_AD_VIEW:
		{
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
			}
		}
		break;
		case MESSAGE_HIDE_AD_VIEW:
		{
			if (isShowing)
			{
				isShowing = false;
				layout.removeView(adView);
			}
		}
		break;
		default:
		{
			
		}
		break;
		}
	}
}
