/*
 * Panel drawn as a rounded rectangle with an optional fill, rim and focus rim, followed by its
 * visible children. Logic handles events only while the panel has focus. Render skips the panel,
 * and any child, that lies wholly off screen. The shape is inset on every side by offsetX and
 * offsetY.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLScreen;

public class HLRoundPanel extends HLPanel {

    public int arcHeight;
    public int arcWidth;
    /**
     * A value of -1 turns that layer off; backcolor follows the same rule.
     */
    public int rimColor = -1;
    public int selectRimColor = -1;
    public int offsetX;
    public int offsetY;
    
    @Override
    public void Logic() {

        super.Logic();
        
        // Panels without focus stop here, after the base logic has run.
        if (!IsFocus()) return;
        
        RefreshEvent(GetScreenX(), GetScreenY(), 262176);
    }
    
    @Override
    public void Render(HLGraphics g) {

        int x = GetScreenX();
        int y = GetScreenY();

        // When the panel lies entirely outside the screen, nothing is drawn, including its
        // children.
        if (y > HLScreen.Height() || y + height < 0) return;
        if (x > HLScreen.Width() || x + width < 0) return;

        if (backcolor != -1) {
            
            // Shifting by the offset and shrinking by twice the offset keeps the shape centred:
            // offsetX 4 on width 100 draws 92 wide, starting at x+4.
            g.FillRoundRect(x+offsetX, y+offsetY, width-(offsetX<<1), height-(offsetY<<1),
                    backcolor,
                    arcWidth,arcHeight);
        }
        
        if (rimColor != -1) {
            
            g.DrawRoundRect(x+offsetX, y+offsetY, width-(offsetX<<1), height-(offsetY<<1),
                    rimColor,
                    arcWidth,arcHeight);
        }
        
        // The focus rim is drawn after the normal rim, so it covers it.
        if (IsFocus() && selectRimColor != -1) {
                        
            g.DrawRoundRect(x+offsetX, y+offsetY, width-(offsetX<<1), height-(offsetY<<1),
                    selectRimColor,
                    arcWidth,arcHeight);
        }
        
        if (children != null) {
            for (int i = 0; i < children.items.length; i++) {
                HLControl child = (HLControl) children.items[i];

                int cx = child.GetScreenX();
                int cy = child.GetScreenY();
                // Children that lie fully off screen are skipped before their visibility is
                // checked.
                if (cy > HLScreen.Height() || cy + child.height < 0) continue;
                if (cx > HLScreen.Width() || cx + child.width < 0) continue;

                if (child.visable) child.Render(g);
            }
        }
    }
}
