/*
 * A user who visited, with the visit time kept as a string.
 */
package MidaDex.handfere.HLCommunityData.HLPerson;

public class HLVisitor extends NorvaRoUser //访问者
{
	public String dateline; //访问时间 

	public HLVisitor()
	{
	}
}
