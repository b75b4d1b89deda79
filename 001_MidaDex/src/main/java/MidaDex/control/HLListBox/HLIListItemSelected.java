/*
 * Interface with the same height, render and per-frame Logic contract as HLIListItem, but without
 * its rect field or GetString.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;

public interface HLIListItemSelected  {	 
	public abstract int GetItemHeight();

	public abstract void Render(HLGraphics g, int x, int y, int width,
			int height, boolean isSelect);

	public abstract int Logic();
	
}
