/*
 * Describes one list row that draws an optional icon and then a line of text inside the cell that
 * Render receives. When there is an icon, it pushes the text right and can raise the row height;
 * GetItemRect gives a box sized to the text and placed inside the inherited rect.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

import ElviVex.Image;

public class HLListBoxItemImageAndText extends HLIListItem implements HLGraphics_H{
	public String text = null;
	public Image icon = null;
	public HLListBoxItemImageAndText(String text,Image icon){
		this.text = text;
		this.icon = icon;
	}
	/**
	 * Leaves icon null, so Render draws the text from x and the row height comes from the text
	 * alone.
	 */
	public HLListBoxItemImageAndText(String text){
		this.text = text;
	}
	public int Logic() {
		return 0;
	}
	public void Render(HLGraphics g,int x,int y,int w,int h,boolean isFocus) {
		int textColor = -10197657;
		if(isFocus) {
			textColor = -1;
		}
		int offsetx = 0;
		if(icon != null) {
			g.DrawImageAdjustable(new HLImage(icon), x, y, w, h, 0, 6);
			offsetx += icon.getWidth() + 5;
		}
		g.DrawStringAdjustable(new HLString(text), textColor, 0, x + offsetx, y, w, h, 0, 6);
	}
	public int GetItemHeight() {
		// E.g. string height 16 with a 20-pixel icon gives max(18, 22) = 22; with no icon the
		// second term is 0, so 18.
		return (short)Math.max(HLGraphics.StringHeight() + 2, icon != null ? icon.getHeight() + 2:0);
	}
	public HLString GetString() {
		return new HLString(text);
	}
	
	public HLRectangle GetItemRect() {
		HLRectangle rect = new HLRectangle();//之后的时候，必须要记住,这个rect是用来查ItemIndex的相对值
		rect.width = (short)HLGraphics.StringWidth1(text);
		rect.height = (short)HLGraphics.StringHeight();
		rect.x = (short)HLMath.GetPosAdjustableH(rect.width, this.rect.x, this.rect.width, 3);
		rect.y = (short)HLMath.GetPosAdjustableH(rect.height, this.rect.y, this.rect.height, 3);
		return rect;
	}
}
