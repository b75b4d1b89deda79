/*
 * A top-level panel that holds the focus and scrolls a page vertically. Logic promotes nextFocus
 * to focus before running the panel logic. ScrollScreen is called with a page and the heights of
 * fixed top and bottom bars. It drags the page with the pointer, continues with decaying inertia
 * after a fast release, and steps page.y by stepY to bring the focused or pending control into the
 * visible band. It then clamps the page and copies the offset into a lazily created scroll bar,
 * which Render draws on top. ScrollScreen reads nextFocus, which Logic consumes, so it sees the
 * pending focus only if it runs before Logic in a frame.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLScreen;

public class HLUIRoot extends HLPanel implements HLInputManager_H
{
	/**
	 * Drag moves the page 1:1 with the pointer. A release speed above 4 pixels per frame is
	 * multiplied by 10, and inertia stops at 2 or less.
	 */
	private final static int DRAGE_SPEED = 1;
	private final static int INERTIA_SPEED_MUL = 10;
	private final static int INERTIA_START_SPEED = 4;
	private final static int INERTIA_OVER_SPEED = 2;
	private final static int INERTIA_CANCEL_SPEED = 3;
	/**
	 * 表示可以响应的按键
	 */
	public int tableKeyRespondPre = 4100;
	/**
	 * 表示可以响应的按键
	 */
	public int tableKeyRespondNext = 8448;
	public HLControl focus;
	/**
	 * 指明下次获得焦点的控件
	 */
	public HLControl nextFocus;
	@Override
	public void Logic()
	{
		if (enable && visable)
		{
			// Applied before super.Logic, so the panel logic runs with the new focus.
			if (nextFocus != null)
			{
				focus = nextFocus;
				nextFocus = null;
			}
			super.Logic();
		}
	}
	@Override
	public void Render(HLGraphics g)
	{
		super.Render(g);
		if (vScrollBar != null)
		{
			vScrollBar.Render(g);
		}
	}
	public void ScrollScreen(HLPanel page, int topHeight, int buttomHeight)
	{
		if (page.visable && page.enable)
		{
			if (HLInputManager.IsInputDown(4100))
			{
				System.out.println();
			}
			int y = page.y;
			//滚动条
			if (vScrollBar == null)
			{
				vScrollBar = new HLVScrollBar();
				vScrollBar.width = 10;
				vScrollBar.min = 0;
				vScrollBar.max = (short) (height - 240);
				vScrollBar.smallChange = 1;
				vScrollBar.largeChange = 240;
				vScrollBar.value = (short) this.y;
			}
			else
			{
				vScrollBar.Logic();
			}
			// A pointer counts only if it is inside this root and also inside the band between the
			// bars. For example, with screen height 320 and both bars 40, the band runs from y 40
			// to 280.
			boolean isRectContainsPoint = false;
			//碰撞矩形
			 {
				if (HLRectangle.IsRectContainsPoint(GetScreenX(), GetScreenY(),
						width, height, HLInputManager.curPointerX,
						HLInputManager.curPointerY))
				{
					isRectContainsPoint = true;
				}
				if (!HLRectangle.IsRectContainsPoint(0, topHeight,
						HLScreen.Width(),
						HLScreen.Height() - buttomHeight - topHeight,
						HLInputManager.curPointerX, HLInputManager.curPointerY))
				{
					isRectContainsPoint = false;
				}
			}
			// Any new press first clears isDrage, so a tap after a drag is not treated as a drag.
			if (HLInputManager.IsInputDown(134217728))
			{
				isDrage = false;
			}
			if (isRectContainsPoint
					&& HLInputManager.IsInputDown(134217728))
			{
				dragOldY = HLInputManager.curPointerY;
				dragStartY = dragOldY;
				timerDrag = 0;
				isDrage = false;
			}
			if (isRectContainsPoint && HLInputManager.IsInputHold(134217728))
			{
				// dis is the movement since last frame; 3 or more pixels marks this hold as a
				// drag.
				int dis = HLInputManager.curPointerY - dragOldY;
				if (Math.abs(dis) >= 3)
				{
					isDrage = true;
				}
				page.y += dis * DRAGE_SPEED;
				// While the pointer barely moves, dragStartY follows it. The fling speed is
				// therefore measured from where the last real movement began.
				if (Math.abs(HLInputManager.curPointerY - dragOldY) < 3)
				{
					dragStartY = HLInputManager.curPointerY;
				}
				dragOldY = HLInputManager.curPointerY;
				timerDrag++;
			}
			if (isRectContainsPoint && HLInputManager.IsInputUp(134217728))
			{
				if (timerDrag != 0)
				{
					// Pixels per frame over the hold. For example, 60 pixels in 10 frames gives 6,
					// which is above 4, so speed becomes 60 and timerDrag -1 starts the inertia.
					speed = (HLInputManager.curPointerY - dragStartY)
							/ timerDrag;
					if (Math.abs(speed) > INERTIA_START_SPEED)
					{
						speed *= INERTIA_SPEED_MUL;
						timerDrag = -1;
					}
				}
				// After a drag, the current input is cleared, so later checks this frame do not
				// see the release.
				if (isDrage)
				{
					HLInputManager.clearCurInput();
				}
			}
			// The page moves by speed and speed drops to 70 percent each frame. For example, 60,
			// 42, 29, 20, 14, 9, 6, 4, 2, where it stops.
			if (timerDrag == -1)
			{
				page.y += speed;
				speed = speed * 70 / 100;
				if (Math.abs(speed) <= INERTIA_OVER_SPEED)
				{
					timerDrag = 0;
					speed = 0;
				}
			}
			// 如果没有菜单的焦点在底部的焦点之下 并且 主焦点在下一个焦点之上
			if (nextFocus != null)
			{
				int screeny = nextFocus.GetScreenY() + nextFocus.height;
				// If the pending focus ends below the bottom bar and the current focus is not
				// below it, the page moves up one stepY. If the pending control is still below
				// after the step, nextFocus is cleared and focus stays where it is.
				if (screeny > HLScreen.Height() - buttomHeight
						&& (focus == null || focus.GetScreenY() <= nextFocus
								.GetScreenY()))
				{
					page.y -= stepY;
					//判定已经到底了
					if (nextFocus.GetScreenY() + nextFocus.height > HLScreen.Height()
							- buttomHeight)
					{
						nextFocus = null;
					}
				}
			}
			//上
			if (nextFocus != null)
			{
				int screeny = nextFocus.GetScreenY();
				// Mirror of the bottom case for a pending focus above the top bar, moving the page
				// down by stepY.
				if (screeny < topHeight
						&& (focus == null || focus.GetScreenY() >= nextFocus
								.GetScreenY()))
				{
					page.y += stepY;
					if (nextFocus.GetScreenY() < topHeight)
					{
						nextFocus = null;
					}
				}
			}
			else if (focus != null)
			{
				// With no pending focus, input 4100 or 8448 (the default tableKeyRespondPre and
				// tableKeyRespondNext values) scrolls one stepY when the current focus lies past
				// the top or bottom bar.
				int screeny = focus.GetScreenY();
				if (HLInputManager.IsInputDown(4100))
				{
					if (screeny < topHeight)
					{
						page.y += stepY;
					}
				}
				else if (HLInputManager.IsInputDown(8448))
				{
					screeny += focus.height;
					if (screeny > HLScreen.Height() - buttomHeight)
					{
						page.y -= stepY;
					}
				}
			}
			// Clamping waits until the hold ends, so a drag can overshoot. For example, with
			// screen 320, bars of 40 and a page 600 high, page.y is kept in -320..40. Because min
			// is applied last, a page shorter than the band ends at topHeight.
			if(!HLInputManager.IsInputHold(134217728))
			{
				page.y = (short) Math.max(page.y, HLScreen.Height()
						- buttomHeight - page.height);
				page.y = (short) Math.min(page.y, topHeight);
			}
			// How far the page has moved up past the top bar: page.y -100 with top 40 gives 140.
			vScrollBar.value = (short) (topHeight - page.y);
		}
	}
	
	HLVScrollBar vScrollBar;//滚动条
	/**
	 * Set once a hold moves 3 or more pixels; cleared on the next press.
	 */
	boolean isDrage = false;//是否进行拖动
	private int dragStartY;//拖动屏幕的初始值
	private int dragOldY;
	/**
	 * Frames of the current hold; -1 while inertia is running.
	 */
	private int timerDrag;//拖动屏幕的时钟
	private int speed;//屏幕拖动的速度
}
