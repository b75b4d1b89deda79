/*
 * Maps a rectangular view of a scaled world onto the screen. It sizes and clamps the view against
 * ownerWorldScaled and converts coordinates both ways through the integer ratio
 * scaleNumerator/scaleDenominator. AddSprite culls sprites and sorts them into the spriteGroups
 * lists, and Render draws those lists inside a clip, then paints background strips where the world
 * is smaller than the camera. Screen placement is cached in realXOfScreen/realYOfScreen, so a
 * change to scale, screen position or frame offset needs RefreshRealPos afterwards. The
 * no-argument constructor leaves ownerWorldScaled and spriteGroups null.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLMathFP_H;

public class HLCameraScaled extends MidaDexObject implements HLCameraScaled_H, HLSprite_H, HLWorldScaled_H, HLGraphics_H, HLMathFP_H
{
	/**
	 * Largest allowed yOfWorld/xOfWorld, set by SetSize as world size minus camera size and
	 * floored at 0; SetPos clamps to them.
	 */
	public int maxMoveV;
	public int maxMoveH;
	/**
	 * World coordinates of the view's top-left corner, kept within [0, maxMoveH] x [0, maxMoveV]
	 * by SetPos.
	 */
	public int xOfWorld;
	public int yOfWorld;
	/**
	 * Every scaling step uses integer division, so scaleDenominator must be non-zero, and
	 * ScreenXToWorld/ScreenYToWorld also need a non-zero scaleNumerator.
	 */
	public int scaleNumerator = 1;
	public int scaleDenominator = 1;
	/**
	 * ARGB fill for the strips outside the world area; it is multiplied by color before use.
	 */
	public int backColor = 0xFF000000;
	/**
	 * 摄像机渲染色值。用于作为最终渲染色值与游戏元素的色值进行相乘运算
	 */
	public int color = 0xFFFFFFFF;
	/**
	 * Unscaled offset that centres the world inside the camera when the world is smaller than the
	 * camera on that axis; 0 otherwise.
	 */
	public short xOfFrame;
	public short yOfFrame;
	/**
	 * Camera size as passed to SetSize; showWidth/showHeight are the part the world actually
	 * covers and never exceed the world size.
	 */
	public short width;
	public short height;
	public short showWidth;
	public short showHeight;
	/**
	 * Camera top-left on screen; realXOfScreen/realYOfScreen add the scaled frame offset, and
	 * drawing and conversions use those.
	 */
	public short xOfScreen;
	public short yOfScreen;
	public short realXOfScreen;
	public short realYOfScreen;
	/**
	 * Shake displacement of the last RenderEx call, also read by the coordinate conversions.
	 */
	protected byte shakeOffsetX;
	protected byte shakeOffsetY;

	public byte shakeOffsetMax;
	/**
	 * Counts down from shakeTimerMax, one step per Render call; startDirect flips sign on each
	 * shaking frame.
	 */
	public byte shakeTimer;
	public byte shakeTimerMax;
	public byte startDirect;

	/**
	 * Five draw lists indexed by priority and drawn in order 0 to 4; a 2D world uses only index 3.
	 */
	HLList spriteGroups[];
	HLWorldScaled ownerWorldScaled;
	
	/**
	 * 返回HLCameraScaled类在游戏中所注册的类信息（HLLib库类）
	 * @param classManager 当前游戏的类管理器实例对象
	 * @see HLClassManager
	 * @see HLClass
	 */
	@Override
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(4, 1);
	}	

	/**
	 * Reads a field by index 0 to 21, the numbering SetInt also uses; any other index returns 0.
	 */
	@Override
	public int GetInt(int var)
	{
		int result = 0;
		switch(var)
		{
		case 0:
			result = scaleNumerator;
			break;
		case 1:
			result = scaleDenominator;
			break;
		case 2:
			result = xOfScreen;
			break;
		case 3:
			result = yOfScreen;
			break;
		case 4:
			result = width;
			break;
		case 5:
			result = height;
			break;
		case 6:
			result = showWidth;
			break;
		case 7:
			result = showHeight;
			break;
		case 8:
			result = xOfWorld;
			break;
		case 9:
			result = yOfWorld;
			break;
		case 10:
			result = xOfFrame;
			break;
		case 11:
			result = yOfFrame;
			break;
		case 12:
			result = realXOfScreen;
			break;
		case 13:
			result = realYOfScreen;
			break;
		case 14:
			result = maxMoveH;
			break;
		case 15:
			result = maxMoveV;
			break;
		case 16:
			result = backColor;
			break;
		case 17:
			result = color;
			break;		
		case 18:
			result = shakeOffsetMax;
			break;		
		case 19:
			result = shakeTimerMax;
			break;		
		case 20:
			result = shakeTimer;
			break;		
		case 21:
			result = startDirect;
			break;		
		}
		
		return result;
	}	
	
	/**
	 * Writes by the same indices; short and byte fields keep only the low bits, unknown indices
	 * are ignored, and RefreshRealPos is not called.
	 */
	@Override
	public void SetInt(int var, int value)
	{
		switch(var)
		{
		case 0:
			scaleNumerator = value;
			break;
		case 1:
			scaleDenominator = value;
			break;
		case 2:
			xOfScreen = (short)value;
			break;
		case 3:
			yOfScreen = (short)value;
			break;
		case 4:
			width = (short)value;
			break;
		case 5:
			height = (short)value;
			break;
		case 6:
			showWidth = (short)value;
			break;
		case 7:
			showHeight = (short)value;
			break;
		case 8:
			xOfWorld = value;
			break;
		case 9:
			yOfWorld = value;
			break;
		case 10:
			xOfFrame = (short)value;
			break;
		case 11:
			yOfFrame = (short)value;
			break;
		case 12:
			realXOfScreen = (short)value;
			break;
		case 13:
			realYOfScreen = (short)value;
			break;
		case 14:
			maxMoveH = value;
			break;
		case 15:
			maxMoveV = value;
			break;
		case 16:
			backColor = value;
			break;
		case 17:
			color = value;
			break;		
		case 18:
			shakeOffsetMax = (byte)value;
			break;		
		case 19:
			shakeTimerMax = (byte)value;
			break;		
		case 20:
			shakeTimer = (byte)value;
			break;		
		case 21:
			startDirect = (byte)value;
			break;		
		}

	}
	
	/**
	 * 初始化HLCameraScaled对象
	 */
	public HLCameraScaled()
	{
		
	}
	
	/**
	 * Binds the camera to its world and creates empty lists; size stays 0 until SetSize runs.
	 */
	public HLCameraScaled(HLWorldScaled ownerWorld)
	{
		ownerWorldScaled = ownerWorld;
		ClearSprite();
	}
	
	public void SetScale(int n , int d)
	{
		scaleNumerator = n;
		scaleDenominator = d;
		RefreshRealPos();
	}

	void ClearSprite()
	{
		spriteGroups = new HLList[5];
		for(int i=0;i<spriteGroups.length;i++)
			spriteGroups[i] = new HLList();
	}
	
	/**
	 * Sets onScreen either way and inserts only visible sprites.
	 */
	void AddSprite(HLSprite sprite)
	{
		if(IsSpriteOut(sprite))
			sprite.onScreen = false;
		else
		{
			sprite.onScreen = true;
			if(!ownerWorldScaled.WORLD_IS_3D)
			{
				// 2D: list 3 is kept in ascending pri order, and a sprite goes before the first
				// entry of equal or higher pri, so pris [1,3,5] plus a new 3 give [1,3(new),3,5].
				HLList list = spriteGroups[3];				
				int insertPos = list.items.length;
				for(int r=0;r<insertPos;r++)
				{					
					if(sprite.pri<=((HLSprite)list.items[r]).pri)
					{
						insertPos = r;
						break;
					}
				}
				list.Insert(insertPos, sprite);
			}
			else
			{
				// 3D: pri selects the list and must be 0 to 4; only list 2 is sorted, by ascending
				// yFP, so sprites with larger yFP draw later.
				int priority = sprite.pri;				
				HLList list = spriteGroups[priority];				
				int insertPos = list.items.length;
				
				if(priority==2)
				{
					for(int r=0;r<insertPos;r++)
					{					
						if(sprite.yFP<=((HLSprite)list.items[r]).yFP)
						{
							insertPos = r;
							break;
						}
					}
				}
				
				list.Insert(insertPos, sprite);
			}
		}
	}
	
	/**
	 * Hidden sprites and sprites whose area does not overlap the view are out, and touching edges
	 * count as out: a right edge equal to xOfWorld is culled. The 3D branch subtracts z from y.
	 */
	public boolean IsSpriteOut(HLSprite sprite)
	{
		boolean is = false;
		if(!ownerWorldScaled.WORLD_IS_3D)
		{
			if(!sprite.visibled
			|| (sprite.x+sprite.area.x)>=(xOfWorld+showWidth)
			|| (sprite.x+sprite.area.x+sprite.area.width)<=xOfWorld
			|| (sprite.y+sprite.area.y)>=(yOfWorld+showHeight)
			|| (sprite.y+sprite.area.y+sprite.area.height)<=yOfWorld)
				is=true;						
		}
		else
		{
			if( !sprite.visibled
			|| (sprite.x+sprite.area.x)>=(xOfWorld+showWidth)
			|| (sprite.x+sprite.area.x+sprite.area.width)<=xOfWorld
			|| (sprite.y-sprite.z+sprite.area.y)>=(yOfWorld+showHeight)
			|| (sprite.y-sprite.z+sprite.area.y+sprite.area.height)<=yOfWorld)
				is=true;							
		}
		return is;
	}
	
	/**
	 * Scale, screen position, colours and shake are kept, and realXOfScreen/realYOfScreen are not
	 * refreshed.
	 */
	void Clear()
	{
		ClearSprite();
		width = 0;
		height = 0;
		showWidth = 0;
		showHeight = 0;
		xOfWorld = 0;
		yOfWorld = 0;
		maxMoveH = 0;
		maxMoveV = 0;
		xOfFrame = 0;
		yOfFrame = 0;		
	}

	public void SetPosOfScreen(int x, int y)
	{
		xOfScreen = (short)x;
		yOfScreen = (short)y;
		RefreshRealPos();
	}
	
	/**
	 * The sums are stored as shorts and wrap outside -32768..32767.
	 */
	public void MoveOfScreen(int x, int y)
	{
		xOfScreen += x;
		yOfScreen += y;
		RefreshRealPos();
	}
	
	/**
	 * xOfScreen 10, xOfFrame 20 and scale 2/1 give realXOfScreen 10+40=50.
	 */
	public void RefreshRealPos()
	{
		realXOfScreen = (short)(xOfScreen+(xOfFrame*scaleNumerator/scaleDenominator));
		realYOfScreen = (short)(yOfScreen+(yOfFrame*scaleNumerator/scaleDenominator));		
	}
	
	/**
	 * With realXOfScreen 50, xOfWorld 100, no shake and scale 2/1, world x 130 maps to
	 * 50+30*2=110.
	 */
	public int WorldXToScreen(int x)
	{
		return realXOfScreen+(shakeOffsetX-xOfWorld+x)*scaleNumerator/scaleDenominator;
	}
	
	public int WorldYToScreen(int y)
	{
		return realYOfScreen+(shakeOffsetY-yOfWorld+y)*scaleNumerator/scaleDenominator;		
	}
	
	/**
	 * Inverse of WorldXToScreen: 110 maps back to (110-50)*1/2+100=130. With ratios that don't
	 * divide evenly, truncation can keep round trips from matching.
	 */
	public int ScreenXToWorld(int x)
	{
		return (x-realXOfScreen)*scaleDenominator/scaleNumerator+xOfWorld-shakeOffsetX;
	}
	
	public int ScreenYToWorld(int y)
	{
		return (y-realYOfScreen)*scaleDenominator/scaleNumerator+yOfWorld-shakeOffsetY;
	}

	/**
	 * A camera 240 wide on a world 200 wide gets showWidth 200, maxMoveH 0 and xOfFrame
	 * (40>>1)=20, which centres the world. A narrower camera gets xOfFrame 0 and can scroll by the
	 * difference. The vertical axis works the same way.
	 */
	public void SetSize(int _width, int _height)
	{
		ClearSprite();
		width = (short)_width;
		height = (short)_height;		
		showWidth = (short)Math.min(_width,ownerWorldScaled.width);
		showHeight = (short)Math.min(_height,ownerWorldScaled.height);		
		maxMoveH = ownerWorldScaled.width-_width;		
		if(maxMoveH<0)
		{
			xOfFrame = (short)(-maxMoveH>>1);
			maxMoveH = 0;
		}
		else
			xOfFrame = 0;
		
		maxMoveV = ownerWorldScaled.height-_height;
		if(maxMoveV<0)
		{
			yOfFrame = (short)(-maxMoveV>>1);
			maxMoveV = 0;
		}
		else
			yOfFrame = 0;
		RefreshRealPos();
	}
	
	/**
	 * With maxMoveH 300, vX 350 becomes 300 and vX -5 becomes 0.
	 */
	public void SetPos(int vX , int vY)
	{
		if(vX<=0)
			vX = 0;
		else if(vX>maxMoveH)
			vX = maxMoveH;
		if(vY<=0)
			vY = 0;
		else if(vY>maxMoveV)
			vY = maxMoveV;
		if(vX!=xOfWorld || vY!=yOfWorld)
		{
			xOfWorld = vX;
			yOfWorld = vY;
		}
	}
	
	public void Move(int dx , int dy)
	{
		SetPos(xOfWorld+dx,yOfWorld+dy);
	}
	
	/**
	 * Because of SetPos clamping, a point near a world edge ends up off-centre.
	 */
	public void  SetCenter(int vX , int vY)
	{
		SetPos(vX-(showWidth>>1), vY-(showHeight>>1));
	}
	
	/**
	 * Each axis passes the current centre, the target, the percentage, Integer.MAX_VALUE and the
	 * minimum to HLMath.GetPosBuffer, and the result still goes through SetPos clamping.
	 */
	public void SetCenterBufferEX(int vX , int vY , int percentX , int percentY , int minX , int minY)
	{
		SetCenter
		(
			HLMath.GetPosBuffer(CenterX() , vX , percentX , Integer.MAX_VALUE , minX),
			HLMath.GetPosBuffer(CenterY() , vY , percentY , Integer.MAX_VALUE , minY)
		);
	}
	
	public void SetCenterBuffer(int vX , int vY , int percentX , int percentY)
	{
		SetCenterBufferEX(vX , vY , percentX , percentY , 1 , 1);
	}
	
	public int CenterX()
	{
		return (xOfWorld+(showWidth>>1));		
	}
	
	public int CenterY()
	{
		return (yOfWorld+(showHeight>>1));
	}
	
	public boolean IsOnPos(int vX , int vY)
	{
		return (xOfWorld==vX && yOfWorld==vY);
	}
	
	/**
	 * Per axis, true at the position SetCenter aims for, or when that position lies past an edge
	 * and the view is pinned there. A target near x=0 counts once xOfWorld is 0.
	 */
	public boolean IsOnCenter(int vX ,int vY)
	{
		int x = (vX-(showWidth>>1));
		int y = (vY-(showHeight>>1));
		return 	(xOfWorld==x||(x<=0&&xOfWorld==0)||((x+showWidth)>=ownerWorldScaled.width&&(xOfWorld+showWidth)==ownerWorldScaled.width))
			&&
				(yOfWorld==y||(y<=0&&yOfWorld==0)||((y+showHeight)>=ownerWorldScaled.height&&(yOfWorld+showHeight)==ownerWorldScaled.height));		
	}
	
	/**
	 * Lists with an index inside SPRITE_PRI_START..SPRITE_PRI_END inclusive are drawn. The clip is
	 * restored first so the border strips can be drawn outside it.
	 */
	public void RenderEx(HLGraphics g , int shakeOffX , int shakeOffY)
	{
		shakeOffsetX = (byte)shakeOffX;
		shakeOffsetY = (byte)shakeOffY;
		
		g.StoreClip();
		g.ClipRect(realXOfScreen,  realYOfScreen,  showWidth*scaleNumerator/scaleDenominator, showHeight*scaleNumerator/scaleDenominator);
		
		if(ownerWorldScaled.SPRITE_PRI_START<=0 && 0<=ownerWorldScaled.SPRITE_PRI_END)
			RenderSprites(g , 0);
		if(ownerWorldScaled.SPRITE_PRI_START<=1&&1<=ownerWorldScaled.SPRITE_PRI_END)
			RenderSprites(g , 1);
		if(ownerWorldScaled.SPRITE_PRI_START<=2&&2<=ownerWorldScaled.SPRITE_PRI_END)
			RenderSprites(g , 2);
		if(ownerWorldScaled.SPRITE_PRI_START<=3&&3<=ownerWorldScaled.SPRITE_PRI_END)
			RenderSprites(g , 3);
		if(ownerWorldScaled.SPRITE_PRI_START<=4&&4<=ownerWorldScaled.SPRITE_PRI_END)
			RenderSprites(g , 4);

		g.RestoreClip();

		int tempBackColor = HLGraphics.ColorMultiply(color,backColor);
		
		// The two calls fill the left and right margins, xOfFrame wide on the left and the rest of
		// the width on the right; the next block fills the top and bottom margins the same way.
		if(showWidth<width)
		{
			g.FillRect(xOfScreen, realYOfScreen, xOfFrame*scaleNumerator/scaleDenominator, (height-yOfFrame)*scaleNumerator/scaleDenominator, tempBackColor);
			g.FillRect(realXOfScreen+showWidth*scaleNumerator/scaleDenominator, yOfScreen, (width-xOfFrame-showWidth)*scaleNumerator/scaleDenominator, (yOfFrame+showHeight)*scaleNumerator/scaleDenominator, tempBackColor);
		}
		
		if(showHeight<height)
		{
			g.FillRect(xOfScreen, yOfScreen, (xOfFrame+showWidth)*scaleNumerator/scaleDenominator, (yOfFrame)*scaleNumerator/scaleDenominator, tempBackColor);
			g.FillRect(realXOfScreen, realYOfScreen+showHeight*scaleNumerator/scaleDenominator, (width-xOfFrame)*scaleNumerator/scaleDenominator, (height-yOfFrame-showHeight)*scaleNumerator/scaleDenominator, tempBackColor);		
		}		
	}
	
	/**
	 * An even startDirect (UP -2, DOWN 2) shakes on y and an odd one (LEFT -1, RIGHT 1) on x. A
	 * shake started with time 6 lasts 6 calls.
	 */
	public void Render(HLGraphics g)
	{
		if(shakeTimer>0)
		{
			int off = HLMath.GetShakePos(shakeOffsetMax , startDirect , shakeTimerMax , shakeTimer);

			if(startDirect%2 == 0)
				RenderEx(g , 0 , off);
			else
				RenderEx(g , off , 0);
			
			shakeTimer--;
			startDirect = (byte)-startDirect;			
		}
		else
			RenderEx(g , 0 , 0);
	}

	/**
	 * The camera tint applies only for this draw: each sprite's colour is restored afterwards, so
	 * repeated renders don't compound it.
	 */
	void RenderSprites(HLGraphics g, int priority)
	{
		HLList list = spriteGroups[priority];
		for(int i=0;i<list.items.length;i++)
		{
			HLSprite sprite = (HLSprite)list.items[i];
			int oldColor = sprite.color;
			
			// 应用当前摄像机所存在的（渲染）色值调整
			if(this.color!=0xFFFFFFFF)
				sprite.color = HLGraphics.ColorMultiply(oldColor, this.color);
			
			if(ownerWorldScaled.WORLD_IS_3D)
				sprite.RenderScale3D(g , realXOfScreen , realYOfScreen , xOfWorld-shakeOffsetX , yOfWorld-shakeOffsetY , scaleNumerator , scaleDenominator);
			else
				sprite. RenderScale2D(g , realXOfScreen , realYOfScreen , xOfWorld-shakeOffsetX , yOfWorld-shakeOffsetY , scaleNumerator , scaleDenominator);
			
			sprite.color = oldColor;
		}
	}
	
	/**
	 * All values are stored as bytes, so they wrap outside -128..127.
	 */
	public void StartShake(int direct  , int offsetMax , int shakeTime)
	{
		startDirect = (byte)direct;
		shakeOffsetMax = (byte)offsetMax;
		shakeTimerMax = (byte)shakeTime;
		shakeTimer = shakeTimerMax;		
	}
}
