/*
 * Horizontal scroll bar built from three child buttons: a left arrow, a right arrow and a
 * draggable thumb, which are read back by child index in that order. Logic runs only while the bar
 * had focus and changes value through arrow clicks, track clicks or dragging the thumb, using a
 * two-state machine. Refresh then resizes and places the thumb from value.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.control.HLButton.HLButton;
import MidaDex.control.HLButton.HLButton_H;

public class HLHScrollBar extends HLPanel implements HLButton_H,HLScrollBar_H,HLInputManager_H {
	public static final int ARROW_WIDTH = 10;
	public short curState;
	public int pointerDownButtonDragX;
	public int pointerDownPointerX;
	public short pointerDownValue;
	public short largeChange = 10;
	public short smallChange = 1;
	public short min = 0;
	public short max = 100;
	public short value = 0;
	/**
	 * Pending state, applied at the start of the next focused Logic; -1 means none. Starting at 0
	 * makes the first such Logic call Refresh.
	 */
	public short nextState = 0;
	public HLHScrollBar(){
		HLButton buttonLeft = new HLButton(0,"");
		buttonLeft.width = 10;
		buttonLeft.dock = 3;
		buttonLeft.backColor = HLGraphics.RGB(170, 170, 170);
		Add(buttonLeft);
		HLButton buttonRight =new HLButton(0,""); 
		buttonRight.width = 10;
		buttonRight.dock = 4;
		buttonRight.backColor = HLGraphics.RGB(170, 170, 170);
		Add(buttonRight);
		HLButton buttonDrag = new HLButton(0,"");
		buttonDrag.y = 0;
		buttonDrag.dock = 0;
		buttonDrag.backColor = HLGraphics.RGB(128, 92, 32);
		Add(buttonDrag);
	}
	@Override
	public void Logic() {
		int oldValue;
		boolean hadFocus = HadFocus();
		result = 0;
		if(hadFocus){
			int screenX = GetScreenX();
			int screenY = GetScreenY();
			oldValue = value;
			HLButton buttonLeft = (HLButton)children.items[0];
			HLButton buttonRight = (HLButton)children.items[1];
			HLButton buttonDrag = (HLButton)children.items[2];
			super.Logic();
			if (nextState >= 0){
				curState = nextState;
				nextState = -1;
				switch (curState){
					case 0:
						Refresh();
						break;
					case 1:
						break;
				}
			}
			switch (curState){
				case 0:
					// Arrow presses step by smallChange and clamp to min or max.
					if ((buttonLeft.result & 0xc) != 0){
						value -= smallChange;
						if (value < min)
							value = min;
					}else if ((buttonRight.result & 0xc) != 0){
						value += smallChange;
						if (value > max)
							value = max;
					}else if ((buttonDrag.result & 4) != 0){
						pointerDownButtonDragX = buttonDrag.x;
						pointerDownPointerX = HLInputManager.curPointerX;
						pointerDownValue = value;
						nextState = 1;
					}else if (HLInputManager.PointDownOrRepeatInRect(buttonLeft.x + screenX + buttonLeft.width, screenY, buttonDrag.x - buttonLeft.x - buttonLeft.width, height)){
						value -= largeChange;
						if (value < min)
							value = min;
					}else if (HLInputManager.PointDownOrRepeatInRect(buttonDrag.x + screenX + buttonDrag.width, screenY, buttonRight.x - buttonDrag.x - buttonDrag.width, height)){
						value += largeChange;
						if (value > max)
							value = max;
					}
					break;
				case 1:
					if (HLInputManager.IsInputDownOrHold(134217728)){
						// The pointer may stray from two heights above to two heights below the
						// bar; outside that band the value reverts to where the drag began. Inside
						// it, the thumb offset maps back to a value: with width 120, a 10-wide
						// thumb starting at x 55 and the pointer moved 18, (55+18-10)*100/90 = 70.
						if (HLRectangle.IsRectContainsPoint(screenX, screenY - (height << 1), width, height
								* 5, HLInputManager.curPointerX, HLInputManager.curPointerY))
							value = (short)HLMath.MinMax((pointerDownButtonDragX
									+ HLInputManager.curPointerX - pointerDownPointerX - ARROW_WIDTH)
									* (max - min) / (width - buttonDrag.width - ARROW_WIDTH * 2) + min, min, max);
						else
							value = pointerDownValue;
					}else
						nextState = 0;
					break;
			}
			// Callers see a change through bit 0x10 of result, which is cleared at the start of
			// every Logic.
			if (oldValue != value){
				Refresh();
				result |= 0x10;
			}
		}
	}
	@Override
	public void Refresh() {
		HLButton buttonDrag = (HLButton)children.items[2];
		buttonDrag.height = height;
		// Thumb width is largeChange's share of the range plus largeChange: width 120, range 0 to
		// 100 and largeChange 10 give 10*100/110 = 9, which is raised to ARROW_WIDTH.
		buttonDrag.width = (short)(largeChange * (width - (ARROW_WIDTH << 1)) / (largeChange + max - min));
		if (buttonDrag.width < ARROW_WIDTH)
			buttonDrag.width = ARROW_WIDTH;
		// Thumb x spans the track between the arrows: value 50 in that bar gives 90*50/100 + 10 =
		// 55.
		buttonDrag.x = (short)((width - buttonDrag.width - (ARROW_WIDTH << 1)) * (value - min) / (max - min) + ARROW_WIDTH);
		super.Refresh();
	}
	@Override
	public void Render(HLGraphics g) {
		int ScreenX = GetScreenX();
		int ScreenY = GetScreenY();
		g.FillRect(ScreenX, ScreenY, width, height, 0);
		super.Render(g);
		g.DrawRectRim(ScreenX, ScreenY, width, height, 1, HLGraphics.RGB(240, 216, 144));
	}
	/**
	 * Sets value without clamping it to min and max, and refreshes only when the value differs.
	 */
	public void SetValue(int newValue) {
		if (value != newValue){
			value = (short)newValue;
			Refresh();
		}		
	}
}
