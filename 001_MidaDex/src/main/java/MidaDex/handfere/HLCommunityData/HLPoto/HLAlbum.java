/*
 * Turns an album's server JSON into a list of HLPhoto thumbnails and starts loading them.
 * SetPhotos reads the page size into a static field that every album shares, rebuilds photos from
 * picList, and then calls startLoadDiaryDetails. That method calls
 * HttpSenderDownload.ClearDownload before starting each thumbnail load.
 */
package MidaDex.handfere.HLCommunityData.HLPoto;

import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.handfere.HttpSenderDownload;
import MidaDex.json.HLJSONArray;
import MidaDex.json.HLJSONObject;

/**
 * 图片专辑信息,封装了图片专辑的信息,图片数据由<code>HLPhoto</code>封装
 */
public class HLAlbum
{
	public static int picPerPage;
	public int id; // 专辑id
	public String name = "当兵"; // 专辑名称
	public String dateline; // 专辑修改时间
	public int count; // 该专辑图片数量
	public HLImage icon = new HLImage(); // 专辑图标
	public HLList photos; // 图片数组,分页装载图片
	public int curPageIndex = 1; // 当前加载图片数组页索引,下次加载要从下一页开始继续加载

	/** 封装专辑下图片数据 */
	public void SetPhotos(HLJSONObject jo)
	{
		picPerPage = jo.getInt1("picPerPage");
		// A new list replaces any earlier one, so each call holds only the page just parsed.
		photos = new HLList();
		HLJSONArray jpicList = jo.getJSONArray1("picList");
		for (int i = 0; i < jpicList.length(); i++)
		{
			HLJSONObject joPic = jpicList.getJSONObject(i);
			HLPhoto photo = new HLPhoto();
			photo.thumbImg.url = joPic.getString1("pic");
			photo.thumbImg.SetSize(30, 30);
			photo.photoId = joPic.getInt1("picid");
			photo.photoName = joPic.getString1("filename");
			photo.photoDes = joPic.getString1("title");
			photos.Add1(photo);
		}
		startLoadDiaryDetails();
	}

	// 开始加载专辑下各图片的缩略图
	public void startLoadDiaryDetails()
	{
		HttpSenderDownload.ClearDownload();
		// Needs photos set by SetPhotos first; if photos is still null, this throws
		// NullPointerException.
		for (int i = 0; i < photos.items.length; i++)
		{
			HLPhoto photo = (HLPhoto) photos.items[i];
			photo.thumbImg.StartLoad();
		}
	}
}
