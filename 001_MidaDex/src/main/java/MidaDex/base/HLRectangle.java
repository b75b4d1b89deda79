/*
 * Integer rectangle with two edge conventions: containment treats the right and bottom edges as
 * inclusive, while intersection and union use exclusive end coordinates and update this rectangle
 * in place. The overloads that take another rectangle unpack it and forward to the numbered
 * variants. Every containment check reduces to the static inclusive-corner test at the end.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLRectangle  extends MidaDexObject{

	public int x;
	public int y;
	public int width;
	public int height;
	
	public HLRectangle(){}
	public HLRectangle(int x1,int y1,int w,int h)
	{
		x=x1;
		y=y1;
		
		width=w;
		height=h;
	}
	public  HLClass GetClass(HLClassManager m)
	{
		return m.GetLibClass(1, 22);
	}
	public int GetInt(int index)
	{
		switch(index)
		{
		case 0:return x;
		case 1:return y;
		case 2:return width;
		case 3:return height;
		}
		return 0;
	}
	public void SetInt(int index,int value)
	{
		switch(index)
		{
		case 0:x=value;break;
		case 1:y=value;break;
		case 2:width=value;break;
		case 3:height=value;break;
		
		}
	}
	public boolean IsEmpty() {
		return width <= 0 || height <= 0;
	}
	
	/**
	 * Last row inside the rectangle, not the exclusive end: y=10 and height=5 give 14.
	 */
	public int GetBottom() {
		return y + height - 1;
		
	}
	
	public int GetRight() {
		return x + width - 1;
	}
	public HLSize GetSize() {
		HLSize temp=new HLSize();
		temp.width=width;
		temp.height=height;
		return temp;
	}
	
	public boolean IsContainsPoint(HLPoint pt) {
		return IsContainsPoint1(pt.x, pt.y);
	}
	public boolean IsContainsPoint1(int x1, int y1) {
		return IsRectContainsPoint(x, y, width, height,x1, y1);
	}
	public boolean IsContainsRect(HLRectangle rect)
	{
		return IsContainsRect1(rect.x, rect.y, rect.width, rect.height);
	}
	/**
	 * Checking only the top-left and bottom-right corners is enough because both rectangles are
	 * axis-aligned.
	 */
	public boolean  IsContainsRect1(int x1, int y1, int width1, int height1) {
		return IsRectContainsPoint(x, y, width, height,x1, y1)&&
		IsRectContainsPoint(x, y, width, height,x1+width1-1, y1+height1-1);
	
	}
	
	public void Intersect(HLRectangle rect) {
		Intersect1(rect.x, rect.y, rect.width, rect.height);
	}
	public void Intersect1(int x1, int y1, int width1, int height1) {
		// Ends are exclusive here: (0,0,10,10) intersected with (5,5,10,10) gives x=5 and
		// width=min(10,15)-5=5. Disjoint inputs leave a zero or negative width or height, which
		// IsEmpty reports.
		int xx0=x>x1? x:x1,yy0=y>y1? y:y1,xx1=Math.min(x+width, x1+width1),yy1=Math.min(y+height, y1+height1);
		x=xx0;
		y=yy0;
		width=xx1-xx0;
		height=yy1-yy0;
	}
	public boolean IsIntersectsWith(HLRectangle rect) {
		return IsIntersectsWith1(rect.x, rect.y, rect.width, rect.height);
	}
	
	public boolean IsIntersectsWith1(int x1, int y1, int width1,int height1){
		int xx0=x>x1? x:x1,yy0=y>y1? y:y1,xx1=Math.min(x+width, x1+width1),yy1=Math.min(y+height, y1+height1);
		// Overlap needs a strictly positive extent on both axes, so rectangles that only touch
		// along an edge do not intersect.
		return (xx1>xx0&&yy1>yy0);
	}

	public void Union(HLRectangle rect) {
		Union1(rect.x, rect.y, rect.width, rect.height);
	}
	public void Union1(int x1, int y1,  int width1, int height1) {
		// Takes the smaller starts and the larger exclusive ends, giving the bounding box of both
		// rectangles.
		int xx0=x<x1? x:x1,yy0=y<y1? y:y1,xx1=Math.max(x+width, x1+width1),yy1=Math.max(y+height, y1+height1);
		x=xx0;
		y=yy0;
		width=xx1-xx0;
		height=yy1-yy0;
	}
	
	
	public static boolean IsRectContainsPoint(int x1, int y1, int width1,int height1,int x2,int y2){
		return IsRectContainsPoint1(x1, y1, x1+width1-1, y1+height1-1, x2, y2);
	}
	/**
	 * Takes inclusive corners (x1,y1)-(x2,y2), which IsRectContainsPoint derives from the width
	 * and height.
	 */
	public static boolean IsRectContainsPoint1(int x1, int y1, int x2, int y2,int x3,int y3){
		
		return (x3>=x1&&x3<=x2&&y3>=y1&&y3<=y2);
	}

	
	
	

}
