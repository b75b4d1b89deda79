/*
 * Lists only short constants for screen 6: nine frames 0–8, U1 child slots 0–6, slot indices for
 * the children of the other frames, and UIFCID numbers 1–6. Each slot value must be read together
 * with its frame's UIF value, since numbering restarts at 0 in every frame.
 */
package NorvaRo;

/**
 *	UI HOME_INFO 宏定义
 */
public interface UI_HOME_INFO_Macro{
	/**UI ID 宏定义**/
	public static final short UI_HOME_INFO = 6;
	/**UIF ID 宏定义**/
	public static final short UIF_HOME_INFO_U1 = 0;
	public static final short UIF_HOME_INFO_关闭按钮 = 7;
	public static final short UIF_HOME_INFO_关闭按钮1 = 6;
	public static final short UIF_HOME_INFO_冻结 = 8;
	public static final short UIF_HOME_INFO_删除按钮 = 5;
	public static final short UIF_HOME_INFO_删除按钮1 = 4;
	public static final short UIF_HOME_INFO_数字_时间 = 3;
	public static final short UIF_HOME_INFO_背景 = 1;
	public static final short UIF_HOME_INFO_饥饿度 = 2;
	/**UIFC ID 宏定义**/
	public static final short UIFC_HOME_INFO_U1_关闭 = 5;
	public static final short UIFC_HOME_INFO_U1_冻结 = 6;
	public static final short UIFC_HOME_INFO_U1_删除 = 4;
	public static final short UIFC_HOME_INFO_U1_头像 = 3;
	public static final short UIFC_HOME_INFO_U1_时间 = 2;
	public static final short UIFC_HOME_INFO_U1_背景 = 0;
	public static final short UIFC_HOME_INFO_U1_饥饿度 = 1;
	public static final short UIFC_HOME_INFO_关闭按钮1_ID_090 = 0;
	public static final short UIFC_HOME_INFO_关闭按钮_ID_090 = 0;
	public static final short UIFC_HOME_INFO_冻结_冻结 = 0;
	public static final short UIFC_HOME_INFO_删除按钮1_ID_090 = 0;
	public static final short UIFC_HOME_INFO_删除按钮_ID_090 = 0;
	/**
	 * These eleven names and slots 0–10 match the 数字_双倍时间 frame of UI_GAME_Macro.
	 */
	public static final short UIFC_HOME_INFO_数字_时间_481 = 0;
	public static final short UIFC_HOME_INFO_数字_时间_491 = 1;
	public static final short UIFC_HOME_INFO_数字_时间_501 = 2;
	public static final short UIFC_HOME_INFO_数字_时间_511 = 3;
	public static final short UIFC_HOME_INFO_数字_时间_521 = 4;
	public static final short UIFC_HOME_INFO_数字_时间_531 = 5;
	public static final short UIFC_HOME_INFO_数字_时间_54 = 6;
	public static final short UIFC_HOME_INFO_数字_时间_55 = 7;
	public static final short UIFC_HOME_INFO_数字_时间_56 = 8;
	public static final short UIFC_HOME_INFO_数字_时间_57 = 9;
	public static final short UIFC_HOME_INFO_数字_时间_59 = 10;
	/**
	 * 背景 holds seven slots 0–6 whose order does not follow the numbers in the names: 背景_52 is 0.
	 */
	public static final short UIFC_HOME_INFO_背景_35 = 5;
	public static final short UIFC_HOME_INFO_背景_36 = 6;
	public static final short UIFC_HOME_INFO_背景_50 = 4;
	public static final short UIFC_HOME_INFO_背景_51 = 3;
	public static final short UIFC_HOME_INFO_背景_52 = 0;
	public static final short UIFC_HOME_INFO_背景_521 = 1;
	public static final short UIFC_HOME_INFO_背景_53 = 2;
	public static final short UIFC_HOME_INFO_饥饿度_48 = 0;
	/**UIFCID ID 宏定义**/
	public static final short UIFCID_HOME_INFO_U1_关闭 = 4;
	public static final short UIFCID_HOME_INFO_U1_冻结 = 6;
	public static final short UIFCID_HOME_INFO_U1_删除 = 1;
	public static final short UIFCID_HOME_INFO_U1_头像 = 5;
	public static final short UIFCID_HOME_INFO_U1_时间 = 2;
	public static final short UIFCID_HOME_INFO_U1_饥饿度 = 3;
	/**
	 * This UIFCID for the child of frame 冻结 has the same value 6 as UIFCID_HOME_INFO_U1_冻结, so a
	 * value of 6 alone does not say which was meant, and the two cannot be separate case labels in
	 * one switch.
	 */
	public static final short UIFCID_HOME_INFO_冻结_冻结 = 6;
}
