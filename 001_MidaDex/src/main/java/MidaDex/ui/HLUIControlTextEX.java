/*
 * An extended text control. Like the plain text control it draws an image-glyph string, but Load
 * also reads two flag bytes whose bits choose which optional style fields follow. The first flag
 * byte covers transform, horizontal and vertical scale, the four color bytes and hue; the second
 * covers saturation and brightness. Absent fields take defaults. With both flags 0, the control
 * draws with transform 0, scale 10000 on each axis, color 0xffffffff, and no hue, saturation or
 * brightness change. Render multiplies the caller's color by textColor. In GetInt and SetInt,
 * index 1 is the image list index and index 2 is the position style.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class HLUIControlTextEX extends HLUIControl{
	
	
	
	HLString		text;
	public byte		textPosStyle;
	public byte		imageListUIFrameIndex;
	public byte		textTrans;
	public int		textScaleH;
	public int		textScaleV;
	public int		textColor;
	public short	textHue;
	public byte		textSaturation;
	public byte		textBrightness;
	
	
	public HLClass GetClass(HLClassManager classManager){
		return classManager.GetLibClass(15, 14);}
	public int GetInt(int index)
	{
		switch (index)
		{
		case 1:
			return this.imageListUIFrameIndex;
		case 2:
			return this.textPosStyle;
		case 3:
			return this.textTrans;
		case 4:
			return this.textScaleH;
		case 5:
			return this.textScaleV;
		case 6:
			return this.textColor;
		case 7:
			return this.textHue;
		case 8:
			return this.textSaturation;
		case 9:
			return this.textBrightness;
		}
		return super.GetInt(index);
	}
	public void SetInt(int index,int value)
	{
		switch (index)
		{
		case 1:
			this.imageListUIFrameIndex = (byte)value;
			return;
		case 2:
			this.textPosStyle = (byte)value;
			return;
		case 3:
			this.textTrans = (byte)value;
			return;
		case 4:
			this.textScaleH = value;
			return;
		case 5:
			this.textScaleV = value;
			return;
		case 6:
			this.textColor = value;
			return;
		case 7:
			this.textHue = (short)value;
			return;
		case 8:
			this.textSaturation = (byte)value;
			return;
		case 9:
			this.textBrightness = (byte)value;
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


	public HLUIControlTextEX(){
		
	}
	HLUIControlTextEX(HLUIFrame ownerFrame){
		super(ownerFrame);
	}
	void Load(HLFile file){
		super.Load(file);
		this.text = file.ReadString();
		this.textPosStyle				= file.ReadInt8();			
		this.imageListUIFrameIndex		= file.ReadInt8();
		byte flag = file.ReadInt8();
		if((flag & 0x01) !=0)	this.textTrans = file.ReadInt8();				else this.textTrans = 0x00;
		// Both scales default to 10000, the same value the plain text control always passes.
		if((flag & 0x02) != 0)	this.textScaleH = file.ReadInt();				else this.textScaleH = 10000;
		if((flag & 0x04) != 0)	this.textScaleV = file.ReadInt();				else this.textScaleV = 10000;
		byte c0,c1,c2,c3;
		// Bits 0x08 to 0x40 select the alpha, red, green and blue bytes, in that read order. An
		// absent channel is -1, which becomes 0xff after masking.
		if((flag & 0x08) != 0)	c0 = file.ReadInt8();				else c0 = -1;		//transparent
		if((flag & 0x10) != 0)	c1 = file.ReadInt8();				else c1 = -1;		//r
		if((flag & 0x20) != 0)	c2 = file.ReadInt8();				else c2 = -1;		//g
		if((flag & 0x40) != 0)	c3 = file.ReadInt8();				else c3 = -1;		//b		
		// The shift-and-mask packing puts c0 in the top byte, c1 in red, c2 in green and c3 in
		// blue. With all four absent, the result is 0xffffffff.
		this.textColor = c0 << 24 & 0xff000000
				| c3 << 0 & 0x000000ff
				| c2 << 8 & 0x0000ff00
				| c1 << 16 & 0x00ff0000;		
		if((flag & 0x80) != 0)	this.textHue = file.ReadInt16();				else this.textHue = 0;
		//flag 2
		flag = file.ReadInt8();
		if((flag & 0x01) != 0)	this.textSaturation = file.ReadInt8();			else this.textSaturation = 0;
		if((flag & 0x02) != 0)	this.textBrightness = file.ReadInt8();			else this.textBrightness = 0;		
	}
	/**
	 * As in the plain text control, characters are rebased so that base becomes 1. The text field
	 * must already hold the HLString from Load.
	 */
	public void SetText(HLString text,char base){
		char[] temp = new char[text.string.length()];
		for(int i=0 ; i<text.Length() ; i++)temp[i] = (char)(text.CharAt(i) - base + 1);
		this.text.string = String.valueOf(temp);
	}	
	void Render(HLGraphics graphics,int areaAbsoluteX,int areaAbsoluteY,int areaWidth,int areaHeight,int color){
		HLRectangle area = this.GetArea(areaAbsoluteX,areaAbsoluteY,areaWidth,areaHeight);
		graphics.DrawImageStringAdjustableEX(this.ownerFrame.owner.GetImageList(this.imageListUIFrameIndex) ,(char)1,1,this.text,area.x,area.y,area.width,area.height,(int)this.textPosStyle ,this.textTrans,this.textScaleH,this.textScaleV,HLGraphics.ColorMultiply(color, this.textColor),this.textHue,this.textSaturation,this.textBrightness);
	}
}
