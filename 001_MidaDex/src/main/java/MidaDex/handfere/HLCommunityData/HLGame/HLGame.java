/*
 * Builds one game's data from server JSON in stages. GetGame reads the short entry used in game
 * lists and starts the logo loading. GetDes reads the detail page: descriptive fields and
 * screenshots only on the first call, comments on every call. GetHightScores fills the score
 * ranking. Each stage replaces the lists it owns rather than appending to them.
 */
package MidaDex.handfere.HLCommunityData.HLGame;

import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.handfere.HLCommunityData.HLComment;
import MidaDex.json.HLJSONArray;
import MidaDex.json.HLJSONObject;
import MidaDex.userControl.Data.HLHightScoreItem;

/**
 * 游戏数据
 */

@SuppressWarnings({ "unchecked", "all" })
public class HLGame
{
	public String dateline; // 游戏相关信息
	// Keeps this default until GetDes runs with isFirst true and overwrites it.
	public String devname = "examplestudio";
	public int devuid;
	public String appurl;
	public String releasedDate;
	public String version;
	public int myappid;
	public int categoryid;
	public String categorytitle;
	public int commentNum;
	public int exchangeRate;
	public int canachivement;
	public int canscore;

	public HLImage icon;
	public HLList images;

	public int appid;
	public String appdesc;
	public String name;
	public String summary;
	public String price;
	public int achivement;
	public int recommendnum;
	public int usednum;
	public int appcommentPerPage;
	public int groupId;
	// Starts as an empty list, so comments is non-null before GetDes has run.
	public HLList comments = new HLList();
	public int myachivement;
	public HLList highScores;
	public HLList friendsScores;


	// Display size given to each screenshot image that GetDes creates.
	public static final int PIC_WIDTH = 226;
	public static final int PIC_HEIGHT = 147;

	public HLGame()
	{

	}

	public void GetGame(HLJSONObject jo)
	{
		myappid = jo.getInt1("myappid");
		groupId = jo.getInt1("tagid");
		appid = jo.getInt1("appid");
		name = jo.getString1("appname");
		summary = jo.getString1("summary");
		achivement = jo.getInt1("achivement");
		appurl = jo.getString1("appurl");
		icon = new HLImage();
		icon.SetSize(30, 30);
		icon.url = jo.getString1("logo");
		exchangeRate = jo.getInt1("exchangeRate");
		canachivement = jo.getInt1("canachivement");
		canscore = jo.getInt1("canScore");
		// Loading starts only after the url has been set just above.
		icon.StartLoadCheckSave();
		// If reading version throws, the exception is swallowed and version keeps its previous
		// value, which is null on a fresh game.
		try
		{
			version = jo.getString1("version");
		}
		catch (Exception e)
		{
		}
	}


	public void GetDes(HLJSONObject jo, boolean isFirst)
	{
		// images is replaced on every call, but it is filled only when isFirst is true.
		images = new HLList();
		HLJSONObject appinfo = jo.getJSONObject1("appinfo");
		String tmp;
		if (isFirst)
		{
			categoryid = appinfo.getInt1("categoryid");
			price = appinfo.getString1("price");
			appdesc = appinfo.getString1("appdesc");
			appurl = appinfo.getString1("appurl");
			usednum = appinfo.getInt1("usednum");
			devname = appinfo.getString1("devname");
			devuid = appinfo.getInt1("devuid");
			recommendnum = appinfo.getInt1("recommendnum");
			dateline = appinfo.getString1("dateline");
			releasedDate = appinfo.getString1("releaseddate");
			categorytitle = appinfo.getString1("categorytitle");
			appcommentPerPage = appinfo.getInt1("appcommentPerPage");
			canachivement = appinfo.getInt1("canachivement");
			version = appinfo.getString1("version");
			commentNum = appinfo.getInt1("commentnum");
			// The condition i == 1 lets the body run at most once, so only the key "image1" is
			// read; an empty or blank value adds no image.
			for (int i = 1; i == 1; i++)
			{
				tmp = appinfo.getString1("image" + i);
				if (tmp == null || tmp.trim().equals("")) break;
				HLImage img = new HLImage();
				img.url = tmp;
				img.SetSize(PIC_WIDTH, PIC_HEIGHT);
				img.StartLoad();
				images.Add(img);
			}
		}

		// comments is rebuilt on every call; if appcomments is absent the list is left empty.
		HLJSONArray appcomments = appinfo.getJSONArray1("appcomments");
		comments = new HLList();
		if (appcomments != null)
		{
			for (int i = 0; i < appcomments.length(); i++)
			{
				HLJSONObject jComment = appcomments.getJSONObject(i);
				HLComment comment = new HLComment();
				comment.name = jComment.getString1("name");
				comment.uid = jComment.getInt1("uid");
				comment.commentId = jComment.getInt1("cid");
				comment.appid = jComment.getInt1("appid");
				comment.content = jComment.getString1("comment");
				comment.dateline = jComment.getString1("dateline");
				comment.isRecommend = jComment.getInt1("isRecommend");
				// InitIcon creates the icon, so it has to run before the StartLoad call below.
				comment.InitIcon(jComment.getString1("avatar"));

				comment.icon.StartLoad();
				comments.Add1(comment);
			}
		}

	}




	
	// Adds one score item per entry of "topscore", in array order; friendsScores is not touched.
	public void GetHightScores(HLJSONObject jo)
	{
		highScores = new HLList();
		HLJSONArray topscore = jo.getJSONArray1("topscore");
		for (int i = 0; i < topscore.length(); i++)
		{
			HLJSONObject jitem = topscore.getJSONObject(i);
			HLHightScoreItem item = new HLHightScoreItem(jitem.getInt1("uid"), jitem.getInt1("totalscore"), jitem
					.getInt1("rank"), jitem.getString1("name"));
			
			highScores.Add1(item);
		}
	}


}
