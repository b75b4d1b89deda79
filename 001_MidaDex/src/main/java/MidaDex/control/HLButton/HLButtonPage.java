/*
 * A text button that also carries an integer index for its caller.
 */
package MidaDex.control.HLButton;

public class HLButtonPage extends HLButton
{
	public int index;
	public HLButtonPage(String chars)
	{
		super(chars);
	}

}
