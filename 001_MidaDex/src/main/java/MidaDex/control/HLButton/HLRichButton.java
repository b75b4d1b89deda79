/*
 * A button with empty drawing, refresh and unload; only the inherited HLIButton input logic does
 * anything.
 */
package MidaDex.control.HLButton;

import MidaDex.base.HLGraphics;

public class HLRichButton extends HLIButton
{
	@Override
	public void Render(HLGraphics g)
	{
		
	}

	@Override
	public void Refresh()
	{
		
	}
	@Override
	public void UnLoad()
	{
		
	}
}
