/*
 * Collects quads that share one texture and blend mode into float buffers and draws them in one
 * indexed call. Add appends a quad's four xyz vertices, RGBA colors and UVs, doubling capacity
 * when full. Reset empties the batch for reuse. Render sets the scissor, blend function and
 * texture, then draws count*6 indices, two triangles per quad.
 */
package MidaDex.textureAtals;

import JalveLix.HLObject;

import MidaDex.base.HLRectangle;
import MidaDex.base.HLScreen;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import opengl.BufferUtil;
import opengl.HLFastFloatBuffer;
import opengl.HLGL;

public class HLRenderAtlas extends HLObject
{
	public int name;
	public HLFastFloatBuffer verteies;
	public HLFastFloatBuffer coordinates;
	public HLFastFloatBuffer colors;
	public static int MAX_IMAGE_COUNT = 100;
	public static int BLEND_TYPE_A=0;
	public static int BLEND_TYPE_NA=1;
	public int size = MAX_IMAGE_COUNT;
	public int count;
	public int blendType;
	public boolean isUsed=false;
	public ShortBuffer indices;
	
	HLRectangle clip = new HLRectangle(0,0,HLScreen.Width(),HLScreen.Height());
	public HLRenderAtlas()
	{
		initSize(this.size);
	}
	public void initSize(int size)
	{
		// Per quad: 4 vertices of 3 floats (12), 4 RGBA colors (16) and 4 UV pairs (8).
		verteies = new HLFastFloatBuffer(size*6*2);
		colors = new HLFastFloatBuffer(size*4*4);
		coordinates = new HLFastFloatBuffer(size*4*2);
		count = 0;
		//构造索引
		indices = BufferUtil.sBuffer(size*6);
		// Quad i owns vertices 4i..4i+3 and is drawn as triangles (0,1,2) and (1,2,3). Its corners
		// are ordered top-left, top-right, bottom-left, bottom-right.
		for(int i=0;i<size;i++)
		{
			indices.put(6*i+0,(short)(4*i+0));
			indices.put(6*i+1,(short)(4*i+1));
			indices.put(6*i+2,(short)(4*i+2));
			indices.put(6*i+3,(short)(4*i+1));
			indices.put(6*i+4,(short)(4*i+2));
			indices.put(6*i+5,(short)(4*i+3));
		}
	}
	public void DoubleSize()
	{
		size *= 2;
		verteies.DoubleSize();
		colors.DoubleSize();
		coordinates.DoubleSize();
		indices = BufferUtil.sBuffer(size*6);
		for(int i=0;i<size;i++)
		{
			indices.put(6*i+0,(short)(4*i+0));
			indices.put(6*i+1,(short)(4*i+1));
			indices.put(6*i+2,(short)(4*i+2));
			indices.put(6*i+3,(short)(4*i+1));
			indices.put(6*i+4,(short)(4*i+2));
			indices.put(6*i+5,(short)(4*i+3));
		}
	}
	public void Reset()
	{
		isUsed = false;
		verteies.position(0);
		colors.position(0);
		coordinates.position(0);
		indices.position(0);
		count = 0;
	}
	public void Add(float[] vertext,float[] color,float[] coordinate)
	{
		// count rises first, so the 101st quad in a 100-quad batch doubles capacity before its
		// data is written.
		this.count++;
		if(this.count>size)
		{
			DoubleSize();
		}
		
		verteies.put(vertext);
		colors.put(color);
		coordinates.put(coordinate);
	}
	public void Render(GL10 gl)
	{
		gl.glLoadIdentity();
		// Clip is in logical screen units; sx is clamped to at least 1 but sy is not.
		float sx = HLScreen.RealWidth()*1.0f/HLScreen.Width();
		float sy = HLScreen.RealHeiht()*1.0f/HLScreen.Height();
		if(sx<1)
		{
			sx = 1;
		}
		//裁剪区域
		HLGL.glScissor((int)(clip.x*sx),(int)((HLScreen.Height()-clip.y-clip.height)*sy),(int) (clip.width*sx),(int) (clip.height*sy));
		if(this.blendType == BLEND_TYPE_A)
		{
			HLGL.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		else
		{
			HLGL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D,this.name);
		// Positions go back to 0 so GL reads each buffer from its start.
		this.verteies.position(0);
		this.colors.position(0);
		this.coordinates.position(0);
		this.indices.position(0);
		FloatBuffer buffer1 = this.verteies.floatBuffer;
		FloatBuffer coordinates = this.coordinates.floatBuffer;
		FloatBuffer colors = this.colors.floatBuffer;
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coordinates);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, buffer1);
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors);
        gl.glDrawElements(GL10.GL_TRIANGLES,this.count*6,GL10.GL_UNSIGNED_SHORT,this.indices);
	}
	public boolean IsEquel(int name,int blendType)
	{
		if(this.name==name&&this.blendType==blendType)
		{
			return true;
		}
		return false;
	}
	
}
