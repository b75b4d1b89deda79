/*
 * Holds the data for one sprite type (collision groups, images, frames and animations) and draws
 * any animation frame of it, plain or with rotation, scaling and colour changes. Data comes either
 * from a numbered .spt file read through the owning manager's load info and image manager, or from
 * a package that may be read from local storage, RMS or the network. LoadFromFile reads a
 * ten-value header and then the sections in a fixed order, because the file is read one field
 * after another and frames refer to the images already loaded. While an asynchronous load is
 * pending, isLoadOver is false and the render methods draw the waitSprite instead.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLImageManager;
import MidaDex.base.HLList;
import MidaDex.base.HLMathFP_H;
import MidaDex.base.HLString;
import MidaDex.base.HLUtil;
import MidaDex.handfere.HttpSenderDownload;
import MidaDex.http.HLANetFile;
import MidaDex.io.HLAsynchronousLoadManager;
import MidaDex.io.HLFile;
import MidaDex.io.HLPackage;

import java.io.InputStream;

public class HLSpriteSeed extends HLANetFile implements HLGraphics_H, HLMathFP_H 
{
	
	public HLClass GetClass(HLClassManager manager)
	{
		return manager.GetLibClass(4, 11);
	}

	/**
	 * Indices 0-6 expose the header fields by number; any other index falls through to the base
	 * class.
	 */
	public int GetInt(int index)
	{
		switch(index)
		{

			case 0:
				return byteCount;

			case 1:
				return shortCount;

			case 2:
				return intCount;

			case 3:
				return transEnable;

			case 4:
				return type;

			case 5:
				return group;

			case 6:
				return pri;

		}
		return super.GetInt(index);
	}

	/**
	 * Each setter narrows to the field's width, so a value outside the short or byte range wraps
	 * rather than failing.
	 */
	public void SetInt(int index, int v)
	{
		switch(index)
		{

			case 0:
				byteCount=(short)v;
				return;

			case 1:
				shortCount=(short)v;
				return;

			case 2:
				intCount=(short)v;
				return;

			case 3:
				transEnable=(byte)v;
				return;

			case 4:
				type=(short)v;
				return;

			case 5:
				group=(byte)v;
				return;

			case 6:
				pri=(byte)v;
				return;

		}
		super.SetInt(index,v);
	}

	public boolean GetBoolean(int index)
	{
		switch(index)
		{

			case 2:
				return isLoadOver;

		}
		return super.GetBoolean(index);
	}

	public void SetBoolean(int index, boolean v)
	{
		switch(index)
		{

			case 2:
				isLoadOver=v;
				return;

		}
		super.SetBoolean(index,v);
	}

	public HLObject GetObject(int index)
	{
		switch(index)
		{

			case 1:
				return cdGroupAllTransList;

			case 2:
				return images;

			case 3:
				return frames;

			case 4:
				return animations;

		}
		return super.GetObject(index);
	}

	public void SetObject(int index, HLObject v)
	{
		switch(index)
		{

			case 1:
				cdGroupAllTransList=(HLList)v;
				return;

			case 2:
				images=(HLList)v;
				return;

			case 3:
				frames=(HLList)v;
				return;

			case 4:
				animations=(HLList)v;
				return;

		}
		super.SetObject(index,v);
	}


	public short type;
	public short byteCount;
	public short shortCount;
	public short intCount;
	public byte group;
	public byte pri;
	/**
	 * After LoadFromFile this holds the runtime transform bit mask, not the raw bits read from the
	 * file.
	 */
	public byte transEnable;
	public HLList cdGroupAllTransList;
	short cdGroupCount;
	short imageCount;
	public HLList images;
	/**
	 * LoadAnimations reuses this as the length of each animation, so after loading it holds the
	 * last animation's length.
	 */
	short frameCount;
	public HLList frames;
	short animationCount;
	public HLList animations;

	/**
	 * True by default, so a seed filled by a synchronous load renders at once; only the
	 * asynchronous path clears it.
	 */
	public boolean isLoadOver = true;

	HLSpriteSeedManager ownerSpriteSeedManager;

	HLSprite waitSprite; //异步加载期间代替显示的精灵

	HLList waitSprites; //等待本种子加载完成的精灵

	public HLSpriteSeed()
	{

	}

	/**
	 * Seeds loaded through Load need this owner, because they read spriteLoadInfo and imageManager
	 * from it.
	 */
	public HLSpriteSeed(HLSpriteSeedManager spriteSeedManager)
	{
		super();
		ownerSpriteSeedManager = spriteSeedManager;

	}

	public void LoadFromPackage(HLString path)
	{
		LoadFromPackage1(path.string);
		
	}

	public void LoadFromPackage1(String filePath)
	{
		HLPackage pack = new HLPackage(filePath);

		loadFromPackage2(pack);

	}

	public void LoadFromPackageAsynchronous(HLString filePath, HLSprite toWaitSprite)
	{
		LoadFromPackageAsynchronousEx(filePath, true, toWaitSprite);
	}

	public void LoadFromPackageAsynchronousEx(HLString filePath, boolean isSave, HLSprite toWaitSprite)
	{

		isLoadOver = false;
		waitSprite = toWaitSprite;
		this.isSave = isSave;
		subPath = new HLString(filePath.string);
		
		HLAsynchronousLoadManager.LoadFileFromPathAndNetBackGround(this, isSave);
	}


	//包中第0项为加载配置，第1项为精灵数据，其余为图片
	private void loadFromPackage2(HLPackage pack)
	{
		// The package replaces the owner with a new manager built from its own load config, so
		// this seed no longer shares images or config with the manager it was created by.
		HLSpriteLoadInfo spriteLoadInfo = new HLSpriteLoadInfo();
		spriteLoadInfo.Load(new HLFile(pack.GetData(0).items));

		ownerSpriteSeedManager = new HLSpriteSeedManager(spriteLoadInfo);

		ownerSpriteSeedManager.imageManager = new HLImageManager();
		ownerSpriteSeedManager.imageManager.imageList.items = new HLObject[pack.GetLength() - 2];
		ownerSpriteSeedManager.imageManager.usedCountList.items = new short[pack.GetLength() - 2];
		int i;
		// Package entry i becomes image slot i-2 with the id GetID(0, i-2). For example, entry 2
		// is image 0 and entry 5 is image 3.
		for(i = 2; i < pack.GetLength(); i++)
		{
			HLImage image = HLImage.CreateImageFromBytes(pack.GetData(i).items);
			image.id = HLImage.GetID(0,i-2);
			ownerSpriteSeedManager.imageManager.imageList.items[i - 2] = image;
			ownerSpriteSeedManager.imageManager.usedCountList.items[i - 2] = 0;
		}

		// Both flags are false because the images are already in the new image manager as package
		// 0, so no image package has to be opened.
		LoadFromFile(new HLFile(pack.GetData(1).items), false, false);

		//回调函数，继续精灵
		if (waitSprites != null)
		{
			// Sprites waiting on this seed are refreshed only now that frames and images exist,
			// and then the list is dropped.
			for (i = waitSprites.Count() - 1; i >= 0; i--)
			{
				((HLSprite)waitSprites.items[i]).RefreshBySeedWithoutCheckIsLoadOver();
				}
			waitSprites = null;
		}

		//回调函数，继续自己
		waitSprite = null;
		// This is set last, so Render switches to the real frames only after every section has
		// loaded.
		isLoadOver = true;

	}

	public void LoadFromFile(HLFile file, boolean needOpenImagePack, boolean needCloseImagePack)
	{
		// The header values come in this order: transform bits, group, priority, the three value
		// counts, then the counts of CD groups, images, frames and animations.
		int[] values = new int[10];
		HLWorldObjectLoader.LoadValuesByLoader(values, ownerSpriteSeedManager.spriteLoadInfo.spriteLoader, file);
		transEnable = (byte)values[0];
		group = (byte)values[1];
		pri = (byte)values[2];
		byteCount = (short)values[3];
		shortCount = (short)values[4];
		intCount = (short)values[5];
		cdGroupCount = (short)values[6];
		imageCount = (short)values[7];
		frameCount = (short)values[8];
		animationCount = (short)values[9];

		//把文件中的翻转标志位转换为运行时的翻转值
		int newTrans = 0;
		// Each set file bit i is moved to the bit GetTransInFileToTrans(i). For example, with file
		// bits 0 and 2 set, the result has exactly the two mapped bits set. The cast back to byte
		// keeps only the low eight bits.
		for (int i = 0; i < 8; i++)
		{
			if (((transEnable>>i) & 1) != 0)
			{
				newTrans |= 1 << HLWorldObjectLoader.GetTransInFileToTrans(i);
			}
		}
		transEnable = (byte)newTrans;
		
		// The order must match the file layout, and frames must come after images because
		// RefreshTrans reads the images list.
		LoadCDGroups(file);
		LoadImages(file, needOpenImagePack, needCloseImagePack);
		LoadFrames(file);
		LoadAnimations(file);

	}

	void Load(int type, boolean needOpenImagePack, boolean needCloseImagePack)
	{
		HLFile file = new HLFile();
		// The type number picks the file name. For example, type 5 reads "spt5.spt".
		file.Load1("spt" + type + ".spt");
		this.type = (short)type;
		LoadFromFile(file, needOpenImagePack, needCloseImagePack);
	}

	void LoadCDGroups(HLFile file)
	{
		if (cdGroupCount > 0){
			cdGroupAllTransList = new HLList(cdGroupCount);
			// Each group is read and then given its transformed variants for every transform
			// enabled in transEnable.
			for (int i = 0; i < cdGroupCount; i++){
				cdGroupAllTransList.items[i] = new HLCDGroupAllTrans();

				((HLCDGroupAllTrans)(cdGroupAllTransList.items[i])).LoadFromSpriteFile(
						ownerSpriteSeedManager.spriteLoadInfo, file);
				((HLCDGroupAllTrans)(cdGroupAllTransList.items[i])).RefreshTransInSprite(transEnable);
			}
		}
	}
	
	void LoadImages(HLFile file, boolean needOpenPack, boolean needClosePack)
	{
		
		if (imageCount > 0){
			images = new HLList(imageCount);
			// i is advanced only inside the inner loop. Each record is (package, first index,
			// count). For example, (1, 10, 3) fills the next three slots with images 10, 11 and 12
			// of package 1.
			for (int i = 0; i < imageCount; ){
				
				int[] values = new int[3];
				HLWorldObjectLoader.LoadValuesByLoader(values, ownerSpriteSeedManager.spriteLoadInfo.imageGroupPartLoader, file);
				
				int imagePackageIndex = values[0];
				int imageIndex = values[1];
				int groupImageCount = values[2];
				
				for (int j = 0; j < groupImageCount; j++){
					// When the flag is set, the package is reopened before every image. It is
					// closed after each record only when needClosePack is set, which lets batch
					// loads keep it open.
					if (needOpenPack)
						HLImageManager.OpenImagePackage(imagePackageIndex);
					images.items[i++] = ownerSpriteSeedManager.imageManager.GetImage(imagePackageIndex, imageIndex + j);
				}
				if (needClosePack)
					HLImageManager.CloseImagePackage();
			}
		}
	}

	void UnLoadImages()
	{
		// Each image is released from the image manager by its id, so images must be non-null
		// whenever imageCount is above zero.
		for (int i = 0; i < imageCount; i++){
			ownerSpriteSeedManager.imageManager.Remove(((HLImage)images.items[i]).id);
		}
		images = null;
	}
	
	void LoadFrames(HLFile file)
	{
		
		if (frameCount > 0){
			frames = new HLList(frameCount);
			for (int i = 0; i < frameCount; i++){
				frames.items[i] = new HLSpriteFrame();
				((HLSpriteFrame)frames.items[i]).Load(ownerSpriteSeedManager.spriteLoadInfo, file);
				((HLSpriteFrame)frames.items[i]).RefreshTrans(images, transEnable);
			}
		}
	}
	
	void LoadAnimations(HLFile file)
	{
		if (animationCount > 0){
			animations = new HLList(animationCount);
			for (int i = 0; i < animationCount; i++){
				// Each animation is a length field followed by that many frame indices, each with
				// its own configured byte width. An animation of length zero leaves its slot null.
				frameCount = (short)file.ReadUIntByByteCount(ownerSpriteSeedManager.spriteLoadInfo.SpriteAnimationPartCountByteCount);
				if (frameCount > 0){
					animations.items[i] = new HLByteList(frameCount);
					for (int j = 0; j < frameCount; j++){
						((HLByteList)animations.items[i]).items[j] = (byte)file.ReadUIntByByteCount(ownerSpriteSeedManager.spriteLoadInfo.SpriteFrameCountByteCount);
					}
				}
			}
		}
	}

	public void Render(HLGraphics g,int x, int y, int a, int f, int trans)
	{
		if(isLoadOver && waitSprite == null)
		{
			// Animation a at step f gives a frame index; the & 255 reads the stored byte as 0-255,
			// so frames 128-255 can still be reached.
			HLSpriteFrame frame = (HLSpriteFrame)frames.items[((HLByteList)animations.items[a]).items[f] & 255];
			// unitGroupAllTrans holds a unit list already computed for each transform, so trans
			// selects one list rather than transforming units here.
			HLList unitGroup = (HLList) frame.unitGroupAllTrans.items[trans];
			// Units are drawn from last to first, which sets their stacking order.
			for (int i = frame.unitCount - 1; i >= 0; i--){
				HLSpriteUnit unit = (HLSpriteUnit)unitGroup.items[i];
				HLImage img = (HLImage)this.images.items[unit.imageIndex];
				g.DrawImage(img, unit.x + x, unit.y + y, unit.trans);
			}
		}
		else if(waitSprite != null)
		{
			waitSprite.NextCurFrameCyc();
			waitSprite.Render2D(g, x, y);
		}
	}

	
	public void RenderEX(
			HLGraphics g,
			int x, 
			int y, 
			int a, 
			int f, 
			int trans, 
			int angle, 
			int scaleH, 
			int scaleV,
			int color,
			int hue,
			int saturation,
			int brightness
	)
	{
		
		if (isLoadOver && waitSprite == null) {
			
			HLSpriteFrame frame = (HLSpriteFrame)frames.items[((HLByteList)animations.items[a]).items[f] & 255];
			
			HLList unitGroup = (HLList)frame.unitGroupAllTrans.items[trans];

			for (int i = frame.unitCount - 1; i >= 0; i--){
				HLSpriteUnit unit = (HLSpriteUnit)unitGroup.items[i];
				HLImage img = (HLImage)this.images.items[unit.imageIndex];
				// xFP holds 64 steps per pixel and scaleH treats 10000 as 1.0. For example, xFP
				// 640 with scaleH 20000 gives 640*20000/10000/64 = 20 px.
				double tempX = unit.xFP * scaleH / 10000.0 / 64.0;
				double tempY = unit.yFP * scaleV / 10000.0 / 64.0;
				if (angle != 0){
					// The angle is in ten-thousandths of a degree. For example, 900000 gives
					// 900000/1800000*π = π/2.
					double radian = angle / (2.0 * 90.0 * 10000.0) * Math.PI;
					double cosValue = Math.cos(radian);
					double  sinValue = Math.sin(radian);
					//单元位置绕原点旋转
					g.DrawImageEX(img,
							(int)(x + tempX * cosValue - tempY * sinValue), 
							(int)(y + tempY * cosValue + tempX * sinValue),
							(unit.angle + angle),
							unit.mirrored,
							(int)(unit.scaleH / 10000.0 * scaleH),
							(int)(unit.scaleV / 10000.0 * scaleV),
							HLGraphics.ColorMultiply(unit.color, color),
							hue + unit.hue,
							saturation + unit.saturation,
							brightness + unit.brightness
							);
					}
				else{
					// With no rotation the unit offset is only scaled and the unit keeps its own
					// angle. The unit and caller scales, hues, saturations and brightnesses
					// combine the same way in both branches.
					g.DrawImageEX(img,
							(int)(x + tempX), 
							(int)(y + tempY),
							unit.angle,
							unit.mirrored,
							(int)(unit.scaleH / 10000.0 * scaleH), 
							(int)(unit.scaleV / 10000.0 * scaleV), 
							HLGraphics.ColorMultiply(unit.color, color),
							hue + unit.hue,
							saturation + unit.saturation,
							brightness + unit.brightness
							);
					}
				}
		}
		else if(waitSprite != null)
		{
			waitSprite.NextCurFrameCyc();
			waitSprite.Render2D(g, x, y);
		}
				
	}

	
	public void Create(InputStream is) { // 读取网络包数据信息

		// The package path is subPath when the load began from a path, otherwise the download url.
		// isSave decides whether LoadFromStream keeps a copy.
		HLPackage file = new HLPackage();
		if (subPath != null)
			file.path = subPath.string;
		else
			file.path = url;

		file.LoadFromStream(is, isSave);
		loadFromPackage2(file);

	}
	
	public void StartLoad()
	{
		HttpSenderDownload.sSendLoad(this);
	}

	public void LoadFileAsynchronous(){
		HLPackage file = new HLPackage();
		boolean sucess = true;
		// Local storage is tried first, then RMS, and the network is tried only if both fail.
		if(file.LoadFromLocal(subPath.string)){
			HLUtil.DebugPrintln("从本地读取成功:" + subPath.string);
		}else if(file.LoadFromRms(subPath.string)){
			HLUtil.DebugPrintln("从rms中读取成功:" + subPath.string);
		}else
			sucess = false;

		if(sucess){
			// isSave is cleared so that data already stored locally is not written again.
			isSave = false;//从本地或rms读取的，不需要再保存
			loadFromPackage2(file);
		}else{
			// The download address is the network resource folder joined with the same relative
			// path used for local lookups.
			url = HLFile.netResDirctory + subPath.string;
			StartLoad();
			HLUtil.DebugPrintln("去网络中寻找:" + subPath.string);
		}
		
		HLUtil.DebugPrintln("====读取结束======");
	}

	public void LoadFileByAnother(HLANetFile file){
		HLUtil.DebugPrintln("加载种子重复");
	}

	public boolean IsLoadOver(){
		return isLoadOver;
	}

}
