/*
 * Describes a UI control that fills its area with an image and adds, over the plain fill, optional
 * proportional scaling per axis, a colour factor and hue, saturation and brightness adjustments.
 * Load resolves the image first, then reads two flag bytes whose bits say which optional values
 * follow. Render combines the caller's colors with imageColor and hands everything to
 * DrawImageFillRectEX. The Get/Set methods map item ids to these fields and forward unknown ids to
 * HLUIControl.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControlImageFillEX extends HLUIControl {

	public HLImage image;			/*图片*/
	public byte imageTrans;			/*变化*/
	public boolean imageIsScaleH;	/*水平按比例缩放*/
	public boolean imageIsScaleV;	/*垂直按比例缩放*/
	public int imageColor;			/*颜色因数*/
	public short imageHue;			/*图片色相*/
	public byte imageSaturation;	/*图片饱和度*/
	public byte imageBrightness;	/*图片明度*/

	@Override
	public HLClass GetClass(HLClassManager cm) {
		return cm.GetLibClass(15, 7);
	}

	@Override
	public int GetInt(int itemId) {
		switch (itemId) {
		case 1:
			return imageTrans;
		case 2:
			return imageColor;
		case 3:
			return imageHue;
		case 4:
			return imageSaturation;
		case 5:
			return imageBrightness;
		}
		return super.GetInt(itemId);
	}

	@Override
	public void SetInt(int itemId, int value) {
		switch (itemId) {
		case 1:
			imageTrans = (byte) value;
			return;
		case 2:
			imageColor = value;
			return;
		case 3:
			imageHue = (short) value;
			return;
		case 4:
			// The cast keeps only the low bits, so SetInt(4, 130) stores (byte) 130 = -126 and
			// GetInt(4) then returns -126.
			imageSaturation = (byte) value;
			return;
		case 5:
			imageBrightness = (byte) value;
			return;
		}
		super.SetInt(itemId, value);
	}

	@Override
	public boolean GetBoolean(int itemId) {
		switch (itemId) {
		case 1:
			return imageIsScaleH;
		case 2:
			return imageIsScaleV;
		}
		return super.GetBoolean(itemId);
	}

	@Override
	public void SetBoolean(int itemId, boolean value) {
		switch (itemId) {
		case 1:
			imageIsScaleH = value;
			return;
		case 2:
			imageIsScaleV = value;
			return;
		}
		super.SetBoolean(itemId, value);
	}

	@Override
	public HLObject GetObject(int itemId) {
		switch (itemId) {
		case 0:
			return image;
		}
		return super.GetObject(itemId);
	}

	@Override
	public void SetObject(int itemId, HLObject object) {
		switch (itemId) {
		case 0:
			image = (HLImage) object;
			return;
		}
		super.SetObject(itemId, object);
	}

	public HLUIControlImageFillEX() {
	}

	HLUIControlImageFillEX(HLUIFrame frame) {
		super(frame);
	}

	@Override
	/** 读取数据 */
	void Load(HLFile file) {
		super.Load(file);
		//图片
		byte packageHashCode = file.ReadInt8();
		short imageName = file.ReadInt16();
		image = ownerFrame.owner.ownerUISeedManager.imageManager.GetImageEX(packageHashCode, imageName, false);
		{
			// This bit layout differs from the centred image control. 0x01 is the transform, 0x02
			// and 0x04 are the scale flags with no data, 0x08 to 0x40 are the alpha, red, green
			// and blue bytes, and 0x80 is a 16-bit hue. Values whose bit is clear are not read and
			// take the defaults below.
			byte flag = file.ReadInt8();
			if ((flag & 0x01) != 0) {
				imageTrans = file.ReadInt8();
			} else {
				imageTrans = 0;
			}
			if ((flag & 0x02) != 0) {
				imageIsScaleH = true;
			} else {
				imageIsScaleH = false;
			}
			if ((flag & 0x04) != 0) {
				imageIsScaleV = true;
			} else {
				imageIsScaleV = false;
			}
			byte a;
			byte r;
			byte g;
			byte b;
			if ((flag & 0x08) != 0) {
				a = file.ReadInt8();
			} else {
				a = (byte) 255;
			}
			if ((flag & 0x10) != 0) {
				r = file.ReadInt8();
			} else {
				r = (byte) 255;
			}
			if ((flag & 0x20) != 0) {
				g = file.ReadInt8();
			} else {
				g = (byte) 255;
			}
			if ((flag & 0x40) != 0) {
				b = file.ReadInt8();
			} else {
				b = (byte) 255;
			}
			// The signed channel bytes are masked after shifting; when none of the colour bits is
			// set, every channel defaults to (byte) 255 and imageColor becomes 0xFFFFFFFF.
			imageColor = a << 24 & 0xFF000000 | b & 0x000000FF | g << 8 & 0x0000FF00 | r << 16 & 0x00FF0000;
			if ((flag & 0x80) != 0) {
				imageHue = file.ReadInt16();
			} else {
				imageHue = 0;
			}
		}
		{
			// A second flag byte carries only saturation (0x01) and brightness (0x02), each of
			// which defaults to 0 when absent.
			byte flag = file.ReadInt8();
			if ((flag & 0x01) != 0) {
				imageSaturation = file.ReadInt8();
			} else {
				imageSaturation = 0;
			}
			if ((flag & 0x02) != 0) {
				imageBrightness = file.ReadInt8();
			} else {
				imageBrightness = 0;
			}
		}
	}

	@Override
	/** 绘制 */
	void Render(HLGraphics g, int x, int y, int w, int h, int colors) {
		final HLRectangle r = GetArea(x, y, w, h);
		g.DrawImageFillRectEX(image, r.x, r.y, r.width, r.height, imageTrans, imageIsScaleH, imageIsScaleV,
				HLGraphics.ColorMultiply(colors, imageColor), imageHue, imageSaturation, imageBrightness);
	}

}
