/*
 * Describes a UI control that draws a one-pixel line in its area, using a colour and a position
 * code that Load reads after the base fields. Render multiplies the caller's colors with the line
 * colour and picks the line's placement from linePosStyle. The Get/Set methods expose both values
 * as int ids 1 and 2 and forward everything else to HLUIControl.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControlLine extends HLUIControl {

	public int color;			/*颜色*/
	public byte linePosStyle;	/*线条样式*/

	@Override
	public HLClass GetClass(HLClassManager cm) {
		return cm.GetLibClass(15, 9);
	}

	@Override
	public int GetInt(int itemId) {
		switch (itemId) {
		case 1:
			return color;
		case 2:
			return linePosStyle;
		}
		return super.GetInt(itemId);
	}

	@Override
	public void SetInt(int itemId, int value) {
		switch (itemId) {
		case 1:
			color = value;
			return;
		case 2:
			linePosStyle = (byte) value;
			return;
		}
		super.SetInt(itemId, value);
	}

	@Override
	public boolean GetBoolean(int itemId) {
		return super.GetBoolean(itemId);
	}

	@Override
	public void SetBoolean(int itemId, boolean value) {
		super.SetBoolean(itemId, value);
	}

	@Override
	public HLObject GetObject(int itemId) {
		return super.GetObject(itemId);
	}

	@Override
	public void SetObject(int itemId, HLObject object) {
		super.SetObject(itemId, object);
	}

	public HLUIControlLine() {
	}

	HLUIControlLine(HLUIFrame frame) {
		super(frame);
	}

	@Override
	/** 读取数据 */
	void Load(HLFile file) {
		super.Load(file);
		// The colour is four consecutive bytes in alpha, red, green, blue order, packed by
		// HLGraphics.ARGB, and the position code follows them.
		byte a = file.ReadInt8();
		byte r = file.ReadInt8();
		byte g = file.ReadInt8();
		byte b = file.ReadInt8();
		color = HLGraphics.ARGB(a, r, g, b);
		linePosStyle = file.ReadInt8();
	}

	@Override
	/** 绘制 */
	void Render(HLGraphics g, int x, int y, int w, int h, int colors) {
		final HLRectangle r = GetArea(x, y, w, h);
		int colorsA = HLGraphics.ColorMultiply(colors, color);
		// Only the exact codes below draw anything; 0, any other value and sums such as 12 draw
		// nothing.
		switch (linePosStyle) {
		default:
		case 0:
			break;
		case 1:
			// This is a vertical line through the middle: if r.x is 10 and GetRight() returns 30,
			// the line is at (10 + 30 - 1) / 2 = 19.
			g.FillRectAlpha((r.x + r.GetRight() - 1) / 2, r.y, 1, r.height, colorsA);
			break;
		case 2:
			// This is a horizontal line through the middle, computed the same way from r.y and
			// GetBottom().
			g.FillRectAlpha(r.x, (r.y + r.GetBottom() - 1) / 2, r.width, 1, colorsA);
			break;
		case 4:
			g.FillRectAlpha(r.x, r.y, 1, r.height, colorsA);
			break;
		case 8:
			g.FillRectAlpha(r.GetRight() - 1, r.y, 1, r.height, colorsA);
			break;
		case 16:
			g.FillRectAlpha(r.x, r.y, r.width, 1, colorsA);
			break;
		case 32:
			g.FillRectAlpha(r.x, r.GetBottom() - 1, r.width, 1, colorsA);
			break;
		}
	}

}
