/*
 * Declares short constants for OPTION: UIFCID values 1 to 19, UIFC indices for U1 (0 to 12) and U2
 * (0 to 31), small 按钮背景 and 返回 groups, UIF values 0 to 6, and UI_OPTION. Values within each group
 * are unique but are declared out of order.
 */
package NorvaRo;

public interface UI_OPTION_Macro {
	/**
	 * U1 uses UIFCID 1, 2, 3 and 19, and U2 uses 4 to 18, so the next unused value is 20.
	 */
	short UIFCID_OPTION_U1_声音开关 = 1;
	short UIFCID_OPTION_U1_返回 = 2;
	short UIFCID_OPTION_U1_通知开关 = 3;
	short UIFCID_OPTION_U1_语言 = 19;
	/**
	 * For each U2 entry ending in 1, the UIFCID equals its UIFC index plus 3, e.g. 简体中文1 is UIFC 2
	 * and UIFCID 5.
	 */
	short UIFCID_OPTION_U2_简体中文1 = 5;
	short UIFCID_OPTION_U2_日语1 = 6;
	short UIFCID_OPTION_U2_法语1 = 7;
	short UIFCID_OPTION_U2_英语1 = 10;
	short UIFCID_OPTION_U2_西班牙语1 = 8;
	short UIFCID_OPTION_U2_越南语1 = 9;
	short UIFCID_OPTION_U2_返回 = 4;
	short UIFCID_OPTION_U2_韩语1 = 16;
	short UIFCID_OPTION_U2_繁体中文1 = 15;
	short UIFCID_OPTION_U2_土耳其语1 = 14;
	short UIFCID_OPTION_U2_意大利语1 = 13;
	short UIFCID_OPTION_U2_德语1 = 12;
	short UIFCID_OPTION_U2_俄语1 = 11;
	short UIFCID_OPTION_U2_葡萄牙语1 = 17;
	short UIFCID_OPTION_U2_泰语1 = 18;
	short UIFC_OPTION_U1_底色 = 0;
	short UIFC_OPTION_U1_背景 = 1;
	short UIFC_OPTION_U1_声音开关 = 2;
	short UIFC_OPTION_U1_语言 = 6;
	short UIFC_OPTION_U1_返回 = 12;
	short UIFC_OPTION_U1_ID_34 = 10;
	short UIFC_OPTION_U1_ID_22 = 5;
	short UIFC_OPTION_U1_ID_33 = 9;
	short UIFC_OPTION_U1_ID_36 = 7;
	short UIFC_OPTION_U1_ID_32 = 8;
	short UIFC_OPTION_U1_ID_31 = 11;
	short UIFC_OPTION_U1_ID_21 = 3;
	short UIFC_OPTION_U1_通知开关 = 4;
	short UIFC_OPTION_U2_底色 = 0;
	short UIFC_OPTION_U2_背景 = 1;
	/**
	 * Each U2 language name without the 1 suffix has an index 14 above its suffixed form, e.g. 英语1
	 * is 7 and 英语 is 21. Only the suffixed forms have UIFCID values.
	 */
	short UIFC_OPTION_U2_简体中文 = 16;
	short UIFC_OPTION_U2_简体中文1 = 2;
	short UIFC_OPTION_U2_日语 = 17;
	short UIFC_OPTION_U2_日语1 = 3;
	short UIFC_OPTION_U2_法语 = 18;
	short UIFC_OPTION_U2_法语1 = 4;
	short UIFC_OPTION_U2_西班牙语 = 19;
	short UIFC_OPTION_U2_西班牙语1 = 5;
	short UIFC_OPTION_U2_越南语 = 20;
	short UIFC_OPTION_U2_英语 = 21;
	short UIFC_OPTION_U2_ID_37 = 30;
	short UIFC_OPTION_U2_返回 = 31;
	short UIFC_OPTION_U2_俄语 = 22;
	short UIFC_OPTION_U2_俄语1 = 8;
	short UIFC_OPTION_U2_越南语1 = 6;
	short UIFC_OPTION_U2_德语 = 23;
	short UIFC_OPTION_U2_英语1 = 7;
	short UIFC_OPTION_U2_意大利语 = 24;
	short UIFC_OPTION_U2_土耳其语 = 25;
	short UIFC_OPTION_U2_繁体中文 = 26;
	short UIFC_OPTION_U2_韩语 = 27;
	short UIFC_OPTION_U2_葡萄牙语 = 28;
	short UIFC_OPTION_U2_泰语 = 29;
	short UIFC_OPTION_U2_意大利语1 = 10;
	short UIFC_OPTION_U2_土耳其语1 = 11;
	short UIFC_OPTION_U2_韩语1 = 13;
	short UIFC_OPTION_U2_繁体中文1 = 12;
	short UIFC_OPTION_U2_葡萄牙语1 = 14;
	short UIFC_OPTION_U2_泰语1 = 15;
	short UIFC_OPTION_U2_德语1 = 9;
	short UIFC_OPTION_背景_背景 = 0;
	short UIFC_OPTION_按钮背景_ID_18 = 0;
	short UIFC_OPTION_按钮背景_ID_19 = 1;
	short UIFC_OPTION_按钮背景1_ID_18 = 0;
	short UIFC_OPTION_按钮背景1_ID_19 = 1;
	short UIFC_OPTION_按钮背景1_ID_20 = 2;
	short UIFC_OPTION_返回1_ID_148 = 0;
	short UIFC_OPTION_返回_ID_148 = 0;
	short UIF_OPTION_U1 = 0;
	short UIF_OPTION_U2 = 1;
	short UIF_OPTION_按钮背景 = 6;
	short UIF_OPTION_按钮背景1 = 5;
	short UIF_OPTION_背景 = 4;
	short UIF_OPTION_返回 = 3;
	short UIF_OPTION_返回1 = 2;
	short UI_OPTION = 12;
}
