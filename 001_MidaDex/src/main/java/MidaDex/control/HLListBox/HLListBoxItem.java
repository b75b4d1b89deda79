/*
 * Plain text row: it draws its text in 0xffff0000 when selected and 0xffffffff otherwise, is one
 * string height plus 2 px tall, and has no per-frame logic.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

public class HLListBoxItem extends HLIListItem implements HLGraphics_H {
	public String text = "";

	public HLListBoxItem(String text) {
		this.text = text;
	}

	@Override
	public int Logic() {
		return 0;
	}

	@Override
	public void Render(HLGraphics g, int x, int y, int width, int height,
			boolean isSelect) {
		if (isSelect) {
			g.DrawStringAdjustable(new HLString(text), 0xffff0000, 0xff000000, x, y,
					width, height, 0, 3);
		} else {
			g.DrawStringAdjustable(new HLString(text), 0xffffffff, 0xff000000, x, y,
					width, height, 0, 3);
		}
	}

	@Override
	public int GetItemHeight() {
		return (short) (HLGraphics.StringHeight() + 2);
	}

	/**
	 * Returns the bounds of the text itself inside the slot stored in rect, aligned with the same
	 * anchor 3 that Render uses.
	 */
	public HLRectangle GetItemRect() {
		HLRectangle rect = new HLRectangle();

		rect.width = (short) HLGraphics.StringWidth1(text);
		rect.height = (short) HLGraphics.StringHeight();
		rect.x = (short) HLMath.GetPosAdjustableH(rect.width,
				this.rect.x, this.rect.width, 3);
		rect.y = (short) HLMath.GetPosAdjustableH(rect.height,
				this.rect.y, this.rect.height, 3);
		return rect;
	}

	@Override
	public HLString GetString() {
		return new HLString(text);
	}

}
