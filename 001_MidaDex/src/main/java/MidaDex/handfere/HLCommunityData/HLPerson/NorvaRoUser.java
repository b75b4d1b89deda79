package MidaDex.handfere.HLCommunityData.HLPerson;

import MidaDex.base.HLImage;
import MidaDex.handfere.HLCommunityData.HLAddress;

/**
 * Shared base for friend, visitor, search and blacklist entries.
 */
public class NorvaRoUser // 用户
{
	public int uid;
	public String nickName; // 用户名
	public String mood; // 心情
	public int sex; // 性别
	public boolean isOnline = false; // 是否在线
	public HLAddress resideAddress; // 住址

	public HLImage miniHead; // 头像
}
