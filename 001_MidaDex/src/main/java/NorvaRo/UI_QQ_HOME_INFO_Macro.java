/*
 * Named short ids for screen 22: nine UIF_ values 0 through 8, UIFCID_ values 1 through 6, and
 * UIFC_ values that restart at 0 inside each UIF_ name group. Interface fields are implicitly
 * public static final, so an implementing class can use the names unqualified. Because they are
 * compile-time constants, they are inlined into callers, and a changed value reaches those callers
 * only when they are recompiled.
 */
package NorvaRo;

public interface UI_QQ_HOME_INFO_Macro
{
	short UI_QQ_HOME_INFO = 22;
	short UIFCID_QQ_HOME_INFO_U1_删除 = 1;
	short UIFCID_QQ_HOME_INFO_U1_时间 = 2;
	short UIFCID_QQ_HOME_INFO_U1_饥饿度 = 3;
	short UIFCID_QQ_HOME_INFO_U1_关闭 = 4;
	short UIFCID_QQ_HOME_INFO_U1_头像 = 5;
	short UIFCID_QQ_HOME_INFO_U1_冻结 = 6;
	/**
	 * This field and UIFCID_QQ_HOME_INFO_U1_冻结 both hold 6, so a comparison against either name
	 * matches the same id.
	 */
	short UIFCID_QQ_HOME_INFO_冻结_冻结 = 6;
	short UIF_QQ_HOME_INFO_U1 = 0;
	short UIF_QQ_HOME_INFO_饥饿度 = 2;
	short UIF_QQ_HOME_INFO_背景 = 1;
	short UIFC_QQ_HOME_INFO_U1_背景 = 0;
	short UIFC_QQ_HOME_INFO_U1_饥饿度 = 1;
	short UIFC_QQ_HOME_INFO_数字_时间_501 = 2;
	short UIFC_QQ_HOME_INFO_数字_时间_511 = 3;
	short UIFC_QQ_HOME_INFO_饥饿度_48 = 0;
	short UIFC_QQ_HOME_INFO_背景_521 = 1;
	short UIFC_QQ_HOME_INFO_背景_53 = 2;
	short UIFC_QQ_HOME_INFO_背景_50 = 4;
	short UIFC_QQ_HOME_INFO_背景_51 = 3;
	short UIF_QQ_HOME_INFO_数字_时间 = 3;
	short UIFC_QQ_HOME_INFO_背景_52 = 0;
	short UIFC_QQ_HOME_INFO_数字_时间_56 = 8;
	short UIFC_QQ_HOME_INFO_数字_时间_55 = 7;
	short UIFC_QQ_HOME_INFO_数字_时间_54 = 6;
	short UIFC_QQ_HOME_INFO_数字_时间_531 = 5;
	short UIFC_QQ_HOME_INFO_数字_时间_521 = 4;
	short UIFC_QQ_HOME_INFO_数字_时间_481 = 0;
	short UIFC_QQ_HOME_INFO_U1_删除 = 4;
	short UIFC_QQ_HOME_INFO_删除按钮1_ID_090 = 0;
	short UIFC_QQ_HOME_INFO_删除按钮_ID_090 = 0;
	short UIF_QQ_HOME_INFO_删除按钮1 = 4;
	short UIFC_QQ_HOME_INFO_数字_时间_59 = 10;
	short UIFC_QQ_HOME_INFO_数字_时间_57 = 9;
	short UIF_QQ_HOME_INFO_删除按钮 = 5;
	short UIFC_QQ_HOME_INFO_数字_时间_491 = 1;
	short UIFC_QQ_HOME_INFO_背景_36 = 6;
	short UIFC_QQ_HOME_INFO_背景_35 = 5;
	short UIFC_QQ_HOME_INFO_U1_头像 = 3;
	short UIFC_QQ_HOME_INFO_U1_时间 = 2;
	short UIFC_QQ_HOME_INFO_U1_冻结 = 6;
	short UIF_QQ_HOME_INFO_冻结 = 8;
	short UIFC_QQ_HOME_INFO_冻结_冻结 = 0;
	short UIFC_QQ_HOME_INFO_关闭按钮1_ID_090 = 0;
	short UIF_QQ_HOME_INFO_关闭按钮1 = 6;
	short UIF_QQ_HOME_INFO_关闭按钮 = 7;
	short UIFC_QQ_HOME_INFO_U1_关闭 = 5;
	short UIFC_QQ_HOME_INFO_关闭按钮_ID_090 = 0;
}
