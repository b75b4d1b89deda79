/*
 * Keyboard type codes 0 to 8, each a distinct int, ordered as the UIKeyboardType names they carry.
 */
package MidaDex.userControl;

public interface HLTextField_H {
	public final int HLTEXTFIELD_UIKeyboardTypeDefault = 0;
	public final int HLTEXTFIELD_UIKeyboardTypeASCIICapable = 1;
	public final int HLTEXTFIELD_UIKeyboardTypeNumbersAndPunctuation = 2;
	public final int HLTEXTFIELD_UIKeyboardTypeURL = 3;
	public final int HLTEXTFIELD_UIKeyboardTypeNumberPad = 4;
	public final int HLTEXTFIELD_UIKeyboardTypePhonePad = 5;
	public final int HLTEXTFIELD_UIKeyboardTypeNamePhonePad = 6;
	public final int HLTEXTFIELD_UIKeyboardTypeEmailAddress = 7;
	public final int HLTEXTFIELD_UIKeyboardTypeDecimalPad = 8;
}
