/*
 * Plain record of one leaderboard row: user id, total score, rank and name, set once through the
 * constructor.
 */
package MidaDex.userControl.Data;

import MidaDex.base.HLAppConfig;

/**
 * 总榜
 *
 */
public class HLHightScoreItem {
	
	public String name;
	public boolean isFriend;
	public int uid;
	public int totalscore;
	
	public int rank;
	
	public HLHightScoreItem(int uid,int totalscore,int rank,String name){
		this.uid=uid;
		this.totalscore=totalscore;
		this.rank=rank;
		this.name=name;
	}
	
	/**
	 * True when this row's uid matches the logged-in user's uid in HLAppConfig.
	 */
	public boolean isSelf(){
		return uid==HLAppConfig.user.uid;
	}
}
