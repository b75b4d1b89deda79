/*
 * Describes a list row with an icon and text, plus a background image painted behind them while
 * the row has focus. The background image sets the row height and the box GetItemRect returns, so
 * it is needed even for rows that never gain focus.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

import ElviVex.Image;

public class HLListBoxItemImageAndTextAndBack extends HLIListItem implements HLGraphics_H{

	public Image selectedBack = null;
	public String text = null;
	public Image icon = null;
	public HLListBoxItemImageAndTextAndBack(String text,Image selectedBack,Image icon){
		this.selectedBack = selectedBack;
		this.text = text;
		this.icon = icon;
	}
	public int Logic() {
		return 0;
	}
	public void Render(HLGraphics g,int x,int y,int w,int h,boolean isFocus) {
		int textColor = -10197657;
		if(isFocus) {
			// Drawn first so that the icon and text paint over it.
			g.DrawImageAdjustable(new HLImage(selectedBack), x, y, w, h, 0, 3);
			textColor = -1;
		}
		g.DrawImageAdjustable(new HLImage(icon), x, y, w, h, 0, 6);
		// The icon must be non-null here, because its width sets where the text starts: 5 pixels
		// past the icon.
		g.DrawStringAdjustable(new HLString(text), textColor, 0, icon.getWidth() + x + 5, y, w, h, 0, 6);
	}
	public int GetItemHeight() {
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
