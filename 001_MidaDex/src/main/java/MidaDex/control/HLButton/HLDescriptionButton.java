/*
 * A text button that also shows a number. Render draws the text and the number's string into the
 * same box using position styles 20 and 24. Unlike HLButton, it draws no icon and applies no focus
 * colors.
 */
package MidaDex.control.HLButton;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLString;

/**
 * 带数字的按钮,有一个首选属性而已,是设置在button的mode属性上了！<br>
 * 这个控件的逻辑等全部放在主菜单等管理的类里面去写吧,在这里只控制显示和包含一些简单的方法
 */
public class HLDescriptionButton extends HLButton 
{
	public byte mode;

	String decription;

	/**
	 * The number is kept as its decimal string, so 7 becomes "7"; ChangeDescription replaces it
	 * later the same way.
	 */
	public HLDescriptionButton(int type, String chars, int num)
	{
		super(type, chars);
		this.decription = "" + num;
		this.type = (byte) type;
	}
	@Override
	public void Render(HLGraphics g)
	{
		// Nothing at all is drawn while visable is false.
		if (visable)
		{
			// 画可视
			int Ax = GetScreenX();
			int Ay = GetScreenY();
			// 画底色
			if (backColor != 0xFF00FF)
			{
				g.FillRect(Ax, Ay, width, height, backColor);
			}
			if (rimColor != 0xFF00FF)
			{
				// 画矩形边界	
				g.DrawRectRim(Ax, Ay, width, height, 1, rimColor);
			}
			HLGraphics.GetFontSize();
			g.DrawStringAdjustable(new HLString(text), textColor, textShadowColor, Ax, Ay, width, height, textStyle, 	20);
			g.DrawStringAdjustable(new HLString(decription), textColor, textShadowColor, Ax, Ay, width, height, textStyle,
					24);
		}
		
	}
	
	
	
	
	/** 改变这控件所带的那个数 */
	public void ChangeDescription(int num)
	{
		decription = num + "";
	}
	
}
