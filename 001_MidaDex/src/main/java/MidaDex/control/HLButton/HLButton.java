/*
 * A button that shows text, an icon, or both. The constructors size it from the text's measured
 * width and height; an icon adds its width plus 6 pixels and raises the height to the taller of
 * the two. Render draws at the control's screen position in this order: icon, background fill,
 * rim, then text. When tabelStop and focus are both set, the stop colors replace the normal text
 * and background colors for that frame only.
 */
package MidaDex.control.HLButton;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLString;

import ElviVex.Image;

public class HLButton extends HLIButton implements HLButton_H, HLGraphics_H
{
	public byte fontSize = -1;
	// 字色
	public int textColor = 0xFFFFFF;
	// 文字位置
	public int textPosStyle = 3;
	// 底色
	public int backColor = 0xFF00FF;
	// 边界颜色
	public int rimColor = 0xFF00FF;
	// 底色
	public int stopBackColor = 0xFF448FF8;
	// 字色
	public int stopTextColor = 0xFFFFFFFF;
	// 按钮文字
	public String text;
	// 图标
	Image icon;
	public int textShadowColor;
	public boolean haveBorder;
	/** 文字特效*/
	public int textStyle;
	public int timer;
	public HLButton()
	{
		
	}
	
	public HLButton(HLImage icon)
	{
		this.icon = icon.image;
		this.width = icon.GetWidth();
		this.height = icon.GetHeight();
	}

	public HLButton(String chars)
	{
		type = HLButton_H.TYPE_UNKNOWN;
		this.text = chars;
		//设置按钮的大小
		this.width = (short) HLGraphics.StringWidth1(chars);
		this.height = (short) (HLGraphics.StringHeight());
	}
	/**
	 * Runs the text-only constructor first, then makes room for the icon on the left. For example,
	 * text 40 wide with an icon 16 wide gives width 62.
	 */
	public HLButton(String chars, Image icon)
	{
		this(chars);
		this.icon = icon;
		this.width += icon.getWidth() + 6;
		this.height = Math.max(this.height, icon.getHeight());
	}
	/**
	 * Re-measures the new text the same way as the text-and-icon constructor, so icon must already
	 * be set because its size is read.
	 */
	public void SetTextIcon(String chars)
	{
		this.text = chars;
		this.width = (short) HLGraphics.StringWidth1(chars);
		this.height = (short) (HLGraphics.StringHeight());
		this.width += icon.getWidth() + 6;
		this.height = Math.max(this.height, icon.getHeight());
	}
	public HLButton(int type,String chars)
	{
		this(chars);
		this.type=(byte) type;
	}

	@Override
	public void Render(HLGraphics g)
	{
		int screenX = GetScreenX();
		int screenY = GetScreenY();
		//文字颜色
		int textColor = this.textColor;
		int backColor = this.backColor;
		if (icon != null)
		{
			g.DrawImageAdjustable(new HLImage(icon), screenX, screenY, width, height, 0, 6);
		}
		// textColor and backColor are local copies, so this override changes only what is drawn
		// this frame, never the fields.
		if(tabelStop && IsFocus())
		{
			textColor = stopTextColor;
			backColor = stopBackColor;
		}
		// 0xFF00FF means "not set" for backColor and rimColor, and matching colors skip the fill
		// or the rim. Both fields default to that value, so a plain button draws only its text.
		if (backColor != 0xFF00FF)
		{
			if (icon != null)
			{
				// With an icon, the fill starts 2 pixels right of the icon so the icon stays
				// visible. The text below starts 4 pixels right of it.
				g.FillRect(screenX + icon.getWidth() + 2, screenY, width - icon.getWidth() - 2, height, backColor);
			}
			else
			{
				g.FillRect(screenX, screenY, width, height,
						backColor);
			}
		}
		if (rimColor != 0xFF00FF)
		{
			// 画矩形边界
			g.DrawRectRim(screenX, screenY, width, height, 1, rimColor);
		}
		HLGraphics.GetFontSize();
		if (icon != null)
		{
			if (text != null)
			{
				g.DrawStringAdjustable(new HLString(text), textColor, textShadowColor, screenX + icon.getWidth() + 4,
						screenY, width, height, textStyle, 6);
			}
		}
		else
		{
			if (text != null)
			{
				g.DrawStringAdjustable(new HLString(text), textColor, textShadowColor, screenX, screenY,
						width, height, textStyle, textPosStyle);
			}
		}
	}

	@Override
	public void UnLoad()
	{

	}

	@Override
	public void Refresh()
	{
	}
}
