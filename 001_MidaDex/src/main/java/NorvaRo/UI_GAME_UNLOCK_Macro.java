/*
 * Defines only short constants for screen 3 in the same scheme as UI_GAME_GUNUNLOCK_Macro, with a
 * third frame U3 inserted at 2 so every later frame index is one higher: 关闭按钮 is 8 here against 7
 * there, and 背景 moves from 8 to 9. Slot indices restart at 0 in each frame and must be paired with
 * that frame's UIF value.
 */
package NorvaRo;

/**
 *	UI GAME_UNLOCK 宏定义
 */
public interface UI_GAME_UNLOCK_Macro{
	/**UI ID 宏定义**/
	public static final short UI_GAME_UNLOCK = 3;
	/**UIF ID 宏定义**/
	public static final short UIF_GAME_UNLOCK_U1 = 0;
	public static final short UIF_GAME_UNLOCK_U2 = 1;
	public static final short UIF_GAME_UNLOCK_U3 = 2;
	public static final short UIF_GAME_UNLOCK_关闭按钮 = 8;
	public static final short UIF_GAME_UNLOCK_关闭按钮1 = 7;
	public static final short UIF_GAME_UNLOCK_升级按钮_金 = 6;
	public static final short UIF_GAME_UNLOCK_升级按钮_金1 = 5;
	public static final short UIF_GAME_UNLOCK_升级按钮_钱 = 4;
	public static final short UIF_GAME_UNLOCK_升级按钮_钱1 = 3;
	public static final short UIF_GAME_UNLOCK_背景 = 9;
	/**UIFC ID 宏定义**/
	public static final short UIFC_GAME_UNLOCK_U1_OR = 3;
	public static final short UIFC_GAME_UNLOCK_U1_关闭 = 6;
	/**
	 * 几率 extends U1 to slots 0–9, while slots 0–8 keep the same layout as U1 in
	 * UI_GAME_GUNUNLOCK_Macro.
	 */
	public static final short UIFC_GAME_UNLOCK_U1_几率 = 9;
	public static final short UIFC_GAME_UNLOCK_U1_升级1 = 7;
	public static final short UIFC_GAME_UNLOCK_U1_升级2 = 8;
	public static final short UIFC_GAME_UNLOCK_U1_标题 = 1;
	public static final short UIFC_GAME_UNLOCK_U1_背景 = 0;
	public static final short UIFC_GAME_UNLOCK_U1_说明 = 2;
	public static final short UIFC_GAME_UNLOCK_U1_金币 = 4;
	public static final short UIFC_GAME_UNLOCK_U1_钱数 = 5;
	public static final short UIFC_GAME_UNLOCK_U2_OR = 3;
	public static final short UIFC_GAME_UNLOCK_U2_关闭 = 6;
	public static final short UIFC_GAME_UNLOCK_U2_升级1 = 7;
	public static final short UIFC_GAME_UNLOCK_U2_升级2 = 8;
	public static final short UIFC_GAME_UNLOCK_U2_标题 = 1;
	public static final short UIFC_GAME_UNLOCK_U2_背景 = 0;
	public static final short UIFC_GAME_UNLOCK_U2_说明4 = 2;
	public static final short UIFC_GAME_UNLOCK_U2_金币 = 4;
	public static final short UIFC_GAME_UNLOCK_U2_钱数 = 5;
	/**
	 * U3 is a shorter frame of six slots, 0–5, without OR, 金币 or 升级1, so its 关闭 is slot 4 rather
	 * than 6 as in U1 and U2.
	 */
	public static final short UIFC_GAME_UNLOCK_U3_关闭 = 4;
	public static final short UIFC_GAME_UNLOCK_U3_升级2 = 5;
	public static final short UIFC_GAME_UNLOCK_U3_标题 = 1;
	public static final short UIFC_GAME_UNLOCK_U3_背景 = 0;
	public static final short UIFC_GAME_UNLOCK_U3_说明4 = 2;
	public static final short UIFC_GAME_UNLOCK_U3_钱数 = 3;
	/**
	 * Close-button frames hold one child at slot 0, and 升级按钮 frames hold ID_109 at 0 and ID_111 at
	 * 1.
	 */
	public static final short UIFC_GAME_UNLOCK_关闭按钮1_ID_090 = 0;
	public static final short UIFC_GAME_UNLOCK_关闭按钮_ID_090 = 0;
	public static final short UIFC_GAME_UNLOCK_升级按钮_金1_ID_109 = 0;
	public static final short UIFC_GAME_UNLOCK_升级按钮_金1_ID_111 = 1;
	public static final short UIFC_GAME_UNLOCK_升级按钮_金_ID_109 = 0;
	public static final short UIFC_GAME_UNLOCK_升级按钮_金_ID_111 = 1;
	public static final short UIFC_GAME_UNLOCK_升级按钮_钱1_ID_109 = 0;
	public static final short UIFC_GAME_UNLOCK_升级按钮_钱1_ID_111 = 1;
	public static final short UIFC_GAME_UNLOCK_升级按钮_钱_ID_109 = 0;
	public static final short UIFC_GAME_UNLOCK_升级按钮_钱_ID_111 = 1;
	public static final short UIFC_GAME_UNLOCK_背景_139 = 1;
	public static final short UIFC_GAME_UNLOCK_背景_144 = 2;
	public static final short UIFC_GAME_UNLOCK_背景_背景 = 0;
	/**UIFCID ID 宏定义**/
	public static final short UIFCID_GAME_UNLOCK_U1_关闭 = 1;
	/**
	 * 几率 gets UIFCID 8, between U2's 4–6 and U3's 7 and 9, so UIFCID order does not follow frame
	 * order; values 1–9 are each used once.
	 */
	public static final short UIFCID_GAME_UNLOCK_U1_几率 = 8;
	public static final short UIFCID_GAME_UNLOCK_U1_升级1 = 2;
	public static final short UIFCID_GAME_UNLOCK_U1_升级2 = 3;
	public static final short UIFCID_GAME_UNLOCK_U2_关闭 = 4;
	public static final short UIFCID_GAME_UNLOCK_U2_升级1 = 5;
	public static final short UIFCID_GAME_UNLOCK_U2_升级2 = 6;
	public static final short UIFCID_GAME_UNLOCK_U3_关闭 = 7;
	public static final short UIFCID_GAME_UNLOCK_U3_升级2 = 9;
}
