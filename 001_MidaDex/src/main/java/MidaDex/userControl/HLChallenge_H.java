/*
 * Result codes 1 to 4 that challenge screens report, one per named action.
 */
package MidaDex.userControl;

public interface HLChallenge_H {
	public final int CHALLENGE_RESULT_退出 = 1;
	public final int CHALLENGE_RESULT_摆擂 = 2;
	public final int CHALLENGE_RESULT_挑战 = 3;
	public final int CHALLENGE_RESULT_查看录像 = 4;
}
