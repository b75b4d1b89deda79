/*
 * A focusable check box: the constructor sizes it from the text and the mark and starts it
 * checked, Logic flips result between 1 and 0 on a key or pointer press while it has focus, and
 * Render draws the mark box, the mark only while result is 1, the text, and a focus frame.
 */
package MidaDex.control.HLCheckBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLString;
import MidaDex.control.HLPanel;

public class HLCheckBox extends HLPanel {
	String chose = "√";
	static public final int border = 0; 	// 间距
	public int responseKeys = 262176;	// 响应按键
	
	String	text;

	public HLCheckBox(String text) {
		super();
		this.text = text;
		
		// 初始化 
		width = (short) (HLGraphics.StringWidth1(text) + border + 2 + HLGraphics.StringWidth1(chose));
		height = (short) (HLGraphics.StringHeight() + border);
		result = 1;	//初始为选中状态
	}

	@Override
	public void Refresh() {

	}


	@Override
	public void Logic() {
		super.Logic();
		
		int SX = super.GetScreenX();
		int SY = super.GetScreenY();

		if (IsFocus()) {
			if (HLInputManager.IsInputDown(responseKeys)
					|| HLInputManager.PointDownInRect(SX, SY, width, height)) {
				// 被注点
				result = (short) (1 - result);// 选中变不选中，不选中变选中
			}
		}

	}

	@Override
	public void Render(HLGraphics g) {
		int ScreenX = super.GetScreenX();
		int ScreenY = super.GetScreenY();

		g.FillRect(ScreenX, ScreenY, border + HLGraphics.StringWidth1(chose), height,
				0xffffff);


		// 绘制选中符号"..√.."
		if (result == 1) {//选中显示√
			g.DrawStringAdjustable(new HLString(chose), 0xff00, 0, ScreenX, ScreenY, 2
					+ HLGraphics.StringWidth1(chose), height, 0, 3);
		}
		g.DrawStringAdjustable(new HLString(text), 0, 0, ScreenX, ScreenY, width, height, 0,
				10);

		// 矩形边框
		g.DrawRectRim(ScreenX, ScreenY, border + HLGraphics.StringWidth1(chose),
				height, 1, 0xff000000);

		// 焦点框
		if (IsFocus()) {
			// The focus frame sits one pixel outside the control on every side, hence the -1
			// offsets and the +2 sizes.
			g.DrawRectRim(ScreenX - 1, ScreenY - 1, width + 2, height + 2, 1,
					0xff00ffff);
		}
		
	}
}
