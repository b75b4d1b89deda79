/*
 * Describes a text-only list row that shows a background image under its text while focused. The
 * background and the text both use alignment 3 within the cell, and the background's size drives
 * the row height and the box from GetItemRect.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

import ElviVex.Image;

public class HLListBoxItemImageBack extends HLIListItem implements HLGraphics_H{

	public Image selectedBack = null;
	public String text = null;
	public HLListBoxItemImageBack(String text,Image selectedBack){
		this.selectedBack = selectedBack;
		this.text = text;
	}
	public int Logic() {
		return 0;
	}
	public void Render(HLGraphics g,int x,int y,int w,int h,boolean isFocus) {
		int textColor = -10197657;
		if(isFocus) {
			// Painted before the text so the text stays on top; an unfocused row draws only the
			// text.
			g.DrawImageAdjustable(new HLImage(selectedBack), x, y, w, h, 0, 3);
			textColor = -1;
		}
		g.DrawStringAdjustable(new HLString(text), textColor, 0, x, y, w, h, 0, 3);
	}
	public int GetItemHeight() {
		// Two pixels taller than the background, e.g. a 24-pixel image gives a 26-pixel row.
		return (short)(selectedBack.getHeight() + 2);
	}
	public HLString GetString() {
		return new HLString(text);
	}
	public HLRectangle GetItemRect() {
		HLRectangle rect = new HLRectangle();//之后的时候，必须要记住,这个rect是用来查ItemIndex的相对值
		rect.width = (short)selectedBack.getWidth();
		rect.height = (short)selectedBack.getHeight();
		rect.x = (short)HLMath.GetPosAdjustableH(rect.width, this.rect.x, this.rect.width, 3);
		rect.y = (short)HLMath.GetPosAdjustableH(rect.height, this.rect.y, this.rect.height, 3);
		return rect;
	}
}
