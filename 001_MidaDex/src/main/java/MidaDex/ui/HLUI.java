/*
 * A UI instance that plays the frames of a shared HLUISeed inside its own rectangle, with script
 * access to its fields through numbered opcodes. curFrameIndex selects the frame used for layout,
 * control lookup, logic and rendering. nextFrameIndex is only computed here, for callers to read.
 * The frame-stepping methods either stop at a bound and return true, or wrap around, and -1 in
 * nextFrameIndex marks that no next frame exists.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLRectangle;

public class HLUI extends MidaDexObject {
	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(15, 0);
	}

	// 类型int 操作码0-7
	@Override
	public int GetInt(int opcode) {
		// Opcodes follow field order: 0 timer, 1 current frame, 2 next frame, 3 to 6 x, y, width,
		// height, 7 colour; any other opcode returns 0.
		int rs = 0;
		switch (opcode) {
		case 0:
			rs = timer;
			break;
		case 1:
			rs = curFrameIndex;
			break;
		case 2:
			rs = nextFrameIndex;
			break;
		case 3:
			rs = x;
			break;
		case 4:
			rs = y;
			break;
		case 5:
			rs = width;
			break;
		case 6:
			rs = height;
			break;
		case 7:
			rs = color;
			break;
		}
		return rs;
	}

	/**
	 * Opcodes 1 to 6 are stored as shorts, so values outside -32768..32767 wrap; other opcodes are
	 * ignored.
	 */
	@Override
	public void SetInt(int opcode, int value) {
		switch (opcode) {
		case 0:
			timer = value;
			break;
		case 1:
			curFrameIndex = (short) value;
			break;
		case 2:
			nextFrameIndex = (short) value;
			break;
		case 3:
			x = (short) value;
			break;
		case 4:
			y = (short) value;
			break;
		case 5:
			width = (short) value;
			break;
		case 6:
			height = (short) value;
			break;
		case 7:
			color = value;
			break;
		}
	}

	// 类型boolean 操作码0
	@Override
	public boolean GetBoolean(int opcode) {
		// Every opcode reads the visibility flag, which RenderEX checks before drawing.
		return visable;
	}

	@Override
	public void SetBoolean(int opcode, boolean value) {
		visable = value;
	}

	// 类型object 操作码0-1
	@Override
	public HLObject GetObject(int opcode) {
		HLObject rs = null;
		// Opcode 0 is the seed and 1 the tag; others return null.
		switch (opcode) {
		case 1:
			rs = tag;
			break;
		case 0:
			rs = seed;
		}
		return rs;
	}

	@Override
	public void SetObject(int opcode, HLObject value) {
		switch (opcode) {
		case 0:
			seed = (HLUISeed) value;
			break;
		case 1:
			tag = value;
			break;
		}
	}

	public HLUI() {
	}

	/**
	 * Starts at frame 0 with an empty rectangle, visible, with colour -1.
	 */
	HLUI(HLUISeed seed) {
		timer = 0;
		x = 0;
		y = 0;
		width = 0;
		height = 0;
		tag = null;
		this.seed = seed;
	}

	public int timer;
	public short curFrameIndex;//1
	public short nextFrameIndex;//2
	public short x;//3
	public short y;//4
	public short width;//5
	public short height;//6
	public int color = -1;//7
	public boolean visable = true;//0
	public HLObject tag;//1
	public HLUISeed seed;//0

	public boolean PreviousCurFrame() {
		boolean rs = false;
		// Stops at frame 0: at that bound the index is left unchanged and true reports that the
		// start was reached.
		if (curFrameIndex > 0) {
			curFrameIndex--;
		} else {
			rs = true;
		}
		return rs;
	}

	public boolean PreviousCurFrameEx(int minFrame) {
		boolean rs = false;
		if (curFrameIndex > minFrame) {
			curFrameIndex--;
		} else {
			rs = true;
		}
		return rs;
	}

	public void PreviousCurFrameCyc() {
		// Wraps from frame 0 to the seed's last frame.
		PreviousCurFrameCycEx(seed.frames.items.length - 1, 0);
	}

	public void PreviousCurFrameCycEx(int maxFrame, int minFrame) {
		if (curFrameIndex > minFrame) {
			curFrameIndex--;
		} else {
			curFrameIndex = (short) maxFrame;
		}
	}

	public boolean NextCurFrame() {
		boolean rs = false;
		// With 4 frames, frames 0 to 2 step forward, while frame 3 stays put and returns true.
		if (curFrameIndex < seed.frames.items.length - 1) {
			curFrameIndex++;
		} else {
			rs = true;
		}
		return rs;
	}

	public boolean NextCurFrameEx(int maxFrame) {
		boolean rs = false;
		if (curFrameIndex < maxFrame) {
			curFrameIndex++;
		} else {
			rs = true;
		}
		return rs;
	}

	public void NextCurFrameCycEx(int maxFrame, int minFrame) {
		// Steps forward while below the second argument and otherwise jumps to the first;
		// NextCurFrameCyc passes 0 and the last frame, so frame 3 of 4 wraps to 0.
		if (curFrameIndex < minFrame) {
			curFrameIndex++;
		} else {
			curFrameIndex = (short) maxFrame;
		}
	}

	public void NextCurFrameCyc() {
		NextCurFrameCycEx(0, seed.frames.items.length - 1);
	}

	public boolean IsCurFrameEnd() {
		// True on the seed's last frame or past it.
		return curFrameIndex >= seed.frames.items.length - 1;
	}

	public void SetFrameOfNext(int newFrame) {
		nextFrameIndex = (short) newFrame;
	}

	public void KeepCurAnimateFrameOfNext() {
		SetFrameOfNext(curFrameIndex);
	}

	public boolean PreviousNextFrame() {
		boolean rs = false;
		// Only nextFrameIndex changes; curFrameIndex is the base for every next-frame method.
		nextFrameIndex = (short) (curFrameIndex - 1);
		if (nextFrameIndex < 0) {
			nextFrameIndex = -1;
			rs = true;
		}
		return rs;
	}

	public boolean PreviousNextFrameEX(int minFrame) {
		boolean rs = false;
		nextFrameIndex = (short) (curFrameIndex - 1);
		if (nextFrameIndex < minFrame) {
			nextFrameIndex = -1;
			rs = true;
		}
		return rs;
	}

	public void PreviousNextFrameCyc() {
		nextFrameIndex = (short) (curFrameIndex - 1);
		if (nextFrameIndex < 0) {
			nextFrameIndex = (short) (seed.frames.items.length - 1);
		}
	}

	public void PreviousNextFrameCycEX(int maxFrame, int minFrame) {
		nextFrameIndex = (short) (curFrameIndex - 1);
		if (nextFrameIndex < minFrame) {
			nextFrameIndex = (short) (maxFrame);
		}
	}

	public boolean NextNextFrame() {
		boolean rs = false;
		nextFrameIndex = (short) (curFrameIndex + 1);
		// With 4 frames and current frame 3, next would be 4, so it becomes -1 and true is
		// returned; NextNextFrameCyc gives 0 instead.
		if (nextFrameIndex >= seed.frames.items.length) {
			nextFrameIndex = -1;
			rs = true;
		}
		return rs;
	}

	public boolean NextNextFrameEX(int maxFrame) {
		boolean rs = false;
		nextFrameIndex = (short) (curFrameIndex + 1);
		if (nextFrameIndex > maxFrame) {
			nextFrameIndex = -1;
			rs = true;
		}
		return rs;
	}

	public void NextNextFrameCyc() {
		nextFrameIndex = (short) (curFrameIndex + 1);
		if (nextFrameIndex >= seed.frames.items.length) {
			nextFrameIndex = 0;
		}
	}

	public void NextNextFrameCycEX(int minFrame, int maxFrame) {
		nextFrameIndex = (short) (curFrameIndex + 1);
		if (nextFrameIndex > maxFrame) {
			nextFrameIndex = (short) (minFrame);
		}
	}

	public HLUIFrame CurFrame() {
		// curFrameIndex must lie within the seed's frames array.
		return (HLUIFrame) seed.frames.items[curFrameIndex];
	}

	public void SetRect(int x, int y, int width, int height) {
		this.x = (short) x;
		this.y = (short) y;
		this.width = (short) width;
		this.height = (short) height;
	}

	public void SetSizeByCurFrame() {
		HLUIFrame curFrame = this.CurFrame();
		this.width = curFrame.width;
		this.height = curFrame.height;
	}

	public HLUIControl GetControl(int index) {
		return (HLUIControl) ((HLUIFrame) seed.frames.items[curFrameIndex]).itemList.items[index];
	}

	public HLRectangle GetArea(int index) {
		return ((HLUIFrame) seed.frames.items[curFrameIndex]).GetArea(index, x, y,
				width, height);
	}

	public HLUIControl FindControl(int controlID) {
		return ((HLUIFrame) seed.frames.items[curFrameIndex]).FindControl(controlID);
	}

	public HLRectangle FindControlArea(int controlID) {
		return ((HLUIFrame) seed.frames.items[curFrameIndex]).FindControlArea(
				controlID, x, y, width, height);
	}

	public int Logic() {
		// The frame computes its result against this instance's rectangle.
		return ((HLUIFrame) seed.frames.items[curFrameIndex]).Logic(x, y, width, height);
	}

	public void Render(HLGraphics g) {
		RenderEX(g, x, y, width, height, color);
	}

	/**
	 * The seed draws the current frame at the given rectangle rather than this instance's fields,
	 * so callers can draw it elsewhere.
	 */
	public void RenderEX(HLGraphics g, int x, int y, int width, int height,
			int color) {
		if (visable) {
			seed.RenderEX(g, curFrameIndex, x, y, width, height, color);
		}
	}
}
