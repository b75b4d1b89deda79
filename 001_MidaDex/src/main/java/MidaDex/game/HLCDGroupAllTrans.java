/*
 * Keeps a group of collision boxes in eight slots, and provides static overlap tests for
 * rectangles, cuboids, segments, points and polygons. Slot 0 holds the boxes as loaded, either
 * from a world configuration file or from a sprite file. Slots 1 to 7 hold the same boxes passed
 * through transform indexes 1 to 7. Only slot 0 is written by LoadFromFile and LoadFromSpriteFile,
 * so RefreshTransInWorld or RefreshTransInSprite must run afterwards to derive the other slots
 * through GetTransCDGroup.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLPoint;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

/**
 * Each slot holds an HLList of HLCD boxes. After RefreshTransInSprite several slots may be the
 * same list object, so editing a box through one slot can change others.
 */
public class HLCDGroupAllTrans extends HLList implements HLGraphics_H{
	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(4, 3);
	}
	/**
	 * The indexed getters and setters only forward to HLList.
	 */
	@Override
	public int GetInt(int index){
		return super.GetInt(index);
	}
	@Override
	public void SetInt(int index, int value){
		super.SetInt(index,value);
	}
	@Override
	public boolean GetBoolean(int index){
		return super.GetBoolean(index);
	}
	@Override
	public void SetBoolean(int index, boolean value){
		super.SetBoolean(index,value);
	}
	@Override
	public HLObject GetObject(int index){
		return super.GetObject(index);
	}
	@Override
	public void SetObject(int index, HLObject value){
		super.SetObject(index,value);
	}
	
	
	/**
	 * One slot per transform index 0 to 7, each starting as its own empty list so no slot is null
	 * before loading.
	 */
	public HLCDGroupAllTrans(){
		super(8);
		int i;
		for(i=0; i<8; i++)
			items[i] = new HLList();
	}
	
	
	// **************************static************************************
	// 求变换后的碰撞
	public static HLList GetTransCDGroup(HLList cdGroup, int trans, int transX, int transY, boolean symmetryByPixel){
		int i;
		// Builds new boxes and leaves the source group unchanged. Only x, y, width and height go
		// through HLMath.GetTransRect around (transX, transY) and are narrowed to short; mask, z
		// and length are copied as they are.
		HLList newCDGroup = new HLList(cdGroup.items.length);
		for(i=0; i<cdGroup.items.length; i++){
			HLCD cd = (HLCD)cdGroup.items[i];
			newCDGroup.items[i] = cd;
			HLRectangle rect = HLMath.GetTransRect(cd.x, cd.y, cd.width, cd.height, transX, transY, trans, symmetryByPixel);
			HLCD newCD = new HLCD();
			newCD.mask = cd.mask;
			newCD.x = (short)rect.x;
			newCD.y = (short)rect.y;
			newCD.width = (short)rect.width;
			newCD.height = (short)rect.height;
			newCD.z = cd.z;
			newCD.length = cd.length;
			newCDGroup.items[i] = newCD;
		}
		return newCDGroup;
	}
	
	public static boolean CDTouchRect(HLCD cd0, int x0, int y0, HLCD cd1, int x1, int y1, boolean processStatus){
		// With processStatus true the masks must share a bit: 0b0101 and 0b0100 qualify, 0b0101
		// and 0b0010 do not. Box offsets are relative, so each box is moved by its own (x, y)
		// before the test.
		return (!processStatus || (cd0.mask & cd1.mask) != 0) && CDTouchRect1(cd0, x0, y0, cd1, x1, y1);
	}
	public static boolean CDTouchRect1(HLCD cd0, int x0, int y0, HLCD cd1, int x1, int y1){
		return RectTouchRect(cd0.x + x0, cd0.y + y0, cd0.width,cd0.height, cd1.x + x1, cd1.y + y1,  cd1.width,cd1.height);
	}
	
	public static boolean CDTouchCuboid(HLCD cd0, int x0, int y0, int z0, HLCD cd1, int x1, int y1, int z1, boolean processStatus){
		// Uses the same mask rule as CDTouchRect, with each box's z offset and length added.
		return (!processStatus || (cd0.mask & cd1.mask) != 0) && CDTouchCuboid1(cd0, x0, y0, z0, cd1, x1, y1, z1);
	}
	public static boolean CDTouchCuboid1(HLCD cd0, int x0, int y0, int z0, HLCD cd1, int x1, int y1, int z1){
		return CuboidTouchCuboid(cd0.x + x0, cd0.y + y0, cd0.z + z0,  cd0.width,cd0.height,cd0.length,  cd1.x + x1,  cd1.y + y1,  cd1.z + z1,  cd1.width,cd1.height,cd1.length);
	}
	
	// 多边形触碰点
	public static boolean PolygonTouchPoint(HLList pointList, int pointX, int pointY){
		// Fewer than three points returns false. Each row from the lowest to the highest vertex y
		// collects the crossings of the non-horizontal edges, sorts them and reads them in pairs
		// as filled spans. The point is inside when it lies on that row within a span, ends
		// included.
		int nPoints = pointList.Count();
		if(nPoints >= 3) {
			int []polyInts = new int[nPoints];
			int miny, maxy, y,i,ints,j,T;
			miny=((HLPoint)(pointList.items[0])).y;
			maxy=miny; 
			for(i=1;i<nPoints;i++) 
				if (((HLPoint)(pointList.items[i])).y<miny)
					miny=((HLPoint)(pointList.items[i])).y;
				else if (((HLPoint)(pointList.items[i])).y>maxy)
					maxy=((HLPoint)(pointList.items[i])).y;
			
			// 逐行扫描，求出每条边与当前行的交点
			for (y=miny; y<=maxy; y++)
			{
				ints=0; 
				for (i=0;i<nPoints;i++)
				{
					int ind1,ind2;
					// Index 0 pairs the last point with the first, which closes the polygon.
					if (i==0)
					{
						ind1=nPoints-1;
						ind2=0;
					}
					else
					{
						ind1=i-1;
						ind2=i;
					}
					int y1=((HLPoint)(pointList.items[ind1])).y;
					int y2=((HLPoint)(pointList.items[ind2])).y;
					int x1,x2;
					// Reorders each edge so that y1 < y2; horizontal edges give no crossing.
					if (y1<y2)
					{
						x1=((HLPoint)(pointList.items[ind1])).x;
						x2=((HLPoint)(pointList.items[ind2])).x;
					}
					else if (y1>y2)
					{
						y2=((HLPoint)(pointList.items[ind1])).y;
						y1=((HLPoint)(pointList.items[ind2])).y;
						x2=((HLPoint)(pointList.items[ind1])).x;
						x1=((HLPoint)(pointList.items[ind2])).x;
					}
					else continue;
					
					// The half-open range [y1, y2) counts a vertex shared by two edges only once,
					// and only on the last row is the top end taken instead. Example: for the
					// triangle (0,0), (4,0), (0,4), row 2 gives crossings 0 and (2-0)*(0-4)/4+4 =
					// 2, so (1,2) is inside.
					if ( (y>=y1) && (y<y2) )
						polyInts[ints++]=(y-y1)*(x2-x1)/(y2-y1)+x1;
					else if ( (y==maxy) && (y>y1) && (y<=y2) )
						polyInts[ints++]=(y-y1)*(x2-x1)/(y2-y1)+x1;
				}
				// Bubble sorts the crossings into ascending order, so that consecutive pairs form
				// spans.
				for(i=ints; --i>=0;)
					for(j=0;j<i;j++)
						if (polyInts[j]>polyInts[j+1]) { T=polyInts[j];  polyInts[j]=polyInts[j+1];  polyInts[j+1]=T; }

				for(i=0; i<ints; i+=2)
				{
					if (pointY == y)
						if (pointX>=polyInts[i] && pointX<=polyInts[i+1])
							return true;
				}
			}
		}
		return false;
	}
	
	// 平面矩形触碰
	public static boolean RectTouchRect(int x0, int y0, int width0,int height0, int x1, int y1, int width1,int height1){
		// Sizes of zero or less never touch. The comparisons are strict, so sharing a border is
		// not touching: x0=0 with width0=10 against x1=10 gives 10<10, which is false.
		return width0>0 && height0>0 && width1>0 && height1>0 && x0<x1+width1 && x1<x0+width0 && y0<y1+height1 && y1<y0+height0;
	}
	
	// 立体矩形触碰
	public static boolean CuboidTouchCuboid(int x0, int y0,int z0, int width0,int height0,int lenth0, int x1, int y1, int z1,  int width1,int height1,int lenth1){
		// Adds the same strict overlap test on z, using the lengths, ahead of the 2D test.
		return lenth0>0 && lenth1>0 && z0<z1+lenth1 && z1<z0+lenth0 && RectTouchRect(x0, y0, width0, height0, x1, y1, width1, height1);
	}
	
	//矩形触碰线段
	public static boolean RectTouchLine(int rectX,int rectY,int rectWidth,int rectHeight, int lineX0,int lineY0,int lineX1,int lineY1){
		// First rejects using the segment's bounding box, made inclusive by adding 1. The segment
		// then touches if either end lies inside the rectangle or it crosses one of the four
		// edges, which are drawn on the last pixel row and column.
		return 
				RectTouchRect(rectX, rectY, rectWidth, rectHeight, lineX0<=lineX1?lineX0:lineX1, lineY0<=lineY1?lineY0:lineY1, Math.abs(lineX0-lineX1)+1, Math.abs(lineY0-lineY1)+1)
				&& (RectTouchPoint(rectX, rectY, rectWidth, rectHeight, lineX0,lineY0)
				|| RectTouchPoint(rectX, rectY, rectWidth, rectHeight, lineX1,lineY1)
				|| LineTouchLine(rectX, rectY, rectX+rectWidth-1, rectY, lineX0,lineY0, lineX1,lineY1)
				|| LineTouchLine(rectX, rectY, rectX, rectY+rectHeight-1, lineX0,lineY0, lineX1,lineY1)
				|| LineTouchLine(rectX+rectWidth-1, rectY, rectX+rectWidth-1, rectY+rectHeight-1, lineX0,lineY0, lineX1,lineY1)
				|| LineTouchLine(rectX, rectY+rectHeight-1, rectX+rectWidth-1, rectY+rectHeight-1, lineX0,lineY0, lineX1,lineY1));
	}
	//检查点与矩形触碰
	public static boolean RectTouchPoint(int rectX,int rectY,int rectWidth,int rectHeight, int x, int y){
		// Turns the size into an inclusive last pixel: a 10-wide rectangle at x=0 covers x 0 to 9.
		return RectTouchPoint1(rectX, rectY, rectX+rectWidth-1, rectY+rectHeight-1, x, y);
	}
	public static boolean RectTouchPoint1(int rectX0,int rectY0,int rectX1,int rectY1, int x, int y){
		return x>=rectX0 && x<=rectX1 && y>=rectY0 && y<=rectY1;
	}
	
	//线段触碰线段
	static int cw_test(int ax, int ay, int bx, int by, int cx, int cy){
		// Compares the two products of the offsets b-a and c-a. Equal products mean a, b and c are
		// collinear, and 1 or 2 tell the two turning directions apart. The products must fit in an
		// int.
		int	v1 = (by - ay) * (cx - ax),	v2 = (cy - ay) * (bx - ax);

		if(v1 == v2) return 0;
		else if(v1 < v2) return 1;
		else return 2;
	}

	/**
	 * Tests whether x lies between a and b inclusive, with a and b in either order.
	 */
	static boolean bound(int x, int a, int b){	return (a <= x && x <= b) || (a >= x && x >= b);}

	static boolean bound_inside(int x, int y, int ax, int ay, int bx, int by){return bound(x, ax, bx) && bound(y, ay, by);}

	public static boolean LineTouchLine(int line0X0,int line0Y0,int line0X1,int line0Y1,int line1X0,int line1Y0,int line1X1,int line1Y1){
		int t1 = cw_test(line0X0,line0Y0,line1X0,line1Y0,line1X1,line1Y1), 
				t2 = cw_test(line0X1,line0Y1,line1X0,line1Y0,line1X1,line1Y1), 
				t3 = cw_test(line1X0,line1Y0,line0X0,line0Y0,line0X1,line0Y1), 
				t4 = cw_test(line1X1,line1Y1,line0X0,line0Y0,line0X1,line0Y1);

		// One value of 1 and one of 2 OR together to 3, so the first clause means each segment's
		// ends lie on opposite sides of the other segment's line. The other clauses accept an
		// endpoint that is collinear with the other segment and inside its bounding box.
		return 	(3 == (t1|t2) && 3 == (t3|t4)) || 
				(t1 == 0 && bound_inside(line0X0,line0Y0, line1X0,line1Y0,line1X1,line1Y1)) ||
				(t2 == 0 && bound_inside(line0X1,line0Y1,line1X0,line1Y0,line1X1,line1Y1)) ||
				(t3 == 0 && bound_inside(line1X0,line1Y0,line0X0,line0Y0,line0X1,line0Y1)) ||
				(t4 == 0 && bound_inside(line1X1,line1Y1,line0X0,line0Y0,line0X1,line0Y1));
	}
	//线段触碰点
	public static boolean LineTouchPoint(int lineX0,int lineY0,int lineX1,int lineY1, int x, int y){
		// Requires HLMath.vectorMul of the offsets from the start point to be zero, and the point
		// to lie inside the segment's inclusive bounding box.
		return (HLMath.vectorMul(HLMath.vectorSub(x, y, lineX0, lineY0), HLMath.vectorSub(lineX1, lineY1, lineX0, lineY0)) == 0)
				&& Math.min(lineX0, lineX1) <= x && Math.max(lineX0, lineX1) >= x && Math.min(lineY0, lineY1) <= y && Math.max(lineY0, lineY1) >= y;
	}
	//点触碰点
	public static boolean PointTouchPoint(int x0, int y0, int x1, int y1){
		return x0 == x1 && y0 == y1;
	}
	
	// **************************static END***********************************

	
	void LoadFromFile(HLStageLoadInfo worldNeedLoader, boolean is3D) {
		// When cd.cfg yields no data, slot 0 keeps its previous list. Mask and positions are read
		// signed and sizes unsigned, with the field widths taken from worldNeedLoader.
		HLFile file = new HLFile();
		file.Load1("cd.cfg");
		if(file.data != null) {
			int tempCount = file.ReadUIntByByteCount(worldNeedLoader.CDTypeByteCount);
			HLList cdGroup = new HLList(tempCount);
			items[0] = cdGroup;
			for(int i=0; i<tempCount; i++) {
				HLCD cd = new HLCD();
				cdGroup.items[i] = cd;
				cd.mask = file.ReadIntByByteCount(worldNeedLoader.CDMaskByteCount);
				cd.x = (short)file.ReadIntByByteCount(worldNeedLoader.CDAttributeByteCount);
				cd.y = (short)file.ReadIntByByteCount(worldNeedLoader.CDAttributeByteCount);
				// z and length are present in the file only when is3D is true; otherwise they stay
				// as HLCD sets them.
				if(is3D) cd.z = (short)file.ReadIntByByteCount(worldNeedLoader.CDAttributeByteCount);
				cd.width = (short)file.ReadUIntByByteCount(worldNeedLoader.CDAttributeByteCount);
				cd.height = (short)file.ReadUIntByByteCount(worldNeedLoader.CDAttributeByteCount);
				if(is3D) cd.length = (short)file.ReadUIntByByteCount(worldNeedLoader.CDAttributeByteCount);
			}
		}
	}
	
	void RefreshTransInWorld(int gridWidth, int gridHeight) {
		// An empty slot 0 leaves slots 1 to 7 unchanged. The pivot is the grid centre found by
		// shifting, so gridWidth 33 gives 16.
		if(((HLList)items[0]).items.length > 0) {
			HLList cdGroup = (HLList)items[0];
			for(int i=1; i<8; i++) {
				items[i] = HLCDGroupAllTrans.GetTransCDGroup(cdGroup, i, gridWidth>>1, gridHeight>>1, false);
			}
		}
	}

	void LoadFromSpriteFile(HLSpriteLoadInfo spriteNeedLoader, HLFile file) {
		// Slot 0 is replaced even when the count is zero.
		int tempCount = file.ReadUIntByByteCount(spriteNeedLoader.SpriteCDCountByteCount);
		HLList cdGroup = new HLList(tempCount);
		if(tempCount > 0){
			for(int i=0;i<tempCount;i++)
			{
				HLCD cd = new HLCD();
				cdGroup.items[i] = cd;
				int[] values = new int[7];
				// The values arrive in the order mask, x, y, z, width, height, length. The first
				// four pass through AdjustValue with their bit counts, and the sizes are used as
				// read.
				HLWorldObjectLoader.LoadValuesByLoader(values, spriteNeedLoader.spriteCDLoader, file);
				cd.mask = HLWorldObjectLoader.AdjustValue(values[0], spriteNeedLoader.SpriteCDMaskBitCount);
				cd.x = (short)HLWorldObjectLoader.AdjustValue(values[1], spriteNeedLoader.SpriteCDXBitCount);
				cd.y = (short)HLWorldObjectLoader.AdjustValue(values[2], spriteNeedLoader.SpriteCDYBitCount);
				cd.z = (short)HLWorldObjectLoader.AdjustValue(values[3], spriteNeedLoader.SpriteCDZBitCount);
				cd.width = (short)values[4];
				cd.height = (short)values[5];
				cd.length = (short)values[6];
			}
		}
		items[0] = cdGroup;
	}
	
	/**
	 * Must run after LoadFromSpriteFile. A first box with mask -1 keeps every slot untransformed.
	 * Transforms pivot on the origin with symmetryByPixel true, and bit 0 is never read:
	 * transEnable 0b0110 transforms only slots 1 and 2.
	 */
	void RefreshTransInSprite(int transEnable) {
		HLList cdGroup = (HLList)items[0];
		for(int i=1; i<8; i++) {
			// Bit i of transEnable enables transform i. An empty group is shared as is.
			// Disabled slots share the same list object as slot 0, so edits to it show in every
			// such slot.
			if((1 << i & transEnable) != 0 && cdGroup.items.length > 0 && ((HLCD)cdGroup.items[0]).mask!=-1) {
				items[i] = HLCDGroupAllTrans.GetTransCDGroup(cdGroup, i, 0, 0, true);
			}else {
				items[i] = cdGroup;
			}
		}
	}
	
}
