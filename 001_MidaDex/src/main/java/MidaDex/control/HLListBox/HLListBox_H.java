/*
 * Event flags for the list box, each a separate bit (16, 32, 64, 128), so several can be combined
 * in one mask.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLAppConfig_H;

public interface HLListBox_H extends HLAppConfig_H{
	public final static int LIST_BOX_EVENT_FIRST_INDEX_CHANGED = 1<<4;
	public final static int LIST_BOX_EVENT_ITEM_SELECTED = 1<<5;
	public final static int LIST_BOX_EVENT_ITEM_CLICKED = 1<<6;
	public final static int EVENT_CHANGE_PAGE = 1<<7;
}
