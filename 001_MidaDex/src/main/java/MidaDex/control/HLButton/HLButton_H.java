/*
 * Constants for buttons: type codes stored in HLIButton.type, with 0 to 11 as the built-in set,
 * plus adjust-mode values.
 */
package MidaDex.control.HLButton;

public interface HLButton_H
{
	/**
	 * 127 is the largest byte value, which keeps it clear of the 0 to 11 range counted by
	 * TYPE_DEFAULT_COUNT.
	 */
	public final static byte TYPE_NONE = 127;
	public final static byte TYPE_UNKNOWN = 0;
	public final static byte TYPE_YES = 1;
	public final static byte TYPE_NO = 2;
	public final static byte TYPE_MENU = 3;
	public final static byte TYPE_PAUSE = 4;
	public final static byte TYPE_RESUME = 5;
	public final static byte TYPE_SKIP = 6;
	public final static byte TYPE_CLEAR = 7;
	public final static byte TYPE_LEFT = 8;
	public final static byte TYPE_RIGHT = 9;
	public final static byte TYPE_UP = 10;
	public final static byte TYPE_DOWN = 11;
	/**默认类型的数量,还以0为起始*/
	public final static byte TYPE_DEFAULT_COUNT = 12;
	
	public final static int BUTTON_ADJUST_NONE=0;
	public final static int BUTTON_ADJUST_WIDHT=1;
	public final static int BUTTON_ADJUST_HEIGHT=2;
}
