/*
 * An image check box that shows img1 while result is 1 and img0 otherwise, toggles on a key or
 * pointer press, and after each toggle calls eventChangeSelect with itself as the sender. The size
 * comes from img0 and the text, while the vertical placement of the icon uses img1's height.
 * Render changes the text colour and adds a filled backdrop while the control has focus.
 */
package MidaDex.control.HLCheckBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLMath;
import MidaDex.base.HLString;
import MidaDex.control.HLPanel;
import MidaDex.http.IEvent;

import ElviVex.Image;

public class HLCheckBoxImage extends HLPanel {
	
	public Image img0 = null;	//未选中时，显示的图标

	public Image img1 = null;	//选中时，显示的图标

	static public final int border = 0; 	// 间距
	public int responseKeys = 262176;	// 响应按键
	public int textColor = 0xff949494;
	public IEvent eventChangeSelect;

	String	text;

	public HLCheckBoxImage(Image img0, Image img1, String text) {	//image0未选中时,image1选中时图标
		super();
		this.text = text;
		
		// 初始化 
		width = (short) (HLGraphics.StringWidth1(text) + border + 2 + img0.getWidth() + 2);
		// The height is the taller of the text row and the icon, plus 2; for example, a 16-pixel
		// text row and a 20-pixel icon give 22.
		height = (short) (Math.max(HLGraphics.StringHeight() + border, img0.getHeight()) + 2);
		result = 1;	//初始为选中状态
		this.img0 = img0;
		this.img1 = img1;
	}

	@Override
	public void Refresh() {

	}


	@Override
	public void Logic() {
		
		int SX = super.GetScreenX();
		int SY = super.GetScreenY();

		super.Logic();

		// && binds tighter than ||, so a pointer press inside the bounds toggles even without
		// focus, while the response keys act only when focused.
		if (IsFocus() && HLInputManager.IsInputDown(responseKeys)
				|| HLInputManager.PointDownInRect(SX, SY, width, height)) {
			// 被注点
			result = (short) (1 - result);// 选中变不选中，不选中变选中
			// The listener is optional; it runs after result has flipped, so it reads the new
			// state.
			if(this.eventChangeSelect != null)
			{
				this.eventChangeSelect.Action(this,null);
			}
		}

	}

	@Override
	public void Render(HLGraphics g) {
		int ScreenX = super.GetScreenX();
		int ScreenY = super.GetScreenY();

		if (IsFocus()) {
			g.FillRectAlpha(ScreenX, ScreenY, width, height,
					 -12283912);
			g.DrawStringAdjustable(new HLString(text), 0xffffffff, 0, ScreenX, ScreenY, width-1,
					height , 0, 10);
		} 
		else {
			g.DrawStringAdjustable(new HLString(text), textColor, 0, ScreenX, ScreenY, width-1,
					height, 0, 10);
		}

		int imgY = HLMath.GetPosAdjustableV(img1.getHeight(), ScreenY, height, 2);
		
		// 绘制选中图标
		if (result == 1) {//选中显示img1
			g.DrawImage(new HLImage(img1), ScreenX	+ 1, imgY, 0);
		}
		else
		{
			g.DrawImage(new HLImage(img0), ScreenX + 1, imgY, 0);
		}

	}
}
