/*
 * Declares short constants for the QQ_HOME_CUE interface; as interface fields they are implicitly
 * public static final. UIFCID_ numbers YES and NO, UIFC_ restarts at 0 in each group, UIF_ numbers
 * the groups from 0 to 5, and UI_QQ_HOME_CUE is 23.
 */
package NorvaRo;

public interface UI_QQ_HOME_CUE_Macro{
    public static short UIFCID_QQ_HOME_CUE_U1_YES = 1;
    public static short UIFCID_QQ_HOME_CUE_U1_NO = 2;
    /**
     * YES and NO are 1 and 2 as UIFCID_ but 2 and 3 as UIFC_ under U1, where 背景 takes 0 and 标题
     * takes 1 ahead of them.
     */
    public static short UIFC_QQ_HOME_CUE_YES_ID_090 = 0;
    public static short UIFC_QQ_HOME_CUE_YES1_ID_090 = 0;
    public static short UIFC_QQ_HOME_CUE_U1_标题 = 1;
    public static short UIFC_QQ_HOME_CUE_U1_YES = 2;
    public static short UIFC_QQ_HOME_CUE_U1_NO = 3;
    public static short UIFC_QQ_HOME_CUE_U1_背景 = 0;
    public static short UIFC_QQ_HOME_CUE_NO_ID_090 = 0;
    public static short UIFC_QQ_HOME_CUE_NO1_ID_090 = 0;
    public static short UIFC_QQ_HOME_CUE_背景_背景 = 0;
    public static short UIFC_QQ_HOME_CUE_背景_139 = 1;
    public static short UIFC_QQ_HOME_CUE_背景_144 = 2;
    /**
     * In UIF_, each X1 is one below its X: YES is 3 and YES1 is 2, NO is 5 and NO1 is 4.
     */
    public static short UIF_QQ_HOME_CUE_YES = 3;
    public static short UIF_QQ_HOME_CUE_YES1 = 2;
    public static short UIF_QQ_HOME_CUE_U1 = 0;
    public static short UIF_QQ_HOME_CUE_NO = 5;
    public static short UIF_QQ_HOME_CUE_NO1 = 4;
    public static short UIF_QQ_HOME_CUE_背景 = 1;
    public static short UI_QQ_HOME_CUE = 23;
}
