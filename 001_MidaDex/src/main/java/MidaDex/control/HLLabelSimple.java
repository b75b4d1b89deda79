/*
 * Text label drawn with an optional fill color, stretched background image, icon, red suffix text
 * and trailing image, most of which swap to a selected variant while the control has focus. The
 * constructors size it from the text, from explicit numbers or from the background image's height.
 * Logic keeps raising an event while the control is focused.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLString;

import ElviVex.Font;
import ElviVex.Image;

public class HLLabelSimple extends HLControl{
	
	Image back;
	Image icon;
	
	public int offSetX;
	public int offSetY;
	/**
	 * The default 0xFFFFFFFF equals -1, which Render treats as no fill.
	 */
	public int backColor = 0xFFFFFFFF;
	public int textColor = 0xFFFFFFFF;
	public int posStyle = 6;
	public int fontSize = Font.SIZE_SMALL;
	public boolean isSelectedTextChageColor = false;
	public int textColorSelected = 0xFFFFFF;
	public String text;
	public String textAdd;
	public int textAddYToBack = 2;

	Image backSelected;	
	Image addImage;
	Image addImageSelected;
	public int selectedRimColor = 0x000000;
	
	public HLLabelSimple(String text)
	{
		this.text = text;
		this.width = (short)HLGraphics.StringWidth1(text);
		this.height = (short)HLGraphics.StringHeight();
	}
	
	public HLLabelSimple(String text, int width, int height){
		this.text = text;
		this.width = (short)width;
		this.height = (short)height;
	}
	
	/**
	 * Height comes from back, so back must not be null here or in the chained constructors below.
	 */
	public HLLabelSimple(String text, int width, Image back){
		this.back = back;
		this.text = text;
		this.width = (short)width;
		this.height = (short)back.getHeight();
	}
	
	public HLLabelSimple(String text, int width, int height, Image back){		
		this(text, width, height);
		this.back = back;
	}
	
	public HLLabelSimple(String text, int width, Image back, Image backSelected){		
		this(text, width, back.getHeight());
		this.back = back;
		this.backSelected = backSelected;
	}
	
	public HLLabelSimple(Image icon, String text, int width, int height, Image back, Image backSelected, Image addImage, Image addImageSelected){
		this(text, width, back,  backSelected);
		this.addImage = addImage;
		this.addImageSelected = addImageSelected;
		this.icon = icon;
	}
	
	public void SetTextColor(int color, int selectedColor){
		textColor = color;
		textColorSelected = selectedColor;
	}
	
	@Override
	public void Logic() {
		super.Logic();
		if(IsFocus())RefreshEvent(GetScreenX(),GetScreenY(),262176);
	}

	@Override
	public void Refresh() {
		
	}

	@Override
	public void Render(HLGraphics g) {
		int screenX = GetScreenX(), screenY = GetScreenY();
		if(backColor != -1){
			g.FillRect(screenX, screenY, width, height, backColor);
		}
		if(back != null){ 
			// backSelected replaces back only while focused; with no backSelected the normal image
			// stays.
			if(backSelected == null || !IsFocus()){
				g.DrawImageFillRect(new HLImage(back), screenX, screenY, width, height, 0);
			}else{
				g.DrawImageFillRect(new HLImage(backSelected), screenX, screenY, width, height, 0);
			}
			// A rim is drawn only when the control is focused and selectedRimColor is not 0, which
			// is its default.
			if(selectedRimColor != 0 && this.IsFocus()){
				g.DrawRectRim(screenX, screenY, width, height, 1, selectedRimColor);
			}
		}
		HLGraphics.GetFontSize();
		int color;
		if(IsFocus()){
			color = textColorSelected;
		} else {
			color = textColor;
		}
		// With an icon, the text starts two pixels after the icon's width and offSetY is not
		// applied.
		if(icon != null){			
			g.DrawImageAdjustable(new HLImage(icon), screenX + offSetX, screenY, width, height, 0, 6);
			g.DrawStringAdjustable(new HLString(text), color, 0, offSetX + screenX + icon.getWidth() + 2, screenY, width, height, 0, posStyle);
		}else{
			g.DrawStringAdjustable(new HLString(text), color, 0, offSetX + screenX, screenY + offSetY, width, height, 0, posStyle);
		}
		// textAdd is drawn in red, with its box narrowed on the right by textAddYToBack.
		if(textAdd != null)
			g.DrawStringAdjustable(new HLString(textAdd), 0xff0000, 0, screenX, screenY + offSetY, width - textAddYToBack, height, 0, 10);
		if(addImage != null){
			// The trailing image box is 3 pixels narrower than the label; focus picks
			// addImageSelected.
			if(this.IsFocus()){
				g.DrawImageAdjustable(new HLImage(addImageSelected), screenX, screenY, width - 3, height, 0, 10);
			}else{
				g.DrawImageAdjustable(new HLImage(addImage), screenX, screenY, width - 3, height, 0, 10);
			}
		}
	}

	@Override
	public void UnLoad() {
		
	}	
	
	public void setText(String string) {
		text = string;
	}
}
