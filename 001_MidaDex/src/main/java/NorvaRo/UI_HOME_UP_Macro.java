/*
 * Declares short constants for HOME_UP: UIFC_HOME_UP_U1_ indices 0 to 13, button groups using 0
 * and 1, UIF_HOME_UP_ values 0 to 6, UIFCID values 1 to 5, and UI_HOME_UP.
 */
package NorvaRo;

public interface UI_HOME_UP_Macro {
	/**
	 * UIFCID values differ from the UIFC index of the same name, e.g. 关闭 is 1 here but 13 as
	 * UIFC_HOME_UP_U1_关闭.
	 */
	short UIFCID_HOME_UP_U1_升级1 = 2;
	short UIFCID_HOME_UP_U1_升级2 = 3;
	short UIFCID_HOME_UP_U1_钱数 = 4;
	short UIFCID_HOME_UP_U1_关闭 = 1;
	short UIFCID_HOME_UP_U1_金币 = 5;
	short UIFC_HOME_UP_U1_背景 = 0;
	short UIFC_HOME_UP_U1_关闭 = 13;
	short UIFC_HOME_UP_U1_升级1 = 3;
	short UIFC_HOME_UP_U1_升级2 = 4;
	short UIFC_HOME_UP_U1_标题 = 5;
	short UIFC_HOME_UP_U1_说明 = 6;
	short UIFC_HOME_UP_U1_说明1 = 8;
	short UIFC_HOME_UP_U1_说明2 = 9;
	short UIFC_HOME_UP_U1_ID_137 = 1;
	short UIFC_HOME_UP_U1_ID_139 = 2;
	short UIFC_HOME_UP_U1_ID_123 = 7;
	short UIFC_HOME_UP_U1_金币 = 11;
	short UIFC_HOME_UP_U1_OR = 10;
	short UIFC_HOME_UP_U1_钱数 = 12;
	short UIFC_HOME_UP_关闭按钮_ID_090 = 0;
	short UIFC_HOME_UP_关闭按钮1_ID_090 = 0;
	short UIFC_HOME_UP_升级按钮_金_ID_109 = 0;
	short UIFC_HOME_UP_升级按钮_金_ID_111 = 1;
	short UIFC_HOME_UP_升级按钮_钱_ID_111 = 1;
	short UIFC_HOME_UP_升级按钮_钱_ID_109 = 0;
	short UIFC_HOME_UP_升级按钮_钱1_ID_109 = 0;
	short UIFC_HOME_UP_升级按钮_金1_ID_111 = 1;
	short UIFC_HOME_UP_升级按钮_金1_ID_109 = 0;
	short UIFC_HOME_UP_升级按钮_钱1_ID_111 = 1;
	short UIF_HOME_UP_U1 = 0;
	short UIF_HOME_UP_升级按钮_钱1 = 1;
	short UIF_HOME_UP_升级按钮_钱 = 2;
	short UIF_HOME_UP_升级按钮_金1 = 3;
	short UIF_HOME_UP_升级按钮_金 = 4;
	short UIF_HOME_UP_关闭按钮1 = 5;
	short UIF_HOME_UP_关闭按钮 = 6;
	short UI_HOME_UP = 7;
}
