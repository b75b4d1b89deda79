/*
 * An image button built on HLImage wrappers. Render draws image, or imageSelected when focused or
 * isSelected, falling back to image if none was given. It then draws text in textcolor or
 * selectColor, and finally the imageText overlay with position style 3. SetFont only stores the
 * font fields; Render does not read them.
 */
package MidaDex.control.HLButton;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLString;

import ElviVex.Image;

public class HLImageButton extends HLIButton
{
	private HLImage image;
	/** 选中的图片*/
	private HLImage imageSelected;
	private HLImage imageText;//图象上的字
	public int selectColor=0xfffffffe;
	public boolean isSelected=false;
	public String text=null;
	/** 图片位置*/
	public int imagePosStyle=3;
	/** 图片特效*/
	public int imageTrans;
	public int textcolor=0xFF000000;
	public int fontFace = 20;
	public int fontStyle = 0;
	public int fontSize = 0;
	public int type = 0;
	
	public HLImageButton() 
	{
		
	}
	/**
	 * Sets no size, so call Init or assign width and height before drawing.
	 */
	public HLImageButton(int type,Image Img)
	{
		this.type = (byte) type;
		image=new HLImage(Img);
	}
	
	/**
	 * The size comes from the unselected image; the selected image is drawn into the same box.
	 */
	public HLImageButton(Image image, Image imageSelected)
	{
		this.image = new HLImage(image);
		this.imageSelected = new HLImage(imageSelected);
		this.width = (short) image.getWidth();
		this.height = (short) image.getHeight();
	}
	
	public HLImageButton(Image image, Image imageSelected,Image imgText)
	{
		this.image = new HLImage(image);
		this.imageSelected = new HLImage(imageSelected);
		this.width = (short) image.getWidth();
		this.height = (short) image.getHeight();
		imageText=new HLImage(imgText);
	}
	
	/**
	 * Replaces the image and resizes the button to it, which suits buttons made with the empty
	 * constructor.
	 */
	public void Init(HLImage img) 
	{
		image = img;
		this.width = (short) image.GetWidth();
		this.height = (short) image.GetHeight();
	}
	
	public HLImageButton(Image image,String text) 
	{
		this.image = new HLImage(image);
		this.width = (short) image.getWidth();
		this.height = (short) image.getHeight();
		this.text = text;
	}
	
	public HLImageButton(Image image, Image imageSelected, String text)
	{
		this(image,imageSelected);
		this.text = text;
	}
	
	@Override
	public void Logic() 
	{
		super.Logic();
		// HLIButton.Logic already handles keys when isResponseWhole is set or the button has
		// focus. This branch covers only a selected, unfocused button, so each case reads keys
		// once per frame.
		if (!isResponseWhole&&!IsFocus()&&isSelected)
		{
			int x = GetScreenX();
			int y = GetScreenY();
			RefreshEventKey(x, y, responseKeys);
		}
	}
	@Override
	public void Render(HLGraphics g) 
	{
		int screenX = GetScreenX() ;
		int screenY = GetScreenY();
		// color starts as textcolor and switches to selectColor in the focused or selected branch;
		// neither field is changed.
		int color=textcolor;
		if (!IsFocus() && !isSelected)
		{
			g.DrawImageAdjustable(image, screenX, screenY, width, height, imageTrans, imagePosStyle);
		}
		else
		{
			color=selectColor;
			if (imageSelected == null)
			{
				g.DrawImageAdjustable(image, screenX, screenY, width, height,
						imageTrans, imagePosStyle);
			}
			else
			{
				g.DrawImageAdjustable(imageSelected, screenX, screenY,
						width, height, imageTrans, imagePosStyle);
			}
		}
		if (text != null)
		{
			g.DrawStringAdjustable(new HLString(text), color, 0, screenX,
					screenY, width, height, 0, 3);
		}
		if (imageText != null) 
		{
			g.DrawImageAdjustable(imageText, screenX, screenY, width, height, imageTrans, 3);
		}
	}
	
	@Override
	public void Refresh() 
	{
	
	}
	public void SetFont(int face,int style,int size)
	{
		this.fontFace=face;
		this.fontStyle=style;
		this.fontSize=size;
	}
	@Override
	public void UnLoad() {
	}
}
