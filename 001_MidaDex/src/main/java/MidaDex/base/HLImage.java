/*
 * Wraps a decoded Image that stands either alone or as a region of a texture atlas described by
 * imageConfig, and answers size, texture-coordinate, GL-name and load-check queries by switching
 * on imageType. Asynchronous loading records subPath and hands the object to
 * HLAsynchronousLoadManager; LoadFileAsynchronous then tries local storage, then RMS, and
 * otherwise builds a url and calls StartLoad to download. A received stream goes through Create,
 * which decodes it, optionally saves it, records the size, fires eventLoadOver and only then marks
 * the load finished. In the keyed accessors, int key 0 maps to id and every other key falls
 * through to the superclass.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLClassManager_H;
import JalveLix.HLObject;

import MidaDex.device.HLDevice;
import MidaDex.handfere.HLSave;
import MidaDex.handfere.HttpSenderDownload;
import MidaDex.http.HLANetFile;
import MidaDex.http.IEvent;
import MidaDex.io.HLAsynchronousLoadManager;
import MidaDex.io.HLFile;
import MidaDex.textureAtals.HLImageConfig;

import ElviVex.Image;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class HLImage extends HLANetFile implements HLClassManager_H {
	public Image image=null;
	public int id=0;
	/**
	 * Filled only by SetSize and read by GetWidth/GetHeight only when image is null; the short
	 * cast wraps values above 32767.
	 */
	private short width=1,height=1;
	public boolean isHD=false;

	@Override
	public HLClass GetClass(HLClassManager c_list) {
		// Class lookup uses library 1, index 7; HLImageInfo and HLImageManager use indexes 8 and 9
		// of the same library.
		return c_list.GetLibClass(1, 7);
	}


	@Override
	public int GetInt(int key) {
		switch(key)
		{
		case 0:
			return id;
		default:
			return super.GetInt(key);
		}
	}


	@Override
	public void SetInt(int key, int value) {
		switch(key)
		{
		case 0:
			id=value;
			break;
		default:
			super.SetInt(key, value);
			break;
		}
	}


	@Override
	public boolean GetBoolean(int key) {
		return super.GetBoolean(key);
	}


	@Override
	public void SetBoolean(int key, boolean value) {
		super.SetBoolean(key, value);
	}


	@Override
	public HLObject GetObject(int key) {
		return super.GetObject(key);
	}


	@Override
	public void SetObject(int key, HLObject object) {
		super.SetObject(key, object);
	}
	public static final int IMAGE_TYPE_INDEPENDENT =0;
	public static final int IMAGE_TYPE_ATLAS =1;
	public HLImage()
	{
	}
	public HLImage(Image img)
	{
		this.image=img;
	}
	public HLImage(Image img,int id)
	{
		this.image=img;
		this.id=id;
	}
	public HLImage(String url)
	{
		this.url=url;
	}
	/**
	 * waitImage's Image is shown until loading replaces it; with net true the path string also
	 * becomes the download url, and the result is always saved because save is passed as true.
	 */
	public void LoadAsynchronous(HLString path,HLImage waitImage,boolean net)
	{
		isLoadOver=false;
		if(waitImage!=null)
		{
			this.image=waitImage.image;
		}
		if(net)
		{
			this.url=path.string;
		}
		LoadAsynchronousEx(path,true);
	}
	public void LoadAsynchronousEx(HLString path,boolean save)
	{
		// A new HLString is stored, so this object does not hold the caller's path object.
		this.subPath=new HLString(path.string);
		this.isSave=save;
		HLAsynchronousLoadManager.LoadFileFromPathAndNetBackGround(this,save);		
	}
	public static HLImage CreateAsynchronous(HLString path)
	{
		HLImage img=new HLImage();
		img.LoadAsynchronous(path, null,false);
		return img;
	}
	@Override
	public void Create(InputStream is)
	{
		HLFile file=new HLFile();
		file.CreateFile(is);
		HLSave.AddFlow(file.data.length);
		HLImage t=HLImage.CreateImageFromBytes(file.data);
		this.image=t.image;
		// The save path prefers subPath and falls back to the url string when subPath is null.
		if(isSave)
		{
			if(subPath!=null)
			{
				file.Save(subPath);
			}else
			{
				file.Save(new HLString(this.url));
			}	
		}
		// Size is set before the callback so a listener reads the final size, and isLoadOver is
		// set last, so IsLoadOver still reports false inside eventLoadOver.
		this.SetSize(this.image.getWidth(), this.image.getHeight());
		if(this.eventLoadOver!=null)
		{
			this.eventLoadOver.Action(this, null);
		}
		this.isLoadOver=true;
	}
	/**
	 * Unlike Create, this neither fires eventLoadOver nor sets isLoadOver.
	 */
	public void LoadFromBytes(byte[] data)
	{
		image=Image.createImage(data,0,data.length);
		this.SetSize(image.getWidth(), image.getHeight());
	}
	@Override
	public Object GetThing() {
		return this.image;
	}
	@Override
	public void SetThing(Object obj) {
		this.image=(Image)obj;
	}
	public Image GetImage1()
	{
		return this.image;
	}
	/**
	 * The new wrapper shares the same Image but keeps default id 0, independent type and no
	 * imageConfig.
	 */
	public HLImage GetImage()
	{
		return new HLImage(this.image);
	}
	public void SetSize(int width,int height)
	{
		this.width=(short)width;
		this.height=(short)height;
	}

	private boolean isLoadOver;
	@Override
	public boolean IsLoadOver() {
		return isLoadOver;
	}
	@Override
	public void StartLoad() {
		// Downloads only when the inherited url check passes and the image is not yet loaded, so
		// calling it after completion does nothing.
		if(this.IsRightUrl()&&!this.IsLoadOver())
		{
			HttpSenderDownload.sSendLoad(this);
		}
	}
	/**
	 * Same as StartLoad but first turns on saving and the inherited isCheckSave flag.
	 */
	public void StartLoadCheckSave() {
		isSave=true;
		this.isCheckSave=true;
		if(this.IsRightUrl()&&!this.IsLoadOver())
		{
			HttpSenderDownload.sSendLoad(this);
		}
	}
	public void SetImage1(Image image) {
		this.image=image;
	}
	public void SetImage(HLImage img) {
		this.image=img.image;
	}
	public static HLImage CreateImageFromSubByteList(HLByteList data, int offset, int length){
		return CreateImageFromSubBytes(data.items,offset,length);
	}
	public static HLImage CreateImageFromSubBytes(byte[] data, int offset,int length){
		HLImage result = new HLImage();
		result.image=Image.createImage(data,offset,length);
		return result;
	}


	/**
	 * Loads synchronously and keeps the path in subPath so Reload can read the same file again
	 * later.
	 */
	public static HLImage CreateImageFromPath(HLString path){
		HLFile file=new HLFile();
		file.Load(path);
		HLImage result=new HLImage();
		result.isHD=file.isHD;
		result.image=Image.createImage(file.data,0,file.Length());
		result.subPath=path;
		return result;
	}
	public int imageType=IMAGE_TYPE_INDEPENDENT;
	/**
	 * Atlas regions delegate to their shared atlas; an independent image re-reads subPath only
	 * after setUnload has cleared isLoadOver, so it needs a non-null subPath.
	 */
	public void Reload()
	{
		if(imageType==IMAGE_TYPE_ATLAS)
		{
			imageConfig.atlas.Reload();
		}else
		{
			if(!isLoadOver)
			{
				HLFile file=new HLFile();
				file.Load(subPath);
				image=Image.createImage(file.data,0,file.Length());
				isLoadOver=true;
			}		
		}
	}
	public void setUnload()
	{
		// For an atlas region the shared atlas is marked unloaded, not this object.
		if(imageType==IMAGE_TYPE_ATLAS)
		{
			imageConfig.atlas.isLoadOver=false;
			return ;
		}
		isLoadOver=false;
	}
	public static HLImage CreateImageFromFile(HLFile file){
		return HLImage.CreateImageFromBytes(file.data);
	}
	public static HLImage CreateImageFromByteList(HLByteList data){
		return HLImage.CreateImageFromBytes(data.items);
	}
	public static HLImage CreateImageFromBytes(byte[] data){
		return HLImage.CreateImageFromSubBytes(data, 0, data.length);
	}
	public static HLImage CreateImageBySize(int width,int height){
		HLImage result = new HLImage();
		result.image=Image.createImage(width,height);
		return result;
	}
	public HLGraphics GetGraphics(){
		HLGraphics g=new HLGraphics();
		g.SetG(image.getGraphics());
		return g;
	}
	public int GetWidth() {
		// HD images report size divided by HLDevice.hdScale; for example, a 200-pixel-wide image
		// with an hdScale of 2 reports 100.
		if(imageType==IMAGE_TYPE_ATLAS)return (int) (this.isHD?imageConfig.GetWidth()/HLDevice.hdScale:imageConfig.GetWidth());
		return image!=null?(int) (this.isHD?image.getWidth()/HLDevice.hdScale:image.getWidth()):width;
	}
	public int GetHeight() {
		if(imageType==IMAGE_TYPE_ATLAS)return (int) (this.isHD?imageConfig.GetHeight()/HLDevice.hdScale:imageConfig.GetHeight());
		return image!=null?(int) (this.isHD?image.getHeight()/HLDevice.hdScale:image.getHeight()):height;
	}
	public static int GetID(int groupId,int index)
	{
		// Packs the group into the upper bits and the index into the lower 16, e.g. group 3, index
		// 5 gives 3<<16|5 = 196613. GetPackage and GetIndex each read back only 8 bits, so a value
		// round-trips only when both parts are within 0..255.
		return groupId<<16|index;
	}
	public static int GetPackage(int ID)
	{
		return (ID>>16)&255;
	}
	public static int  GetIndex(int ID)
	{
		return ID&255;
	}
	public HLImageConfig imageConfig;
	public IEvent eventLoadOver;

	/**
	 * A local or RMS hit clears isSave so the data is not written back, decodes it in place and
	 * lets the load manager check other requests for the same file; a miss derives the url from
	 * netResDirctory plus subPath only when no url is set yet.
	 */
	@Override
	public void LoadFileAsynchronous() {
		HLFile file=new HLFile();
		boolean sucess=true;
		if(file.LoadFromLocal(subPath))
		{
			HLUtil.DebugPrintln("从本地读取成功:"+subPath.string);				
		}else
		{
			if(file.LoadFromRms(subPath))
			{
				HLUtil.DebugPrintln("从rms中读取成功:"+subPath.string);
			}else
			{
				sucess=false;
			}
		}
		if(sucess)
		{
			isSave=false;
			LoadFromBytes(file.data);
			HLAsynchronousLoadManager.CheckSameFile(this);
		}else
		{
			if(url==null)url=HLFile.netResDirctory+subPath.string;		
			StartLoad();
			HLUtil.DebugPrintln("去网络中寻找:"+subPath.string);
		}
		HLUtil.DebugPrintln("===="+"读取结束======");
	}
	@Override
	public void LoadFileByAnother(HLANetFile item) {
		// item must be an HLImage, otherwise the cast throws ClassCastException; the Image is
		// shared, not decoded again.
		this.image=((HLImage)item).image;
		this.SetSize(this.image.getWidth(), this.image.getHeight());
	}
	@Override
	public void SetUrl(HLString url) {
		this.url=url.string;
	}
	public static void GetImageByCamera(boolean isHD){
	}
	public static void GetImageByPhotoAlumb(boolean isHD){
	}
	public static HLImage CaptureScreen(){
		return new HLImage();
	}

	public static HLImage GetUIImage(HLString tag)
	{
		return new HLImage();
	}
	public HLRectangle GetImageRect()
	{
		// An atlas region returns its config's own rectangle object; an independent image gets a
		// new origin-based rectangle using the HD-scaled size.
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.rect:new HLRectangle(0,0,GetWidth(),GetHeight());
	}
	public int GetAtlasWidth()
	{
		// For an independent image this is the backing texture's real width, which GetMaxU/GetMaxV
		// relate to the image's part of it.
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.atlasSize.width:image.image.realWidth;
	}
	public int GetAtlasHeight()
	{
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.atlasSize.height:image.image.realHeight;
	}
	public boolean hasTransparent=false;
	public float GetMinU()
	{
		// Independent images start their coordinates at 0 and end at the texture's maxS/maxT;
		// atlas regions use the config's sub-rectangle bounds.
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.minU:0;
	}
	public float GetMinV()
	{
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.minV:0;
	}
	public float GetMaxU()
	{
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.maxU:image.image.maxS;
	}
	public float GetMaxV()
	{
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.maxV:image.image.maxT;
	}
	public int GetName()
	{
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.GetName():image.image.name;
	}
	public boolean CheckImageLoad(GL10 gl)
	{
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.atlas.CheckImageLoad(gl):image.image.checkLoadOver(gl);
	}
	public boolean HadAlpha() {
		// An atlas region reports the alpha flag of the whole atlas image.
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.atlas.image.image.hasAlpha:image.image.hasAlpha;
	}
	public boolean isCanDraw(){
		return true;
	}
	public int GetColor()
	{
		return imageType==IMAGE_TYPE_ATLAS?imageConfig.GetColor():image.color;
	}
	public HLByteList GetImageData()
	{
		return null;
	}
}
