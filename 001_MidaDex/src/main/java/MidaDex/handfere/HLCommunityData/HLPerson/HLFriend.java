/*
 * A friend entry that can copy its basic profile onto another user.
 */
package MidaDex.handfere.HLCommunityData.HLPerson;

public class HLFriend extends NorvaRoUser
{

	public HLFriend()
	{

	}
	

	/**
	 * Copies five fields; resideAddress and miniHead are not copied. Sex passes through a byte
	 * cast, so it is cut to the range -128 to 127.
	 */
	public void CopyToUser(NorvaRoUser u)
	{
		u.uid = uid;
		u.isOnline = isOnline;
		u.mood = mood;
		u.sex =  (byte)(sex);
		u.nickName = nickName;
	}
}
