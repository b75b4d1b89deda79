/*
 * Declares short constants for the PAUSE interface in four groups by name prefix: UIFCID_, UIFC_,
 * UIF_ and UI_. Fields of a Java interface are implicitly public static final, so none of them can
 * be reassigned, and a class that implements the interface can use them unqualified.
 */
package NorvaRo;

public interface UI_PAUSE_Macro{
    /**
     * The UIFCID_ values run from 1 to 4 with no gaps. The same name gets a different UIFC_ value:
     * 继续 is 1 here but 3 in UIFC_.
     */
    public static short UIFCID_PAUSE_U1_继续 = 1;
    public static short UIFCID_PAUSE_U1_返回封面 = 2;
    public static short UIFCID_PAUSE_U1_声音开关 = 3;
    public static short UIFCID_PAUSE_U1_悬赏 = 4;
    public static short UIFC_PAUSE_U1_ID_08 = 1;
    public static short UIFC_PAUSE_U1_ID_09 = 2;
    public static short UIFC_PAUSE_U1_背景 = 0;
    public static short UIFC_PAUSE_U1_继续 = 3;
    public static short UIFC_PAUSE_U1_返回封面 = 4;
    public static short UIFC_PAUSE_U1_声音开关 = 5;
    public static short UIFC_PAUSE_U1_悬赏 = 6;
    /**
     * UIFC_ values restart at 0 in each group, so they cannot be compared across groups. 声音按钮1 has
     * two entries, ID_148 at 0 and ID_147 at 1, while 声音按钮 has only ID_148.
     */
    public static short UIFC_PAUSE_声音按钮1_ID_148 = 0;
    public static short UIFC_PAUSE_声音按钮1_ID_147 = 1;
    public static short UIFC_PAUSE_声音按钮_ID_148 = 0;
    public static short UIFC_PAUSE_悬赏按钮1_ID_148 = 0;
    public static short UIFC_PAUSE_悬赏按钮_ID_148 = 0;
    public static short UIFC_PAUSE_继续按钮1_102 = 0;
    public static short UIFC_PAUSE_继续按钮_102 = 0;
    public static short UIFC_PAUSE_重新开始_102 = 0;
    public static short UIFC_PAUSE_重新开始1_102 = 0;
    /**
     * UIF_ values cover 0 to 8 once each, and each X1 is one below its X, for example 继续按钮 at 4
     * and 继续按钮1 at 3.
     */
    public static short UIF_PAUSE_U1 = 0;
    public static short UIF_PAUSE_声音按钮 = 6;
    public static short UIF_PAUSE_声音按钮1 = 5;
    public static short UIF_PAUSE_悬赏按钮 = 8;
    public static short UIF_PAUSE_悬赏按钮1 = 7;
    public static short UIF_PAUSE_继续按钮 = 4;
    public static short UIF_PAUSE_继续按钮1 = 3;
    public static short UIF_PAUSE_重新开始 = 2;
    public static short UIF_PAUSE_重新开始1 = 1;
    public static short UI_PAUSE = 9;
}
