/*
 * Bit flags for keys and the pointer, one bit per input, so several inputs pressed at once fit in
 * one int mask. The HLInputManager queries test for a non-zero AND, so a combined mask matches
 * when any one of its bits is set.
 */
package MidaDex.base;

public interface HLInputManager_H extends HLGraphics_H
{
	/**
	 * Bit 31 is the int sign bit, so this constant is negative.
	 */
	public final static int GAME_KEY_UNKOWN = 1 << 31;
	public final static int GAME_KEY_0 = 1 << 0;
	public final static int GAME_KEY_1 = 1 << 1;
	public final static int GAME_KEY_2 = 1 << 2;
	public final static int GAME_KEY_3 = 1 << 3;
	public final static int GAME_KEY_4 = 1 << 4;
	public final static int GAME_KEY_5 = 1 << 5;
	public final static int GAME_KEY_6 = 1 << 6;
	public final static int GAME_KEY_7 = 1 << 7;
	public final static int GAME_KEY_8 = 1 << 8;
	public final static int GAME_KEY_9 = 1 << 9;
	public final static int GAME_KEY_STAR = 1 << 11;
	public final static int GAME_KEY_SHARP = 1 << 10;
	/**
	 * All bits set, so it matches any input.
	 */
	public final static int GAME_KEY_ANY = -1;

	public final static int GAME_KEY_UP = 1 << 12;
	public final static int GAME_KEY_DOWN = 1 << 13;
	public final static int GAME_KEY_LEFT = 1 << 14;
	public final static int GAME_KEY_RIGHT = 1 << 15;
	public final static int GAME_KEY_OK = 1 << 18;
	public final static int GAME_KEY_RETURN = 1 << 20;
	public final static int GAME_KEY_MAIL = 1 << 24;
	public final static int GAME_KEY_MENU = 1 << 23;
	
	public final static int GAME_KEY_PEN = 1 << 22;
	public final static int GAME_KEY_SIDE_UP = 1 << 25;
	public final static int GAME_KEY_SIDE_DOWN = 1 << 26;

	public final static int GAME_KEY_SEND = 1 << 19;
	public final static int GAME_KEY_CLEAR = 1 << 21;

	public final static int GAME_KEY_A = 1 << 16;
	public final static int GAME_KEY_B = 1 << 17;
	/**
	 * The bit the pointer handlers use for press, hold and release.
	 */
	public final static int GAME_POINTER = 1 << 27;
	/**
	 * Each button pairs a direction or OK key with a digit key, so either key triggers it.
	 */
	public final static int GAME_BUTTON_ACTION = GAME_KEY_OK | GAME_KEY_5;
	public final static int GAME_BUTTON_LEFT = GAME_KEY_LEFT | GAME_KEY_4;
	public final static int GAME_BUTTON_RIGHT = GAME_KEY_RIGHT | GAME_KEY_6;
	public final static int GAME_BUTTON_DOWN = GAME_KEY_DOWN | GAME_KEY_8;
	public final static int GAME_BUTTON_UP = GAME_KEY_UP | GAME_KEY_2;
}
