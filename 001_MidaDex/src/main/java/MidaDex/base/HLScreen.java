/*
 * Keeps the real screen size in static fields and maps it to a logical size. The logical height is
 * 320 or 384, and the logical width follows the real aspect ratio.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLScreen extends MidaDexObject {
	public HLClass GetClass(HLClassManager m){
		return m.GetLibClass(1, 23);
	}
	public static int width;
	public static int height;
	
	public static void SetScreenSize(int w,int h)
	{
		width=w;
		height=h;
		
		HLUtil.DebugPrintln("屏幕尺寸：width:"+width+" height:"+height);
		
	}
	public static int Width()
	{
		// Rounds up, so a 480x800 screen gives (480*384+799)/800 = 231. SetScreenSize must run
		// first, because a zero height divides by zero.
		return is240x320Game?240:(width*Height()+height-1)/height;
		
	}
	public static int Height()
	{
		// A real height above 720 switches the logical height to 384.
		return is240x320Game?320:height>720?384:320;
	}
	public static int RealWidth()
	{
		return width;
		
	}
	public static int RealHeiht()
	{
		return height;
	}
	public static float hdScale()
	{
		return height/320.0f;
	}
	public static void SetOrientationEnable(int  flag)
	{
		
	}
	public static boolean IsSupportOrientation(int value) 
	{
		return true;
	}
	public static void SetCurOrientation(int value) {
	}
	public static int GetCurOrientation() 
	{
		return 0;
	}

}
