/*
 * Draws a full-screen-wide white strip showing a user's photo, name, maodou count and a second
 * named coin count. The constructor fixes the photo frame at a small offset and sizes the panel
 * from the frame and two text lines. Render paints the background, lets the panel draw its
 * children, then draws the name on the first line and maodou on the left and the coin on the right
 * of the second.
 */
package MidaDex.userControl.HLRecharge;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLMath;
import MidaDex.base.HLScreen;
import MidaDex.base.HLString;
import MidaDex.control.HLPanel;
import MidaDex.control.HLPhotoFrame;

public class HLExchangeUserInfoPanel extends HLPanel{

	HLPhotoFrame photoFrame;
	
	public static final int STARTE_X=4;
	public static final int STARTE_Y=2;
	
	String userName;
	
	public int maodou;
	
	public int coin;
	
	String coinName;
	
	public HLExchangeUserInfoPanel(HLImage head,String userName,int maodou,int coin,String coinName) {
		photoFrame=new HLPhotoFrame(head);
		photoFrame.x=STARTE_X;
		photoFrame.y=STARTE_Y;
		Add(photoFrame);
		this.maodou=maodou;
		this.coin=coin;
		this.coinName=coinName;
		this.userName=userName;
		// Height is the larger of frame height or two text lines, plus margins; e.g. a 30px frame
		// and 14px text give max(30+4, 28+4)=34.
		height=HLMath.Max(photoFrame.height+STARTE_Y*2, HLGraphics.StringHeight()*2+STARTE_Y*2);
		width=HLScreen.width;
	}
	@Override
	public void Render(HLGraphics g) {
		int startX=GetScreenX();
		int startY=GetScreenY();
		// The background is filled before super.Render so the photo frame is drawn on top of it.
		g.FillRect(startX, startY, width, height, 0xffffffff);
		super.Render(g);
		// Text starts after the frame, 4px margin plus frame width plus an 8px gap.
		startX=startX+STARTE_X+photoFrame.width+STARTE_X*2;
		startY=startY+STARTE_Y;
		g.DrawString(new HLString(userName), startX, startY, 0xff000000, 0, 0);
		startY+=HLGraphics.StringHeight();
		HLString str=new HLString("毛豆:");
		g.DrawString(str, startX, startY, 0xff000000, 0, 0);
		startX+=HLGraphics.StringWidth(str);
		str=new HLString(""+maodou);
		g.DrawString(str, startX, startY, 0xff0000aa, 0, 0);
		str=new HLString(""+coin);
		// The coin value is right-aligned 2px from the right edge, and its label is then placed to
		// its left by subtracting the label width.
		startX=width-HLGraphics.StringWidth(str)-2;
		g.DrawString(str, startX, startY, 0xff0000aa, 0, 0);
		str=new HLString(coinName+":");
		startX=startX-HLGraphics.StringWidth(str);
		g.DrawString(str, startX, startY, 0xff000000, 0, 0);
	}
	
}
