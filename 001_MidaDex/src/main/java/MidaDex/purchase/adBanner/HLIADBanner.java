/*
 * Base for ad banners that defer all view work to handler messages. The constructor, ShowAD and
 * HideAD only post what-codes with the banner as msg.obj, and subclasses act on them in DoMessage.
 * Because the creation message is posted in the constructor, it is queued ahead of any show or
 * hide sent later through the same handler.
 */
package MidaDex.purchase.adBanner;

import JalveLix.MidaDexObject;

import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLString;

import android.os.Message;

public abstract class HLIADBanner 
	extends MidaDexObject 
	implements HLGraphics_H
{
	public static final int MESSAGE_NEW_AD_VIEW = 0;
	public static final int MESSAGE_SHOW_AD_VIEW = 1;
	public static final int MESSAGE_HIDE_AD_VIEW = 2;
	public static final int MESSAGE_SET_APP_ID = 3;
	
	public boolean isShowing = false;
	
	public HLIADBanner()
	{
		Message msg = new Message();
		msg.what = MESSAGE_NEW_AD_VIEW;
		msg.obj = this;
		handler.sendMessage(msg);
	}
	
	public void HideAD()
	{
		Message msg = new Message();
		msg.obj = this;
		msg.what = MESSAGE_HIDE_AD_VIEW;
		handler.sendMessage(msg);
	}
	
	public void ShowAD(int position)
	{
		Message msg = new Message();
		// arg1 carries the position flags, which GetAndirodGravity later converts.
		msg.arg1 = position;
		msg.what = MESSAGE_SHOW_AD_VIEW;
		msg.obj = this;
		handler.sendMessage(msg);
	}
	
	// Maps the library's position flags to android.view.Gravity bits
	public static int GetAndirodGravity(int adPosition)
	{
		// Flags combine by OR: adPosition 0x24 gives 0x03 | 0x50 = 0x53, and setting both 0x04 and
		// 0x08 gives 0x07. Bits not tested here are dropped, and 0 gives 0.
		int y = 0;
	    if (( adPosition & 0x04) != 0) y |= 0x03;
	    if (( adPosition & 0x08) != 0) y |= 0x05;
	    if (( adPosition & 0x20) != 0) y |= 0x50;
	    if (( adPosition & 0x10) != 0) y |= 0x30;
	    if (( adPosition & 0x01) != 0) y |= 0x01;
	    if (( adPosition & 0x02) != 0) y |= 0x10;
	    return y;
	}
	
	public abstract void SetAppID(HLString appId);
	public abstract void StartRequest();
	public abstract void StopRequest();
}
