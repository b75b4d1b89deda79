/*
 * A nine-slice image control. Load reads the base data, an image list index, a frame index, and a
 * flag byte whose bits say which color and adjustment fields follow; then it reads the center
 * rectangle. Last, it looks up the image through the owning frame's seed manager. Render stretches
 * that image over the control area, using the center rectangle as the scalable middle. It
 * multiplies the caller's color by imageColor and passes hue, saturation and brightness through.
 * The int and object accessors map numeric indices to fields and pass the rest to HLUIControl.
 */
package MidaDex.ui;

import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControlScale9Grid extends HLUIControl{
	
	public HLImage image;
	public int imageColor;
	public short imageHue;
	public byte imageSaturation;
	public byte imageBrightness;
	public HLRectangle centerArea;

	public int GetInt(int index)
	{
		switch (index)
		{
		case 1: return this.imageColor;
		case 2: return this.imageHue;
		case 3: return this.imageSaturation;
		case 4: return this.imageBrightness;
		}
		return super.GetInt(index);
	}
	public void SetInt(int index,int value)
	{
		switch (index)
		{
		case 1: this.imageColor = value; return;
		case 2: this.imageHue = (short)value; return;
		case 3: this.imageSaturation = (byte)value; return;
		case 4: this.imageBrightness = (byte)value; return;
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
		switch (index)
		{
		case 0: return this.image;
		case 1: return this.centerArea;
		}
		return super.GetObject(index);
	}
	public void SetObject(int index,HLObject value)
	{
		switch (index)
		{
		case 0: this.image = (HLImage)value; return;
		case 1: this.centerArea = (HLRectangle)value; return;
		}
		super.SetObject(index, value);
	}



	public HLUIControlScale9Grid(){
		
	}
	HLUIControlScale9Grid(HLUIFrame ownerFrame){
		super(ownerFrame);
	}
	void Load(HLFile file){
		super.Load(file);
		byte imageListIndex			= file.ReadInt8();
		short imageFrameIndex		= file.ReadInt16();
		byte flag					= file.ReadInt8();
		
		byte r,g,b,t;			
		//image color    
		if((flag & 0x1) != 0){
			t = file.ReadInt8();
        }else t = -1;
		if((flag & 0x2) != 0){
            r = file.ReadInt8();
        }else r = -1;
		if((flag & 0x4) != 0){
            g = file.ReadInt8();
        }else g = -1;
		if((flag & 0x8) != 0){
            b = file.ReadInt8();
        }else b = -1;
				
		// Each signed byte is shifted and then masked, which drops sign extension. For example, r
		// = -128 shifts to 0xff800000 and masks to 0x00800000 in the red position.
		this.imageColor = t << 24 & 0xff000000
			| b << 0 & 0x000000ff
			| g << 8 & 0x0000ff00
			| r << 16 & 0x00ff0000;
				
		//image Hue
		if((flag & 0x10) != 0){
			this.imageHue = file.ReadInt16();
        }else this.imageHue = 0;
				
        //image Saturation
		if((flag & 0x20) != 0){
			this.imageSaturation	= file.ReadInt8();
        }else this.imageSaturation = 0;
				
        //image Brightness
		if((flag & 0x40) != 0){
			this.imageBrightness	= file.ReadInt8();
        }else this.imageBrightness = 0;
							
        //center area of the 9-grid
		this.centerArea = new HLRectangle();
		this.centerArea.x = file.ReadInt16();
		this.centerArea.y = file.ReadInt16();
		this.centerArea.width = file.ReadInt16();
		this.centerArea.height = file.ReadInt16();		

		// The image is resolved only after every byte of this control has been read. The lookup
		// goes through the owning frame's owner chain, so ownerFrame must be set.
		this.image = this.ownerFrame.owner.ownerUISeedManager.imageManager.GetImageEX(imageListIndex, imageFrameIndex, false);	
		
	}
	void Render(HLGraphics graphics,int areaAbsoluteX,int areaAbsoluteY,int areaWidth,int areaHeight,int color){
		HLRectangle temprect = this.GetArea(areaAbsoluteX, areaAbsoluteY, areaWidth, areaHeight);
		graphics.DrawImageScale9Grid(this.image, this.centerArea.x, this.centerArea.y, this.centerArea.width ,this.centerArea.height, temprect.x, temprect.y,temprect.width,temprect.height, HLGraphics.ColorMultiply(color, this.imageColor),this.imageHue,this.imageSaturation,this.imageBrightness);
	}
}
