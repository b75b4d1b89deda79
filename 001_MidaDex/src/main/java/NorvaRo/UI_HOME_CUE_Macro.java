/*
 * Declares only short constants for screen 8: six frames 0–5, four child slots 0–3 in U1, and
 * UIFCID 1 for YES and 2 for NO, which differ from their slots 2 and 3.
 */
package NorvaRo;

/**
 *	UI HOME_CUE 宏定义
 */
public interface UI_HOME_CUE_Macro{
	/**UI ID 宏定义**/
	public static final short UI_HOME_CUE = 8;
	/**UIF ID 宏定义**/
	public static final short UIF_HOME_CUE_U1 = 0;
	public static final short UIF_HOME_CUE_背景 = 1;
	/**
	 * Each button name has a partner ending in 1 one value lower, and each of the four button
	 * frames has a single child ID_090 at slot 0.
	 */
	public static final short UIF_HOME_CUE_NO = 5;
	public static final short UIF_HOME_CUE_NO1 = 4;
	public static final short UIF_HOME_CUE_YES = 3;
	public static final short UIF_HOME_CUE_YES1 = 2;
	/**UIFC ID 宏定义**/
	public static final short UIFC_HOME_CUE_U1_NO = 3;
	public static final short UIFC_HOME_CUE_U1_YES = 2;
	public static final short UIFC_HOME_CUE_U1_标题 = 1;
	public static final short UIFC_HOME_CUE_U1_背景 = 0;
	public static final short UIFC_HOME_CUE_YES1_ID_090 = 0;
	public static final short UIFC_HOME_CUE_YES_ID_090 = 0;
	public static final short UIFC_HOME_CUE_背景_139 = 1;
	public static final short UIFC_HOME_CUE_背景_144 = 2;
	public static final short UIFC_HOME_CUE_背景_背景 = 0;
	public static final short UIFC_HOME_CUE_NO1_ID_090 = 0;
	public static final short UIFC_HOME_CUE_NO_ID_090 = 0;
	/**UIFCID ID 宏定义**/
	public static final short UIFCID_HOME_CUE_U1_NO = 2;
	public static final short UIFCID_HOME_CUE_U1_YES = 1;
}
