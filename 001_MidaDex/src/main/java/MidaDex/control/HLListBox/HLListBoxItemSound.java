/*
 * Describes a list row made of a leading image, img0, followed by a level indicator of up to four
 * images taken from img starting at StartIndex. Render aligns img0 in the cell and draws the level
 * images to its right, with their bottoms on img0's bottom edge. Focus adds a translucent fill
 * behind the row.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

import ElviVex.Image;

public class HLListBoxItemSound extends HLIListItem implements HLGraphics_H{

	/**
	 * Sets how many of the images after img[StartIndex] are drawn, from 0 to 3.
	 */
	public int power = 0;
	Image[] img = null;
	Image img0 = null;
	int StartIndex;
	public HLListBoxItemSound(Image img0,Image[] img ,int power,int StartIndex){
		this.img = img;
		this.power = power;
		this.StartIndex = StartIndex;
		this.img0 =img0;
	}
	public int Logic() {
		return 0;
	}
	public void Render(HLGraphics g,int x,int y,int w,int h,boolean isFocus) {
		if(isFocus) 
			g.FillRectAlpha(x, y, w, h, -7924992);
		x = HLMath.GetPosAdjustableH(img0.getWidth(), x, w, 3);
		y = HLMath.GetPosAdjustableV(img0.getHeight(), y, h, 3);
		g.DrawImage(new HLImage(img0), x, y, 0);
		x += img0.getWidth() + 3;
		// y now marks img0's bottom, so subtracting each image's height lines up all the bottoms.
		y += img0.getHeight();
		g.DrawImage(new HLImage(img[StartIndex]), x, y - img[StartIndex].getHeight(), 0);	
		// E.g. power 2 draws img[StartIndex] and img[StartIndex+1] at x and img[StartIndex+2] at
		// x+6; power 3 needs img to reach StartIndex+3.
		if(power >= 1)	
			g.DrawImage(new HLImage(img[StartIndex + 1]), x, y - img[StartIndex + 1].getHeight(), 0);
		if(power >= 2)
			g.DrawImage(new HLImage(img[StartIndex + 2]), x + 6, y  - img[StartIndex + 2].getHeight(), 0);
		if(power >= 3)
			g.DrawImage(new HLImage(img[StartIndex + 3]), x + 12, y  - img[StartIndex + 3].getHeight(), 0);	
	}
	public int GetItemHeight() {
		return (short)(img[StartIndex].getHeight() + 2);
	}
	public HLString GetString() {
		return null;
	}
	
	public HLRectangle GetItemRect() {
		HLRectangle rect = new HLRectangle();//之后的时候，必须要记住,这个rect是用来查ItemIndex的相对值
		rect.width = (short)((short)img0.getWidth() + img[StartIndex].getWidth() + 3);
		rect.height = (short)img0.getHeight();
		rect.x = (short)HLMath.GetPosAdjustableH(rect.width, this.rect.x, this.rect.width, 3);
		rect.y = (short)HLMath.GetPosAdjustableH(rect.height, this.rect.y, this.rect.height, 3);
		return rect;
	}
}
