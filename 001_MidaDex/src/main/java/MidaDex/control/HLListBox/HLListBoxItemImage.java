/*
 * Row that draws one image at anchor 3 in its slot, is the image height plus 2 px tall, and gets a
 * FillRectAlpha background when selected.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

import ElviVex.Image;

public class HLListBoxItemImage extends HLIListItem implements HLGraphics_H {
	public Image img = null;

	public HLListBoxItemImage(Image img) {
		this.img = img;
	}

	@Override
	public int Logic() {
		return 0;
	}

	@Override
	public void Render(HLGraphics g, int x, int y, int width, int height,
			boolean isSelect) {
		if (isSelect) {
			g.FillRectAlpha(x, y, width, height, -7924992);
		}
		g.DrawImageAdjustable(new HLImage(img), x, y, width, height,
				0, 3);
	}

	@Override
	public int GetItemHeight() {
		return (short) (img.getHeight() + 2);
	}

	/**
	 * Image bounds aligned inside the stored rect with the same anchor as Render; GetString
	 * returns null for this row type.
	 */
	public HLRectangle GetItemRect() {
		HLRectangle rect = new HLRectangle();
		rect.width = (short) img.getWidth();
		rect.height = (short) img.getHeight();
		rect.x = (short) HLMath.GetPosAdjustableH(rect.width,
				this.rect.x, this.rect.width, 3);
		rect.y = (short) HLMath.GetPosAdjustableH(rect.height,
				this.rect.y, this.rect.height, 3);
		return rect;
	}

	@Override
	public HLString GetString() {
		return null;
	}

}
