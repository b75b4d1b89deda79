/*
 * An image button that draws imageSelected in place of image while focused or isSelected, falling
 * back to image if none was given. It then overlays imgContent and text at the same bounds. Render
 * sets textcolor on every frame, so a value assigned from outside does not survive to drawing.
 */
package MidaDex.control.HLButton;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLString;

import ElviVex.Image;

public class HLButtonImageAndText extends HLIButton implements HLGraphics_H
{
	public Image image;
	public Image imageSelected;
	public int textcolor;
	/**
	 * 具体设置可以看JP2对图像锚点的解释
	 */
	public int imagePosStyle=3;
	/**
	 * 具体设置可以看JP2对图像特效的解释
	 */
	public int imageTrans;
	public String text=null;
	public boolean isSelected=false;
	
	/**
	 * Stores only type and image; width and height are not set here.
	 */
	public HLButtonImageAndText(int type,Image Img)
	{
		this.type = (byte) type;
		image=Img;
	}
	public HLButtonImageAndText(Image image, Image imageSelected)
	{
		this.image = image;
		this.imageSelected = imageSelected;
		this.width = (short) image.getWidth();
		this.height = (short) image.getHeight();
	}

	/**
	 * Overlay drawn over the base or selected image within the same box; only the three-image
	 * constructor sets it.
	 */
	Image imgContent;
	public HLButtonImageAndText(Image image, Image imageSelected,
			Image imgContent)
	{
		this.image = image;
		this.width = (short) image.getWidth();
		this.height = (short) image.getHeight();
		this.imageSelected = imageSelected;
		this.imgContent = imgContent;
	}

	public HLButtonImageAndText(Image image, Image imageSelected,
			String text)
	{
		this.image = image;
		this.imageSelected = imageSelected;
		this.width = (short) image.getWidth();
		this.height = (short) image.getHeight();
		this.text = text;
	}

	public HLButtonImageAndText(Image image,String text)
	{
		this.image = image;
		this.width = (short) image.getWidth();
		this.height = (short) image.getHeight();
		this.text = text;
	}
	
	@Override
	public void Logic()
	{
		super.Logic();
	}

	/**
	 * Swaps the images without resizing, so the button keeps the size taken from the constructor's
	 * image.
	 */
	public void SetImage(Image image, Image imageSelected)
	{
		this.image = image;
		this.imageSelected = imageSelected;
	}

	@Override
	public void Render(HLGraphics g)
	{
		int screenX = GetScreenX()  ;
		int screenY = GetScreenY();
		if (!IsFocus() && !isSelected)
		{
			g.DrawImageAdjustable(new HLImage(image), screenX, screenY, width,
					height, imageTrans, imagePosStyle);
			// Text is drawn in 0xFF000000 in the normal state and in 0xFFFFFFFE when focused or
			// selected.
			textcolor = 0xFF000000;
		}
		else
		{
			textcolor = 0xFFFFFFFE;
			if (imageSelected == null)
			{
				g.DrawImageAdjustable(new HLImage(image), screenX, screenY, width,
						height, imageTrans, imagePosStyle);
			}
			else
			{
				g.DrawImageAdjustable(new HLImage(imageSelected), screenX, screenY,
						width, height, imageTrans, imagePosStyle);
			}
		}
		if (imgContent != null)
		{
			g.DrawImageAdjustable(new HLImage(imgContent), screenX, screenY, width,
					height, imageTrans, imagePosStyle);
		}
		if (text != null)
		{
			g.DrawStringAdjustable(new HLString(text), textcolor, 0, screenX , screenY, width,
					height, 0, 3);
		}
	}

	@Override
	public void Refresh()
	{
		
	};
	@Override
	public void UnLoad()
	{
	}
}
