/*
 * Loads one image package. Its atlas config is read by index, each image config gets its UVs
 * computed, and each is linked to its atlas file name. GetImage then builds images from that
 * config.
 */
package MidaDex.textureAtals;

import JalveLix.MidaDexObject;

import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.base.HLUtil;

public class HLImagePack extends MidaDexObject
{
	public HLTextureAtalsConfig config;
	public int directoryIndex;
	public HLImagePack()
	{
		config=new HLTextureAtalsConfig();
	}
	public void Load(int index)
	{
		directoryIndex = index;
		HLImagePack pack =null;
		if(pack==null)
		{
			HLUtil.DebugPrintln("loadingPackage:"+index);
			config=new HLTextureAtalsConfig();
			HLList atals = new HLList();
			config.Load(index);
			for(int i=0;i<config.atlasCount;i++)
			{
				// Atlas files are named by package and atlas number; e.g. package 2, atlas 1 gives
				// pak2_tex1.png.
				atals.Add(new HLString("pak"+index+"_tex"+i+".png"));
			}
			for(int i=0;i<config.imageConfigs.Count();i++)
			{
				// This local config shadows the field and holds one image's entry.
				HLImageConfig config = (HLImageConfig)this.config.imageConfigs.GetItem(i);
				config.Init();
				config.atlasName = (HLString)atals.GetItem(config.atlasIndex);
			}
		}
		else
		{
			this.config=pack.config;
		}
		return ;
	}
	public HLImage GetImage(int index,int compressType)
	{
		return config.CreateImage(index, compressType);
	}
	public static void Clear()
	{
		
	}
}
