/*
 * Row that shows a name and, when count is positive, the count on the same line, with the name
 * drawn at anchor 6 and the count at anchor 10. The one-argument constructor sets count to -1, so
 * only the name is drawn, at anchor 3; a count of 0 behaves the same way. Text uses the public
 * color field.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

public class HLListBoxItemEquip extends HLIListItem implements HLGraphics_H {
	String name;
	int count;
	public int color=-1;
	int level;
	
	public HLListBoxItemEquip(String name) {
		this.name = name;
		count = -1;
	}

	public HLListBoxItemEquip(String name, int count) {
		this.name = name;
		this.count = count;
	}

	@Override
	public int Logic() {
		return 0;
	}

	@Override
	public void Render(HLGraphics g, int x, int y, int width, int height,
			boolean isSelect) {
		// Selection fills the slot through FillRectAlpha behind the text instead of changing the
		// text colour.
		if (isSelect) {
			g.FillRectAlpha(x, y, width, height, -7924992);
		}
		if (count > 0) {
			String left = name;
			String right =count+"";
			g.DrawStringAdjustable(new HLString(left), color, 0, x + 3, y, width - 6,
					height, 0, 6);
			g.DrawStringAdjustable(new HLString(right), color, 0, x + 3, y, width - 6,
					height, 0, 10);
			
		} else {
			g.DrawStringAdjustable(new HLString(name), color, 0, x + 3, y, width - 6,
					height, 0, 3);
		}
	}

	@Override
	public int GetItemHeight() {
		return (short) (HLGraphics.StringHeight() + 2);
	}

	/**
	 * Measures only the name and aligns it with the same anchor as Render, so when a count is
	 * shown the rect covers the name, not the number.
	 */
	public HLRectangle GetItemRect() {
		HLRectangle rect = new HLRectangle();

		rect.width = (short) HLGraphics.StringWidth1(name);
		rect.height = (short) HLGraphics.StringHeight();
		rect.x = (short) HLMath.GetPosAdjustableH(rect.width,
				this.rect.x, this.rect.width, count > 0 ? 6 : 3);
		rect.y = (short) HLMath.GetPosAdjustableH(rect.height,
				this.rect.y, this.rect.height, count > 0 ? 6 : 3);
		return rect;
	}


	/**
	 * Returns null, so HLListBox.GetString gives null for these rows.
	 */
	@Override
	public HLString GetString() {
		return null;
	}

}
