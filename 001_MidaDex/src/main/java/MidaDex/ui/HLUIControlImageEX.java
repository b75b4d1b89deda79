/*
 * Describes a UI control that draws one image centred in its area. The image can be rotated,
 * mirrored, scaled separately on each axis, tinted by a colour factor and adjusted for hue,
 * saturation and brightness. Load first lets the base class read its fields, then reads this
 * control's own values and resolves the image through the owning frame's image manager; Render
 * later draws with those fields. The Get/Set methods expose the same fields by item id to generic
 * callers and pass unknown ids on to HLUIControl.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControlImageEX extends HLUIControl {

	public HLImage image;			/*图片*/
	public int imageAngle;			/*角度*/
	public boolean imageMirrored;	/*镜像*/
	public int imageScaleH;			/*水平缩放*/
	public int imageScaleV;			/*垂直缩放*/
	public int imageColor;			/*颜色*/
	public short imageHue;			/*色相*/
	public byte imageSaturation;	/*饱和度*/
	public byte imageBrightness;	/*明度*/

	@Override
	public HLClass GetClass(HLClassManager cm) {
		return cm.GetLibClass(15, 5);
	}

	@Override
	public int GetInt(int itemId) {
		switch (itemId) {
		case 1:
			return imageAngle;
		case 2:
			return imageScaleH;
		case 3:
			return imageScaleV;
		case 4:
			return imageColor;
		case 5:
			return imageHue;
		case 6:
			return imageSaturation;
		case 7:
			return imageBrightness;
		}
		return super.GetInt(itemId);
	}

	@Override
	public void SetInt(int itemId, int value) {
		// The casts keep only the low bits: SetInt(5, 40000) stores (short) 40000 = -25536 as the
		// hue, and SetInt(6, 200) stores -56 as the saturation, which GetInt then returns
		// sign-extended.
		switch (itemId) {
		case 1:
			imageAngle = value;
			return;
		case 2:
			imageScaleH = value;
			return;
		case 3:
			imageScaleV = value;
			return;
		case 4:
			imageColor = value;
			return;
		case 5:
			imageHue = (short) value;
			return;
		case 6:
			imageSaturation = (byte) value;
			return;
		case 7:
			imageBrightness = (byte) value;
			return;
		}
		super.SetInt(itemId, value);
	}

	@Override
	public boolean GetBoolean(int itemId) {
		switch (itemId) {
		case 1:
			return imageMirrored;
		}
		return super.GetBoolean(itemId);
	}

	@Override
	public void SetBoolean(int itemId, boolean value) {
		switch (itemId) {
		case 1:
			imageMirrored = value;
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

	public HLUIControlImageEX() {
	}

	HLUIControlImageEX(HLUIFrame frame) {
		super(frame);
	}

	@Override
	/** 读取数据 */
	void Load(HLFile file) {
		super.Load(file);
		// The image is keyed by a package hash byte and a 16-bit name; both are read here but the
		// image is only looked up at the end of Load.
		byte packageHashCode = file.ReadInt8();
		short imageName = file.ReadInt16();
		{
			// Each set bit of this flag byte means the matching value follows in the stream, and a
			// clear bit means nothing is read and a default is used. The bits must be tested in
			// this order to keep the stream position in step.
			byte flag = file.ReadInt8();
			if ((flag & 0x01) != 0) {
				imageAngle = file.ReadInt();
			} else {
				imageAngle = 0;
			}
			if ((flag & 0x02) != 0) {
				imageMirrored = true;
			} else {
				imageMirrored = false;
			}
			if ((flag & 0x04) != 0) {
				imageScaleH = file.ReadInt();
			} else {
				imageScaleH = 10000;
			}
			if ((flag & 0x08) != 0) {
				imageScaleV = file.ReadInt();
			} else {
				imageScaleV = 10000;
			}
			byte a;
			byte r;
			byte g;
			byte b;
			if ((flag & 0x10) != 0) {
				a = file.ReadInt8();
			} else {
				a = (byte) 255;
			}
			if ((flag & 0x20) != 0) {
				r = file.ReadInt8();
			} else {
				r = (byte) 255;
			}
			if ((flag & 0x40) != 0) {
				g = file.ReadInt8();
			} else {
				g = (byte) 255;
			}
			if ((flag & 0x80) != 0) {
				b = file.ReadInt8();
			} else {
				b = (byte) 255;
			}
			// Bytes are signed, so each shifted channel is masked to drop sign extension. With
			// every colour bit clear, all four channels default to (byte) 255 = -1 and the result
			// is 0xFFFFFFFF.
			imageColor = a << 24 & 0xFF000000 | b & 0x000000FF | g << 8 & 0x0000FF00 | r << 16 & 0x00FF0000;
		}
		{
			byte flag = file.ReadInt8();
			if ((flag & 0x01) != 0) {
				imageHue = file.ReadInt16();
			} else {
				imageHue = 0;
			}
			if ((flag & 0x02) != 0) {
				imageSaturation = file.ReadInt8();
			} else {
				imageSaturation = 0;
			}
			if ((flag & 0x04) != 0) {
				imageBrightness = file.ReadInt8();
			} else {
				imageBrightness = 0;
			}
		}
		/* 加载图片 */
		image = this.ownerFrame.owner.ownerUISeedManager.imageManager.GetImageEX(packageHashCode, imageName, false);
	}

	@Override
	/** 绘制 */
	void Render(HLGraphics g, int x, int y, int w, int h, int colors) {
		final HLRectangle r = GetArea(x, y, w, h);
		// The image is drawn about the centre of the area: for r.x = 10 and r.width = 21 the x
		// coordinate is 10 + (21 >> 1) = 20.
		g.DrawImageEX(image, r.x + (r.width >> 1), r.y + (r.height >> 1), imageAngle, imageMirrored, imageScaleH,
				imageScaleV, HLGraphics.ColorMultiply(colors, imageColor), imageHue, imageSaturation, imageBrightness);
	}

}
