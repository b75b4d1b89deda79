/*
 * Panel that only sets its inherited background color at construction.
 */
package MidaDex.control;

public class HLLine extends HLPanel {
	public HLLine(int color){
		backcolor=color;
	}
}
