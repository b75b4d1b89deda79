/*
 * Describes a control that draws one image from the image manager inside its area, with a
 * transform code and a position byte. Load reads the package and image indices and fetches the
 * image through ownerFrame's seed manager, so the owner must be set before Load. Render swaps
 * width and height for rotated transforms and places the image by the bits in imagePosStyle.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControlImage extends HLUIControl implements HLGraphics_H {

    /**
     * Set by Load, or replaced through SetObject index 0. Render reads its size, so it must not be
     * null when drawing.
     */
    public HLImage image;
    public byte imageTrans;
    public byte imagePosStyle;

    @Override
    public HLClass GetClass(HLClassManager classManager) {
        return classManager.GetLibClass(15, 4);
    }

    @Override
    public int GetInt(int i) {
        switch (i) {
            case 1:
                return imageTrans;
            case 2:
                return imagePosStyle;
            default:
                return super.GetInt(i);
        }
    }

    /**
     * Both values are cast to byte, so SetInt(1, 300) stores 44.
     */
    @Override
    public void SetInt(int i, int value) {
        switch (i) {
            case 1:
                imageTrans = (byte) value;
                break;
            case 2:
                imagePosStyle = (byte) value;
                break;
            default:
                super.SetInt(i, value);
        }

    }

    @Override
    public boolean GetBoolean(int i) {
        return super.GetBoolean(i);
    }

    @Override
    public void SetBoolean(int i, boolean value) {
        super.SetBoolean(i, value);
    }

    @Override
    public HLObject GetObject(int i) {
        switch (i) {
            case 0:
                return image;
            default:
                return super.GetObject(i);
        }
    }

    @Override
    public void SetObject(int i, HLObject value) {
        switch (i) {
            case 0:
                image = (HLImage) value;
                break;
            default:
                super.SetObject(i, value);
        }
    }

    public HLUIControlImage() {
    }

    HLUIControlImage(HLUIFrame owner) {
        super(owner);
    }

    /**
     * The stream order is package index byte, image index int16, transform byte, position byte.
     * The image is looked up only after all four values are read.
     */
    @Override
    void Load(HLFile file) {
        super.Load(file);
        byte packageIndex = file.ReadInt8();
        short imageIndex = file.ReadInt16();
        imageTrans = file.ReadInt8();
        imagePosStyle = file.ReadInt8();
        image = ownerFrame.owner.ownerUISeedManager.imageManager.GetImageEX(packageIndex, imageIndex, false);
    }

    @Override
    void Render(HLGraphics g, int x, int y, int areaW, int areaH, int color) {
        HLRectangle area = GetArea(x, y, areaW, areaH);
        int w, h;
        // Transforms from 4 upward rotate the image, so width and height swap
        if (imageTrans < 4) {
            w = image.GetWidth();
            h = image.GetHeight();
        } else {
            w = image.GetHeight();
            h = image.GetWidth();
        }
        // x is the midpoint of a w-wide span: bit 4 places it at the left, bit 8 at the right, and
        // otherwise at the centre. With area.x 10, width 100 and w 20, this gives 20, 100 and 60.
        x = area.x;
        x += (imagePosStyle & 4) != 0 ? w >> 1 : ((imagePosStyle & 8) != 0 ? area.width - w + (w >> 1) : area.width >> 1);
        y = area.y;
        // Bits 0x10 and 0x20 do the same along the vertical axis with h and area.height. When
        // neither bit is set, the image is centred vertically.
        y += (imagePosStyle & 0x10) != 0 ? h >> 1 : ((imagePosStyle & 0x20) != 0 ? area.height - h + (h >> 1) : area.height >> 1);
        g.DrawImageEX1(image, x, y, imageTrans, 10000, 10000, color, 0, 0, 0);
    }
}
