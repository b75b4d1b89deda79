/*
 * Ids for screen 19: six UIF_ values 0 through 5, UIFCID_ values 1 and 2, and UIFC_ values counted
 * from 0 inside each UIF_ name group.
 */
package NorvaRo;

public interface UI_QQ_OPTION_Macro
{
	short UI_QQ_OPTION = 19;
	short UIFCID_QQ_OPTION_U1_声音开关 = 1;
	short UIFCID_QQ_OPTION_U1_返回 = 2;
	short UIF_QQ_OPTION_U1 = 0;
	short UIF_QQ_OPTION_按钮背景 = 5;
	short UIF_QQ_OPTION_按钮背景1 = 4;
	short UIF_QQ_OPTION_背景 = 3;
	short UIF_QQ_OPTION_返回 = 2;
	short UIF_QQ_OPTION_返回1 = 1;
	/**
	 * In the U1 group the order does not follow the suffixes: ID_36 is 4 while ID_32 is 5.
	 */
	short UIFC_QQ_OPTION_U1_ID_36 = 4;
	short UIFC_QQ_OPTION_U1_ID_32 = 5;
	short UIFC_QQ_OPTION_U1_ID_21 = 3;
	short UIFC_QQ_OPTION_U1_声音开关 = 2;
	short UIFC_QQ_OPTION_U1_背景 = 1;
	short UIFC_QQ_OPTION_U1_底色 = 0;
	short UIFC_QQ_OPTION_按钮背景_ID_19 = 1;
	short UIFC_QQ_OPTION_按钮背景1_ID_19 = 1;
	short UIFC_QQ_OPTION_按钮背景1_ID_18 = 0;
	short UIFC_QQ_OPTION_U1_返回 = 6;
	short UIFC_QQ_OPTION_按钮背景1_ID_20 = 2;
	short UIFC_QQ_OPTION_背景_背景 = 0;
	short UIFC_QQ_OPTION_按钮背景_ID_18 = 0;
	short UIFC_QQ_OPTION_返回_ID_148 = 0;
	short UIFC_QQ_OPTION_返回1_ID_148 = 0;
}
