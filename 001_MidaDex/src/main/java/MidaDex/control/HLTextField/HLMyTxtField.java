/*
 * Implements a labelled text field control that draws its content, or asterisks in its place,
 * inside a box rimWidth pixels wide, with a blinking cursor while focused. Logic advances a timer
 * that Render reads for the blink, and restarts it whenever focus changes.
 */
package MidaDex.control.HLTextField;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLMath;
import MidaDex.base.HLString;
import MidaDex.control.HLControl;

import ElviVex.Image;

public class HLMyTxtField extends HLControl{
	Image img = null;
	public HLMyTxtField(Image img) {
	}
	public int normalColor = -16777216;
	public int selectedColor = -16711681;
	public int color = -7039852;
	public int rimWidth = 130;
	public String content = "";
	public boolean isPassword = false;
	public HLMyTxtField(String label){
		this.label = label;
	}
	public void Logic() {
		result = 0;
		super.Logic();
		
		// Restarting the count when focus changes makes the cursor show at once when focus
		// arrives.
		if(oldisFocus != IsFocus()) {
			timer = 0;
		}
		
		int gx = GetScreenX();
		int gy = GetScreenY();
		
		if(IsFocus() == true)
			RefreshEvent(gx,gy,262176 );
		// Each Logic call adds one, so with timer%10 < 5 in Render the cursor shows for counts 0–4
		// and hides for 5–9.
		timer ++;
		oldisFocus = IsFocus();
	}
	public void Render(HLGraphics g){
			int gx = GetScreenX();
			int gy = GetScreenY();
			int settingColor = normalColor;
			if(label != null)
				g.DrawStringAdjustable(new HLString(label), color, -1, gx, gy, width, height, 495 , 6 );
			gx = HLMath.GetPosAdjustableH(rimWidth, gx, width, 10 );
			// blinking cursor
			if(IsFocus() == true && timer%10 < 5)
				g.DrawStringAdjustable(new HLString("|"), settingColor, 0, gx + 1, gy, rimWidth, height, 0 , 6 );
			gx += 3;
			if(content != "") {
				int st_color = color;
				// When tabelStop is true the text uses normalColor, otherwise color.
				if(tabelStop != false)
					st_color = settingColor;
				
				if(isPassword == true) {
					
					// One asterisk per character, e.g. "abc" is shown as "***".
					int lenght = content.length();
					StringBuffer st = new StringBuffer();
					while(lenght > 0) {
						st.append('*');
						lenght --;
					}
					g.DrawStringAdjustable(new HLString(st.toString()), st_color, 0, gx, gy, rimWidth, height, 0 , 6 );
				} else {
					g.DrawStringAdjustable(new HLString(content), st_color, 0, gx, gy, rimWidth, height, 0 , 6 );
				}
			}
	}

	public void Refresh() {};
	int timer = 0;
	boolean oldisFocus = false;
	public String label = null;
	public void UnLoad() {
		
	}
}
