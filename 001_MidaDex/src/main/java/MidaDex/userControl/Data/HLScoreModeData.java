/*
 * Plain data holder for one level's best score, rank and name.
 */
package MidaDex.userControl.Data;

public class HLScoreModeData {
	/**
	 * 当前玩家的关卡信息
	 */
	public int scoreId;
	/**
	 * 最高分数
	 */
	public int score;
	/**
	 * 超过比例
	 */
	public int rank;
	/**
	 * 关卡名
	 */
	public String name;
	
}
