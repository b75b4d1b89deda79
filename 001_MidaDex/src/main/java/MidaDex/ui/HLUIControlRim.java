/*
 * A control that draws a rectangular outline. Load reads the base control data, then a color as
 * four signed bytes (alpha, red, green, blue) packed by HLGraphics.ARGB, then a one-byte rim
 * thickness. Render gets the control's rectangle from the parent area through GetArea and draws
 * the rim at that thickness. The rim color is the caller's color multiplied by the control's own
 * color. GetInt and SetInt expose color at index 1 and size at index 2, and pass other indices to
 * HLUIControl.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControlRim extends HLUIControl{
	
	
	public int	color;
	public byte	size;
	
	public HLClass GetClass(HLClassManager classManager){
		return classManager.GetLibClass(15, 11);}
	public int GetInt(int index)
	{
		switch (index)
		{
		case 1:
			return this.color;
		case 2:
			return this.size;
		}
		return super.GetInt(index);
	}
	public void SetInt(int index,int value)
	{
		switch (index)
		{
		case 1:
			this.color = value;
			return;
		case 2:
			// Narrowing to byte keeps only the low 8 bits, so a value of 300 is stored as 44.
			this.size = (byte)value;
			return;
		}
		super.SetInt(index, value);
	}
	public boolean GetBoolean(int index)
	{
		return super.GetBoolean(index);
	}
	public void SetBoolean(int index,boolean value)
	{
		super.SetBoolean(index, value);
	}
	public HLObject GetObject(int index)
	{
		return super.GetObject(index);
	}
	public void SetObject(int index,HLObject value)
	{
		super.SetObject(index, value);
	}


	public HLUIControlRim(){
		
	}
	HLUIControlRim(HLUIFrame ownerFrame){
		super(ownerFrame);
	}
	void Load(HLFile file){
		super.Load(file);
		byte transparent = file.ReadInt8();
		byte r = file.ReadInt8();
		byte g = file.ReadInt8();
		byte b = file.ReadInt8();
		this.color	= HLGraphics.ARGB(transparent, r, g, b);
		this.size	= file.ReadInt8();
	}
	void Render(HLGraphics graphics,int areaAbsoluteX,int areaAbsoluteY,int areaWidth,int areaHeight,int color){
		HLRectangle rect = this.GetArea(areaAbsoluteX, areaAbsoluteY, areaWidth, areaHeight);
		graphics.DrawRectRim(rect.x, rect.y, rect.width, rect.height, this.size,HLGraphics.ColorMultiply(color, this.color));
	}
}
