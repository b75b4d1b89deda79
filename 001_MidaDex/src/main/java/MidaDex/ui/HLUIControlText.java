/*
 * A text control that draws a string with glyphs from an image list. Load reads the string, a
 * position style byte and an image list index. Render gets the area and draws the string with
 * glyphs from the owner's image list for that index. It passes the caller's color unchanged, scale
 * 10000 on both axes, and zero transform, hue, saturation and brightness.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class HLUIControlText extends HLUIControl{

	HLString		text;
	public byte		textPosStyle;
	public byte		imageListUIFrameIndex;


	public HLClass GetClass(HLClassManager classManager){
		return classManager.GetLibClass(15, 13);}
	public int GetInt(int index)
	{
		switch (index)
		{
		case 1:
			return this.textPosStyle;
		case 2:
			return this.imageListUIFrameIndex;
		}
		return super.GetInt(index);
	}
	public void SetInt(int index,int value)
	{
		switch (index)
		{
		case 1:
			this.textPosStyle = (byte)value;
			return;
		case 2:
			this.imageListUIFrameIndex = (byte)value;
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


	public HLUIControlText(){
		
	}
	HLUIControlText(HLUIFrame ownerFrame){
		super(ownerFrame);
	}
	void Load(HLFile file){
		super.Load(file);
		this.text = file.ReadString();
		this.textPosStyle				= file.ReadInt8();			
		this.imageListUIFrameIndex		= file.ReadInt8();
	}	
	/**
	 * Each character is rebased so that base maps to 1. With base 'A', the character 'C' becomes
	 * char 3. The result replaces the string inside the HLString that Load assigned, so Load must
	 * run first, because the text field stays null until then.
	 */
	public void SetText(HLString text,char base){
		char[] temp = new char[text.string.length()];
		for(int i=0 ; i<text.Length() ; i++)temp[i] = (char)(text.CharAt(i) - base + 1);
		this.text.string = String.valueOf(temp);
	}	
	void Render(HLGraphics graphics,int areaAbsoluteX,int areaAbsoluteY,int areaWidth,int areaHeight,int color){
		HLRectangle area = this.GetArea(areaAbsoluteX,areaAbsoluteY,areaWidth,areaHeight);
		graphics.DrawImageStringAdjustableEX(this.ownerFrame.owner.GetImageList(this.imageListUIFrameIndex) ,(char)1,1,this.text,area.x,area.y,area.width,area.height,(int)this.textPosStyle,0,10000,10000,color,0,0,0);
	}
}
