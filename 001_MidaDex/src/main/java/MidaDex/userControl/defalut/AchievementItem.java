/*
 * One achievement leaderboard row, filled from a JSON object with uid, total achievement, rank and
 * name.
 */
package MidaDex.userControl.defalut;

import MidaDex.base.HLAppConfig;
import MidaDex.json.HLJSONObject;

/**
 * 总榜
 *
 */
public class AchievementItem {
	
	public String nickName;
	public boolean isFriend;
	public int uid;
	public int achievement;
	
	public int rank;
	
	public AchievementItem(HLJSONObject jo){
		uid=jo.getInt1("uid");
		// The total is read from the "totalachivement" key as it appears in the reply.
		achievement=jo.getInt1("totalachivement");
		rank=jo.getInt1("rank");
		nickName=jo.getString1("name");
	}
	public boolean isSelf(){
		return HLAppConfig.user.uid==uid;
	}
}
