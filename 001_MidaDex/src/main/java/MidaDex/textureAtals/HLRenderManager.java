/*
 * Turns image draw requests into textured quads and either batches them into reusable
 * HLRenderAtlas slots or draws one at once. Each AddImage computes four corners, UVs and a color
 * into shared static arrays and picks a blend mode from the alpha. It then appends to the current
 * slot, moving to a new slot whenever the texture, blend mode or clip changes. Render draws slots
 * 0..atlasPos in order and then clears the counters for the next frame, while RenderImage skips
 * batching and draws immediately. The static scratch arrays and matrix are shared by all calls, so
 * calls must not overlap.
 */
package MidaDex.textureAtals;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.base.HLRectangle;

import android.graphics.Matrix;

import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import opengl.BufferUtil;
import opengl.HLFastFloatBuffer;

public class HLRenderManager
{
	
	public static HLRenderManager renderManager = new HLRenderManager();
	/**
	 * Scratch state reused by every call: point1o..point4o hold the corners before the transform,
	 * point1..point4 after it.
	 */
	static Matrix matrix = new Matrix();
	static float[] point1 = new float[]{0,0};
	static float[] point2 = new float[]{0,0};
	static float[] point3 = new float[]{0,0};
	static float[] point4 = new float[]{0,0};
	
	static float[] point1o = new float[]{0,0};
	static float[] point2o = new float[]{0,0};
	static float[] point3o = new float[]{0,0};
	static float[] point4o = new float[]{0,0};
	
	//下面的数组只用作存储
	public static float[] verteies = new float[3*4];
	public static float[] coordinates = new float[2*4];
	public static float[] colors = new float[4*4];
	
	public static final boolean IS_USE_BATCH=true;
	
	public static HLFastFloatBuffer verteiesBuffer = new HLFastFloatBuffer(3*4);
	public static HLFastFloatBuffer colorsBuffer = new HLFastFloatBuffer(4*4);
	public static HLFastFloatBuffer coordinatesBuffer = new HLFastFloatBuffer(2*4);
	public static ShortBuffer indices = BufferUtil.sBuffer(1*6);
	static float[] result;
	//构造索引
	static
	{
		for(int i=0;i<1;i++)
		{
			indices.put(6*i+0,(short)(4*i+0));
			indices.put(6*i+1,(short)(4*i+1));
			indices.put(6*i+2,(short)(4*i+2));
			indices.put(6*i+3,(short)(4*i+1));
			indices.put(6*i+4,(short)(4*i+2));
			indices.put(6*i+5,(short)(4*i+3));
		}
	}
	private HLList atlases = new HLList();
	/**
	 * atlasPos is the last slot written this frame, -1 when none; oldIndex is the current slot;
	 * oldName, oldBlendType and oldClip record the current slot's batch state.
	 */
	private int atlasPos = -1;
	int oldName = -1;
	int oldIndex = -1;
	int oldBlendType = HLRenderAtlas.BLEND_TYPE_A;
	int imageCount = 0;
	HLRectangle oldClip= new HLRectangle();
	public HLRenderManager()
	{
		this.atlases = new HLList(1000);
		Clear();
	}
	public void AddImage(GL10 gl, HLImage image, float x, float y, float rotate, boolean flipH,
			float scaleH,float scaleV, int color,HLRectangle clip)
	{
		// Each added image lowers renderCount, which becomes the z of its four vertices, so later
		// images get a smaller z.
		HLGraphics.renderCount -=1;
		float w = image.GetWidth();
        float h = image.GetHeight();
		image.CheckImageLoad(gl);
		matrix.reset();
		// Scales (negated on x for a horizontal flip), rotates in degrees, then translates, so the
		// w×h rectangle centred at the origin ends up centred on (x, y).
		matrix.postScale(flipH?-scaleH:scaleH,scaleV);
		matrix.postRotate(rotate);
		matrix.postTranslate(x,y);
		// E.g. w 40, h 20, no rotation, scale 1, at (100, 50): point1 becomes (80, 40) and point4
		// becomes (120, 60).
		point1o[0] = -w/2;point1o[1] = -h/2;
		point2o[0] = w/2;point2o[1] = -h/2;
		point3o[0] = -w/2;point3o[1] = h/2;
		point4o[0] = w/2;point4o[1] = h/2;
		matrix.mapPoints(point1,point1o);
		matrix.mapPoints(point2,point2o);
		matrix.mapPoints(point3,point3o);
		matrix.mapPoints(point4,point4o);
		int name = image.GetName();
		int blendType;
		// Any alpha below 0xFF needs source-alpha blending; fully opaque colors use BLEND_TYPE_NA.
		if((color&0xFF000000)!=0xFF000000)
		{
			blendType = HLRenderAtlas.BLEND_TYPE_A;
		}
		else
		{
			blendType = HLRenderAtlas.BLEND_TYPE_NA;
		}
		verteies[0] = point1[0];verteies[1] = point1[1];verteies[2] = HLGraphics.renderCount;
		verteies[3] = point2[0];verteies[4] = point2[1];verteies[5] = HLGraphics.renderCount;
		verteies[6] = point3[0];verteies[7] = point3[1];verteies[8] = HLGraphics.renderCount;
		verteies[9] = point4[0];verteies[10] = point4[1];verteies[11] = HLGraphics.renderCount;
		
		coordinates[0] = image.GetMinU();coordinates[1] = image.GetMinV();
		coordinates[2] = image.GetMaxU();coordinates[3] = image.GetMinV();
		coordinates[4] = image.GetMinU();coordinates[5] = image.GetMaxV();
		coordinates[6] = image.GetMaxU();coordinates[7] = image.GetMaxV();
		
		// Maps the ARGB channels to 0..1; e.g. 0x80FFFFFF gives r, g and b of 1 and a of about
		// 0.502.
		float r = ((color>>16)&0xFF)*1.0f/255;
				float g = ((color>>8)&0xFF)*1.0f/255;
						float b = ((color>>0)&0xFF)*1.0f/255;
								float a =((color>>24)&0xFF)*1.0f/255;
		colors[0] = r;colors[1] = g;colors[2] = b;colors[3] = a;
		colors[4] = r;colors[5] = g;colors[6] = b;colors[7] = a;
		colors[8] = r;colors[9] = g;colors[10] = b;colors[11] = a;
		colors[12] = r;colors[13] = g;colors[14] = b;colors[15] = a;
		
		// The first image after Clear uses slot 0 without the change check. oldName is still -1,
		// so the check below empties slot 0 and records its state.
		if(this.oldIndex == -1)
		{//This is the first time
			this.oldIndex = 0;
			this.oldBlendType = blendType;
		}
		else
		{
			// A different texture, blend mode or clip starts a new slot, so each slot is drawn
			// with one texture, blend function and scissor.
			if(this.NeedNewRenderAtlas(name, blendType,clip))
			{
				this.oldIndex++;
			}
		}
		if(this.oldIndex>=this.atlases.Count())
		{//只能数组扩展了
			// Doubles the slot list's count; a slot that is still null is created on first use
			// below.
			this.atlases.SetCount(this.atlases.Count()*2);
		}

		HLRenderAtlas curAtlas = (HLRenderAtlas)this.atlases.GetItem(this.oldIndex);
		if(curAtlas==null)
		{
			curAtlas = new HLRenderAtlas();
			atlases.SetItem(this.oldIndex,curAtlas);
		}
		
		// This is still true after moving to a new slot, because the old state is not yet updated.
		// A reused slot is therefore emptied of last frame's quads before this one is added.
		if(this.NeedNewRenderAtlas(name, blendType,clip))
		{//Reset atlas
			curAtlas.Reset();
			this.oldName = name;
			this.oldBlendType = blendType;
			this.oldClip.x = clip.x;
			this.oldClip.y = clip.y;
			this.oldClip.width = clip.width;
			this.oldClip.height = clip.height;
		}
		curAtlas.name = name;
		curAtlas.blendType = blendType;
		curAtlas.Add(verteies,colors,coordinates);
		curAtlas.isUsed = true;
		// Render draws the slots up to atlasPos.
		this.atlasPos = this.oldIndex;
		
		curAtlas.clip.x = clip.x;
		curAtlas.clip.y = clip.y;
		curAtlas.clip.width = clip.width;
		curAtlas.clip.height = clip.height;

		this.imageCount++;
	}
	private void Clear()
	{
		this.oldName = -1;
		this.oldIndex = -1;
		this.atlasPos = -1;
		this.imageCount = 0;
		for(int i=0;i<=this.atlasPos;i++)
		{
			HLRenderAtlas atlas = (HLRenderAtlas)this.atlases.GetItem(i);
			atlas.Reset();
		}
	}
	/**
	 * Draws the used slots in the order they were filled. Clear then sets oldIndex, oldName and
	 * atlasPos back to -1, so the next frame reuses the same slots from 0.
	 */
	public void Render(HLGraphics g)
	{
		for(int i=0;i<this.atlasPos+1;i++)
		{
			HLRenderAtlas atlas = (HLRenderAtlas)this.atlases.GetItem(i);
			if(atlas!=null&&atlas.isUsed)
			{
				atlas.Render(g.gl);
			}
		}
		Clear();
	}
	/**
	 * Draws one quad at once instead of batching. It uses the same corner, UV and color math as
	 * AddImage, but renderCount is not lowered and the blend function is set directly on gl.
	 */
	public void RenderImage(GL10 gl, HLImage image, float x, float y, float rotate, boolean flipH,
			float scaleH,float scaleV, int color)
	{
		float w = image.GetWidth();
        float h = image.GetHeight();
		image.CheckImageLoad(gl);
		matrix.reset();
		matrix.postScale(flipH?-scaleH:scaleH,scaleV);
		matrix.postRotate(rotate);
		matrix.postTranslate(x,y);
		point1o[0] = -w/2;point1o[1] = -h/2;
		point2o[0] = w/2;point2o[1] = -h/2;
		point3o[0] = -w/2;point3o[1] = h/2;
		point4o[0] = w/2;point4o[1] = h/2;
		
		matrix.mapPoints(point1,point1o);
		matrix.mapPoints(point2,point2o);
		matrix.mapPoints(point3,point3o);
		matrix.mapPoints(point4,point4o);
		image.GetName();
		int blendType;
		if((color&0xFF000000)!=0xFF000000)
		{
			blendType = HLRenderAtlas.BLEND_TYPE_A;
		}
		else
		{
			blendType = HLRenderAtlas.BLEND_TYPE_NA;
		}
		verteies[0] = point1[0];verteies[1] = point1[1];verteies[2] = HLGraphics.renderCount;
		verteies[3] = point2[0];verteies[4] = point2[1];verteies[5] = HLGraphics.renderCount;
		verteies[6] = point3[0];verteies[7] = point3[1];verteies[8] = HLGraphics.renderCount;
		verteies[9] = point4[0];verteies[10] = point4[1];verteies[11] = HLGraphics.renderCount;
		
		coordinates[0] = image.GetMinU();coordinates[1] = image.GetMinV();
		coordinates[2] = image.GetMaxU();coordinates[3] = image.GetMinV();
		coordinates[4] = image.GetMinU();coordinates[5] = image.GetMaxV();
		coordinates[6] = image.GetMaxU();coordinates[7] = image.GetMaxV();
		
		float r = ((color>>16)&0xFF)*1.0f/255;
				float g = ((color>>8)&0xFF)*1.0f/255;
						float b = ((color>>0)&0xFF)*1.0f/255;
								float a =((color>>24)&0xFF)*1.0f/255;
		colors[0] = r;colors[1] = g;colors[2] = b;colors[3] = a;
		colors[4] = r;colors[5] = g;colors[6] = b;colors[7] = a;
		colors[8] = r;colors[9] = g;colors[10] = b;colors[11] = a;
		colors[12] = r;colors[13] = g;colors[14] = b;colors[15] = a;
		
		if(blendType==HLRenderAtlas.BLEND_TYPE_A)
		{//存在透明像素
			gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		else
		{//不存在透明像素
			gl.glBlendFunc(GL10.GL_ONE,GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		// Rewinds the buffers before writing so the data lands at position 0, and again after so
		// GL reads from the start.
		Reset();
		//开始存储到堆缓冲中来
		colorsBuffer.put(colors);
		coordinatesBuffer.put(coordinates);
		verteiesBuffer.put(verteies);
		Reset();
		gl.glBindTexture(GL10.GL_TEXTURE_2D,image.GetName());
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coordinatesBuffer.floatBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verteiesBuffer.floatBuffer);
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorsBuffer.floatBuffer);
		// As a strip, the corners in order top-left, top-right, bottom-left, bottom-right form the
		// quad's two triangles.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP,0,4);
	}
	public static void Reset()
	{
		indices.position(0);
		verteiesBuffer.position(0);
		colorsBuffer.position(0);
		coordinatesBuffer.position(0);
	}
	/**
	 * True when the texture name, blend mode or any clip field differs from the current batch's
	 * recorded state.
	 */
	private boolean NeedNewRenderAtlas(int name, int blendType,HLRectangle clip)
	{
		if(this.oldName != name||blendType!=this.oldBlendType||
				clip.x!=this.oldClip.x||clip.y!=this.oldClip.y||clip.width!=this.oldClip.width||clip.height!=this.oldClip.height)
		{
			return true;
		}
		return false;
	}
	/**
	 * Batches an unrotated w×h quad at (x, y) that shows a clipW×clipH region, offsetX, offsetY
	 * pixels into the image's atlas rectangle. The batching steps match the other AddImage.
	 */
	public void AddImage(GL10 gl, HLImage image, int offsetX, int offsetY,
			int clipW, int clipH, int x, int y, int w, int h, int color,HLRectangle clip)
			{
				HLGraphics.renderCount -=1;
				float w1 = image.GetWidth();
		        float h1 = image.GetHeight();
				image.CheckImageLoad(gl);
				// The matrix is reset to identity, so the corners are copied as given.
				matrix.reset();
				point1o[0] = x;point1o[1] = y;
				point2o[0] = x+w;point2o[1] = y;
				point3o[0] = x;point3o[1] = y+h;
				point4o[0] = x+w;point4o[1] = point3o[1];
				
				matrix.mapPoints(point1,point1o);
				matrix.mapPoints(point2,point2o);
				matrix.mapPoints(point3,point3o);
				matrix.mapPoints(point4,point4o);
				int name = image.GetName();
				int blendType;
				if((color&0xFF000000)!=0xFF000000)
				{
					blendType = HLRenderAtlas.BLEND_TYPE_A;
				}
				else
				{
					blendType = HLRenderAtlas.BLEND_TYPE_NA;
				}
				verteies[0] = point1[0];verteies[1] = point1[1];verteies[2] = HLGraphics.renderCount;
				verteies[3] = point2[0];verteies[4] = point2[1];verteies[5] = HLGraphics.renderCount;
				verteies[6] = point3[0];verteies[7] = point3[1];verteies[8] = HLGraphics.renderCount;
				verteies[9] = point4[0];verteies[10] = point4[1];verteies[11] = HLGraphics.renderCount;
				HLRectangle rect = image.GetImageRect();
				int w0 = image.GetAtlasWidth();
				int h0 = image.GetAtlasHeight();
			
				// E.g. rect.x 64, offsetX 8, clipW 16 and atlas width 256: u runs from 72/256 =
				// 0.28125 to 88/256 = 0.34375.
				coordinates[0] = (rect.x+offsetX)*1.0f/w0;coordinates[1] = (rect.y+offsetY)*1.0f/h0;
				coordinates[2] = (rect.x+offsetX+clipW)*1.0f/w0;coordinates[3] = (rect.y+offsetY)*1.0f/h0;
				coordinates[4] = (rect.x+offsetX)*1.0f/w0;coordinates[5] = (rect.y+offsetY+clipH)*1.0f/h0;
				coordinates[6] = (rect.x+offsetX+clipW)*1.0f/w0;coordinates[7] = (rect.y+offsetY+clipH)*1.0f/h0;
				
				float r = ((color>>16)&0xFF)*1.0f/255;
						float g = ((color>>8)&0xFF)*1.0f/255;
								float b = ((color>>0)&0xFF)*1.0f/255;
										float a =((color>>24)&0xFF)*1.0f/255;
				colors[0] = r;colors[1] = g;colors[2] = b;colors[3] = a;
				colors[4] = r;colors[5] = g;colors[6] = b;colors[7] = a;
				colors[8] = r;colors[9] = g;colors[10] = b;colors[11] = a;
				colors[12] = r;colors[13] = g;colors[14] = b;colors[15] = a;
				
				// Same slot selection as above: a change of texture, blend mode or clip moves to
				// the next slot and empties it.
				if(this.oldIndex == -1)
				{//This is the first time
					this.oldIndex = 0;
					this.oldBlendType = blendType;
				}
				else
				{
					if(this.NeedNewRenderAtlas(name, blendType,clip))
					{
						this.oldIndex++;
					}
				}
				if(this.oldIndex>=this.atlases.Count())
				{//只能数组扩展了
					this.atlases.SetCount(this.atlases.Count()*2);
				}

				HLRenderAtlas curAtlas = (HLRenderAtlas)this.atlases.GetItem(this.oldIndex);
				if(curAtlas==null)
				{
					curAtlas = new HLRenderAtlas();
					atlases.SetItem(this.oldIndex,curAtlas);
				}
				
				if(this.NeedNewRenderAtlas(name, blendType,clip))
				{//Reset atlas
					curAtlas.Reset();
					this.oldName = name;
					this.oldBlendType = blendType;
					this.oldClip.x = clip.x;
					this.oldClip.y = clip.y;
					this.oldClip.width = clip.width;
					this.oldClip.height = clip.height;
				}
				curAtlas.name = name;
				curAtlas.blendType = blendType;
				curAtlas.Add(verteies,colors,coordinates);
				curAtlas.isUsed = true;
				this.atlasPos = this.oldIndex;
				
				curAtlas.clip.x = clip.x;
				curAtlas.clip.y = clip.y;
				curAtlas.clip.width = clip.width;
				curAtlas.clip.height = clip.height;

				this.imageCount++;
			}
}
