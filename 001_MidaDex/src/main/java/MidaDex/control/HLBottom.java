/*
 * Loads shared screen decorations once, on first use, and keeps them in static fields: a bar
 * stretched across the foot of the screen, a full-screen background, a wait indicator at the
 * screen centre, and a top label with a logo. Each render or getter loads its image itself, so
 * callers need no setup step. Clear drops only the bar and the background, which reload on their
 * next use; the wait indicator, the top-label image and the logo stay cached.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLScreen;
import MidaDex.handfere.HLIOManager;

public class HLBottom {

    private static HLImage buttom;
    private static HLImage back;
    private static HLNetWait nw;

    public static void LoadButtom() {
        if (buttom == null) {
            buttom = new HLImage(HLIOManager.LoadImage1("/buttom.png"));
        }
    }

    public static void RenderButtom(final HLGraphics g) {
        LoadButtom();
        // The bar is stretched to the screen width and placed so its bottom edge meets the screen
        // bottom; e.g. a 20-pixel image on a 320-pixel screen is drawn at y 300.
        g.DrawImageFillRect(buttom, 0, HLScreen.Height() - buttom.GetHeight(), HLScreen.Width(), buttom.GetHeight(), 0);
    }

    public static void RenderBack(final HLGraphics g) {
        if (back == null) {
            back = new HLImage(HLIOManager.LoadImage1("/infoback.png"));
        }
        g.DrawImageFillRect(back, 0, 0, HLScreen.Width(), HLScreen.Height(), 0);
    }

    public static void RenderNetWait(final HLGraphics g) {
        if (nw == null) {
            nw = new HLNetWait(HLScreen.Width() / 2, HLScreen.Height() / 2, 20);
        }
        nw.Render(g);
    }

    public static void Clear() {
        buttom = null;
        back = null;
    }

    public static int GetButtomHeigth() {
        LoadButtom();
        return buttom.GetHeight();
    }

    private static HLImage TopLabel;
    private static HLImage logo;

    public static HLLabelSimple GetTopLabel(final String text) {
        if (TopLabel == null) {
            TopLabel = new HLImage(HLIOManager.LoadImage1("/toplabel.png"));
            logo = new HLImage(HLIOManager.LoadImage1("/logo24.png"));
        }
        // A new label is built on every call, but all labels share the cached top-label and logo
        // images.
        HLLabelSimple labelTop = new HLLabelSimple("", HLScreen.Width(), TopLabel.image) {
            @Override
            public void Render(HLGraphics g) {
                super.Render(g);
                // Subtraction binds tighter than the shift, so y is (label height - logo height) /
                // 2, which centres the logo vertically; e.g. 32 and 24 give 4. The logo sits 4
                // pixels in from the right edge.
                g.DrawImage(logo, HLScreen.Width() - logo.GetWidth() - 4, TopLabel.GetHeight() - logo.GetHeight() >> 1, 0);
            }
        };
        labelTop.setText(text);
        labelTop.textColor = 0xffffffff;
        labelTop.posStyle = 3;
        return labelTop;
    }
}
