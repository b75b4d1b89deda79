/*
 * Declares only short constants, with no methods or state, grouped by name prefix and middle part
 * such as U1, 数字_钱 or 按钮_食物. Within each group the values form an unbroken run from 0, or from 1
 * for UIFCID_HOME_U1_, with no repeats, though they are declared out of numeric order.
 */
package NorvaRo;

/**
 * Interface fields are implicitly public static final and are compiled into the classes that use
 * them, so changing a value means rebuilding those classes.
 */
public interface UI_HOME_Macro {
	/**
	 * 背景 is index 0 and is the only UIFC_HOME_U1_ entry without a UIFCID_HOME_U1_ counterpart.
	 */
	short UIFC_HOME_U1_钱数 = 2;
	short UIFC_HOME_U1_手 = 4;
	short UIFC_HOME_U1_升级 = 6;
	short UIFC_HOME_U1_背景 = 0;
	short UIFC_HOME_U1_人口 = 1;
	short UIFC_HOME_U1_场景切换 = 3;
	short UIFC_HOME_U1_倒计时 = 8;
	short UIFC_HOME_U1_充值 = 7;
	short UIFC_HOME_U1_食物 = 5;
	short UIFC_HOME_场景切换_场景切换 = 0;
	short UIFC_HOME_按钮_升级_54 = 0;
	short UIFC_HOME_按钮_升级_57 = 1;
	short UIFC_HOME_按钮_升级1_54 = 0;
	short UIFC_HOME_按钮_升级1_57 = 1;
	short UIFC_HOME_按钮_空白_透明 = 0;
	short UIFC_HOME_按钮_食物_54 = 0;
	short UIFC_HOME_按钮_选择_54 = 0;
	short UIFC_HOME_按钮_食物_56 = 1;
	short UIFC_HOME_按钮_选择_55 = 1;
	short UIFC_HOME_按钮_食物1_54 = 0;
	short UIFC_HOME_按钮_选择1_54 = 0;
	short UIFC_HOME_按钮_食物1_56 = 1;
	short UIFC_HOME_按钮_选择1_55 = 1;
	/**
	 * 人口 indices run 0 to 11 but do not follow the ID suffixes: ID_122 is 0 and ID_029 is 10.
	 */
	short UIFC_HOME_数字_人口_ID_030 = 1;
	short UIFC_HOME_数字_人口_ID_029 = 10;
	short UIFC_HOME_数字_人口_ID_033 = 4;
	short UIFC_HOME_数字_人口_ID_031 = 2;
	short UIFC_HOME_数字_人口_ID_119 = 7;
	short UIFC_HOME_数字_人口_ID_035 = 5;
	short UIFC_HOME_数字_人口_ID_043 = 6;
	short UIFC_HOME_数字_人口_ID_032 = 3;
	short UIFC_HOME_数字_人口_ID_123 = 11;
	short UIFC_HOME_数字_人口_ID_122 = 0;
	short UIFC_HOME_数字_人口_ID_120 = 8;
	short UIFC_HOME_数字_人口_ID_121 = 9;
	short UIFC_HOME_数字_钱_07 = 7;
	short UIFC_HOME_数字_钱_04 = 4;
	short UIFC_HOME_数字_钱_03 = 3;
	short UIFC_HOME_数字_钱_05 = 5;
	short UIFC_HOME_数字_钱_00 = 0;
	short UIFC_HOME_数字_钱_09 = 9;
	short UIFC_HOME_数字_钱_08 = 8;
	short UIFC_HOME_数字_钱_01 = 1;
	short UIFC_HOME_数字_钱_02 = 2;
	short UIFC_HOME_数字_钱_06 = 6;
	/**
	 * 倒计时 indices equal the GAI suffix minus 35, e.g. GAI43 gives 43 − 35 = 8.
	 */
	short UIFC_HOME_数字_倒计时_GAI43 = 8;
	short UIFC_HOME_数字_倒计时_GAI35 = 0;
	short UIFC_HOME_数字_倒计时_GAI36 = 1;
	short UIFC_HOME_数字_倒计时_GAI42 = 7;
	short UIFC_HOME_数字_倒计时_GAI37 = 2;
	short UIFC_HOME_数字_倒计时_GAI38 = 3;
	short UIFC_HOME_数字_倒计时_GAI39 = 4;
	short UIFC_HOME_数字_倒计时_GAI44 = 9;
	short UIFC_HOME_数字_倒计时_GAI40 = 5;
	short UIFC_HOME_数字_倒计时_GAI41 = 6;
	short UIFC_HOME_背景_02 = 0;
	short UIFC_HOME_背景_18 = 1;
	short UIFC_HOME_背景_19 = 2;
	short UIFC_HOME_背景_191 = 3;
	short UIFC_HOME_背景_192 = 4;
	short UIFC_HOME_背景_193 = 5;
	short UIFC_HOME_背景_194 = 6;
	short UIFC_HOME_背景_195 = 7;
	short UIFC_HOME_背景_171 = 8;
	short UIFC_HOME_背景_GAI34 = 9;
	short UIFC_HOME_背景_03 = 10;
	short UIFC_HOME_背景_04 = 11;
	short UIFC_HOME_背景_82 = 13;
	short UIFC_HOME_背景_ID_111 = 14;
	short UIFC_HOME_背景_ID_74 = 12;
	short UIFC_HOME_背景_ID_6 = 15;
	short UIF_HOME_U1 = 0;
	short UIF_HOME_背景 = 1;
	short UIF_HOME_数字_钱 = 3;
	short UIF_HOME_场景切换 = 2;
	short UIF_HOME_数字_人口 = 4;
	short UIF_HOME_按钮_空白 = 5;
	short UIF_HOME_按钮_选择 = 6;
	short UIF_HOME_按钮_选择1 = 7;
	short UIF_HOME_按钮_食物 = 8;
	short UIF_HOME_按钮_食物1 = 9;
	short UIF_HOME_按钮_升级 = 10;
	short UIF_HOME_按钮_升级1 = 11;
	short UIF_HOME_数字_倒计时 = 12;
	short UI_HOME = 5;
	/**
	 * UIFCID values differ from the UIFC index of the same name, e.g. 钱数 is 1 here but 2 as
	 * UIFC_HOME_U1_钱数, so the two sets cannot be swapped for each other.
	 */
	short UIFCID_HOME_U1_钱数 = 1;
	short UIFCID_HOME_U1_手 = 3;
	short UIFCID_HOME_U1_升级 = 5;
	short UIFCID_HOME_U1_充值 = 7;
	short UIFCID_HOME_U1_人口 = 6;
	short UIFCID_HOME_U1_场景切换 = 2;
	short UIFCID_HOME_U1_倒计时 = 8;
	short UIFCID_HOME_U1_食物 = 4;
}
