/*
 * Image backed by an HLTexture, built from raw bytes given to HLTexture or from a Bitmap that
 * BitmapFactory decodes from a byte array or a file loaded through HLFile. Width and height read
 * zero while the texture is null.
 */
package ElviVex;

import MidaDex.base.HLScreen;
import MidaDex.io.HLFile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.InputStream;

import opengl.HLTexture;

public class Image {
	private Graphics graphics;
	public HLTexture image;
	public int color = -1;//新生成的图都是白色
	public int getWidth()
	{
		return image == null ? 0 : image.width;
	}
	public int getHeight()
	{
		return image == null ? 0 : image.height;
	}
	public static Image createImage(byte[] data, int p1, int p2)
	{
		Image image = new Image();
		
		// Any exception while building the texture is swallowed, leaving an Image with a null
		// texture whose size reads as zero.
		try {
			image.image = new HLTexture(data);
		} catch (Exception e) {
		}
		return image;
	}
	public static Image createImageImdiaterly(byte[] data, int p1, int p2)
	{
		Image image = new Image();
		
	  // p1 and p2 are not read, and null data throws at data.length instead of being caught.
	  Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
	  image.image = new HLTexture(bitmap);

		return image;
	}
	public  static void Rotate(Image image)
	{	
		Matrix matrix = new Matrix();
	
		float sx = (float)HLScreen.Width()/240;
		float sy = (float)HLScreen.Height()/320;
		matrix.postScale(sx, sy);
		return ;
	}
	public static Image createImage(int w, int h) 
	{
		
		return null;
	}
	public Graphics getGraphics() {
		
		return graphics;
	}
	public static Image createImage(String fileName) {
		
		// A leading slash is dropped, so "/img/a.png" loads "img/a.png"; an empty name throws from
		// charAt(0).
		if('/' == fileName.charAt(0))
		{
			fileName = fileName.substring(1);
		}
		HLFile imageFile = new HLFile();
		imageFile.Load1(fileName);
		Image image = new Image();
		
		Bitmap bitmap = BitmapFactory.decodeByteArray(imageFile.data, 0, imageFile.data.length);
		image.image=new HLTexture(bitmap);
		return image;
	}
	public void getRGB(int[] rgb, int offset, int scanlenght, int x,
			int y, int width, int height)
	{
		
		
	}
	public static Image createRGBImage(int[] rgb, int width, int height,
			boolean processAlpha)
	{
		return new Image();
	}
	public static Image createImage(InputStream in)
	{
		return null;
	}
	
}
