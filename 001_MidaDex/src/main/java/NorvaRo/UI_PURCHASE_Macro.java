/*
 * Declares short constants for the PURCHASE interface in the UIFCID_, UIFC_, UIF_ and UI_ groups;
 * as interface fields they are implicitly public static final. The UIFCID_ values form one
 * numbering across all the U1 to U6 names. The UIFC_ values restart at 0 under each U name, so a
 * UIFC_ value only identifies an entry together with the UIF_ group its name belongs to.
 */
package NorvaRo;

public interface UI_PURCHASE_Macro{
    /**
     * UIFCID_ values cover 1 to 14 once each, spread over U1, U2, U3, U4, U5 and U6. For the U1 钱
     * entries, the UIFC_ value is always the UIFCID_ value plus one: 钱3000 is 3 here and 4 as
     * UIFC_.
     */
    public static short UIFCID_PURCHASE_U1_关闭 = 1;
    public static short UIFCID_PURCHASE_U1_钱100000 = 7;
    public static short UIFCID_PURCHASE_U1_钱16000 = 5;
    public static short UIFCID_PURCHASE_U1_钱3000 = 3;
    public static short UIFCID_PURCHASE_U1_钱45000 = 6;
    public static short UIFCID_PURCHASE_U1_钱500 = 2;
    public static short UIFCID_PURCHASE_U1_钱7000 = 4;
    public static short UIFCID_PURCHASE_U2_确定 = 9;
    public static short UIFCID_PURCHASE_U3_确定 = 10;
    public static short UIFCID_PURCHASE_U4_关闭 = 8;
    public static short UIFCID_PURCHASE_U4_确定 = 12;
    public static short UIFCID_PURCHASE_U5_确定 = 11;
    public static short UIFCID_PURCHASE_U6_关闭 = 14;
    public static short UIFCID_PURCHASE_U6_确定 = 13;
    /**
     * The OK, OK1, 关闭按钮 and 关闭按钮1 groups each have a single UIFC_ entry, at 0.
     */
    public static short UIFC_PURCHASE_OK_ID_090 = 0;
    public static short UIFC_PURCHASE_OK1_ID_090 = 0;
    public static short UIFC_PURCHASE_U1_147 = 1;
    public static short UIFC_PURCHASE_U1_关闭 = 2;
    public static short UIFC_PURCHASE_U1_背景 = 0;
    public static short UIFC_PURCHASE_U1_钱100000 = 8;
    public static short UIFC_PURCHASE_U1_钱16000 = 6;
    public static short UIFC_PURCHASE_U1_钱3000 = 4;
    public static short UIFC_PURCHASE_U1_钱45000 = 7;
    public static short UIFC_PURCHASE_U1_钱500 = 3;
    public static short UIFC_PURCHASE_U1_钱7000 = 5;
    public static short UIFC_PURCHASE_U2_ID_139 = 1;
    public static short UIFC_PURCHASE_U2_标题 = 2;
    /**
     * 确定 is 3 under both U2 and U3, so the value alone does not show which group it came from.
     */
    public static short UIFC_PURCHASE_U2_确定 = 3;
    public static short UIFC_PURCHASE_U2_背景 = 0;
    public static short UIFC_PURCHASE_U3_ID_139 = 1;
    public static short UIFC_PURCHASE_U3_标题 = 2;
    public static short UIFC_PURCHASE_U3_确定 = 3;
    public static short UIFC_PURCHASE_U3_背景 = 0;
    /**
     * U4 and U6 both run from 0 to 7 but order their entries differently. ID_111 is 4 under U4 and
     * 5 under U6, so an index from one group cannot be reused in the other.
     */
    public static short UIFC_PURCHASE_U4_ID_111 = 4;
    public static short UIFC_PURCHASE_U4_ID_139 = 1;
    public static short UIFC_PURCHASE_U4_关闭 = 6;
    public static short UIFC_PURCHASE_U4_标题 = 2;
    public static short UIFC_PURCHASE_U4_确定 = 7;
    public static short UIFC_PURCHASE_U4_背景 = 0;
    public static short UIFC_PURCHASE_U4_说明1 = 3;
    public static short UIFC_PURCHASE_U4_说明11 = 5;
    public static short UIFC_PURCHASE_U5_ID_139 = 1;
    public static short UIFC_PURCHASE_U5_标题 = 2;
    public static short UIFC_PURCHASE_U5_标题1 = 3;
    public static short UIFC_PURCHASE_U5_确定 = 4;
    public static short UIFC_PURCHASE_U5_背景 = 0;
    public static short UIFC_PURCHASE_U6_ID_111 = 5;
    public static short UIFC_PURCHASE_U6_ID_139 = 1;
    public static short UIFC_PURCHASE_U6_关闭 = 6;
    public static short UIFC_PURCHASE_U6_标题 = 2;
    public static short UIFC_PURCHASE_U6_确定 = 7;
    public static short UIFC_PURCHASE_U6_背景 = 0;
    public static short UIFC_PURCHASE_U6_说明 = 3;
    public static short UIFC_PURCHASE_U6_说明1 = 4;
    public static short UIFC_PURCHASE_关闭按钮1_ID_090 = 0;
    public static short UIFC_PURCHASE_关闭按钮_ID_090 = 0;
    public static short UIFC_PURCHASE_背景_ID_137 = 1;
    public static short UIFC_PURCHASE_背景_背景 = 0;
    /**
     * UIF_ values cover 0 to 10 once each, with each X1 one below its X (OK 10, OK1 9).
     * UI_PURCHASE is also 10, the same as UIF_PURCHASE_OK, so a UI_ value and a UIF_ value can
     * coincide.
     */
    public static short UIF_PURCHASE_OK = 10;
    public static short UIF_PURCHASE_OK1 = 9;
    public static short UIF_PURCHASE_U1 = 0;
    public static short UIF_PURCHASE_U2 = 1;
    public static short UIF_PURCHASE_U3 = 2;
    public static short UIF_PURCHASE_U4 = 3;
    public static short UIF_PURCHASE_U5 = 4;
    public static short UIF_PURCHASE_U6 = 5;
    public static short UIF_PURCHASE_关闭按钮 = 7;
    public static short UIF_PURCHASE_关闭按钮1 = 6;
    public static short UIF_PURCHASE_背景 = 8;
    public static short UI_PURCHASE = 10;
}
