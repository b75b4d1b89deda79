/*
 * Holds one group's profile and its list of posts, both filled from a server JSON reply, plus the
 * avatar images to load for them. GetGroupList reads the group fields from the nested "mtagInfo"
 * object and rebuilds Tiezis from "threadList", starting each post's image loads as it goes.
 * AddTiezi appends a post made by the current user, so GetGroupList must have run first to create
 * Tiezis. The group icon is built once by InitIcon and loaded only when StartLoadIcon is called.
 */
package MidaDex.userControl.Data;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.json.HLJSONArray;
import MidaDex.json.HLJSONObject;

public class HLGroup {

	/**
	 * 圈子ID
	 */
	public int filedId;
	/**
	 * 名称
	 */
	public String name="默认名";
	/**
	 * 圈图标
	 */
	public HLImage icon;
	/**
	 * 公告
	 */
	public String announcement="宣言";
	/**
	 * 回复贴子列表
	 */
	public HLList Tiezis;
	/**
	 * 是否是圈成员
	 */
	public boolean ismember;
	/**
	 * 成员人数
	 */
	public int membernum;
	/**
	 * 用户采集等级
	 */
	public int grade;
	/**
	 * 贴子数
	 */
	public int threadnum;
	/**
	 * 圈主题tagid
	 */
	public int tagid;
	/**
	 * 每页条数
	 */
	public int threadPrePage;
	/**
	 * 是否可以创建贴子
	 */
	public int canCreateThread;
	
	/**
	 * Builds a 30x30 image for the given url without loading it; StartLoadIcon starts the load.
	 */
	public void InitIcon(String url){
		icon=new HLImage();
		icon.SetSize(30,30);
		icon.url=url;
	}
	
	/**
	 * Needs icon already set by InitIcon or GetGroupList; nothing is created here.
	 */
	public void StartLoadIcon(){
		icon.StartLoad();
	}
	
	/**
	 * 得到圈列表
	 * @param jo	HLJSONObject
	 */
	public void GetGroupList(HLJSONObject jo){
		// Each call drops the previous post list and starts a new one, so posts never accumulate
		// across calls.
		Tiezis=new HLList();
		
		HLJSONObject jmtagInfo=jo.getJSONObject1("mtagInfo");
		// The icon is only built on the first call; later calls keep the existing image even if
		// "pic" changed.
		if(icon==null){
			InitIcon(jmtagInfo.getString1("pic"));
		}
		// Any nonzero value counts as membership, e.g. 2 gives true and 0 gives false.
		ismember=jmtagInfo.getInt1("ismember")!=0;
		membernum=jmtagInfo.getInt1("membernum");
		grade=jmtagInfo.getInt1("grade");
		threadnum=jmtagInfo.getInt1("threadnum");
		name=jmtagInfo.getString1("tagname");
		announcement=jmtagInfo.getString1("announcement");
		canCreateThread=jmtagInfo.getInt1("canCreateThread");
		//贴子列表
		HLJSONArray jthreadList=jo.getJSONArray1("threadList");
		// The page size sits on the outer object, not inside mtagInfo.
		threadPrePage=jo.getInt1("threadPrePage");
		for (int i = 0; i < jthreadList.length(); i++) {
			HLJSONObject jtiezi=jthreadList.getJSONObject(i);
			HLTiezi tiezi=new HLTiezi();
			tiezi.tid=jtiezi.getInt1("tid");
			tiezi.replynum=jtiezi.getInt1("replynum");
			tiezi.viewnum=jtiezi.getInt1("viewnum");
			tiezi.username=jtiezi.getString1("username");
			tiezi.name=jtiezi.getString1("name");
			tiezi.dateline=jtiezi.getString1("dateline");
			tiezi.message=jtiezi.getString1("message");
			tiezi.icon=new HLImage();
			tiezi.icon.url=jtiezi.getString1("avatar");
			tiezi.icon.SetSize(30, 30);
			Tiezis.Add1(tiezi);
			// The avatar starts loading right after the post is added, so the list can show it as
			// soon as it arrives.
			tiezi.icon.StartLoad();
			String tmp=jtiezi.getString1("pic");
			// A post image is only created when "pic" is non-empty; otherwise pic stays null and
			// readers must check for it.
			if(tmp.equals("")==false){
				tiezi.pic=new HLImage();
				tiezi.pic.url=tmp;
				tiezi.pic.SetSize(30, 30);
				tiezi.pic.StartLoad();
			}
		}
	}
	
	/**
	 * Adds a locally built post for the current user, taking only the new tid from the reply;
	 * Tiezis must already exist from GetGroupList.
	 */
	public HLTiezi AddTiezi(HLJSONObject jo,String message){
		HLTiezi tiezi=new HLTiezi();
		tiezi.tid=jo.getInt1("tid");
		tiezi.name=HLAppConfig.user.nickName;
		tiezi.dateline="1秒前";
		tiezi.message=message;
		// Reuses the user's own miniHead image object rather than creating a new one.
		tiezi.icon=HLAppConfig.user.miniHead;
		tiezi.icon.StartLoad();
		Tiezis.Add1(tiezi);
		return tiezi;
	}
}
