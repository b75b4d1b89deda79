/*
 * A numeric spinner: a white box shows the current value, with two small buttons at its right edge
 * that raise and lower it within minValue..maxValue. The constructor sizes the box to hold as many
 * digit widths as maxCount has digits. Logic runs the buttons first, then reads their results and
 * rebuilds the text buffer only when the value changed.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLMath;
import MidaDex.base.HLString;
import MidaDex.control.HLButton.HLButton;

public class HLNumericUpDown extends HLPanel implements HLInputManager_H 
{
	public HLNumericUpDown(int maxCount)
	{
		height = (short) (HLGraphics.StringHeight() + 2);
		up.SetSize(10, HLGraphics.StringHeight() >> 1);
		down.SetSize(10, HLGraphics.StringHeight() >> 1);
		up.backColor = 0x00ff00;
		down.backColor = 0xff00f0;
		Add(up);
		Add(down);
		up.responseKeys |= 0x1004;
		down.responseKeys |= 0x2100;
		this.maxValue = maxCount;
		
		int length = 0;
		// Counts the decimal digits of maxValue: 250 gives 3, while zero or a negative value gives
		// 0, leaving room for the buttons alone.
		for (int c = maxValue; c > 0; c /= 10)
			length++;
		width = (short) (getNumWidth() * length + up.width + 3);
		up.SetPos(width - up.width - 1, 1);
		down.SetPos(width - up.width - 1, up.height + 1);
		
		sb = new StringBuffer();
		sb.append(curValue);
	}
	
	public HLNumericUpDown(int maxCount, int curCount)
	{
		this(maxCount); 
		// curCount is taken without clamping, and the buffer is rebuilt because the chained
		// constructor formatted the old value 0.
		curValue = curCount;
		sb = new StringBuffer();
		sb.append(curValue);
	}
	
	public HLNumericUpDown(int maxCount, int minCount, int curCount)
	{
		this(maxCount, curCount);
		minValue = minCount;
		sb = new StringBuffer();
		sb.append(curValue);
	}
	
	public void Refresh()
	{
		
	}
	
	public void Logic()
	{
		super.Logic();
		int oldCount = curValue;
		// Bit 4 steps once, and bit 2 steps again only while input repeat is active; down is
		// checked first, so it wins when both fire.
		if ((down.result & 4) != 0 || (down.result & 2)!=0 && HLInputManager.repeat)
			curValue = HLMath.MinMax(curValue - 1, minValue, maxValue);
		else if ((up.result & 4) != 0  || (up.result & 2)!=0 && HLInputManager.repeat)
			curValue = HLMath.MinMax(curValue + 1, minValue, maxValue);
		if (oldCount != curValue)
		{
			sb = new StringBuffer();
			sb.append(curValue);
		}
	}
	
	public void Render(HLGraphics g)
	{
		int ScreenX = super.GetScreenX();
		int ScreenY = super.GetScreenY();
		g.FillRect(ScreenX, ScreenY, width, height, 0xffffff);
		g.DrawRectRim(ScreenX, ScreenY, width, height, 1, 0xff000000);
		g.DrawString(new HLString(sb.toString()), ScreenX + 1, ScreenY, 0, 0, 0);
		super.Render(g);
	}
	
	int minValue = 0;
	public int curValue = 0;
	HLButton up = new HLButton(0, "");
	HLButton down = new HLButton(0, "");
	int maxValue;
	StringBuffer sb;
	
	private int getNumWidth()
	{
		return HLGraphics.StringWidth1("9");
	}
}
