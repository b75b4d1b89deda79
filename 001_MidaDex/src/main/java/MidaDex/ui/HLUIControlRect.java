/*
 * Describes a UI control that fills its whole area with one colour. Load reads the base fields and
 * then four channel bytes in alpha, red, green, blue order, packed by HLGraphics.ARGB. Render
 * multiplies the caller's colors with that colour and fills the rectangle from GetArea using
 * FillRectAlpha. The colour can also be read and written as int item id 1, with other ids going to
 * HLUIControl.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControlRect extends HLUIControl {

	public int color;			/*颜色*/

	@Override
	public HLClass GetClass(HLClassManager cm) {
		return cm.GetLibClass(15, 10);
	}

	@Override
	public int GetInt(int itemId) {
		switch (itemId) {
		case 1:
			return color;
		}
		return super.GetInt(itemId);
	}

	@Override
	public void SetInt(int itemId, int value) {
		switch (itemId) {
		case 1:
			color = value;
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

	public HLUIControlRect() {
	}

	HLUIControlRect(HLUIFrame frame) {
		super(frame);
	}

	@Override
	/** 读取数据 */
	void Load(HLFile file) {
		super.Load(file);
		byte a = file.ReadInt8();
		byte r = file.ReadInt8();
		byte g = file.ReadInt8();
		byte b = file.ReadInt8();
		color = HLGraphics.ARGB(a, r, g, b);
	}

	@Override
	/** 绘制 */
	void Render(HLGraphics g, int x, int y, int w, int h, int colors) {
		final HLRectangle r = GetArea(x, y, w, h);
		g.FillRectAlpha(r.x, r.y, r.width, r.height, HLGraphics.ColorMultiply(colors, color));
	}

}
