/*
 * Per-frame input handling shared by the buttons. When the button is visible and enabled, Logic
 * passes keys to RefreshEventKey if isResponseWhole is set or the button has focus, and always
 * passes pointer events to RefreshEventPoint. A press of input 134217728 inside the button's
 * rectangle then clears the current input.
 */
package MidaDex.control.HLButton;

import MidaDex.base.HLInputManager;
import MidaDex.base.HLRectangle;
import MidaDex.control.HLControl;

/**
 *按钮的基类,主要作用是设定获得焦点时如何处理按键.
 */
public abstract class HLIButton extends HLControl
{
	/** 按钮类型*/
	public byte type;
	/**
	 * <p>是否是全响应控件:<br>
	 * true,有焦点的情况下,自己响应需要的按键,没焦点的情况下,也响应需要的按键<br>
	 * false,需要获得焦点才能照应焦点
	 * <p>缺省为true<br>
	 */
	public boolean isResponseWhole=true;
	@Override
	public void Logic()
	{
		super.Logic();
		// Cleared first, so result reflects only this frame's events.
		result = 0;
		if (visable && enable)
		{
			int x = GetScreenX();
			int y = GetScreenY();
			if (isResponseWhole||IsFocus())
			{
				RefreshEventKey(x, y, responseKeys);
			}
			RefreshEventPoint(x, y, responseKeys);
			boolean isRectContainsPoint = HLRectangle.IsRectContainsPoint(x, y, width,
					height, HLInputManager.curPointerX,
					HLInputManager.curPointerY);
			if (isRectContainsPoint
					&& HLInputManager.IsInputDown(134217728))
			{
				HLInputManager.clearCurInput();
			}
		}
	}
}
