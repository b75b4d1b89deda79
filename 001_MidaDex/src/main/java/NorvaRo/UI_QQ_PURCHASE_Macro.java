/*
 * Ids for screen 25. There are eleven UIF_ values 0 through 10 for U1 to U6, two close-button
 * groups, a background and two OK groups. The fourteen UIFCID_ values 1 through 14 are all
 * distinct, and UIFC_ values restart at 0 inside each UIF_ name group.
 */
package NorvaRo;

public interface UI_QQ_PURCHASE_Macro
{
	short UI_QQ_PURCHASE = 25;
	/**
	 * For every U1 entry that has both kinds of id, the UIFC_ value is the UIFCID_ value plus one,
	 * since UIFC_ slot 1 is taken by U1_147. For example, 钱500 is 2 and 3, and 钱100000 is 7 and 8.
	 * The 钱 ids rise with the amount.
	 */
	short UIFCID_QQ_PURCHASE_U1_关闭 = 1;
	short UIFCID_QQ_PURCHASE_U1_钱3000 = 3;
	short UIFCID_QQ_PURCHASE_U1_钱7000 = 4;
	short UIF_QQ_PURCHASE_OK = 10;
	short UIF_QQ_PURCHASE_OK1 = 9;
	short UIFCID_QQ_PURCHASE_U1_钱100000 = 7;
	short UIFC_QQ_PURCHASE_U2_ID_139 = 1;
	short UIF_QQ_PURCHASE_U1 = 0;
	short UIF_QQ_PURCHASE_U2 = 1;
	short UIF_QQ_PURCHASE_U3 = 2;
	short UIFC_QQ_PURCHASE_U5_ID_139 = 1;
	short UIF_QQ_PURCHASE_U4 = 3;
	short UIF_QQ_PURCHASE_U5 = 4;
	short UIFCID_QQ_PURCHASE_U1_钱45000 = 6;
	short UIFC_QQ_PURCHASE_U6_ID_139 = 1;
	short UIF_QQ_PURCHASE_U6 = 5;
	short UIF_QQ_PURCHASE_关闭按钮 = 7;
	short UIFCID_QQ_PURCHASE_U1_钱16000 = 5;
	short UIF_QQ_PURCHASE_关闭按钮1 = 6;
	short UIF_QQ_PURCHASE_背景 = 8;
	short UIFC_QQ_PURCHASE_关闭按钮1_ID_090 = 0;
	short UIFCID_QQ_PURCHASE_U1_钱500 = 2;
	short UIFC_QQ_PURCHASE_OK1_ID_090 = 0;
	short UIFC_QQ_PURCHASE_OK_ID_090 = 0;
	short UIFC_QQ_PURCHASE_U1_147 = 1;
	short UIFC_QQ_PURCHASE_U1_关闭 = 2;
	short UIFC_QQ_PURCHASE_U1_背景 = 0;
	short UIFC_QQ_PURCHASE_U1_钱100000 = 8;
	short UIFC_QQ_PURCHASE_U1_钱16000 = 6;
	short UIFC_QQ_PURCHASE_U1_钱3000 = 4;
	short UIFC_QQ_PURCHASE_U1_钱45000 = 7;
	short UIFC_QQ_PURCHASE_U1_钱500 = 3;
	short UIFC_QQ_PURCHASE_U1_钱7000 = 5;
	short UIFC_QQ_PURCHASE_U2_标题 = 2;
	short UIFC_QQ_PURCHASE_U2_确定 = 3;
	short UIFC_QQ_PURCHASE_U2_背景 = 0;
	short UIFC_QQ_PURCHASE_U3_ID_139 = 1;
	short UIFC_QQ_PURCHASE_U3_标题 = 2;
	short UIFC_QQ_PURCHASE_U3_确定 = 3;
	short UIFC_QQ_PURCHASE_U3_背景 = 0;
	short UIFC_QQ_PURCHASE_U5_标题1 = 3;
	short UIFC_QQ_PURCHASE_U5_确定 = 4;
	/**
	 * From 8 on, the UIFCID_ values follow neither group order nor slot order. U4_关闭 is 8, then 确定
	 * runs 9 to 13 for U2, U3, U5, U4, U6, and U6_关闭 ends at 14.
	 */
	short UIFCID_QQ_PURCHASE_U2_确定 = 9;
	short UIFCID_QQ_PURCHASE_U3_确定 = 10;
	short UIFCID_QQ_PURCHASE_U6_关闭 = 14;
	short UIFC_QQ_PURCHASE_U5_标题 = 2;
	short UIFC_QQ_PURCHASE_关闭按钮_ID_090 = 0;
	short UIFCID_QQ_PURCHASE_U5_确定 = 11;
	short UIFC_QQ_PURCHASE_U4_ID_139 = 1;
	short UIFC_QQ_PURCHASE_U4_标题 = 2;
	short UIFC_QQ_PURCHASE_U4_ID_111 = 4;
	/**
	 * U4 and U6 both place 关闭 at 6 and 确定 at 7, so those two slots line up across the groups.
	 */
	short UIFC_QQ_PURCHASE_U4_关闭 = 6;
	short UIFC_QQ_PURCHASE_U4_确定 = 7;
	short UIFCID_QQ_PURCHASE_U4_确定 = 12;
	short UIFC_QQ_PURCHASE_U4_说明1 = 3;
	short UIFC_QQ_PURCHASE_U4_说明11 = 5;
	short UIFC_QQ_PURCHASE_背景_背景 = 0;
	short UIFC_QQ_PURCHASE_U6_ID_111 = 5;
	short UIFCID_QQ_PURCHASE_U6_确定 = 13;
	short UIFC_QQ_PURCHASE_U6_确定 = 7;
	short UIFC_QQ_PURCHASE_U4_背景 = 0;
	short UIFC_QQ_PURCHASE_U6_关闭 = 6;
	short UIFC_QQ_PURCHASE_背景_ID_137 = 1;
	short UIFCID_QQ_PURCHASE_U4_关闭 = 8;
	short UIFC_QQ_PURCHASE_U6_背景 = 0;
	short UIFC_QQ_PURCHASE_U6_说明 = 3;
	short UIFC_QQ_PURCHASE_U6_说明1 = 4;
	short UIFC_QQ_PURCHASE_U5_背景 = 0;
	short UIFC_QQ_PURCHASE_U6_标题 = 2;
}
