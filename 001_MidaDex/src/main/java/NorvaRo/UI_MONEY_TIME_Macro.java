/*
 * Holds short constants for MONEY_TIME; 倒计时 is UIFC 0 but UIFCID 1.
 */
package NorvaRo;

public interface UI_MONEY_TIME_Macro {
	short UIFCID_MONEY_TIME_U1_倒计时 = 1;
	short UIFC_MONEY_TIME_U1_倒计时 = 0;
	/**
	 * Each GAI suffix maps to the suffix minus 35, e.g. GAI43 gives 8, the same as in
	 * UI_HOME_Macro.
	 */
	short UIFC_MONEY_TIME_数字_时间_GAI35 = 0;
	short UIFC_MONEY_TIME_数字_时间_GAI43 = 8;
	short UIFC_MONEY_TIME_数字_时间_GAI36 = 1;
	short UIFC_MONEY_TIME_数字_时间_GAI37 = 2;
	short UIFC_MONEY_TIME_数字_时间_GAI42 = 7;
	short UIFC_MONEY_TIME_数字_时间_GAI38 = 3;
	short UIFC_MONEY_TIME_数字_时间_GAI39 = 4;
	short UIFC_MONEY_TIME_数字_时间_GAI40 = 5;
	short UIFC_MONEY_TIME_数字_时间_GAI44 = 9;
	short UIFC_MONEY_TIME_数字_时间_GAI41 = 6;
	short UIF_MONEY_TIME_U1 = 0;
	short UIF_MONEY_TIME_数字_时间 = 1;
	short UI_MONEY_TIME = 13;
}
