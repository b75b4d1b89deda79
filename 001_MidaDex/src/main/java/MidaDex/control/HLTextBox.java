/*
 * Panel that wraps a text page inside a fixed border, optionally over a rounded-rectangle
 * background. The text page is sized to the box width minus both borders, and the box height
 * follows the page height. Render centres the text horizontally and draws the round background
 * first when it is enabled. In input mode it also draws a blinking bar at the start of the text
 * while the box has focus.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLString;

public class HLTextBox extends HLPanel {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_INPUT  = 1;

    /**
     * Padding on each side between the box edge and the text page.
     */
    int borderWidth = 5;
    HLRoundRect roundRect;
    boolean isRoundRect = false;
    int timer;
    int type = TYPE_NORMAL;
    
    HLTextPage textPage;

    public HLTextBox(String text, int width, int type) {

        this.type = type;
        // The text page width leaves out both borders, so width 100 gives 90.
        textPage = new HLTextPage(width - borderWidth * 2);
        
        if (type == TYPE_INPUT) {
             // Input text gets a leading space; the cursor bar is drawn at that same starting
             // point.
             textPage.SetText1(" " + text);
        } else {
             textPage.SetText1(text);
        }
        
        height = textPage.height + borderWidth * 2;
        this.width = width;
    }

    public HLTextBox(String text, int width) {
        
        this(text, width, TYPE_NORMAL);
    }
    
    @Override
    public void Render(HLGraphics g) {

        if (isRoundRect) {

            // The centring offset is half the slack between the box width and the padded text
            // width; equal widths give 0.
            roundRect.x = GetScreenX() + ((width - (textPage.width + borderWidth * 2)) >> 1);
            roundRect.y = GetScreenY();
            roundRect.Render(g);
        }
        
        if (type == TYPE_INPUT) {
            
            // timer counts Render calls; the bar shows for 4 of every 8.
            timer++;
            // blinking cursor
            if (timer%8<4 && HadFocus()) {

                HLString hlstr = new HLString("|");
                g.DrawString(hlstr, GetScreenX()+borderWidth + ((width - (textPage.width + borderWidth * 2)) >> 1),
                        GetScreenY()+borderWidth, 0, 0, 0);
            }
        }

        textPage.Render(g, 
                GetScreenX() + borderWidth + ((width - (textPage.width + borderWidth * 2)) >> 1),
                GetScreenY() + borderWidth);
    }

    public void SetText(String text) {

        // The box height is not recomputed here; SetTextWidthMinHeight does recompute it.
        textPage.SetText1(text); 
    }

    public void SetTextWidthMinHeight(String text, int minHeight) {

        textPage.SetText1(text);
        height = Math.max(textPage.height + borderWidth * 2, minHeight);
        if (roundRect != null) {
            // The round background takes the new height so that it keeps matching the box.
            roundRect.height = height;
        }
    }
    
    public void SetTextColor(int color) {

        textPage.textColor = color;
    }

    /**
     * The round background is created using the box height at the time of this call.
     */
    public void SetBackColor(int color, boolean isRoundRect) {

        this.isRoundRect = isRoundRect;

        if (isRoundRect) {
            roundRect = new HLRoundRect(textPage.width + borderWidth * 2, height);
            roundRect.backColor = color;
        } else {
            // Without a round background, the colour goes to the text page itself.
            textPage.backColor = color;
        }
    }
}
