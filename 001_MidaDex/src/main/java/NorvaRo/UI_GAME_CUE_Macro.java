/*
 * Index constants for the game-cue screen with UI id 4. The screen has four frames, child
 * positions that restart at 0 in each frame, and one child id.
 */
package NorvaRo;

public interface UI_GAME_CUE_Macro{
	/** UI */
	public static final short UI_GAME_CUE = 4;
	//UI内部
	/** UI内部 */
	public static final short UIF_GAME_CUE_U1 = 0;
	public static final short UIF_GAME_CUE_背景 = 1;
	public static final short UIF_GAME_CUE_OK1 = 2;
	public static final short UIF_GAME_CUE_OK = 3;
	//UIFC
	/** UIFC */
	public static final short UIFC_GAME_CUE_U1_背景 = 0;
	/**
	 * UIFC values start again at 0 in every frame, so 背景 is 0 in U1 and 0 again in frame 背景. A
	 * position therefore only makes sense together with its frame.
	 */
	public static final short UIFC_GAME_CUE_U1_标题 = 1;
	public static final short UIFC_GAME_CUE_U1_关闭 = 2;
	public static final short UIFC_GAME_CUE_背景_背景 = 0;
	public static final short UIFC_GAME_CUE_背景_ID_137 = 1;
	public static final short UIFC_GAME_CUE_背景_ID_139 = 2;
	public static final short UIFC_GAME_CUE_OK1_ID_090 = 0;
	/**
	 * The OK and OK1 frames each hold one child, and in both frames it sits at position 0.
	 */
	public static final short UIFC_GAME_CUE_OK_ID_090 = 0;
	//UIFCID
	/** UIFCID */
	public static final short UIFCID_GAME_CUE_U1_关闭 = 1;

}
