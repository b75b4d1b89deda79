/*
 * Keeps one seed slot per sprite type (the array is sized SpriteTypeCount) and loads each seed
 * lazily from its .spt file, sharing one HLSpriteLoadInfo and image manager among them. The
 * default constructor reads spriteload.cfg and a name-to-type list. The other constructor takes a
 * load config, as package loads do. The batch loaders keep image packages open across seeds, close
 * them once at the end, and move the loading progress bar as they go.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLImageManager;
import MidaDex.base.HLInt;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLLoading;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class HLSpriteSeedManager extends HLList
{

	public HLClass GetClass(HLClassManager manager)
	{
		return manager.GetLibClass(4, 13);
	}

	public int GetInt(int index)
	{
		return super.GetInt(index);
	}

	public void SetInt(int index, int v)
	{
		super.SetInt(index,v);
	}

	public boolean GetBoolean(int index)
	{
		return super.GetBoolean(index);
	}

	public void SetBoolean(int index, boolean v)
	{
		super.SetBoolean(index,v);
	}

	public HLObject GetObject(int index)
	{
		switch(index)
		{

			case 0:
				return imageManager;

		}
		return super.GetObject(index);
	}

	public void SetObject(int index, HLObject v)
	{
		switch(index)
		{

			case 0:
				imageManager=(HLImageManager)v;
				return;

		}
		super.SetObject(index,v);
	}



	public HLImageManager imageManager;
	HLSpriteLoadInfo spriteLoadInfo;
	HLDictionary spriteNames;


	public HLSpriteSeedManager()
	{

		spriteLoadInfo = new HLSpriteLoadInfo();
		spriteLoadInfo.Load("spriteload.cfg");
		spriteNames = new HLDictionary();
		HLFile file = new HLFile("spritenames.txt");
		if(file.data != null){
			//以逗号分隔的精灵名，按顺序对应类型编号
			HLList list = HLString.ValueOfBytes(file.data).Split(',');
			// A name maps to its position in the list. For example, "hero,slime" gives hero=0 and
			// slime=1.
			for(int i=0;i<list.Count();i++){
				HLInt i1 = new HLInt();
				i1.theValue = i;
				spriteNames.Put((HLString)list.GetItem(i),i1);
			}
		}
		
		
		items = new HLSpriteSeed[spriteLoadInfo.SpriteTypeCount];

	}

	public HLSpriteSeedManager(HLSpriteLoadInfo spriteLoadInfo1)
	{
		spriteLoadInfo = spriteLoadInfo1;
		items = new HLSpriteSeed[spriteLoadInfo.SpriteTypeCount];
	}

	public int GetTypeByName(HLString key){
		return ((HLInt)spriteNames.GetItem(key)).theValue;
	}
	
	public void Load(int i)
	{

		// A type that is already loaded is kept as it is. The new seed is stored only after its
		// load returns.
		if (items[i] == null)
		{
			HLSpriteSeed temp = new HLSpriteSeed(this);
			temp.Load(i, true, true);
			items[i] = temp;
		}

	}

	public void LoadEX(int i, boolean needOpenImagePack, boolean needCloseImagePack)
	{
		if (items[i] == null)
		{
			HLSpriteSeed temp = new HLSpriteSeed(this);
			temp.Load(i, needOpenImagePack, needCloseImagePack);
			items[i] = temp;
		}
	}


	public void Loads(int typeS, int typeE, int endProgress)
	{
		int progress = HLLoading.GetProgress();
		// Progress moves linearly from its current value toward endProgress. For example, from 20
		// to 60 over types 3..6 (total 4), type 5 sets 2*40/4+20 = 40.
		int addtOneV = endProgress - progress;
		int total = typeE - typeS + 1;
		for (int i = typeS; i <= typeE; i++){
			HLLoading.SetProgress(((i - typeS) * addtOneV / (total)) + progress);
			LoadEX(i, true, false);
		}
		HLLoading.SetProgress(endProgress);
		// Each seed is loaded with needCloseImagePack false, so the package is closed once here
		// after the batch.
		HLImageManager.CloseImagePackage();
	}

	public void LoadList(HLIntList l, int endProgress){
		
		int progress = HLLoading.GetProgress();
		int addtOneV = endProgress - progress;
		// Progress uses the same linear step as Loads, counted over the list positions instead of
		// a type range.
		int total = l.items.length;
		for (int i = 0; i < total; i ++){
			HLLoading.SetProgress(addtOneV * i / total + progress);
			LoadEX(l.items[i], true, false);
		}
		HLLoading.SetProgress(endProgress);
		HLImageManager.CloseImagePackage();
	}

	public void LoadAll(int endProgress){
		
		int progress = HLLoading.GetProgress();
		int addtOneV = endProgress - progress;
		int total = spriteLoadInfo.SpriteTypeCount;
		for (int i = 0; i < total; i ++){
			HLLoading.SetProgress(addtOneV * i / total + progress);
			LoadEX(i, true, false);
		}
		HLLoading.SetProgress(endProgress);
		HLImageManager.CloseImagePackage();
		
	}


	public void UnLoad(int i)
	{
		if (items[i] != null)
		{
			((HLSpriteSeed)items[i]).UnLoadImages();
			items[i] = null;
		}
	}

	public void Clear()
	{
		for(int i=0;i<items.length;i++){
			UnLoad(i);
		}
	}

	public HLSprite CreateSprite(int i){

		return HLSprite.Create((HLSpriteSeed)items[i]);
	}

	public HLSpriteSeed GetSeed(int i){

		return (HLSpriteSeed)items[i];
	}

	/**
	 * Allows a seed loaded by other means, such as from a package, to be placed in a type slot.
	 */
	public void SetSeed(int i, HLSpriteSeed g){

		items[i] = g;
	}
}
