/*
 * Describes a UI control that fills its area with one image under a single transform byte. Load
 * reads the base fields, then the image key and transform, and resolves the image through the
 * owning frame's image manager. Render passes the image and transform to DrawImageFillRectEX. The
 * Get/Set methods expose the image as object id 0 and the transform as int id 1, and forward other
 * ids to HLUIControl.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControlImageFill extends HLUIControl {

	public HLImage image;			/*图片*/
	public byte imageTrans;			/*变换*/

	@Override
	public HLClass GetClass(HLClassManager cm) {
		return cm.GetLibClass(15, 6);
	}

	@Override
	public int GetInt(int itemId) {
		switch (itemId) {
		case 1:
			return imageTrans;
		}
		return super.GetInt(itemId);
	}

	@Override
	public void SetInt(int itemId, int value) {
		switch (itemId) {
		case 1:
			imageTrans = (byte) value;
			return;
		}
		super.SetInt(itemId, value);
	}

	@Override
	public boolean GetBoolean(int itemId) {
		return super.GetBoolean(itemId);
	}

	@Override
	public void SetBoolean(int itemId, boolean value) {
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

	public HLUIControlImageFill() {
	}

	HLUIControlImageFill(HLUIFrame frame) {
		super(frame);
	}

	@Override
	/** 读取数据 */
	void Load(HLFile file) {
		super.Load(file);
		byte packageHashCode = file.ReadInt8();
		short imageName = file.ReadInt16();
		// The transform byte follows the image key directly, with no flag byte, so it is always
		// read.
		imageTrans = file.ReadInt8();
		image = ownerFrame.owner.ownerUISeedManager.imageManager.GetImageEX(packageHashCode, imageName, false);
	}

	@Override
	/** 绘制 */
	void Render(HLGraphics g, int x, int y, int w, int h, int colors) {
		final HLRectangle r = GetArea(x, y, w, h);
		// This control keeps no scaling, colour factor, hue, saturation or brightness. Both scale
		// flags are therefore false, those adjustments are 0, and the caller's colors are passed
		// on unchanged.
		g.DrawImageFillRectEX(image, r.x, r.y, r.width, r.height, imageTrans, false, false, colors, 0, 0, 0);
	}

}
