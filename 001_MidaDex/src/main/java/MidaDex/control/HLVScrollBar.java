/*
 * A vertical scroll bar panel with three child buttons added in a fixed order: up at index 0, down
 * at 1 and the drag thumb at 2. Logic and Refresh fetch them by that index. Logic acts only when
 * HadFocus returns true. In state 0, the arrows step value by smallChange, presses in the track
 * above or below the thumb step it by largeChange, and a press on the thumb enters state 1, where
 * pointer movement maps linearly to value until release. Value is kept within min..max; each
 * change calls Refresh to lay out the thumb and sets bit 0x10 in result. GetInt and SetInt expose
 * largeChange, smallChange, min, max and value by flags 0 to 4.
 */
package MidaDex.control;

import JalveLix.HLClass;
import JalveLix.HLClassManager;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.control.HLButton.HLButton;
import MidaDex.control.HLButton.HLButton_H;

public class HLVScrollBar extends HLPanel implements HLButton_H,
		HLScrollBar_H
{
	@Override
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(2, 4);
	}

	@Override
	public int GetInt(int flag)
	{
		// Unknown flags return 0. SetInt casts to short, so ints outside the short range are
		// truncated to 16 bits.
		short result = 0;
		switch (flag)
		{
		case 0:
			result = this.largeChange;
			break;
		case 1:
			result = this.smallChange;
			break;
		case 2:
			result = min;
			break;
		case 3:
			result = max;
			break;
		case 4:
			result = this.value;
			break;
		}
		return result;
	}

	@Override
	public void SetInt(int flag, int data)
	{
		switch (flag)
		{
		case 0:
			this.largeChange = (short) data;
			break;
		case 1:
			this.smallChange = (short) data;
			break;
		case 2:
			this.min = (short) data;
			break;
		case 3:
			this.max = (short) data;
			break;
		case 4:
			this.value = (short) data;
			break;
		}
	}


	public short largeChange = 10;
	public short smallChange = 1;
	public short min = 0;
	public short max = 100;
	public short value = 0;
	private short curState;
	/**
	 * Starting at 0 makes the first Logic enter state 0 and call Refresh; -1 means no pending
	 * change.
	 */
	private short nextState = 0;
	private HLButton buttonDrag;
	private short pointerDownButtonDragY;
	private short pointerDownPointerY;
	private short pointerDownValue;
	private int pressColor;
	public HLVScrollBar()
	{
		// The arrow buttons are added hidden but still hold slots 0 and 1, and their y and height
		// bound the track areas in Logic.
		HLButton buttonUp = new HLButton(0, "");
		buttonUp.height = ARROW_HEIGHT;
		buttonUp.dock = 1;
		buttonUp.backColor = HLGraphics.RGB(170, 170, 170);
		Add(buttonUp);
		buttonUp.visable = false;

		HLButton buttonDown = new HLButton(0, "");
		buttonDown.height = ARROW_HEIGHT;
		buttonDown.dock = 2;
		buttonDown.backColor = HLGraphics.RGB(170, 170, 170);
		Add(buttonDown);
		buttonDown.visable = false;

		buttonDrag = new HLButton(0, "");
		buttonDrag.x = 0;
		buttonDrag.dock = 0;
		buttonDrag.backColor = HLGraphics.RGB(255, 255, 255);
		Add(buttonDrag);
	}

	/**
	 * Only stores the size; the thumb is laid out on the next Refresh.
	 */
	@Override
	public void SetSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	@Override
	public void SetPos(int posX, int posY)
	{
		this.x = posX;
		this.y = posY;
	}

	public void SetColor(int backColor, int buttonColor, int pressColor)
	{
		buttonDrag.backColor = buttonColor;
		this.backcolor = backColor;
		this.pressColor = pressColor;
	}
	public void SetDragColor(int color)
	{
		buttonDrag.backColor = color;
	}
	public final static int ARROW_HEIGHT = 10;//箭头的高度
	@Override
	public void Logic()
	{
		boolean hadFocus = HadFocus();
		result = 0;
		if (hadFocus)
		{
			int screenX = GetScreenX();
			int screenY = GetScreenY();
			int oldValue = this.value;
			// The casts by index depend on the constructor's add order.
			HLButton buttonUp = (HLButton) this.children.items[0];
			HLButton buttonDown = (HLButton) this.children.items[1];
			HLButton buttonDrag = (HLButton) this.children.items[2];
			//逻辑
			{
				super.Logic();
				//改变状态
				if (nextState >= 0)
				{
					// A pending state is applied once, and entering state 0 relays out the thumb.
					curState = nextState;
					nextState = -1;
					switch (curState)
					{
					case 0:
						Refresh();
						break;
					}
				}
				//逻辑状态
				switch (curState)
				{
				case 0:
					// The else-if chain takes at most one action per frame. The arrows accept
					// either bit in 0xc, while the thumb reacts only to bit 4.
					if ((buttonUp.result & 0xc) != 0)//代表按键按下了
					{
						value -= smallChange;
						if (value < min)
						{
							value = min;
						}
					}
					else if ((buttonDown.result & 0xc) != 0)//代表按键按下了
					{
						value += smallChange;
						if (value > max)
						{
							value = max;
						}
					}
					else if ((buttonDrag.result & 4) != 0)//代表按键按下了
					{
						// The thumb y, pointer y and value at the press let state 1 measure the
						// drag from there and restore the value if the pointer strays.
						pointerDownButtonDragY = (short) (buttonDrag.y);
						pointerDownPointerY = HLInputManager.curPointerY;
						pointerDownValue = value;
						nextState = 1;
					}
					else
					{
						// The track above runs from the bottom of the up arrow to the thumb top;
						// the track below runs from the thumb bottom to the down arrow.
						if (HLInputManager.PointDownOrRepeatInRect(screenX, screenY
								+ buttonUp.y + buttonUp.height, width,
								buttonDrag.y - buttonUp.y - buttonUp.height))
						{
							value -= largeChange;
							if (value < min)
							{
								value = min;
							}
						}
						else if (HLInputManager.PointDownOrRepeatInRect(screenX,
								screenY + buttonDrag.y + buttonDrag.height, width,
										buttonDown.y - buttonDrag.y
												- buttonDrag.height))
						{
							value += largeChange;
							if (value > max)
							{
								value = max;
							}
						}
					}
					break;
				case 1:
					if (HLInputManager.IsInputDownOrHold(134217728))
					{
						// The drag stays live inside a box five widths wide starting two widths
						// left, so the bar is its middle fifth. Outside it, value snaps back to
						// pointerDownValue.
						if (HLRectangle.IsRectContainsPoint(screenX
								- (width << 1), screenY, 5 * width, height,
								HLInputManager.curPointerX,
								HLInputManager.curPointerY))
						{
							// For example, height 200, thumb 40, min 0, max 100 leaves a free
							// track of 140. A thumb pressed at y 10 and moved down 70 gives
							// (10+70-10)*100/140 = 50, and MinMax then clamps the result to
							// min..max.
							value = (short) HLMath.MinMax((pointerDownButtonDragY
									+ HLInputManager.curPointerY
									- pointerDownPointerY - ARROW_HEIGHT)
									* (max - min)
									/ (height - buttonDrag.height - ARROW_HEIGHT * 2) + min, min,
									max);
						}
						else
						{
							value = pointerDownValue;
						}
					}
					else
					{
						// Releasing returns to state 0, whose entry calls Refresh.
						nextState = 0;
					}
					break;
				}
			}
			//如果改变了当前值，则更新滚动条
			if (oldValue != value)
			{
				Refresh();
				// Bit 0x10 tells the owner the value changed this frame; result was cleared at the
				// top of Logic.
				result |= 0x10;
			}
		}
	}

	@Override
	public void Refresh()
	{
		HLButton buttonDrag = (HLButton) this.children.items[2];
		buttonDrag.width = width;
		// The thumb's share of the track is largeChange over largeChange plus the range. For
		// example, height 200, largeChange 10, min 0, max 100 gives 10*180/110 = 16. It is never
		// shorter than ARROW_HEIGHT.
		buttonDrag.height = (short) (largeChange * (height - ARROW_HEIGHT * 2) / (largeChange + max - min));
		if (buttonDrag.height < ARROW_HEIGHT)
		{
			buttonDrag.height = ARROW_HEIGHT;
		}
		// Value maps linearly from ARROW_HEIGHT to the lowest thumb position. With the figures
		// above and value 50, y = 164*50/100 + 10 = 92.
		buttonDrag.y = (short) ((height - buttonDrag.height - ARROW_HEIGHT * 2)
				* (value - min) / (max - min) + ARROW_HEIGHT);
		super.Refresh();
	}

	@Override
	public void Render(HLGraphics g)
	{
		int ScreenX = GetScreenX();
		int ScreenY = GetScreenY();
		// A backcolor equal to 0xFF00FF skips the track fill before the children are drawn.
		if (backcolor != 0xFF00FF)
		{
			g.FillRect(ScreenX, ScreenY, width, height, backcolor);
		}
		super.Render(g);
	}
	
	/**
	 * Refresh runs only on a real change. The int is cast to short and not clamped to min..max
	 * here.
	 */
	public void SetValue(int value)
	{
		if (this.value != value)
		{
			this.value = (short) value;
			Refresh();
		}
	}
	public void SetVisable(boolean enable)
	{
		this.visable = enable;
	}

	public boolean GetVisable()
	{
		return visable;
	}
	public void SetWidth(int width)
	{
		this.width = width;
	}

	public int GetWidth()
	{
		return width;
	}
	public void SetHeight(int height)
	{
		this.height = height;
	}
	public int GetHeight()
	{
		return height;
	}
	
}
