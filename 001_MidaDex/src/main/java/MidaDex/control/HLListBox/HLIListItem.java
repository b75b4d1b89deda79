/*
 * Abstract base for list rows: each row reports its height, text, per-frame logic, and draws
 * itself into a slot with a selected flag.
 */
package MidaDex.control.HLListBox;

import JalveLix.MidaDexObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

public abstract class HLIListItem extends MidaDexObject {
	/**
	 * Screen-space slot that HLListBox.RefreshItemRect replaces with a new rectangle while the row
	 * is visible.
	 */
	public HLRectangle rect = new HLRectangle();

	public abstract int GetItemHeight();

	public abstract HLString GetString();

	public abstract void Render(HLGraphics g, int x, int y, int width,
			int height, boolean isSelect);

	public abstract int Logic();
	
}
