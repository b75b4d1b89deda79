/*
 * Plain data holder for one player in a "who is playing" list, with a lazily set avatar.
 */
package MidaDex.userControl.Data;

import MidaDex.base.HLImage;

public class HLWhoIsPlayingItem {

	public int uid;
	/**
	 * 昵称
	 */
	public String name;
	/**
	 * 成就值
	 */
	public int achievementValue;
	/**
	 * 登陆天数
	 */
	public String dataline;
	/**
	 * 头像
	 */
	public HLImage icon;
	
	/**
	 * 初始化头像
	 * @param url
	 */
	public void InitIcon(String url){
		// Creates the 30x30 avatar for the url without starting its load.
		icon=new HLImage();
		icon.url=url;
		icon.SetSize(30,30);
	}
}
