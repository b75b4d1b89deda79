/*
 * A text control that lays out a string in an HLTextPage. Load reads the text, a shade type mapped
 * to a style code, the position style, a font size that is then overwritten with -1, text and
 * shadow colors as four bytes each, and the line height. Render translates the text through the
 * seed manager's language lookup and keeps the result in oldText. It rebuilds the page only when
 * that text changes, no page exists, or the area size changes. It then runs the page's Logic step
 * and draws the page with the caller's color.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;
import MidaDex.control.HLTextPage;
import MidaDex.io.HLFile;

public class HLUIControlTextPage extends HLUIControl implements HLGraphics_H{
	
	public HLTextPage	textPage;
	public HLString		text;
	/**
	 * Both constructors set this to an empty HLString, so the first Equals call in Render has an
	 * object to run on.
	 */
	HLString			oldText;
	
	public int			textStyle;
	public byte			textPosStyle;
	public short		fontSize;
	public int			textColor;
	public int			textShadowColor;
	public short		lineHeight;
	
	public HLClass GetClass(HLClassManager classManager){
		return classManager.GetLibClass(15, 15);}
	public int GetInt(int index)
	{
		switch (index)
		{
		case 1:
			return this.textColor;
		case 2:
			return this.textShadowColor;
		case 3:
			return this.textStyle;
		case 4:
			return this.textPosStyle;
		case 5:
			return this.fontSize;
		case 6:
			return this.lineHeight;
		}
		return super.GetInt(index);
	}
	public void SetInt(int index,int value)
	{
		switch (index)
		{
		case 1:
			this.textColor = value;
			return;
		case 2:
			this.textShadowColor = value;
			return;
		case 3:
			this.textStyle = value;
			return;
		case 4:
			this.textPosStyle = (byte)value;
			return;
		case 5:
			this.fontSize = (short)value;
			return;
		case 6:
			this.lineHeight = (short)value;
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
		switch (index)
		{
		case 0:
			return this.text;
		case 1:
			return this.textPage;
		}
		return super.GetObject(index);
	}
	public void SetObject(int index,HLObject value)
	{
		switch (index)
		{
		case 0:
			this.text = (HLString)value;
			return;
		case 1:
			this.textPage = (HLTextPage)value;
			return;
		}
		super.SetObject(index, value);
	}



	public HLUIControlTextPage(){
		oldText = new HLString();
	}
	HLUIControlTextPage(HLUIFrame ownerFrame){
		super(ownerFrame);
		oldText = new HLString();
	}
	void Load(HLFile file){
		super.Load(file);
		this.text = file.ReadString();

		//shade type -> text style
		switch(file.ReadInt8()){
		case 1:		this.textStyle = 256;break;
		case 2:		this.textStyle = 495;break;
		case 3:		this.textStyle = 170;break;
		case 4:		this.textStyle = 32768;break;
		default:	this.textStyle = 0;break;
		}
        
		this.textPosStyle = file.ReadInt8();
		
		// The 16-bit size must still be read so that the later fields start at the right file
		// position. The value is then replaced by -1.
		this.fontSize = file.ReadInt16();
		this.fontSize = -1;
		
		byte alpha = file.ReadInt8();
		byte r = file.ReadInt8();
		byte g = file.ReadInt8();
		byte b = file.ReadInt8();
		this.textColor = HLGraphics.ARGB(alpha, r, g, b);
		
		alpha = file.ReadInt8();
		r = file.ReadInt8();
		g = file.ReadInt8();
		b = file.ReadInt8();
		this.textShadowColor = HLGraphics.ARGB(alpha, r, g, b);
		
		this.lineHeight = file.ReadInt16();		
	}
	void Render(HLGraphics graphics,int areaAbsoluteX,int areaAbsoluteY,int areaWidth,int areaHeight,int color){
		HLRectangle area = this.GetArea(areaAbsoluteX,areaAbsoluteY,areaWidth,areaHeight);		
		HLString tempText = this.ownerFrame.owner.ownerUISeedManager.GetLanguageTextByScript(text);
		// A new page is built when the translated text differs, no page exists yet, or the area
		// width or height no longer matches, for example after the parent resizes. Otherwise the
		// existing layout is reused.
		if (!this.oldText.Equals(tempText) || this.textPage == null || this.textPage.width != area.width || this.textPage.height != area.height)
		{
			this.oldText = tempText;
			this.textPage = new HLTextPage();
			this.textPage.SetSize(area.width, area.height);
			this.textPage.SettingNormal(this.lineHeight, 0, 0, 0, this.textColor, this.textShadowColor, this.textStyle, this.textPosStyle, this.fontSize);
			this.textPage.SetText(tempText);
		}
		// Logic runs on every Render call, not only when the page is rebuilt.
		this.textPage.Logic();
		this.textPage.color = color;
		this.textPage.Render(graphics, area.x, area.y);		
	}
}
