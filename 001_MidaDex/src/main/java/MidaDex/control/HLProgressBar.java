/*
 * Progress bar whose drawn value eases toward a target set by SetProgress or AddProgress. Each
 * Logic call advances the shown value, and raises the finish flag in result once the shown value
 * matches the target. Render fills a share of the inner area, with 100 counting as full.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;

public class HLProgressBar extends HLControl {

    public static final int PROGRESSBAR_EVENT_FINISH   = 0x00000001;
    
    private int curProgress;
    private int curProgressShow;

    public HLProgressBar(int x, int y, int width, int height) {
        
        SetArea(x, y, width, height);
    }

    @Override
    public void Logic() {
        
        // Each step is a quarter of the remaining gap, and at least 1: going from 0 toward 100
        // gives 25, then 43, then 57.
        curProgressShow += Math.max(1, (curProgress - curProgressShow)>>2);
        
        // The clamp stops a minimum step of 1 from passing the target; a target below the shown
        // value snaps down here in one call.
        if (curProgressShow > curProgress) curProgressShow = curProgress;
        
        if (curProgressShow == curProgress) result|=PROGRESSBAR_EVENT_FINISH;
        else result&=~PROGRESSBAR_EVENT_FINISH;
    }

    @Override
    public void Refresh() {
        
    }

    @Override
    public void Render(HLGraphics g) {
        
        int x = GetScreenX();
        int y = GetScreenY();
        
        g.DrawRectRim(x, y, width, height, 1, 0xffff0000);
        
        // The fill sits inside a 2-pixel inset and is (width-4)*shown/100 wide, so 50 on a
        // 104-wide bar fills 50 pixels.
        g.FillRect(x+2, y+2, (width-4)*curProgressShow/100, height-4, 0xffff4f4f);
    }
    
    public void SetProgress(int progress){
        
        this.curProgress = progress;
    }

    public void AddProgress(int progress){
        
        this.curProgress += progress;
    }
    
    @Override
    public void UnLoad() {
        
    }
    
}
