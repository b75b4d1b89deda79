/*
 * JallaTix banner: DoMessage creates the view, adds it to layout and starts requests on show, and
 * removes it on hide. A second show without a hide in between does nothing.
 */
package MidaDex.purchase.adBanner;

import MidaDex.base.HLIMainThreadMessage;
import MidaDex.base.HLString;

import android.os.Message;
import android.widget.FrameLayout;

import com.jallatix.android.ad.JallaTixView;

public class HLJallatix 
	extends HLIADBanner 
	implements HLIMainThreadMessage
{
	private JallaTixView adView;

	@Override
	public void DoMessage(Message msg)
	{
		switch (msg.what) 
		{
		case MESSAGE_NEW_AD_VIEW:
		{
			adView = new JallaTixView(m());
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
			    
			    // Requests start only after the view is in the layout. Hiding removes the view
			    // without calling StopRequest.
			    StartRequest();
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

	/**
	 * This banner does not use the app id.
	 */
	@Override
	public void SetAppID(HLString appID) 
	{
		
	}

	@Override
	public void StartRequest() 
	{
		// adView is set only once the creation message is handled, so calls made before that do
		// nothing.
		if (adView != null)
		{
			adView.startRequest();
		}
	}

	@Override
	public void StopRequest() 
	{
		if (adView != null)
		{
			adView.stopRequest();
		}
	}
}
