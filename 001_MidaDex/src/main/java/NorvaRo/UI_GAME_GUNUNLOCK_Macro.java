/*
 * Holds only short constants for screen 3: the screen number, an index for each of its nine frames
 * (0–8), a slot index for each child within a frame, and a separate UIFCID number for some
 * children. Slot indices restart at 0 in every frame, so a UIFC constant means something only
 * alongside its frame's UIF constant; for example UIFC_GAME_GUNUNLOCK_U1_关闭 = 6 is slot 6 of frame
 * U1 = 0.
 */
package NorvaRo;

/**
 *	UI GAME_GUNUNLOCK 宏定义
 */
public interface UI_GAME_GUNUNLOCK_Macro{
	/**UI ID 宏定义**/
	public static final short UI_GAME_GUNUNLOCK = 3;
	/**UIF ID 宏定义**/
	public static final short UIF_GAME_GUNUNLOCK_U1 = 0;
	public static final short UIF_GAME_GUNUNLOCK_U2 = 1;
	/**
	 * Paired frames sit on adjacent values, and the name ending in 1 is the lower one: 关闭按钮1 = 6
	 * and 关闭按钮 = 7.
	 */
	public static final short UIF_GAME_GUNUNLOCK_关闭按钮 = 7;
	public static final short UIF_GAME_GUNUNLOCK_关闭按钮1 = 6;
	public static final short UIF_GAME_GUNUNLOCK_升级按钮_金 = 5;
	public static final short UIF_GAME_GUNUNLOCK_升级按钮_金1 = 4;
	public static final short UIF_GAME_GUNUNLOCK_升级按钮_钱 = 3;
	public static final short UIF_GAME_GUNUNLOCK_升级按钮_钱1 = 2;
	public static final short UIF_GAME_GUNUNLOCK_背景 = 8;
	/**UIFC ID 宏定义**/
	public static final short UIFC_GAME_GUNUNLOCK_U1_OR = 3;
	public static final short UIFC_GAME_GUNUNLOCK_U1_关闭 = 6;
	public static final short UIFC_GAME_GUNUNLOCK_U1_升级1 = 7;
	public static final short UIFC_GAME_GUNUNLOCK_U1_升级2 = 8;
	public static final short UIFC_GAME_GUNUNLOCK_U1_标题 = 1;
	public static final short UIFC_GAME_GUNUNLOCK_U1_背景 = 0;
	public static final short UIFC_GAME_GUNUNLOCK_U1_说明 = 2;
	public static final short UIFC_GAME_GUNUNLOCK_U1_金币 = 4;
	public static final short UIFC_GAME_GUNUNLOCK_U1_钱数 = 5;
	/**
	 * U2 repeats U1's slots 0–8 one for one, with 说明4 in place of 说明 at slot 2.
	 */
	public static final short UIFC_GAME_GUNUNLOCK_U2_OR = 3;
	public static final short UIFC_GAME_GUNUNLOCK_U2_关闭 = 6;
	public static final short UIFC_GAME_GUNUNLOCK_U2_升级1 = 7;
	public static final short UIFC_GAME_GUNUNLOCK_U2_升级2 = 8;
	public static final short UIFC_GAME_GUNUNLOCK_U2_标题 = 1;
	public static final short UIFC_GAME_GUNUNLOCK_U2_背景 = 0;
	public static final short UIFC_GAME_GUNUNLOCK_U2_说明4 = 2;
	public static final short UIFC_GAME_GUNUNLOCK_U2_金币 = 4;
	public static final short UIFC_GAME_GUNUNLOCK_U2_钱数 = 5;
	public static final short UIFC_GAME_GUNUNLOCK_关闭按钮1_ID_090 = 0;
	public static final short UIFC_GAME_GUNUNLOCK_关闭按钮_ID_090 = 0;
	/**
	 * Every 升级按钮 frame has ID_109 at slot 0 and ID_111 at slot 1.
	 */
	public static final short UIFC_GAME_GUNUNLOCK_升级按钮_金1_ID_109 = 0;
	public static final short UIFC_GAME_GUNUNLOCK_升级按钮_金1_ID_111 = 1;
	public static final short UIFC_GAME_GUNUNLOCK_升级按钮_金_ID_109 = 0;
	public static final short UIFC_GAME_GUNUNLOCK_升级按钮_金_ID_111 = 1;
	public static final short UIFC_GAME_GUNUNLOCK_升级按钮_钱1_ID_109 = 0;
	public static final short UIFC_GAME_GUNUNLOCK_升级按钮_钱1_ID_111 = 1;
	public static final short UIFC_GAME_GUNUNLOCK_升级按钮_钱_ID_109 = 0;
	public static final short UIFC_GAME_GUNUNLOCK_升级按钮_钱_ID_111 = 1;
	public static final short UIFC_GAME_GUNUNLOCK_背景_139 = 1;
	public static final short UIFC_GAME_GUNUNLOCK_背景_144 = 2;
	public static final short UIFC_GAME_GUNUNLOCK_背景_背景 = 0;
	/**UIFCID ID 宏定义**/
	public static final short UIFCID_GAME_GUNUNLOCK_U1_关闭 = 1;
	/**
	 * UIFCID values start at 1 and differ from slot indices: U1_关闭 is slot 6 but UIFCID 1, and U1
	 * uses 1–3 while U2 uses 4–6.
	 */
	public static final short UIFCID_GAME_GUNUNLOCK_U1_升级1 = 2;
	public static final short UIFCID_GAME_GUNUNLOCK_U1_升级2 = 3;
	public static final short UIFCID_GAME_GUNUNLOCK_U2_关闭 = 4;
	public static final short UIFCID_GAME_GUNUNLOCK_U2_升级1 = 5;
	public static final short UIFCID_GAME_GUNUNLOCK_U2_升级2 = 6;
}
