/*
 * A laid-out element of a UI frame whose position is stored either as edge insets or as a fixed
 * size plus an offset, each in pixels or as a share of the parent. Load reads this layout from a
 * stream. GetArea turns it into an absolute rectangle for a given parent rectangle, and
 * SetPixelArea writes pixel values back in the same scheme.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControl extends MidaDexObject implements HLUIControl_H,
		HLGraphics_H {
	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(15, 1);
	}

	// 类型int 操作码0
	// posStyle,
	@Override
	public int GetInt(int opcode) {
		// Every opcode reads posStyle; SetInt narrows any value to a byte.
		int rs = 0;
		rs = posStyle;
		return rs;
	}

	@Override
	public void SetInt(int opcode, int value) {
		posStyle = (byte) value;
	}

	// 类型boolean 操作码0
	// visible
	@Override
	public boolean GetBoolean(int opcode) {
		boolean rs = false;
		rs = visible;
		return rs;
	}

	@Override
	public void SetBoolean(int opcode, boolean value) {
		visible = value;
	}

	byte type = 0;
	public byte posStyle;
	public boolean visible = true;
	byte offsetHStyle;
	short offsetH;
	byte offsetVStyle;
	short offsetV;
	byte leftStyle;
	short left;
	byte rightStyle;
	short right;
	byte topStyle;
	short top;
	byte bottomStyle;
	short bottom;
	byte widthStyle;
	int width;
	byte heightStyle;
	int height;
	HLUIFrame ownerFrame;
	int id;
	boolean isFixWidth;
	boolean isFixHeight;

	public HLUIControl() {

	}

	HLUIControl(HLUIFrame frame) {
		ownerFrame = frame;
	}

	void Load(HLFile stream) {
		// Bit 0 selects a fixed width, and then bit 1 marks offsetH and bit 2 the width as
		// relative; without it, bits 1 and 2 mark left and right as relative. Bits 4 to 6 do the
		// same for the vertical axis.
		byte styleValue = stream.ReadInt8();
		isFixWidth = MaskIs(styleValue, 0);
		if (isFixWidth) {
			offsetHStyle = (byte) (MaskIs(styleValue, 1) ? 1 : 0);
			widthStyle = (byte) (MaskIs(styleValue, 2) ? 1 : 0);
		} else {
			leftStyle = (byte) (MaskIs(styleValue, 1) ? 1 : 0);
			rightStyle = (byte) (MaskIs(styleValue, 2) ? 1 : 0);
		}
		isFixHeight = MaskIs(styleValue, 4);
		if (isFixHeight) {
			offsetVStyle = (byte) (MaskIs(styleValue, 5) ? 1 : 0);
			heightStyle = (byte) (MaskIs(styleValue, 6) ? 1 : 0);
		} else {
			topStyle = (byte) (MaskIs(styleValue, 5) ? 1 : 0);
			bottomStyle = (byte) (MaskIs(styleValue, 6) ? 1 : 0);
		}
		// The position byte is present only when at least one axis has a fixed size, so the reads
		// must follow these flags.
		if (isFixWidth || isFixHeight) {
			posStyle = stream.ReadInt8();
		}
		if (isFixWidth) {
			offsetH = stream.ReadInt16();
			width = stream.ReadUInt16();
		} else {
			left = stream.ReadInt16();
			right = stream.ReadInt16();
		}
		if (isFixHeight) {
			offsetV = stream.ReadInt16();
			height = stream.ReadUInt16();
		} else {
			top = stream.ReadInt16();
			bottom = stream.ReadInt16();
		}
	}

	boolean MaskIs(int styleValue, int maskIndex) {
		return (styleValue & (1 << maskIndex)) != 0;
	}

	HLUIControl FindControl(int controlID) {
		return null;
	}

	HLRectangle FindControlArea(int controlID, int x, int y, int width,
			int height) {
		return null;
	}

	void Render(HLGraphics g, int x, int y, int width, int height, int color) {
	}

	public HLRectangle GetArea(int x, int y, int width, int height) {
		// With parent width 200, a relative width of 5000 gives 100 pixels; centred with an offset
		// of 10, the control spans 60 to 160.
		int controlWidth = GetPixelValue(this.width, width, widthStyle);
		int controlOffsetH = GetPixelValue(offsetH, width, offsetHStyle);
		int left, right;
		if (isFixWidth) {
			// posStyle value 1 centres horizontally and value 8 anchors to the right edge,
			// measuring the offset inward from it; otherwise the offset is taken from the left.
			if ((posStyle & 1) != 0) {
				left = controlOffsetH + (width - controlWidth) / 2;
				right = left + controlWidth;
			} else if ((posStyle & 8) != 0) {
				right = width - controlOffsetH;
				left = right - controlWidth;
			} else {
				left = controlOffsetH;
				right = left + controlWidth;
			}
		} else {
			// Without a fixed width, left and right are insets from the parent's edges, so the
			// control stretches with the parent.
			left = GetPixelValue(this.left, width, leftStyle);
			int rightOffset = GetPixelValue(this.right, width, rightStyle);
			right = width - rightOffset;
		}
		int controlHeight = GetPixelValue(this.height, height, heightStyle);
		int controlOffsetV = GetPixelValue(offsetV, height, offsetVStyle);
		int top, bottom;
		if (isFixHeight) {
			// Values 2 and 0x20 centre vertically or anchor to the bottom, mirroring the
			// horizontal case.
			if ((posStyle & 2) != 0) {
				top = controlOffsetV + (height - controlHeight) / 2;
				bottom = top + controlHeight;
			} else if ((posStyle & 0x20) != 0) {
				bottom = height - controlOffsetV;
				top = bottom - controlHeight;
			} else {
				top = controlOffsetV;
				bottom = top + controlHeight;
			}
		} else {
			top = GetPixelValue(this.top, height, topStyle);
			int bottomOffset = GetPixelValue(this.bottom, height, bottomStyle);
			bottom = height - bottomOffset;
		}
		left += x;
		right += x;
		top += y;
		bottom += y;
		return new HLRectangle(left, top, right - left, bottom - top);
	}

	public void SetPixelArea(int parentWidth, int parentHeight, int left,
			int top, int width, int height) {
		// Inverts GetArea for pixel inputs: a right-anchored offset is parentWidth - left - width,
		// e.g. 200 - 120 - 50 = 30.
		if (isFixWidth) {
			this.width = (short) width;
			if ((posStyle & 1) != 0) {
				offsetH = (short) (left - (parentWidth - width) / 2);
			} else if ((posStyle & 8) != 0) {
				offsetH = (short) (parentWidth - left - width);
			} else {
				offsetH = (short) left;
			}
		} else {
			this.left = (short) left;
			right = (short) (parentWidth - left - width);
		}
		if (isFixHeight) {
			this.height = (short) height;
			if ((posStyle & 2) != 0) {
				offsetV = (short) (top - (parentHeight - height) / 2);
			} else if ((posStyle & 0x20) != 0) {
				offsetV = (short) (parentHeight - top - height);
			} else {
				offsetV = (short) top;
			}
		} else {
			this.top = (short) top;
			bottom = (short) (parentHeight - top - height);
		}
	}

	// a non-zero style means the value is given in ten-thousandths of maxValue
	int GetPixelValue(int value, int maxValue, int styleValue) {
		// Integer division truncates: 333 of 200 gives 66600 / 10000 = 6.
		return styleValue != 0 ? maxValue * value / 10000 : value;
	}

	public int GetID() {
		return id;
	}
}
