/*
 * Caches HLImage objects in imageList kept sorted by packed id, with usedCountList holding a
 * reference count at the same position. GetImageEX binary-searches for the id and bumps the count
 * on a hit; on a miss it loads the image from an HLImagePack, attaches a cached or newly created
 * atlas, registers it in resManager and inserts it with count 1 where the search stopped. Remove
 * decrements the count and drops the entry and its resManager item at zero, while Refresh drops
 * every entry whose count is zero or less. Both lists must always be changed together so positions
 * stay aligned.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.textureAtals.HLImagePack;
import MidaDex.textureAtals.HLResManager;

public class HLImageManager extends MidaDexObject{
	public HLList imageList=new HLList();
	public HLShortList usedCountList=new HLShortList();
	@Override
	public HLClass GetClass(HLClassManager c_list) {
		return c_list.GetLibClass(1, 9);
	}
	
	@Override
	public HLObject GetObject(int key) {
		switch(key)
		{
		case 0:
			return imageList;
		case 1:
			return usedCountList;
		default:
			return null;
		}
	}
	
	@Override
	public void SetObject(int key, HLObject object) {
		switch(key)
		{
		case 0:
			imageList=(HLList) object;
			break;
		case 1:
			usedCountList=(HLShortList) object;
			break;
		}
	}
	public void Clear()
	{
		imageList.Clear();
		usedCountList.Clear();
	}
	public void Refresh()
	{
		// Walking backwards keeps RemoveAt from shifting entries not yet checked.
		for(int i=usedCountList.items.length-1;i>=0;i--)
		{
			if(usedCountList.items[i]<=0)
			{
				imageList.RemoveAt(i);
				usedCountList.RemoveAt(i);
			}
		}
	}
	
	public HLImage GetImage(int groupId,int id)
	{
		return this.GetImageEX(groupId,id,true);
	}
	public HLImage GetImageEX(int groupId,int fileIndex,boolean isAddCount)
	{
		// Both ends are tested before the midpoint, and bounds move to mid rather than mid±1, so
		// the search ends when two adjacent entries bracket the id. Example: ids [10,20,30], id
		// 25: mid=(0+2)>>1=1 holds 20, startPos becomes 1, then 20 and 30 are adjacent, giving
		// insertPos 2. An empty list skips the loop and inserts at 0.
		int id=HLImage.GetID(groupId,fileIndex);
		// binary search over the id-sorted image list
		int startPos=0;
		int endPos=imageList.items.length-1;
		int insertPos=0;
		HLImage image;
		while(startPos<=endPos)
		{
			int startId=((HLImage)imageList.items[startPos]).id;
			int endId=((HLImage)imageList.items[endPos]).id;
			if(id<startId)
			{
				insertPos=startPos;
				break;
			}else if(id>endId)
			{
				insertPos=endPos+1;
				break;
			}else
			{
				if(startId==id)
				{
					if(isAddCount)usedCountList.items[startPos]++;
					image=(HLImage) imageList.items[startPos];
					return image;
				}else if(endId==id)
				{
					if(isAddCount)usedCountList.items[endPos]++;
					image=(HLImage) imageList.items[endPos];
					return image;
				}else
				{
					if(startPos+1==endPos)
					{
						insertPos=endPos;
						break;
					}else
					{
						// + binds tighter than >>, so this is (startPos+endPos)/2.
						int midPos=startPos+endPos>>1;
						int midId=((HLImage)imageList.items[midPos]).id;
						if(id<midId)
						{
							endPos=midPos;
						}else if(id>midId)
						{
							startPos=midPos;
						}else
						{
							if(isAddCount)usedCountList.items[midPos]++;
							image=(HLImage) imageList.items[midPos];
							return image;
						}
					}
				}
			}
		}
		// Any exception during loading returns null and leaves both lists untouched.
		try
		{
			lastImagepackage=LoadImageByIndex1(groupId,fileIndex);
			HLImage atlas=this.resManager.GetItem(groupId, fileIndex);
			image=lastImagepackage.GetImage(groupId,fileIndex);
			// An atlas already in resManager is shared; otherwise the config creates one. Either
			// way the item is registered again in resManager and the image takes its HD flag from
			// the atlas.
			if(atlas!=null)
			{
				image.imageConfig.atlas=atlas;
			}else
			{
				image.imageConfig.CreateImage();
				atlas=image.imageConfig.atlas;
			}
			image.isHD=image.imageConfig.atlas.isHD;
			this.resManager.AddItem(groupId, fileIndex, atlas);
		}catch (Exception e) {
			return null;
		}
	
		// insertPos comes from the search above, which keeps the list sorted by id.
		imageList.Insert(insertPos, image);
		usedCountList.Insert(insertPos,(short)1);
		return image;
	}
	/**
	 * Static, so every manager instance shares the last opened pack; CloseImagePackage clears it.
	 */
	static HLImagePack lastImagepackage;
	private HLImagePack LoadImageByIndex1(int directoryIndex, int imageIndex){
		// A pack is loaded again only when the group differs from the last one opened.
		if(lastImagepackage==null||lastImagepackage.directoryIndex!=directoryIndex)
		{
			lastImagepackage=new HLImagePack();
			lastImagepackage.Load(directoryIndex);
		}
		return lastImagepackage;
	}
	/**
	 * id is the packed value from HLImage.GetID; an id not in the list returns without changing
	 * anything.
	 */
	public void Remove(int id)
	{
		if(imageList.items.length>0)
		{
			int startPos=0;
			int endPos=imageList.items.length-1;
			int pos=0;
			while(startPos<=endPos)
			{
				int startId=((HLImage)imageList.items[startPos]).id;
				int endId=((HLImage)imageList.items[endPos]).id;
				if(id<startId)
				{
					return;
				}else if(id>endId)
				{
					return;
				}else
				{
					if(startId==id)
					{
						pos=startPos;
						break;
					}else if(endId==id)
					{
						pos=endPos;
						break;
					}else
					{
						if(startPos+1==endPos)
						{
							return;
						}else
						{
							int midPos=startPos+endPos>>1;
							int midId=((HLImage)imageList.items[midPos]).id;
							if(id<midId)
							{
								endPos=midPos;
							}else if(id>midId)
							{
								startPos=midPos;
							}else
							{
								pos=midPos;
								break;
							}
						}
					}
				}
			}
			usedCountList.items[pos]--;
			if(usedCountList.items[pos]<=0)
			{			
				imageList.RemoveAt(pos);
				usedCountList.RemoveAt(pos);
				// The atlas entry is removed only when the last reference goes, using the same
				// packed id.
				resManager.RemovItem(id);
			}
		}
	}

	public HLResManager resManager=new HLResManager();
	public static  HLImage LoadImageByIndex(int groupId, int id){
		return null;
	}
	public static  boolean OpenImagePackage(int index){
		return false;
	}
	public static  void CloseImagePackage()
	{
		lastImagepackage=null;
	}
	public static void SetCurImagePackage(HLImagePack package1)
	{
	}
}
