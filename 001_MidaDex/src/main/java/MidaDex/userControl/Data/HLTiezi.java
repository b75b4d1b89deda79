/*
 * Holds one post with its replies, filled from a server JSON reply by getAllReplys, which then
 * starts loading the poster's avatar, every reply avatar and any post image. AddHuitie appends a
 * reply written by the current user, so getAllReplys must have run first to create replays.
 * StartLoadHead relies on each reply's head having been set through HLTieZiReply.InitIcon.
 */
package MidaDex.userControl.Data;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.json.HLJSONArray;
import MidaDex.json.HLJSONObject;

public class HLTiezi {

	/**
	 * 贴子ID
	 */
	public int tid;
	/**
	 * 名称
	 */
	public String name;
	/**
	 * 回复次数
	 */
	public int replynum;
	/**
	 * 查看总数
	 */
	public int viewnum;
	/**
	 * %s回复了此帖子
	 */
	public String username;
	/**
	 * 发表时间
	 */
	public String dateline;
	/**
	 * 贴子内容
	 */
	public String message;
	/**
	 * 回复列表
	 */
	public HLList replays;
	/**
	 * 回复PID
	 */
	public int pid;
	/**
	 * 每页数量
	 */
	public int perPageNum;
	/**
	 * 发帖人UID
	 */
	public int uid;
	/**
	 * 图像
	 */
	public HLImage icon=null;
	/**
	 * 图片
	 */
	public HLImage pic;
	/**
	 * 200*200图像
	 */
	public HLImage pic200;
	
	
	/**
	 * Reads the page size from the outer object and the post fields from the nested "threadInfo",
	 * then rebuilds the reply list from "postList".
	 */
	public void getAllReplys(HLJSONObject jo){
		perPageNum=jo.getInt1("postPerPage");
		HLJSONObject jthreadInfo=jo.getJSONObject1("threadInfo");
		replynum=jthreadInfo.getInt1("replynum");
		// A new avatar image replaces any earlier one on every call.
		icon=new HLImage();
		icon.url=jthreadInfo.getString1("avatar");
		icon.SetSize(30, 30);
		uid=jthreadInfo.getInt1("uid");
		name=jthreadInfo.getString1("name");
		message=jthreadInfo.getString1("message");
		pid=jthreadInfo.getInt1("pid");
		//回复
		HLJSONArray jpostList=jo.getJSONArray1("postList");
		// The reply list is rebuilt from scratch, so a second call replaces rather than adds to
		// it.
		replays=new HLList();
		for (int i = 0; i < jpostList.length(); i++) {
			HLJSONObject jreplay=jpostList.getJSONObject(i);
			HLTieZiReply reply=new HLTieZiReply();
			reply.uid=jreplay.getInt1("uid");
			reply.pid=jreplay.getInt1("pid");
			reply.name=jreplay.getString1("name");
			reply.message=jreplay.getString1("message");
			reply.dateline=jreplay.getString1("dateline");
			reply.InitIcon(jreplay.getString1("avatar"));
			replays.Add1(reply);
		}
		String tmp=jthreadInfo.getString1("pic");
		// The post image goes into pic200, not pic, and is only created and loaded when "pic" is
		// non-empty.
		if(tmp.equals("")==false){
			pic200=new HLImage();
			pic200.url=tmp;
			pic200.SetSize(30, 30);
			pic200.StartLoad();
		}
		// Runs after the loop so every reply already has its head image to start.
		StartLoadHead();
	}
	/**
	 * 激活所有getAllReplys头像图片
	 */
	public void StartLoadHead(){
		icon.StartLoad();
		for (int i = 0; i < replays.Count(); i++) {
			HLTieZiReply reply=(HLTieZiReply)replays.items[i];
			reply.head.StartLoad();
		}
	}
	/**
	 * 添加回贴
	 * @param jo
	 * @param content
	 */
	public Object AddHuitie(HLJSONObject jo,String content){
		HLTieZiReply reply=new HLTieZiReply();
		reply.uid=HLAppConfig.user.uid;
		reply.name=HLAppConfig.user.nickName;
		reply.message=content;
		reply.dateline="1秒前";
		reply.pid=jo.getInt1("pid");
		reply.head=HLAppConfig.user.miniHead;
		replays.Add1(reply);
		// The shared miniHead image only starts loading if it has not finished yet.
		if(HLAppConfig.user.miniHead.IsLoadOver()==false){
			HLAppConfig.user.miniHead.StartLoad();
		}
		return reply;
	}
}
