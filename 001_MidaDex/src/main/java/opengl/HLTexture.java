/*
 * Builds GL textures from a Bitmap or from encoded image bytes. A Bitmap is padded to power-of-two
 * sides, capped at 1024, and uploaded at once. Byte data is queued with the renderer, whose GL
 * thread later calls `loadTexture` to decode and upload it. `maxS` and `maxT` record how much of
 * the padded texture holds the image. A finalized instance queues its name for deletion.
 */
package opengl;

import JalveLix.MidaDexObject;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLUtils;
import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

public class HLTexture extends MidaDexObject
{

	
	private static int nameCount = -1;
	
	public int width;
	public int height;
	
	public int realWidth;
	public int realHeight;
	public float maxS;
	public float maxT;
	
	public boolean hasAlpha = false;
	
	public static final int kMaxTextureSize = 1024;
	
	boolean isBindOver = false;
	
	public static final int TEXTURE_TYPE_BITMAP = 0;
	public static final int TEXTURE_TYPE_DATA = 1;
	
	public int textureType = TEXTURE_TYPE_BITMAP;
	/**
	 * Field initializers run before the constructor body, so the first texture gets -1 and the
	 * counter then becomes -2; each instance holds a distinct negative value until a GL name
	 * replaces it.
	 */
	public int name = nameCount;//相应的 OpenGl 贴图 name 号
	
	Bitmap image;
	byte []data;
	public  HLTexture()
	{
		nameCount --;
	}
	
	
	/**
	 * Any nonzero name, the negative placeholder included, is handed to the renderer's delete
	 * queue rather than deleted here.
	 */
	@Override
	protected void finalize() throws Throwable {
		if(name != 0)
			MidaDexObject.GetRender().AddDeleteTexture(name);
		super.finalize();
	}


	public HLTexture(Bitmap obj)
	{
		this();
		textureType = TEXTURE_TYPE_BITMAP;
		this.image = obj;	
		Init();
	}
	public HLTexture(byte []obj)
	{
		this();
		textureType = TEXTURE_TYPE_DATA;
		this.data = obj;
		Init();
	}
	public void Init()
	{
		if(textureType == TEXTURE_TYPE_BITMAP)
			create();
		else //压缩图的解压必须到GL thread 执行
			MidaDexObject.GetRender().AddWillBindTexture(this);
	}

	public boolean create()
	{
		width = image.getWidth();
		height = image.getHeight();
		
		int width_ = toPow2(width);
		int height_ =  toPow2(height);
	
		float ratio =1;
		// Example: 1500x800 pads to 2048x1024, then halves once to 1024x512 with ratio 2, giving
		// `maxS` = 1500/2/1024 ≈ 0.73.
		while (width_ > kMaxTextureSize || height_ > kMaxTextureSize)
		{
			width_ /= 2;
			height_ /= 2;
			ratio *= 2;
		}
		hasAlpha = image.hasAlpha();
		if(!hasAlpha)
		{
			Log.d("no alpha","");
		}
		// Redraws onto a new bitmap when padding or halving changed the size; when `maxMemory` is
		// below 32 it always redraws, using 16-bit configs in place of the original config.
		if (width != width_ || height != height_ || maxMemory < 32)
		{
			if(maxMemory<32)
			{
				Bitmap tmp = Bitmap.createBitmap(width_, height_, image.hasAlpha() ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);  
				Canvas canvas = new Canvas(tmp);  
				canvas.scale(1 / ratio, 1 / ratio);
				canvas.drawBitmap(image, 0.0f, 0.0f, null); 
				image.recycle();
				image = tmp;	
			}
			else
			{
				Bitmap tmp = Bitmap.createBitmap(width_, height_, image.getConfig());  
				Canvas canvas = new Canvas(tmp);  
				canvas.scale(1 / ratio, 1 / ratio);
				canvas.drawBitmap(image, 0.0f, 0.0f, null); 
				image.recycle();
				image = tmp;	
			}
		}

		// Used fraction of the texture: 300 wide in 512 gives about 0.586. The image is scaled
		// down by ratio when halving made the texture smaller than the image; clamped to 1.
		maxS = width/ratio/(float)width_;
		maxT = height/ratio/(float)height_;
		
		if(maxS > 1)
		{
			maxS =1;
		}
		if(maxT > 1)
		{
			maxT =1;
		}
		// The upload uses the inherited `gl` field, not a context passed in.
		return loadTexture(gl);
	}
	
	public boolean checkLoadOver(GL10 gl)
	{
		if(!this.isBindOver)
			loadTexture(gl);
		return isBindOver;
	}
	
	public boolean loadTexture(GL10 gl)
	{
		boolean success = false;
		// Decodes the queued bytes and clears them; `create` then pads the bitmap and returns here
		// through `loadTexture` to upload it.
		if(image ==null && data != null )	
		{
			this.image = BitmapFactory.decodeByteArray(data, 0, data.length); 
			this.data = null;
			success =  create();
		}
		else
		{
			if(!this.isBindOver)
			{
				int[] nameTmp = new int[1];
	            gl.glGenTextures(1, nameTmp, 0);
	    		// Zero means no name was generated; the image is kept for a later retry and
	    		// isBindOver stays false.
	    		if(nameTmp[0] == 0)
	    		{
	    			this.data = null;
	    			return success;
	    		}
				name = nameTmp[0]; 
				this.isBindOver = true;
				gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
				gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
				gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
				// After upload the bitmap is recycled and dropped, so later calls only return
				// `isBindOver`.
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, image, 0);
				image.recycle();		
				image =null;
				
			}
			return this.isBindOver;
		}
		return success;
	}
	/**
	 * Rounds up to the next power of two: 300 gives 512 and 256 stays 256. An input of 0 passes
	 * the bit test and returns 0.
	 */
	static private int toPow2(int x)
	{
		if(x == 1) return x;
		if((x-1 & x) == 0) return x;
		
		int i = 1;
		while (i < x)
		{
			i *= 2;			
		}
		return i;
	}
}
