/*
 * Keeps three game lists (mine, all, ranking), each rebuilt from a JSON page of apps by
 * GetMyGames. The type selects which list is replaced and clears that list's isNew flag.
 */
package MidaDex.handfere.HLCommunityData.HLGame;

import MidaDex.base.HLList;
import MidaDex.json.HLJSONArray;
import MidaDex.json.HLJSONObject;

public class HLGameManager
{
	public HLList mygames = new HLList();
	public HLList allgames = new HLList();
	public HLList rankgames = new HLList();


	public static final int GAME_TYPE_MY = 0;
	public static final int GAME_TYPE_ALL = 1;
	public static final int GAME_TYPE_RANK = 2;
	public int appPerPage;


	/**
	 * Each flag stays true until its list has been loaded once by GetMyGames.
	 */
	public boolean isNewMyGame = true;
	public boolean isNewAllGame = true;
	public boolean isNewRank = true;



	/**
	 * For example, type GAME_TYPE_ALL replaces allgames with a fresh list and sets isNewAllGame to
	 * false. Each app object then becomes an HLGame through GetGame, so earlier entries are
	 * dropped rather than kept.
	 */
	public void GetMyGames(HLJSONObject jo, int type)
	{
		HLList games = null;
		switch (type)
		{
		case GAME_TYPE_MY:
		{
			mygames = new HLList();
			games = mygames;
			isNewMyGame = false;
			break;
		}

		case GAME_TYPE_ALL:
		{
			allgames = new HLList();
			games = allgames;
			isNewAllGame = false;
			break;
		}

		case GAME_TYPE_RANK:
		{
			rankgames = new HLList();
			games = rankgames;
			isNewRank = false;
			break;
		}
		}
		// Shared by all three lists, so it holds the value from whichever list was loaded last.
		appPerPage = jo.getInt1("appPerPage");
		HLJSONArray apps = jo.getJSONArray1("apps");
		for (int i = 0; i < apps.length(); i++)
		{
			HLJSONObject oneapp = apps.getJSONObject(i);
			HLGame game = new HLGame();
			game.GetGame(oneapp);
			games.Add1(game);
		}
	}

}
