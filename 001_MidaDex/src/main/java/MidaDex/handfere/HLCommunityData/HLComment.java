/*
 * Holds one comment on a game, filled field by field from JSON by HLGame.GetDes, with a 30×30
 * avatar image.
 */
package MidaDex.handfere.HLCommunityData;

import MidaDex.base.HLImage;

public class HLComment
{
	public int appid; // ID信息
	public int commentId;
	public int uid;
	public String name; // 游戏评论相关信息
	public String content;
	public String dateline;
	public int isRecommend;

	public String toName;

	public HLImage icon;

	private int permission;

	
	public String GetTitle()
	{
		// With toName "张三" the title is "对张三"; with no target it is an empty string.
		if (toName != null)
		{
			return "对" + toName;
		}

		return "";
	}
	public String getContent()
	{
		return content;
	}

	public int GetPermission()
	{
		return permission;
	}

	/**
	 * Always replaces icon with a new image; the caller starts loading it afterwards.
	 */
	public void InitIcon(String url)
	{
		icon = new HLImage();
		icon.url = url;
		icon.SetSize(30, 30);
	}
}
