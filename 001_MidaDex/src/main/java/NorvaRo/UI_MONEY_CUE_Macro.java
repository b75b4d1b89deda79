/*
 * Declares short constants for MONEY_CUE: UIFCID values 1 to 10, UIFC indices for each group, UIF
 * values 0 to 9, and UI_MONEY_CUE. The five groups 激活, 充值, 买机枪, 买榴弹 and 买双倍 share one layout: 背景
 * at 0, YES at 1, NO at 2, then 文字 entries from 3.
 */
package NorvaRo;

public interface UI_MONEY_CUE_Macro {
	/**
	 * Within each UIFCID pair, YES takes an odd value and NO takes the next one, e.g. 买榴弹 has 7
	 * and 8.
	 */
	short UIFCID_MONEY_CUE_激活_YES = 1;
	short UIFCID_MONEY_CUE_激活_NO = 2;
	short UIFCID_MONEY_CUE_买榴弹_NO = 8;
	short UIFCID_MONEY_CUE_买机枪_YES = 5;
	short UIFCID_MONEY_CUE_买机枪_NO = 6;
	short UIFCID_MONEY_CUE_买榴弹_YES = 7;
	short UIFCID_MONEY_CUE_充值_NO = 4;
	short UIFCID_MONEY_CUE_充值_YES = 3;
	short UIFCID_MONEY_CUE_买双倍_NO = 10;
	short UIFCID_MONEY_CUE_买双倍_YES = 9;
	/**
	 * The YES, NO, YES1 and NO1 groups each place ID_1091 at 0 and ID_090 at 1.
	 */
	short UIFC_MONEY_CUE_YES_ID_1091 = 0;
	short UIFC_MONEY_CUE_YES_ID_090 = 1;
	short UIFC_MONEY_CUE_激活_NO = 2;
	short UIFC_MONEY_CUE_激活_YES = 1;
	short UIFC_MONEY_CUE_激活_背景 = 0;
	/**
	 * 激活 has four 文字 entries at 3 to 6; each of the other four groups has three, at 3 to 5.
	 */
	short UIFC_MONEY_CUE_激活_文字 = 3;
	short UIFC_MONEY_CUE_激活_文字1 = 4;
	short UIFC_MONEY_CUE_激活_文字2 = 5;
	short UIFC_MONEY_CUE_激活_文字3 = 6;
	short UIFC_MONEY_CUE_NO_ID_1091 = 0;
	short UIFC_MONEY_CUE_NO_ID_090 = 1;
	short UIFC_MONEY_CUE_买机枪_NO = 2;
	short UIFC_MONEY_CUE_买机枪_YES = 1;
	short UIFC_MONEY_CUE_买机枪_背景 = 0;
	short UIFC_MONEY_CUE_买机枪_文字1 = 3;
	short UIFC_MONEY_CUE_买机枪_文字2 = 4;
	short UIFC_MONEY_CUE_买机枪_文字3 = 5;
	short UIFC_MONEY_CUE_买榴弹_NO = 2;
	short UIFC_MONEY_CUE_买榴弹_YES = 1;
	short UIFC_MONEY_CUE_买榴弹_背景 = 0;
	short UIFC_MONEY_CUE_买榴弹_文字1 = 3;
	short UIFC_MONEY_CUE_买榴弹_文字2 = 4;
	short UIFC_MONEY_CUE_买榴弹_文字3 = 5;
	short UIFC_MONEY_CUE_充值_NO = 2;
	short UIFC_MONEY_CUE_充值_YES = 1;
	short UIFC_MONEY_CUE_充值_背景 = 0;
	short UIFC_MONEY_CUE_充值_文字1 = 3;
	short UIFC_MONEY_CUE_充值_文字2 = 4;
	short UIFC_MONEY_CUE_充值_文字3 = 5;
	short UIFC_MONEY_CUE_买双倍_NO = 2;
	short UIFC_MONEY_CUE_买双倍_YES = 1;
	short UIFC_MONEY_CUE_买双倍_背景 = 0;
	short UIFC_MONEY_CUE_买双倍_文字1 = 3;
	short UIFC_MONEY_CUE_买双倍_文字2 = 4;
	short UIFC_MONEY_CUE_买双倍_文字3 = 5;
	short UIFC_MONEY_CUE_YES1_ID_1091 = 0;
	short UIFC_MONEY_CUE_YES1_ID_090 = 1;
	short UIFC_MONEY_CUE_NO1_ID_1091 = 0;
	short UIFC_MONEY_CUE_NO1_ID_090 = 1;
	short UIFC_MONEY_CUE_背景_底色 = 0;
	short UIFC_MONEY_CUE_背景_背景 = 1;
	short UIFC_MONEY_CUE_背景_背景1 = 2;
	short UIF_MONEY_CUE_激活 = 0;
	short UIF_MONEY_CUE_充值 = 1;
	short UIF_MONEY_CUE_买机枪 = 2;
	short UIF_MONEY_CUE_买榴弹 = 3;
	short UIF_MONEY_CUE_买双倍 = 4;
	short UIF_MONEY_CUE_背景 = 5;
	short UIF_MONEY_CUE_YES1 = 6;
	short UIF_MONEY_CUE_YES = 7;
	short UIF_MONEY_CUE_NO1 = 8;
	short UIF_MONEY_CUE_NO = 9;
	short UI_MONEY_CUE = 13;
}
