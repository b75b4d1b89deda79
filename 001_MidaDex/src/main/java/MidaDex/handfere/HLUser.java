package MidaDex.handfere;

import MidaDex.handfere.HLCommunityData.HLPerson.NorvaRoUser;

/**
 * The signed-in player (HLAppConfig.user): a NorvaRoUser with the player's gold.
 */
public class HLUser extends NorvaRoUser
{
	public int gold;
}
