/*
 * Control that shows either a raw Image or an HLImage inside a double rim drawn two pixels outside
 * its area. Each constructor sets the size from the image it is given, and Refresh resizes again
 * to the HLImage. Logic clears result and reports events at the screen position. Render draws both
 * rims, then draws each image that is present, clipped to the frame and shifted by offsetX, and
 * restores full-screen clipping after each image.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLScreen;

import ElviVex.Image;

public class HLPhotoFrame extends HLControl {

    /**
     * Transform and position style passed straight to DrawImageAdjustable.
     */
    public int imageTrans = 0;
    public int imagePosStyle = 3;

    /**
     * Key mask handed to RefreshEvent; it starts at 0.
     */
    int responseKeys;
    public Image img;
    public HLImage hlimg;
    public int offsetX;

    public HLPhotoFrame(int width, int height) {

        SetSize(width, height);
    }

    /**
     * The reported size includes the two-pixel rim on each side, which Render draws outside the
     * stored area.
     */
    public int GetWidth() {

        return width + 4;
    }

    public int GetHeight() {

        return height + 4;
    }

    public HLPhotoFrame(HLImage hlimg) {

        SetSize(hlimg.GetWidth(), hlimg.GetHeight());
        this.hlimg = hlimg;
    }

    public HLPhotoFrame(Image img) {

        // A null image leaves the size unset, and Render then skips the image.
        if (img != null) {
            SetSize(img.getWidth(), img.getHeight());
        }

        this.img = img;

        // Frames built from a raw image use position style 24 instead of the default 3.
        imagePosStyle = 24;
    }

    public HLPhotoFrame(Image img, int x, int y) {

        SetArea(x, y, img.getWidth(), img.getHeight());
        this.img = img;
    }

    public HLPhotoFrame(HLImage hlimg, int x, int y) {

        // The chained constructor sets the size and image first, then the position is assigned.
        this(hlimg);
        this.x = x;
        this.y = y;
    }

    @Override
    public void Refresh() {

        if (hlimg != null) {
            SetSize(hlimg.GetWidth(), hlimg.GetHeight());
        }
    }

    @Override
    public void Logic() {

        super.Logic();

        result = 0;

        RefreshEvent(GetScreenX(), GetScreenY(), responseKeys);
    }

    @Override
    public void Render(HLGraphics g) {

        int x = GetScreenX();
        int y = GetScreenY();

        // The inner white rim lies one pixel outside the area and the outer blue rim two pixels
        // outside; both move with offsetX.
        g.DrawRectRim(offsetX + (x - 1), y - 1, width + 2, height + 2, 1, 0xffffffff);
        g.DrawRectRim(offsetX + (x - 2), y - 2, width + 4, height + 4, 1, 0xffa4d0fb);

        if (img != null) {
            g.ClipRect(x, y, width, height);
            // The image is narrowed by offsetX on both sides, so offsetX 5 on width 100 draws 90
            // wide, starting 5 pixels in.
            g.DrawImageAdjustable(new HLImage(img), x + offsetX, y, width - offsetX * 2, height, imageTrans, imagePosStyle);
            // Clipping is reset to the whole screen so that later drawing is not cut to this
            // frame.
            g.SetClip(0, 0, HLScreen.Width(), HLScreen.Height());
        }

        // The HLImage is skipped until it reports it has loaded, and it is clipped to its own size
        // rather than to the control's size.
        if (hlimg != null && hlimg.IsLoadOver()) {
            g.ClipRect(x, y, hlimg.GetWidth(), hlimg.GetHeight());
            g.DrawImageAdjustable(new HLImage(hlimg.GetImage1()),
                    x + offsetX, y, hlimg.GetWidth() - offsetX * 2, hlimg.GetHeight(), imageTrans, imagePosStyle);
            g.SetClip(0, 0, HLScreen.Width(), HLScreen.Height());
        }
    }

    @Override
    public void UnLoad() {
    }
}
