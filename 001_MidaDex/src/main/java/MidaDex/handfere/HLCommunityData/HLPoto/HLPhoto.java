/*
 * Holds one photo, either as a thumbnail or as a detailed image, along with one page of its
 * comments. GetOnePhoto fills the detailed image from picinfo at 80 by 80 and passes the same JSON
 * to GetComments. GetComments builds HLComment entries with 30 by 30 avatars and starts their
 * loads, and then the main image is started. comPerPage is static, so every photo shares the value
 * from the latest comment response.
 */
package MidaDex.handfere.HLCommunityData.HLPoto;

import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.handfere.HLCommunityData.HLComment;
import MidaDex.handfere.HttpSenderDownload;
import MidaDex.json.HLJSONArray;
import MidaDex.json.HLJSONObject;

/**
 * HLPhoto有两种使用方式 1.只有thumbImg有效,指示图片缩略信息 2.img有效,表示图片信息详细
 */
public class HLPhoto
{
	/**
	 * Stays 20 only until the first GetComments call overwrites it.
	 */
	public static int comPerPage = 20;
	public String name;
	public HLImage thumbImg = new HLImage(); // 图片缩略信息
	public HLImage img = new HLImage(); // 图片详细信息
	public int photoId;
	public int width;
	public int height;
	public int uid;
	public String photoName;
	public String photoDes; // 图片描述
	public int comnum;
	public int commentPageIndex = 1;
	public HLList comments;// 评论列表

	public void GetOnePhoto(HLJSONObject jo)
	{
		HLJSONObject jPic = jo.getJSONObject1("picinfo");
		img.url = jPic.getString1("pic");
		img.SetSize(80, 80);
		photoId = jPic.getInt1("picid");
		photoName = jPic.getString1("filename");
		photoDes = jPic.getString1("title");
		// GetComments clears pending downloads and starts the comment icons, then the main image
		// is started without clearing again.
		GetComments(jo);
		img.StartLoad();
	}

	public void startLoadOnePhoto()
	{
		HttpSenderDownload.ClearDownload();
		img.StartLoad();
	}

	public void GetComments(HLJSONObject jo)
	{
		comnum = jo.getInt1("comnum");
		// Each call replaces the list, so comments from earlier pages are not kept.
		comments = new HLList();
		comPerPage = jo.getInt1("comPerPage");
		HLJSONArray jComList = jo.getJSONArray1("comList");
		for (int i = 0; i < jComList.length(); i++)
		{
			HLJSONObject jCom = jComList.getJSONObject(i);
			HLComment comment = new HLComment();
			comment.commentId = jCom.getInt1("cid");
			comment.uid = jCom.getInt1("authorid");
			comment.content = jCom.getString1("message");
			comment.name = jCom.getString1("authorname");
			comment.dateline = jCom.getString1("dateline");
			comments.Add1(comment);
			comment.icon = new HLImage();
			comment.icon.url = jCom.getString1("avatar");
			comment.icon.SetSize(30, 30);
		}
		StartLoadCommentIcon();
	}

	public void StartLoadCommentIcon()
	{
		HttpSenderDownload.ClearDownload();
		for (int i = 0; i < comments.Count(); i++)
		{
			HLComment comment = (HLComment) comments.items[i];
			comment.icon.StartLoad();
		}
	}

	public void RemoveComment(HLComment comment)
	{
		for (int i = 0; i < comments.items.length; i++)
		{
			// Matches by reference identity, so only the exact object held in this list is
			// removed, not an equal-looking one.
			if (comments.items[i] == comment)
				comments.RemoveAt(i);
		}
	}
}
