/*
 * Clipped text label with three motion modes chosen by the Setting methods: static, scrolling
 * through and wrapping around, or swinging back and forth. Logic moves the text offset by step and
 * counts passes or bounces in showCount. Render draws the text shifted by offset inside the rim,
 * and GetInt, SetInt and the object accessors expose fields by index.
 */
package MidaDex.control;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLString;

public class HLLabel extends HLControl implements HLGraphics_H{
	static final int TYPE_NORMAL = 0;
	static final int TYPE_THROUGH = 1;
	static final int TYPE_SWING = 2;
	public HLString text;
	byte type;
	public int textColor = 0xFFFFFFFF;
	public int backColor = 0;
	byte textPosStyle = 6;
	byte swingStopTime = 15;
	byte step = 2;
	int offset = 0;
	byte rimSize = 1;
	public int showCount = 0;
	public int timer;
	public HLClass GetClass(HLClassManager classManager){
		return classManager.GetLibClass(2,0);
	}
	/**
	 * Indices 0 to 3 map to textColor, backColor, timer and showCount; other indices read 0 and
	 * are ignored on write.
	 */
	public int GetInt(int index){
		switch(index){
			case 0:
				return textColor;
			case 1:
				return backColor;
			case 2:
				return timer;
			case 3:
				return showCount;
		}
		return 0;
	}
	public void SetInt(int index, int value){
		switch(index){
			case 0:
				textColor=value;
				break;
			case 1:
				backColor=value;
				break;
			case 2:
				timer=value;
				break;
			case 3:
				showCount=value;
				break;
		}
	}
	/**
	 * The index is ignored; the only object slot is text.
	 */
	public HLObject GetObject(int index){
		return text;
	}
	public void SetObject(int index, HLObject value){
		text = (HLString)value;
	}
	public void SettingNormal(int rimSize, int textColor, int backColor, int textPosStyle) {
		type = TYPE_NORMAL;
		this.rimSize = (byte)rimSize;
		this.textColor = textColor;
		this.backColor = backColor;
		this.textPosStyle = (byte)textPosStyle;
		timer = 0;
		showCount = 0;
	}
	public void SettingThrough(int rimSize, int textColor, int backColor, int textPosStyle, int step, int startOffsetPercent) {
		type = TYPE_THROUGH;
		this.rimSize = (byte)rimSize;
		this.textColor = textColor;
		this.backColor = backColor;
		this.textPosStyle = (byte)textPosStyle;
		this.step = (byte)step;
		// The start offset is a percent of the current width, e.g. width 200 at 25 gives 50, so
		// SetArea must come first for a new width to count.
		offset = (width * startOffsetPercent / 100);
		timer = 0;
		showCount = 0;
	}
	public void SettingSwing(int rimSize, int textColor, int backColor,int textPosStyle, int step, int startOffsetPercent) {
		type = TYPE_SWING;
		this.rimSize = (byte)rimSize;
		this.textColor = textColor;
		this.backColor = backColor;
		this.textPosStyle = (byte)textPosStyle;
		this.step = (byte)step;
		offset = (width * startOffsetPercent / 100);
		timer = 0;
		showCount = 0;
	}
	/**
	 * 设置控件位置
	 */
	public void SetArea(int rectX, int rectY, int rectWidth, int rectHeight) {
		x = rectX;
		y = rectY;
		width = rectWidth;
		height = rectHeight;
	}
	public void Logic() {
		switch (type){
			case TYPE_THROUGH:
				offset += step;
				if (step > 0){
					// Once the text leaves the right edge it restarts just off the left edge, one
					// text width before 0; when moving left, it restarts at the right edge.
					if (offset >= width){
						offset = -HLGraphics.StringWidth(text);
						showCount++;
					}
				}else{
					if (offset <= -HLGraphics.StringWidth(text)){
						offset = width;
						showCount++;
					}
				}
				break;
			case TYPE_SWING:
				offset += step;
				if (step > 0){
					// Swinging right turns when the text's left edge reaches the rim, and swinging
					// left turns when its right edge reaches the inner right border: width 100,
					// rim 1 and text 150 wide turn at offset -51.
					if (offset >= rimSize){
						step = (byte)-step;
						showCount++;
					}
				}else if (offset <= width - rimSize - HLGraphics.StringWidth(text)){
					step = (byte)-step;
					showCount++;
				}
				break;
		}
		timer++;
	}
	public void Refresh() {
	}
	public void Render(HLGraphics g) {
		g.StoreClip();
		// Clips to the label's own x and y, so anything drawn outside the box is cut off until
		// RestoreClip.
		g.ClipRect(x,y,width,height);
		g.FillRectAlpha(x,y,width,height,backColor);
		g.DrawStringAdjustable(text,textColor, 0,x + offset + rimSize,y + rimSize, width - (rimSize << 1),height - (rimSize << 1), 0,textPosStyle);
		g.RestoreClip();
	}
	public void UnLoad() {
	}
}
