/*
 * Declares short constants for the QQ_GAME_CUE interface in the UIFCID_, UIFC_, UIF_ and UI_
 * groups; as interface fields they are implicitly public static final.
 */
package NorvaRo;

public interface UI_QQ_GAME_CUE_Macro{
    public static short UIFCID_QQ_GAME_CUE_U1_关闭 = 1;
    public static short UIFC_QQ_GAME_CUE_OK_ID_090 = 0;
    public static short UIFC_QQ_GAME_CUE_OK1_ID_090 = 0;
    public static short UIFC_QQ_GAME_CUE_U1_标题 = 1;
    public static short UIFC_QQ_GAME_CUE_U1_关闭 = 2;
    public static short UIFC_QQ_GAME_CUE_U1_背景 = 0;
    public static short UIFC_QQ_GAME_CUE_背景_ID_137 = 1;
    public static short UIFC_QQ_GAME_CUE_背景_ID_139 = 2;
    public static short UIFC_QQ_GAME_CUE_背景_背景 = 0;
    /**
     * UIF_ values run from 0 to 3, with OK1 one below OK. UI_QQ_GAME_CUE is 21, outside that
     * range.
     */
    public static short UIF_QQ_GAME_CUE_OK = 3;
    public static short UIF_QQ_GAME_CUE_OK1 = 2;
    public static short UIF_QQ_GAME_CUE_U1 = 0;
    public static short UIF_QQ_GAME_CUE_背景 = 1;
    public static short UI_QQ_GAME_CUE = 21;
}
