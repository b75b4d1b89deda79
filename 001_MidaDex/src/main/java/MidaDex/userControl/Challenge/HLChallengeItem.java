/*
 * Holds one challenge entry as parsed from a JSON object by Load, with one field per key. The icon
 * is either the current user's own head image, which starts loading at once, or a 30 by 30 image
 * that only has the owner's avatar URL set.
 */
package MidaDex.userControl.Challenge;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLImage;
import MidaDex.json.HLJSONObject;

public class HLChallengeItem {
	public int id;// 擂台id
	public int appid;
	public String name;// 擂台名字
	public int challStatus;// 擂台状态，取值见 CHALLEN_STATE_*
	public String dateLine;// 擂台时间
	public int challFund;// 擂台奖金
	public int winsTimes;// 赢盘次数
	public int owneruid;// 擂主id
	public int ownerScore;// 擂主成绩
	public int challengeuId;// 挑战者id
	public String challengeDateLine;// 挑战时间
	public int challengeScore;// 挑战者成绩
	public String challNote;// 擂台状态(中文)
	public String endDateLine;// 到期时间
	public String challengeuName;// 挑战者用户名
	public int seed;// 种子ID

	public HLImage icon = new HLImage();// 图标
	/**
	 * Values of challStatus, numbered 1 to 6.
	 */
	public static final int CHALLEN_STATE_摆擂中 = 1;
	public static final int CHALLEN_STATE_可挑战 = 2;
	public static final int CHALLEN_STATE_挑战中 = 3;
	public static final int CHALLEN_STATE_挑战成功 = 4;
	public static final int CHALLEN_STATE_擂主胜出 = 5;
	public static final int CHALLEN_STATE_摆擂失败 = 6;

	public HLChallengeItem() {
		icon.SetSize(30, 30);
	}

	public void Load(HLJSONObject jo) {
		this.id = jo.getInt1("challId");
		this.appid = jo.getInt1("appid");
		this.name = jo.getString1("challName");
		this.challStatus = jo.getInt1("challStatus");
		this.dateLine = jo.getString1("challDateLine");
		this.challFund = jo.getInt1("challFund");
		this.winsTimes = jo.getInt1("winsTimes");
		this.owneruid = jo.getInt1("owneruid");
		this.ownerScore = jo.getInt1("ownerScore");
		this.challengeuId = jo.getInt1("challengeuId");
		this.challengeDateLine = jo.getString1("challengeDateLine");
		this.challengeScore = jo.getInt1("challengeScore");
		this.challNote = jo.getString1("challNote");
		this.endDateLine = jo.getString1("endDateLine");
		this.challengeuName = jo.getString1("challengeuName");
		this.seed = jo.getInt1("seed");
		// For the current user's own entry, the shared head image replaces the default icon. For
		// other owners only the URL is set, and HLChallengeInfoPage starts the load later.
		if (owneruid == HLAppConfig.GetUserUid()) {
			icon = HLAppConfig.GetUserHead();
			icon.StartLoad();
		} else {
			icon.url = jo.getString1("ownerAvatar");
			icon.SetSize(30, 30);
		}
	}
}
