/*
 * A user found by search, with birth data, age and a friend flag.
 */
package MidaDex.handfere.HLCommunityData.HLPerson;

import MidaDex.handfere.HLCommunityData.HLAddress;
import MidaDex.handfere.HLCommunityData.HLDate;

public class HLSerchResultItem extends NorvaRoUser
{
	public HLDate birthDay;
	public int age;
	/**
	 * This field hides NorvaRoUser.mood, so code that holds the object as a NorvaRoUser reads the
	 * other field.
	 */
	public String mood;
	public byte isFriend;
	public HLAddress birthAddress;
}
