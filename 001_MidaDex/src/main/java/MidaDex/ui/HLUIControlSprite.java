/*
 * A control that shows an animated sprite. Load reads a sprite seed index, a starting animation
 * and a transform byte. It then loads that seed through the owning frame's sprite seed manager,
 * creates the sprite and applies both values. Render draws the sprite into the resolved area. When
 * autoNextFrame is true, Render also advances one frame per call, so the animation speed follows
 * the render rate.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLRectangle;
import MidaDex.game.HLSprite;
import MidaDex.io.HLFile;

public class HLUIControlSprite extends HLUIControl{
	
	
	public HLSprite		sprite;
	public boolean		autoNextFrame;
	
	
	/**
	 * Both constructors turn automatic frame advance on.
	 */
	public HLUIControlSprite(){
		this.autoNextFrame = true;
	}
	public HLClass GetClass(HLClassManager classManager){
		return classManager.GetLibClass(15, 12);}
	public int GetInt(int index)
	{
		return super.GetInt(index);
	}
	public void SetInt(int index,int value)
	{
		super.SetInt(index, value);
	}
	public boolean GetBoolean(int index)
	{
		switch (index)
		{
		case 1:
			return this.autoNextFrame;
		}
		return super.GetBoolean(index);
	}
	public void SetBoolean(int index,boolean value)
	{
		switch (index)
		{
		case 1:
			this.autoNextFrame = value;
			return;
		}
		super.SetBoolean(index, value);
	}
	public HLObject GetObject(int index)
	{
		switch (index)
		{
		case 0:
			return this.sprite;
		}
		return super.GetObject(index);
	}
	public void SetObject(int index,HLObject value)
	{
		switch (index)
		{
		case 0:
			this.sprite = (HLSprite)value;
			return;
		}
		super.SetObject(index, value);
	}



	HLUIControlSprite(HLUIFrame ownerFrame){
		super(ownerFrame);
		this.autoNextFrame = true;
	}
	void Load(HLFile file){
		super.Load(file);
		short spriteSeedIndex	= file.ReadInt16();
		byte curAnimation		= file.ReadInt8();
		byte trans				= file.ReadInt8();
		this.ownerFrame.owner.ownerUISeedManager.spriteSeedManager.Load(spriteSeedIndex);		
		this.sprite = this.ownerFrame.owner.ownerUISeedManager.spriteSeedManager.CreateSprite(spriteSeedIndex);
		// Playback starts at frame 0 of the chosen animation.
		this.sprite.SetCurAnimateFrame(curAnimation,0);
		this.sprite.SetTrans(trans);
	}
	void Render(HLGraphics graphics,int areaAbsoluteX,int areaAbsoluteY,int areaWidth,int areaHeight,int color){
		// A control whose sprite was never loaded or set draws nothing and does not advance.
		if(this.sprite==null)return;
		HLRectangle temprect = this.GetArea(areaAbsoluteX, areaAbsoluteY, areaWidth, areaHeight);
		// The sprite's own color is saved, replaced by its product with the caller's color for
		// this one draw, and restored afterwards. Without the restore, each render would multiply
		// the tint again.
		int spriteColor = this.sprite.color;
		this.sprite.color = HLGraphics.ColorMultiply(color, spriteColor);
		this.sprite.RenderAdjustable(graphics, temprect.x, temprect.y, temprect.width, temprect.height, 3);
		this.sprite.color = spriteColor;
		if(this.autoNextFrame)this.sprite.NextCurFrameCyc();
	}
}
