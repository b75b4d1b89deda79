/*
 * Draws a spinning wait indicator: images from a package are placed on a circle of radius r around
 * (x, y), each offset from the previous by a fixed angle. Every Render call advances the shared
 * angle by speed, and Init must run before Render because the no-argument constructor leaves the
 * images null.
 */
package MidaDex.control;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLMathFP_H;
import MidaDex.handfere.HLIOManager;

import ElviVex.Image;

public class HLNetWait extends HLObject implements HLGraphics_H, HLMathFP_H
{
	public HLClass GetClass(HLClassManager classManager) {
        return classManager.GetLibClass(2, 2);
    }
	
	private Image[] imgs;
	private int r;
	private int x;
	private int y;
	private int curAngle;
	private int dis;
	private int speed;

	public HLNetWait(){}
	
	public HLNetWait(int x, int y, int r)
	{
		this.Init(x, y, r);
	}
	
	public void Init(int x, int y, int r)
	{
		imgs = HLIOManager.LoadImages1("/netwait.pak");
		this.r = r;
		this.x = x;
		this.y = y;
		this.dis = -30;
		this.speed = -30;
	}
	
	public void Render(HLGraphics g)
	{
		for (int i = imgs.length - 1 ; i >= 0; i--)
		{
			// Angles are shifted left 6 for the fixed-point sine and cosine, and the product with
			// r is shifted right 6 back to pixels; image i is offset 30*i angle units from
			// curAngle.
			int rectX = x + (r * HLMathFP.cos(curAngle - dis * i << 6) >> 6);
			// Y is subtracted so that a positive sine moves the image up the screen.
			int rectY = y -  (r * HLMathFP.sin(curAngle - dis * i << 6) >> 6);
			g.DrawImageAdjustable(new HLImage(imgs[i]), rectX, rectY, 0, 0, 0, 3);
		}
		this.curAngle += this.speed;
	}
}
