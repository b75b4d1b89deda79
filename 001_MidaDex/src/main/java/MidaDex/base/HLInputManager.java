/*
 * Collects key and pointer events into bit masks and turns them into a per-frame input snapshot.
 * The key and pointer handlers OR bits into inputDownState, inputState and inputUpState and store
 * the raw pointer position. getCurInput is meant to run once per frame: it copies those masks into
 * the cur* fields, derives pointer drag, click and delta, and clears the press and release edges.
 * Every query reads only the cur* snapshot and returns false while enabled is false, so results
 * change only after the next getCurInput.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLInputManager extends MidaDexObject implements HLInputManager_H
{
	/**
	 * Pending masks written by the event handlers: bits pressed, bits held, and bits released
	 * since the last getCurInput; that call zeroes the press and release masks but not the held
	 * mask.
	 */
	public static int inputDownState = 0;
	public static int inputState = 0;
	public static int inputUpState = 0;
	/**
	 * Snapshot of the three pending masks taken by getCurInput; all Is* queries test these.
	 */
	public static int curInputDownState = 0;
	public static int curInputState = 0;
	public static int curInputUpState = 0;

	/**
	 * Raw position from the latest pointer event, cast to short, so coordinates outside
	 * -32768..32767 wrap.
	 */
	public static short pointerX, pointerY;
	public static short prePointerX, prePointerY;
	public static short curPointerX, curPointerY;
	public static short deltaPointerX, deltaPointerY;
	/**
	 * Position of the last pointer press; drag distance and the PointDown* tests measure from
	 * here.
	 */
	public static short downPointerX, downPointerY;
	public static boolean isPointerDrag = false;
	public static boolean isPointerClick = false;
	
	/**
	 * repeat becomes true in getCurInput once 500 ms have passed since repeatTimer, which only
	 * keyPressed stamps.
	 */
	public static long repeatTimer;
	public static boolean repeat;
	
	public static boolean _isPinching = false;
	public static int _pinchScale;

	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(1, 10);
	}

	public static final int DownPointerX()
	{
		return downPointerX;
	}

	public static final int DownPointerY()
	{
		return downPointerY;
	}

	public static final int CurPointerX()
	{
		return curPointerX;
	}

	public static final int CurPointerY()
	{
		return curPointerY;
	}

	public static final int DeltaPointerX()
	{
		return deltaPointerX;
	}

	public static final int DeltaPointerY()
	{
		return deltaPointerY;
	}

	public static final void keyPressed(int keyCode)
	{
		inputDownState |= keyCode;
		inputState |= keyCode;
		repeatTimer = System.currentTimeMillis();
	}

	public static final void keyReleased(int keyCode)
	{
		inputUpState |= keyCode;
		// The bit leaves inputState but stays in inputUpState, so a press and release inside one
		// frame still show as both a down and an up edge.
		inputState &= ~keyCode;
	}

	public static final void pointerPressed(int x, int y)
	{
		inputDownState |= GAME_POINTER;
		inputState |= GAME_POINTER;
		pointerX = (short) x;
		pointerY = (short) y;
		// The press point is kept separately because pointerX and pointerY keep moving with drag
		// events.
		downPointerX = pointerX;
		downPointerY = pointerY;
	}

	public static final void pointerReleased(int x, int y)
	{
		inputUpState |= GAME_POINTER;
		inputState &= ~GAME_POINTER;
		pointerX = (short) x;
		pointerY = (short) y;
	}

	public static final void pointerDragged(int x, int y)
	{
		pointerX = (short) x;
		pointerY = (short) y;
	}

	public static final void getCurInput()
	{
		curInputDownState = inputDownState;
		curInputState = inputState;
		curInputUpState = inputUpState;

		isPointerClick = false;

		// On a press frame cur takes the raw position and drag resets; the hold or release block
		// that follows then sets pre equal to cur, so the delta on the press frame is 0.
		if ((curInputDownState & GAME_POINTER) != 0)
		{
			prePointerX = downPointerX;
			prePointerY = downPointerY;
			curPointerX = pointerX;
			curPointerY = pointerY;
			isPointerDrag = false;
		}

		if ((curInputState & GAME_POINTER) != 0)
		{
			prePointerX = curPointerX;
			prePointerY = curPointerY;
			curPointerX = pointerX;
			curPointerY = pointerY;
			if (!isPointerDrag)
			{
				// Drag starts once the pointer is more than 8 away from the press point on either
				// axis: a press at (100,100) and a current point at (105,110) gives |dY| = 10 > 8,
				// so drag. It then stays true until release or a new press.
				int dXabs = curPointerX - downPointerX;
				int dYabs = curPointerY - downPointerY;
				dXabs = HLMath.Abs(dXabs);
				dYabs = HLMath.Abs(dYabs);
				if (dXabs > 8 || dYabs > 8)
				{
					isPointerDrag = true;
				}
			}
		}

		if ((curInputUpState & GAME_POINTER) != 0)
		{
			prePointerX = curPointerX;
			prePointerY = curPointerY;
			curPointerX = pointerX;
			curPointerY = pointerY;
			// A release is a click only if no drag was seen since the press; isPointerClick lasts
			// one frame because each call resets it first.
			isPointerClick = !isPointerDrag;
			isPointerDrag = false;
		}

		deltaPointerX = (short) (curPointerX - prePointerX);
		deltaPointerY = (short) (curPointerY - prePointerY);

		// Press and release edges last exactly one snapshot; the held mask carries over until a
		// release.
		inputDownState = 0;
		inputUpState = 0;

		repeat = (System.currentTimeMillis() - repeatTimer) < 500 ? false : true;
	}

	/**
	 * Pointer positions are left as they are; only the masks and the drag, click and repeat flags
	 * reset.
	 */
	public static final void clearCurInput()
	{
		inputDownState = 0;
		inputState = 0;
		inputUpState = 0;
		curInputDownState = 0;
		curInputState = 0;
		curInputUpState = 0;
		isPointerDrag = false;
		isPointerClick = false;
		repeat = false;
	}

	public static boolean enabled = true;

	public final static boolean GetEnabled()
	{
		return enabled;
	}

	public final static void SetEnabled(boolean theEnable)
	{
		enabled = theEnable;
	}

	public final static boolean IsInputDown(int theInput)
	{
		return enabled && ((curInputDownState & theInput) != 0);
	}

	public final static boolean IsInputUp(int theInput)
	{
		return enabled && ((curInputUpState & theInput) != 0);
	}

	public final static boolean IsInputHold(int theInput)
	{
		return enabled && ((curInputState & theInput) != 0);
	}

	public final static boolean IsInputDownOrHold(int theInput)
	{
		return enabled && (((curInputDownState | curInputState) & theInput) != 0);
	}

	/**
	 * True on the press frame, then every frame while held once 500 ms have passed since the last
	 * key press.
	 */
	public final static boolean IsInputDownOrRepeat(int theInput)
	{
		return enabled && (((curInputDownState & theInput) != 0) || (repeat && ((curInputState & theInput) != 0)));
	}

	public final static boolean IsInputRepeat(int theInput)
	{
		return enabled && repeat && ((curInputState & theInput) != 0);
	}

	public final static boolean IsPointerDrag()
	{
		return !enabled ? false : isPointerDrag;
	}

	public final static boolean IsPointerClick()
	{
		return !enabled ? false : isPointerClick;
	}

	/**
	 * Matches only on the pointer's press frame and tests where the press began.
	 */
	public final static boolean PointDownInRect(int x, int y, int width, int height)
	{
		return !enabled ? false : IsInputDown(GAME_POINTER) && HLRectangle.IsRectContainsPoint(x, y, width, height, downPointerX, downPointerY);
	}

	public final static boolean PointDownInRect1(int x0, int y0, int x1, int y1)
	{
		return !enabled ? false : IsInputDown(GAME_POINTER) && HLRectangle.IsRectContainsPoint1(x0, y0, x1, y1, downPointerX, downPointerY);
	}

	/**
	 * On the press frame it tests the press point; while held it tests the current point, so
	 * dragging out of the rectangle ends the match.
	 */
	public final static boolean PointDownOrHoldInRect(int x, int y, int width, int height)
	{
		return !enabled ? false : (IsInputDown(GAME_POINTER) && HLRectangle.IsRectContainsPoint(x, y, width, height, downPointerX, downPointerY))
				|| (IsInputHold(GAME_POINTER) && HLRectangle.IsRectContainsPoint(x, y, width, height, curPointerX, curPointerY));
	}

	public final static boolean PointDownOrHoldInRect1(int x0, int y0, int x1, int y1)
	{
		return !enabled ? false : (IsInputDown(GAME_POINTER) && HLRectangle.IsRectContainsPoint1(x0, y0, x1, y1, downPointerX, downPointerY))
				|| (IsInputHold(GAME_POINTER) && HLRectangle.IsRectContainsPoint1(x0, y0, x1, y1, curPointerX, curPointerY));
	}

	public final static boolean PointDownOrRepeatInRect(int x, int y, int width, int height)
	{
		return !enabled ? false : (IsInputDown(GAME_POINTER) && HLRectangle.IsRectContainsPoint(x, y, width, height, downPointerX, downPointerY))
				|| (IsInputRepeat(GAME_POINTER) && HLRectangle.IsRectContainsPoint(x, y, width, height, curPointerX, curPointerY));
	}

	public final static boolean PointDownOrRepeatInRect1(int x0, int y0, int x1, int y1)
	{
		return !enabled ? false : (IsInputDown(GAME_POINTER) && HLRectangle.IsRectContainsPoint1(x0, y0, x1, y1, downPointerX, downPointerY))
				|| (IsInputRepeat(GAME_POINTER) && HLRectangle.IsRectContainsPoint1(x0, y0, x1, y1, curPointerX, curPointerY));
	}

	/**
	 * Tests the current point, which getCurInput sets to the release position on the release
	 * frame.
	 */
	public final static boolean PointUpInRect(int x, int y, int width, int height)
	{
		return !enabled ? false : IsInputUp(GAME_POINTER) && HLRectangle.IsRectContainsPoint(x, y, width, height, curPointerX, curPointerY);
	}

	public final static boolean PointUpInRect1(int x0, int y0, int x1, int y1)
	{
		return !enabled ? false : IsInputUp(GAME_POINTER) && HLRectangle.IsRectContainsPoint1(x0, y0, x1, y1, curPointerX, curPointerY);
	}
	
	public final static boolean IsPinching()
	{
		return !enabled ? false : _isPinching;
	}

	/**
	 * Returns 10000 while input is disabled, otherwise the stored pinch scale.
	 */
	public final static int GetPinchScale()
	{
		return !enabled ? 10000 : _pinchScale;
	}
}
