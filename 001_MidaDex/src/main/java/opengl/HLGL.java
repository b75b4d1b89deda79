/*
 * Wraps two GL state calls with static caches of the last scissor box and blend factors,
 * forwarding to `MidaDexObject.gl` only when an argument differs.
 */
package opengl;

import JalveLix.MidaDexObject;

public class HLGL {
	public static int   oldClipX  = 0,oldClipY = 0,oldClipWidth  = 0,oldClipHeight = 0;
    public static int oldBlendSrc= 0,oldBlendDes= 0; 
	
	public static void glScissor(int x,int y,int width,int height)
	{
		// The cached values start at 0, so a first `glScissor(0,0,0,0)` sends nothing to GL.
		if(x !=oldClipX || y !=oldClipY || width !=oldClipWidth || height !=oldClipHeight)
		{
			MidaDexObject.gl.glScissor(x, y, width, height);
			oldClipX = x;
			oldClipY = y;
			oldClipWidth = width;
			oldClipHeight = height;
		}
	}
	
	public static void glBlendFunc(int src,int des)
	{
		
		if(oldBlendSrc != src || oldBlendDes != des)
		{
			MidaDexObject.gl.glBlendFunc(src, des);
			oldBlendSrc = src;
			oldBlendDes = des;
		}
	}
}
