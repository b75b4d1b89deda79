/*
 * Shows a heading text page above a list box inside a panel and reports the list box's choice as
 * its own result. Only the list box is a child, so the text page is run and drawn by hand in Logic
 * and Render, with a UP_DOWN_SPACE margin.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLScreen;
import MidaDex.control.HLListBox.HLListBox;
import MidaDex.control.HLListBox.HLListBoxItem;

public class HLChooseBox extends HLPanel {

    HLTextPage textPage;
    public HLListBox listBox;
    public static final int TEXT_COLOR = 0xffffff;
    public static final int UP_DOWN_SPACE = 4;

    public HLChooseBox(final int x, final int y, final int width, final int height, final String text) {
        // The text page is inset by the margin on both sides, and the list box starts below it
        // plus both margins, taking the remaining height.
        textPage = new HLTextPage(1, width - UP_DOWN_SPACE - UP_DOWN_SPACE, height - UP_DOWN_SPACE - UP_DOWN_SPACE, TEXT_COLOR, 0, 0xff000000, 2);
        textPage.SetText1(text);
        textPage.textPosStyle = 3;
        listBox = new HLListBox(0, textPage.height + UP_DOWN_SPACE + UP_DOWN_SPACE, width, height - textPage.height - UP_DOWN_SPACE - UP_DOWN_SPACE);
        this.x = (short) x;
        this.y = (short) y;
        Add(listBox);
    }

    /**
     * Fixed 176x220 box centred on the screen; e.g. a 240x320 screen gives x 32 and y 50. Here the
     * list box starts right at the text height, with no margin.
     */
    public HLChooseBox(final String title, final String[] text) {
        width = 176;
        height = 220;
        x = (short) (HLScreen.Width() - width >> 1);
        y = (short) (HLScreen.Height() - height >> 1);
        textPage = new HLTextPage(1, width, height, TEXT_COLOR, 0, 0xff000000, 2);
        textPage.SetText1(title);
        textPage.textPosStyle = 3;
        listBox = new HLListBox(0, textPage.height, width, height - textPage.height);
        listBox.AddItem(text);
        x = (short) (x);
        y = (short) (y);
        Add(listBox);
    }

    @Override
    public void Logic() {
        textPage.Logic();
        super.Logic();
        // Copied after super.Logic so the result reflects the list box's update in this same pass.
        result = listBox.result;
    }

    @Override
    public void Render(HLGraphics g) {
        int screenX = GetScreenX();
        int screenY = GetScreenY();
        textPage.Render(g, screenX + UP_DOWN_SPACE, screenY + UP_DOWN_SPACE);
        super.Render(g);
    }

    public void AddItem(HLListBoxItem i) {
        listBox.AddItem(i);
    }

    public void AddItem(String s) {
        listBox.AddItem(s);
    }

    public void AddItem(String[] s) {
        listBox.AddItem(s);
    }
}
