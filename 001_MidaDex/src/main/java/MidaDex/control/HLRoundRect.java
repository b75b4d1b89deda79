/*
 * Control that draws a filled box with rounded corners from one corner image. Three fills cover
 * the centre column and the two side strips. The corner image is drawn at each corner with a
 * different transform argument, and grey lines trace the straight edges between the corners.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.handfere.HLIOManager;

import ElviVex.Image;

public class HLRoundRect extends HLControl {

    Image frame = HLIOManager.LoadImage1("/border88.png");

    /**
     * The corner size is taken from the image width and is used for both axes.
     */
    int frameWidth = frame.getWidth();

    /**
     * Fill colour; HLTextBox sets it directly.
     */
    int backColor = 0xffffff;

    public HLRoundRect(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void Refresh() {

    }

    @Override
    public void Render(HLGraphics g) {

        int x = GetScreenX();
        int y = GetScreenY();

        // First the full-height centre column, then the left and right strips between the corners,
        // leaving the corners to the image.
        g.FillRect(x + frameWidth, y, width - (frameWidth<<1), height, backColor);
        g.FillRect(x, y + frameWidth, frameWidth, height - (frameWidth<<1), backColor);
        g.FillRect(x + width - frameWidth, y + frameWidth, frameWidth, height - (frameWidth<<1), backColor);

        g.DrawImage(new HLImage(frame), x, y, 0);
        g.DrawImage(new HLImage(frame), x, y+height - frameWidth, 1);
        g.DrawImage(new HLImage(frame), x+width - frameWidth, y, 2);
        g.DrawImage(new HLImage(frame), x+width - frameWidth, y+height - frameWidth, 3);

        // The bottom and right lines sit at y+height and x+width, one pixel beyond the filled
        // area.
        g.DrawLine(x + frameWidth, y, x + width - frameWidth, y, 0xb4b4b4);
        g.DrawLine(x + frameWidth, y + height, x + width - frameWidth, y + height, 0xb4b4b4);
        g.DrawLine(x, y + frameWidth, x, y + height - frameWidth, 0xb4b4b4);
        g.DrawLine(x + width, y + frameWidth, x + width, y + height - frameWidth, 0xb4b4b4);
    }

    @Override
    public void UnLoad() {
    }

}
