/*
 * Plain data holder for one reply to a post, with its author, text, time and avatar.
 */
package MidaDex.userControl.Data;

import MidaDex.base.HLImage;

public class HLTieZiReply {

	public int uid;
	/**
	 * 名称
	 */
	public String name;
	/**
	 * 内容
	 */
	public String message;
	/**
	 * 发表时间
	 */
	public String dateline;
	/**
	 * 回复ID
	 */
	public int pid;
	
	public HLImage head;
	
	
	/**
	 * 初始化头像
	 */
	public void InitIcon(String url){
		// The image is created with its url but not loaded; HLTiezi.StartLoadHead starts it.
		head=new HLImage();
		head.SetSize(30, 30);
		head.url=url;
	}
}
