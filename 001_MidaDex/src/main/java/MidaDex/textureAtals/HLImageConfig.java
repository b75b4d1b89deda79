/*
 * Describes one image packed into a texture atlas: its pixel rectangle, the atlas size and file
 * name, and the loaded atlas image. Init turns the rectangle into UVs and needs rect and atlasSize
 * set first. CreateImage needs atlasName.
 */
package MidaDex.textureAtals;

import JalveLix.MidaDexObject;

import MidaDex.base.HLImage;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLSize;
import MidaDex.base.HLString;

public class HLImageConfig extends MidaDexObject
{
	public int id;
	public HLImage atlas;
	public int atlasIndex;
	public float minU;
	public float minV;
	public float maxU;
	public float maxV;
	public HLString atlasName=null;
	public HLRectangle rect;
	public HLSize atlasSize;
	public boolean hasTransparent = false;
	public void Init()
	{
        // E.g. rect.x 64 and width 32 in a 256-wide atlas give minU 0.25 and maxU 0.375.
        this.minU = rect.x*1.0f/atlasSize.width;
        this.minV = rect.y*1.0f/atlasSize.height;
        this.maxU = (rect.x+rect.width)*1.0f/atlasSize.width;
        this.maxV = (rect.y+rect.height)*1.0f/atlasSize.height;
	}
	public int GetWidth()
	{
		return rect.width;
	}
	public int GetHeight()
	{
		return rect.height;
	}
	public int GetName()
	{
		return atlas.image.image.name;
	}
	public int GetColor()
	{
		return atlas.image.color;
	}
	public static int GetId(int id,int index)
	{
		return (id<<16)|index;
	}
	public void CreateImage()
	{
		atlas = HLImage.CreateImageFromPath(atlasName);
	}
	
}
