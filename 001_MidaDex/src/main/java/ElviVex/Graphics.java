/*
 * Draws through an Android Canvas for the HLGraphics_H interface, turning x, y, width, height
 * arguments into the edge coordinates Android takes. One Paint carries color, style and text size;
 * shape calls set fill or stroke before drawing, and setFont swaps that Paint. Static matrices and
 * DrawImageEX handle mirrored, scaled and rotated bitmaps.
 */
package ElviVex;

import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLMath;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

public class Graphics implements HLGraphics_H{

	public Paint p = new Paint();
	public Canvas canvas;
	public Graphics(Canvas canvas)
	{
		this.canvas = canvas;
	}
	public void setColor(int color)
	{
		p.setColor(color);
	}
	/**
	 * Width and height become right and bottom edges, so (10, 20, 30, 40) fills from (10, 20) to
	 * (40, 60).
	 */
	public void fillRect(int x, int y, int w, int h)
	{
		p.setStyle(Paint.Style.FILL);
		canvas.drawRect(new Rect(x, y, x+w, y+h), p);
	}
	public void fillTriangle(int i, int j, int k, int l, int m, int n)
	{
		
	}
	/**
	 * Each clip getter asks the Canvas for its clip bounds afresh, so results follow any later
	 * setClip or clipRect.
	 */
	public int getClipX()
	{
		Rect r = canvas.getClipBounds();
		return r.left;
	}
	public int getClipY()
	{
		Rect r = canvas.getClipBounds();
		return r.top;
	}
	public int getClipWidth()
	{
		Rect r = canvas.getClipBounds();
		return r.width();
	}
	public int getClipHeight()
	{
		Rect r = canvas.getClipBounds();
		return r.height();
	}
	
	/******
	 * 直角坐标转换
	 */
	public static final Matrix ath;
	public static final Matrix atv;
	public static final Matrix at90,at180,at270;
	static{
		
		// ath maps x to -x and keeps y, a mirror across the vertical axis; atv flips y the same
		// way.
		ath = new Matrix();
		ath.setValues(new float[] { -1, 0, 0, 0, 1, 0, 0, 0, 1 });
		atv = new Matrix();
		atv.setValues(new float[] { 1, 0, 0, 0, -1, 0, 0, 0, 1 });
		at90 = new Matrix();
		at90.postRotate(90);
		at180 = new Matrix();
		at180.postRotate(180);
		at270 = new Matrix();
		at270.postRotate(270);
	}
	public void setClip(int x, int y, int w,
			int h)
	{
		 // Region.Op.REPLACE drops the previous clip and keeps this rectangle alone, whereas
		 // clipRect intersects with the current clip.
		 this.canvas.clipRect(new Rect(x, y, x+w, y+h), Region.Op.REPLACE);
	}
	public void clipRect(int x, int y, int w, int h) {
		 this.canvas.clipRect(x, y, x+w, y+h);
		
	}
	public void drawArc(int i, int j, int k, int l, int m, int n)
	{
		p.setStyle(Paint.Style.STROKE);
		// m is the start angle and n the sweep, both in degrees. useCenter true closes the arc
		// with lines to the centre, so it is false here for an open outline.
		canvas.drawArc(new RectF(i,j,i+k,j+l), -m, -n, false, p);
	}
	
	public void drawImage(Image currentImage, int i, int j, int k) {
		
		
	}
	public void drawRegion(Image src,int x_src,int y_src,int width,int height,int transform,int x_dest,int y_dest,int anchor)
	{
		
	}
	public void DrawImageEX(Bitmap bitmap, int x, int y, int angle,
			boolean horizontal, int imgW, int imgH, int colorEnable, int colorH,
			int colorS, int colorV)
	{
		
		
		Matrix mat = new Matrix();
		int imageW = bitmap.getWidth();
		int imageH = bitmap.getHeight();
		// Moving the bitmap centre to the origin first makes mirror, scale and rotation act about
		// that centre; the last translate puts the centre at (x, y).
		mat.setTranslate((float)-imageW / 2, (float)-imageH / 2);
		if (horizontal)
		{
			mat.postConcat(ath);
		}	
		// Scale and angle are fixed-point with 10000 as one, so imgW 20000 doubles the width and
		// angle 900000 turns 90 degrees.
		mat.postScale((float)imgW / 10000, (float)(imgH) / 10000);
		mat.postRotate((float)angle / 10000);
		mat.postTranslate(x, y);
		canvas.drawBitmap(bitmap, mat, p);
	}
	
	public final void DrawImage(Bitmap bitmap, int left, int top)
	{
		canvas.drawBitmap(bitmap,(float)left,(float)top, p);
		
				
	}
	
	public void drawLine(int a, int b, int c, int d)
	{
		p.setStyle(Paint.Style.STROKE);
		canvas.drawLine(a,b,c,d,p);
	}
	public void drawString(String text ,int x,int y,int align)
	{
		int adjustX = 0;
		int adjustY = 0;
		
		// Width is estimated as text size times character count; text size is added to y because
		// Android draws text from its baseline, not its top.
		int textSize = (int)(p.getTextSize());
		int textWidth = (int)(p.getTextSize()* text.length());
		adjustX = HLMath.GetPosAdjustableH(textWidth, x, 0, align);
		adjustY = HLMath.GetPosAdjustableV(textSize, y, 0, align);
		//让Android的调整后的x,y和cldc中的drawString得到一样的效果
		canvas.drawText(text, adjustX, adjustY + textSize, p);
	}
     
	public void setFont(Font curFont)
	{
		int color = p.getColor();
		// p becomes the font's own Paint object, so later color or style changes here also change
		// that Font; the old color is carried over.
		p = curFont.p;
		p.setColor(color);
		
	}
	
	public void drawRoundRect(int x, int y, int w, int h, int rx, int ry)
	{
		p.setStyle(Paint.Style.STROKE);
		canvas.drawRoundRect(new RectF(x, y, x+w,y+h), rx, ry, p);
	}
	public void fillRoundRect(int x, int y, int w, int h, int rx, int ry)
	{

		p.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(new RectF(x, y, x+w,y+h), rx, ry, p);
	
	}
	public void drawRGB(int[] ints, int i, int j, int k, int l, int m, int n,
			boolean b)
	{
		
		
	}
	public void fillArc(int i, int j, int k, int l, int m, int n)
	{
    	p.setStyle(Paint.Style.FILL);
    	// useCenter true closes the arc through the centre into a filled pie slice; as in drawArc,
    	// negated angles turn counterclockwise on screen.
    	canvas.drawArc(new RectF(i,j,i+k,j+l), -m, -n, true, p);
	}
}
