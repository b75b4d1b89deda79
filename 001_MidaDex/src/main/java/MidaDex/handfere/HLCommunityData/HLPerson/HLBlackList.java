/*
 * A user on the blacklist, with a username and a date.
 */
package MidaDex.handfere.HLCommunityData.HLPerson;

import MidaDex.handfere.HLCommunityData.HLDate;

public class HLBlackList extends NorvaRoUser
{
	public String username;
	public HLDate date;
}
