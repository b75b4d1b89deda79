/*
 * Describes a list row showing a two-state marker image and a label, with a background image
 * behind it while focused. Index 1 of choseBoxSelectedItem is drawn when focused and index 0
 * otherwise, so the array needs at least two entries.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

import ElviVex.Image;

public class HLListBoxItemSex extends HLIListItem implements HLGraphics_H{

	public Image selectedBack = null;
	public String text = null;
	public Image[] choseBoxSelectedItem = null;
	public HLListBoxItemSex(String text,Image selectedBack,Image[] choseBoxSelectedItem){
		this.selectedBack = selectedBack;
		this.text = text;
		this.choseBoxSelectedItem = choseBoxSelectedItem;
	}
	public int Logic() {
		return 0;
	}
	public void Render(HLGraphics g,int x,int y,int w,int h,boolean isFocus) {
		int textColor = -10197657;
		if(isFocus) {
			g.DrawImageAdjustable(new HLImage(selectedBack), x, y, w, h, 0, 3);
			g.DrawImageAdjustable(new HLImage(choseBoxSelectedItem[1]), x, y, w, h, 0, 6);
			textColor = -1;
		}
		else
			g.DrawImageAdjustable(new HLImage(choseBoxSelectedItem[0]), x, y, w, h, 0, 6);
		// The offset always uses image 0's width, even while image 1 is shown, so the text sits in
		// the same place whether or not the row has focus.
		g.DrawStringAdjustable(new HLString(text), textColor, 0, choseBoxSelectedItem[0].getWidth() + x + 5, y, w, h, 0, 6);
	}
	public int GetItemHeight() {
		return (short)(selectedBack.getHeight() + 2);
	}
	public HLString GetString() {
		// Returns null rather than the label, so any caller reading item strings gets nothing for
		// this row.
		return null;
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
