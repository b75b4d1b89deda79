/*
 * Ids for screen 11: sixteen UIF_ values 0 through 15 and UIFC_ values that restart at 0 in each
 * UIF_ name group. UIFCID_ values run 1 through 12 and then 101 through 111 for the X1 钱 entries.
 * The X1 group is the largest, with slots 0 through 36.
 */
package NorvaRo;

public interface UI_TEACHING_Macro
{
	short UI_TEACHING = 11;
	short UIFCID_TEACHING_X1_关闭 = 12;
	short UIFCID_TEACHING_G4_场景切换 = 9;
	short UIF_TEACHING_G4 = 6;
	short UIF_TEACHING_H1 = 7;
	short UIF_TEACHING_X1 = 8;
	short UIF_TEACHING_减 = 11;
	short UIF_TEACHING_关闭按钮 = 15;
	short UIF_TEACHING_关闭按钮1 = 14;
	short UIF_TEACHING_加 = 10;
	short UIF_TEACHING_场景切换 = 12;
	short UIF_TEACHING_框1 = 9;
	short UIF_TEACHING_数字 = 13;
	short UIFCID_TEACHING_H1_场景切换 = 10;
	/**
	 * G1 puts 加 before 减 as UIFC_ (2, then 3), but the UIFCID_ values reverse that, with 减 at 1
	 * and 加 at 2.
	 */
	short UIFC_TEACHING_G1_减 = 3;
	short UIFC_TEACHING_减_减1 = 0;
	short UIFC_TEACHING_X1_ID_62 = 23;
	short UIFC_TEACHING_G1_加 = 2;
	short UIFC_TEACHING_H1_箭头 = 2;
	short UIFC_TEACHING_X1_ID_72 = 19;
	short UIFC_TEACHING_X1_ID_73 = 17;
	short UIFC_TEACHING_H1_场景切换 = 1;
	/**
	 * Each X1 钱 UIFCID_ is 100 plus the number after 钱, so 钱9 is 109. This keeps them apart from
	 * the other UIFCID_ values, which stop at 12.
	 */
	short UIFCID_TEACHING_X1_钱9 = 109;
	short UIFC_TEACHING_H1_54 = 3;
	short UIFC_TEACHING_X1_ID_44 = 18;
	short UIFCID_TEACHING_G2_枪1 = 11;
	short UIFC_TEACHING_G2_枪台 = 5;
	short UIFC_TEACHING_G2_06 = 1;
	short UIFC_TEACHING_G2_041 = 2;
	short UIFC_TEACHING_G2_05 = 0;
	short UIFCID_TEACHING_G3_加 = 8;
	short UIFC_TEACHING_X1_竹蜻蜓 = 5;
	short UIFC_TEACHING_H1_ID_74 = 0;
	short UIFC_TEACHING_X1_ID_24 = 24;
	/**
	 * G4 and H1 both hold 场景切换 at slot 1 and 箭头 at slot 2.
	 */
	short UIFC_TEACHING_G4_ID_75 = 0;
	short UIFC_TEACHING_X1_ID_011 = 22;
	/**
	 * 关闭 at 36 is the last X1 slot, after the eleven 钱 slots.
	 */
	short UIFC_TEACHING_X1_关闭 = 36;
	short UIFC_TEACHING_X1_武士 = 8;
	short UIFCID_TEACHING_X1_钱4 = 104;
	short UIFCID_TEACHING_G1_加 = 2;
	short UIFCID_TEACHING_X1_钱5 = 105;
	short UIFC_TEACHING_X1_ID_01 = 15;
	short UIFC_TEACHING_X1_背景 = 0;
	short UIFCID_TEACHING_G1_减 = 1;
	short UIFCID_TEACHING_X1_钱2 = 102;
	short UIFC_TEACHING_X1_ID_03 = 21;
	short UIFC_TEACHING_X1_ID_11 = 16;
	/**
	 * Each X1 钱 UIFC_ is 24 plus its number, so 25 through 35 hold 钱1 through 钱11. That is 76
	 * below the matching UIFCID_; for example, 钱7 is 31 here and 107 as UIFCID_.
	 */
	short UIFC_TEACHING_X1_钱10 = 34;
	short UIFC_TEACHING_X1_钱2 = 26;
	short UIFCID_TEACHING_X1_钱7 = 107;
	short UIFC_TEACHING_X1_钱6 = 30;
	short UIFC_TEACHING_X1_钱4 = 28;
	short UIFC_TEACHING_关闭按钮_ID_090 = 0;
	short UIFC_TEACHING_X1_小型 = 10;
	short UIFC_TEACHING_X1_钱5 = 29;
	short UIFC_TEACHING_关闭按钮1_ID_090 = 0;
	short UIFC_TEACHING_X1_钱9 = 33;
	short UIFC_TEACHING_X1_大型 = 4;
	short UIFCID_TEACHING_X1_钱10 = 110;
	short UIFCID_TEACHING_X1_钱8 = 108;
	short UIFC_TEACHING_G2_枪2S = 8;
	short UIFC_TEACHING_场景切换_场景切换 = 0;
	short UIFC_TEACHING_X1_钻地 = 6;
	short UIFC_TEACHING_X1_维京 = 7;
	short UIFC_TEACHING_G1_枪台 = 0;
	short UIFC_TEACHING_G4_箭头 = 2;
	short UIF_TEACHING_U3 = 2;
	short UIFC_TEACHING_X1_钱8 = 32;
	short UIFC_TEACHING_X1_蝙蝠 = 12;
	short UIFC_TEACHING_X1_ID_13 = 14;
	short UIFC_TEACHING_加_加1 = 0;
	short UIF_TEACHING_U1 = 0;
	short UIF_TEACHING_U2 = 1;
	short UIFC_TEACHING_数字_ID_011 = 4;
	short UIFC_TEACHING_数字_ID_023 = 5;
	short UIFC_TEACHING_数字_ID_019 = 1;
	short UIFCID_TEACHING_X1_钱3 = 103;
	short UIFCID_TEACHING_X1_钱6 = 106;
	/**
	 * G3 matches G2 slot for slot from 0 through 8 by suffix. The two differ only at 9 and 10,
	 * where G3 holds 加 and 减 and G2 holds 枪1 and 箭头.
	 */
	short UIFC_TEACHING_G3_减 = 10;
	short UIFC_TEACHING_G3_06 = 1;
	short UIFC_TEACHING_G2_ID_113 = 6;
	short UIFC_TEACHING_数字_ID_027 = 9;
	short UIFC_TEACHING_G3_枪2S = 8;
	short UIFC_TEACHING_框1_右下框 = 0;
	short UIFCID_TEACHING_X1_钱1 = 101;
	short UIFC_TEACHING_X1_ID_131 = 20;
	short UIFC_TEACHING_X1_普通 = 11;
	short UIFC_TEACHING_X1_美女 = 13;
	short UIFC_TEACHING_G4_场景切换 = 1;
	short UIFCID_TEACHING_U3_文字 = 6;
	short UIFC_TEACHING_X1_熊猫 = 3;
	short UIFC_TEACHING_X1_钱3 = 27;
	short UIFC_TEACHING_数字_ID_009 = 3;
	short UIFC_TEACHING_G3_05 = 0;
	short UIFCID_TEACHING_X1_钱11 = 111;
	short UIFC_TEACHING_X1_钱1 = 25;
	short UIFC_TEACHING_X1_钱11 = 35;
	short UIFC_TEACHING_G3_ID_034 = 3;
	short UIFC_TEACHING_G2_ID_0341 = 4;
	short UIFCID_TEACHING_U1_图位置 = 3;
	short UIFC_TEACHING_G2_枪1 = 9;
	short UIFC_TEACHING_数字_ID_008 = 2;
	short UIFC_TEACHING_数字_ID_018 = 0;
	short UIFC_TEACHING_G3_ID_113 = 6;
	short UIFC_TEACHING_数字_ID_024 = 6;
	short UIFCID_TEACHING_G3_减 = 7;
	short UIFCID_TEACHING_U1_字位置 = 4;
	short UIFCID_TEACHING_U2_文字 = 5;
	short UIFC_TEACHING_G1_ID_113 = 1;
	short UIFC_TEACHING_G2_ID_034 = 3;
	short UIFC_TEACHING_G2_枪1S = 7;
	short UIFC_TEACHING_G2_箭头 = 10;
	short UIFC_TEACHING_G3_041 = 2;
	short UIFC_TEACHING_G3_ID_0341 = 4;
	short UIFC_TEACHING_G3_加 = 9;
	short UIFC_TEACHING_G3_枪1S = 7;
	short UIFC_TEACHING_G3_枪台 = 5;
	short UIFC_TEACHING_H1_56 = 4;
	short UIFC_TEACHING_U1_图位置 = 0;
	short UIFC_TEACHING_U1_字位置 = 1;
	short UIFC_TEACHING_U2_文字 = 0;
	short UIFC_TEACHING_U3_文字 = 0;
	short UIFC_TEACHING_X1_139 = 1;
	short UIFC_TEACHING_X1_ID_139 = 2;
	short UIFC_TEACHING_X1_微型 = 9;
	short UIFC_TEACHING_X1_钱7 = 31;
	short UIFC_TEACHING_数字_ID_025 = 7;
	short UIFC_TEACHING_数字_ID_026 = 8;
	short UIFC_TEACHING_数字_ID_118 = 10;
	short UIF_TEACHING_G1 = 3;
	short UIF_TEACHING_G2 = 4;
	short UIF_TEACHING_G3 = 5;
}
