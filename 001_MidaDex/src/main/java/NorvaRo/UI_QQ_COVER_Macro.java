/*
 * Declares short constants for the QQ_COVER interface in the UIFCID_, UIFC_, UIF_ and UI_ groups;
 * as interface fields they are implicitly public static final.
 */
package NorvaRo;

public interface UI_QQ_COVER_Macro{
    public static short UIFCID_QQ_COVER_U1_开始 = 1;
    public static short UIFCID_QQ_COVER_U1_设置 = 2;
    public static short UIFC_QQ_COVER_U1_ID_00 = 0;
    public static short UIFC_QQ_COVER_U1_开始 = 1;
    public static short UIFC_QQ_COVER_U1_设置 = 2;
    /**
     * Each X and X1 pair holds the same UIFC_ entries with the same values: ID_12 at 0, then ID_08
     * or ID_09 at 1. In UIF_, each X1 is one below its X.
     */
    public static short UIFC_QQ_COVER_开始按钮1_ID_12 = 0;
    public static short UIFC_QQ_COVER_开始按钮1_ID_08 = 1;
    public static short UIFC_QQ_COVER_开始按钮_ID_12 = 0;
    public static short UIFC_QQ_COVER_开始按钮_ID_08 = 1;
    public static short UIFC_QQ_COVER_设置按钮1_ID_12 = 0;
    public static short UIFC_QQ_COVER_设置按钮1_ID_09 = 1;
    public static short UIFC_QQ_COVER_设置按钮_ID_12 = 0;
    public static short UIFC_QQ_COVER_设置按钮_ID_09 = 1;
    public static short UIF_QQ_COVER_U1 = 0;
    public static short UIF_QQ_COVER_开始按钮 = 2;
    public static short UIF_QQ_COVER_开始按钮1 = 1;
    public static short UIF_QQ_COVER_设置按钮 = 4;
    public static short UIF_QQ_COVER_设置按钮1 = 3;
    public static short UI_QQ_COVER = 17;
}
