/*
 * Holds the content of one grid cell: an icon with either a text label or two text images for the
 * normal and selected states. Render lays it out inside the cell rectangle the grid passes in.
 */
package MidaDex.control.HLGrid6;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLString;

public class HLGrid6Item implements HLGraphics_H{
	HLImage icon;
	HLString text;
	public HLImage iconText;
	public HLImage iconSelectedText;
	
	public HLGrid6Item(HLImage icon,HLImage iconText,HLImage iconSelectedText)
	{
		this.icon = icon;
		this.iconText = iconText;
		this.iconSelectedText = iconSelectedText;
	}
	
	public HLGrid6Item(HLImage icon,String text)
	{
		this.icon = icon;
		if(text != null)
			this.text = new HLString(text);
	}
	
	public void Render(HLGraphics g,int x,int y,int width, int height, boolean isSelected)
	{
		if(icon!=null)
		{
			// The icon's box is shortened by the label height so the icon sits above the label: a
			// text image's height minus 8, or the string height plus 2 and then 2 more.
			int textHeight = HLGraphics.StringHeight() + 2;
			if(iconText!=null)
			{
				textHeight = iconText.GetHeight();
				g.DrawImageAdjustable(icon, x, y, width, height -textHeight + 8, 0, 33 );
			}
			else
			{
				g.DrawImageAdjustable(icon, x, y, width, height -textHeight - 2, 0, 33 );
			}
			
		}
		if(text != null)
		{
			g.DrawStringAdjustable(text, 0x00FFFFFF, 0, x, y, width, height - 2, 0, 33);
		}
		// isSelected only switches between the two text images; the icon and the string label look
		// the same either way.
		if(iconText!=null)
		{
			g.DrawImageAdjustable(isSelected ? iconSelectedText : iconText, x, y, width, height, 0, 33);
		}
	}
}
