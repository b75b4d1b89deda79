/*
 * Control that draws one Image fitted into its area with DrawImageAdjustable, using a transform
 * and a position style. The constructors set the area either from the image size or from given
 * dimensions. Logic clears result and refreshes events at the screen position, and Render draws
 * the image again on every call.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;

import ElviVex.Image;

public class HLPicture extends HLControl {
    
    public int imageTrans = 0;
    public int imagePosStyle = 3;
    
    int responseKeys;
    private Image img;
    
    public HLPicture(Image img,int x, int y) {
        
        // img must be non-null here, because its size is read.
        SetArea(x, y, img.getWidth(), img.getHeight());
        this.img = img;
                
        // Natural-size pictures use style 24; the sized constructors take a style and default to
        // 3.
        imagePosStyle = 24;
    }
    
    public HLPicture(Image img,int x,int y,int width,int height,int postStyle) {
        
        SetArea(x, y, width, height);
        this.img = img;
                
        imagePosStyle = postStyle;
    }
    
    public HLPicture(Image img,int x,int y,int width,int height) {
        
        this(img,x,y,width,height,3);
    }
    
    @Override
    public void Logic() {
        
        result = 0;
        
        RefreshEvent(GetScreenX(), GetScreenY(), responseKeys);
    }

    @Override
    public void Refresh() {

    }

    @Override
    public void Render(HLGraphics g) {
        
        int x = GetScreenX();
        int y = GetScreenY();
        
        g.DrawImageAdjustable(new HLImage(img),x,y,width,height,imageTrans,imagePosStyle);
    }

    @Override
    public void UnLoad() {
    }
    
}
