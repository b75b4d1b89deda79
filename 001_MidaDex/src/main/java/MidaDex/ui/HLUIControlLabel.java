/*
 * Describes a text label control holding a string, text and shadow colours, a style, a positioning
 * style and optional horizontal auto-scroll. Load reads these from the file after the base fields.
 * Render looks up the display text through the seed manager's GetLanguageTextByScript and draws it
 * with DrawStringAdjustable, clipped to its area when scrolling is on. The offset field is state
 * kept between Render calls and is advanced only while the label scrolls text wider than its area.
 * The Get/Set methods expose the fields by item id and forward unknown ids to HLUIControl.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

/**标签*/
public class HLUIControlLabel extends HLUIControl implements HLGraphics_H{

	public HLString text;			/*文本内容*/
	public int textColor;			/*文本颜色*/
	public int textShadowColor;		/*阴影颜色*/
	public int textStyle;			/*样式*/
	public byte textPosStyle;		/*定位样式*/
	public short fontSize;			/*字体大小*/
	public boolean autoScroll;		/*水平自动滚动*/
	public short scrollSpeed;		/*滚动速度*/
	public short offset;				/*文字偏移量 */

	@Override
	public HLClass GetClass(HLClassManager cm) {
		return cm.GetLibClass(15, 8);
	}

	@Override
	public int GetInt(int itemId) {
		switch (itemId) {
		case 1:
			return textColor;
		case 2:
			return textShadowColor;
		case 3:
			return textStyle;
		case 4:
			return textPosStyle;
		case 5:
			return fontSize;
		case 6:
			return scrollSpeed;
		case 7:
			return offset;
		}
		return super.GetInt(itemId);
	}

	@Override
	public void SetInt(int itemId, int value) {
		switch (itemId) {
		case 1:
			textColor = value;
			return;
		case 2:
			textShadowColor = value;
			return;
		case 3:
			textStyle = value;
			return;
		case 4:
			textPosStyle = (byte) value;
			return;
		case 5:
			fontSize = (short) value;
			return;
		case 6:
			scrollSpeed = (short) value;
			return;
		case 7:
			offset = (short) value;
			return;
		}
		super.SetInt(itemId, value);
	}

	@Override
	public boolean GetBoolean(int itemId) {
		switch (itemId) {
		case 1:
			return autoScroll;
		}
		return super.GetBoolean(itemId);
	}

	@Override
	public void SetBoolean(int itemId, boolean value) {
		switch (itemId) {
		case 1:
			autoScroll = value;
			return;
		}
		super.SetBoolean(itemId, value);
	}

	@Override
	public HLObject GetObject(int itemId) {
		switch (itemId) {
		case 0:
			return text;
		}
		return super.GetObject(itemId);
	}

	@Override
	public void SetObject(int itemId, HLObject object) {
		switch (itemId) {
		case 0:
			text = (HLString) object;
			return;
		}
		super.SetObject(itemId, object);
	}

	public HLUIControlLabel() {
	}

	HLUIControlLabel(HLUIFrame frame) {
		super(frame);
	}

	@Override
	/** 读取数据 */
	void Load(HLFile file) {
		super.Load(file);
		text = file.ReadString();
		// The stored style code is mapped to textStyle constants; any code outside 1 to 4 gives 0,
		// the same as code 0.
		switch (file.ReadInt8()) {
		case 0:
		default:
			textStyle = 0;
			break;
		case 1:
			textStyle = 256;
			break;
		case 2:
			textStyle = 495;
			break;
		case 3:
			textStyle = 170;
			break;
		case 4:
			textStyle = 32768;
			break;
		}
		textPosStyle = file.ReadInt8();
		// The 16-bit size is read so that later fields stay aligned, then replaced by -1, which is
		// the value Render passes to SetFont.
		fontSize = file.ReadInt16();
		//特殊处理
		fontSize = -1;
		{
			//颜色
			byte a = file.ReadInt8();
			// Each colour is stored as four consecutive bytes in alpha, red, green, blue order,
			// text colour first and shadow colour second.
			byte r = file.ReadInt8();
			byte g = file.ReadInt8();
			byte b = file.ReadInt8();
			textColor = HLGraphics.ARGB(a, r, g, b);
			a = file.ReadInt8();
			r = file.ReadInt8();
			g = file.ReadInt8();
			b = file.ReadInt8();
			textShadowColor = HLGraphics.ARGB(a, r, g, b);
		}
		{
			byte flag = file.ReadInt8();
			if ((flag & 0x01) != 0) {
				autoScroll = true;
			} else {
				autoScroll = false;
			}
			if ((flag & 0x02) != 0) {
				scrollSpeed = file.ReadInt16();
			} else {
				// Without the 0x02 bit no speed is read, and the text moves 1 unit per Render.
				scrollSpeed = 1;
			}
		}
	}

	@Override
	/** 绘制 */
	void Render(HLGraphics g, int x, int y, int w, int h, int colors) {
		final HLRectangle r = GetArea(x, y, w, h);
		HLGraphics.SetFont(fontSize);
		final HLString s = this.ownerFrame.owner.ownerUISeedManager.GetLanguageTextByScript(text);
		if (autoScroll) {
			// StoreClip and RestoreClip bracket the narrowed clip so that it does not stay in
			// force for drawing done after this control.
			g.StoreClip();
			g.ClipRect(r.x, r.y, r.width, r.height);
			int iSW = HLGraphics.StringWidth(s);
			// Only text wider than the area scrolls; it is drawn at its full width starting at r.x
			// + offset.
			if (iSW > r.width) {
				int colorsA = HLGraphics.ColorMultiply(colors, textColor);
				int colorsB = HLGraphics.ColorMultiply(colors, textShadowColor);				
				g.DrawStringAdjustable(s, colorsA, colorsB, r.x + offset, r.y, iSW, r.height,
						textStyle, textPosStyle);
				offset -= scrollSpeed;
				// Once the whole string has passed the left edge, it restarts at the right edge.
				// With r.width 100, a string 150 wide and speed 1, offset falls from 0 to -150
				// over 150 calls, then jumps to 100.
				if (offset <= -iSW) {
					offset = (short) r.width;
				}
			} else {
				g.DrawStringAdjustable(s, HLGraphics.ColorMultiply(colors, textColor),
						HLGraphics.ColorMultiply(colors, textShadowColor), r.x, r.y, r.width, r.height, textStyle, textPosStyle);
			}
			g.RestoreClip();
		} else {
			g.DrawStringAdjustable(s, HLGraphics.ColorMultiply(colors, textColor),
					HLGraphics.ColorMultiply(colors, textShadowColor), r.x, r.y, r.width, r.height, textStyle, textPosStyle);
		}
	}

}
