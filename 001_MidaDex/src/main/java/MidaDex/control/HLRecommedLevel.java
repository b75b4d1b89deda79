/*
 * Control that draws curLevel copies of a star image in one row, one pixel apart, and sizes itself
 * to fit them.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.handfere.HLIOManager;

import ElviVex.Image;

public class HLRecommedLevel extends HLControl {

    Image star = HLIOManager.LoadImage1("/star.png");

    int curLevel;

    public HLRecommedLevel(int level) {

        this.curLevel = level;

        // The width counts each star plus a one-pixel gap, so 3 stars 10 pixels wide give 33.
        this.width = curLevel * star.getWidth() + 1 * curLevel;
        this.height = star.getHeight();

    }

    @Override
    public void Refresh() {
    }

    @Override
    public void Render(HLGraphics g) {
        int x = GetScreenX();
        int y = GetScreenY();

        // Star i is placed (starWidth+1)*(i-1) from the left, so the first star sits at x.
        for (int i = 1; i < curLevel + 1; i++)
            g.DrawImage(new HLImage(star), x + (star.getWidth() + 1) * (i - 1), y, 0);
    }

    @Override
    public void UnLoad() {

    }

}
