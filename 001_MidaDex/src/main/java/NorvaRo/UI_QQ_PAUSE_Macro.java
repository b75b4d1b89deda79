/*
 * Ids for screen 24: nine UIF_ values 0 through 8 in pairs of a name and its 1-suffixed twin,
 * UIFCID_ values 1 through 4, and UIFC_ values counted from 0 per group.
 */
package NorvaRo;

public interface UI_QQ_PAUSE_Macro
{
	short UI_QQ_PAUSE = 24;
	short UIFCID_QQ_PAUSE_U1_悬赏 = 4;
	short UIF_QQ_PAUSE_悬赏按钮 = 8;
	short UIF_QQ_PAUSE_悬赏按钮1 = 7;
	short UIF_QQ_PAUSE_声音按钮 = 6;
	short UIF_QQ_PAUSE_声音按钮1 = 5;
	short UIF_QQ_PAUSE_继续按钮 = 4;
	short UIF_QQ_PAUSE_继续按钮1 = 3;
	short UIF_QQ_PAUSE_菜单按钮 = 2;
	short UIF_QQ_PAUSE_菜单按钮1 = 1;
	short UIFC_QQ_PAUSE_声音按钮_ID_1481 = 0;
	short UIFC_QQ_PAUSE_声音按钮_ID_16 = 1;
	short UIFC_QQ_PAUSE_声音按钮1_ID_16 = 1;
	short UIFC_QQ_PAUSE_悬赏按钮1_ID_16 = 1;
	short UIFC_QQ_PAUSE_声音按钮1_ID_148 = 0;
	short UIFC_QQ_PAUSE_继续按钮_ID_10 = 1;
	short UIFC_QQ_PAUSE_悬赏按钮1_ID_1481 = 0;
	short UIFC_QQ_PAUSE_继续按钮1_ID_10 = 1;
	short UIFC_QQ_PAUSE_菜单按钮_ID_11 = 1;
	short UIFC_QQ_PAUSE_悬赏按钮_ID_1481 = 0;
	short UIFC_QQ_PAUSE_悬赏按钮_ID_16 = 1;
	short UIFC_QQ_PAUSE_菜单按钮1_ID_12 = 0;
	short UIFC_QQ_PAUSE_菜单按钮1_ID_11 = 1;
	short UIFC_QQ_PAUSE_继续按钮_ID_12 = 0;
	short UIF_QQ_PAUSE_U1 = 0;
	short UIFC_QQ_PAUSE_继续按钮1_ID_12 = 0;
	/**
	 * Each of the four U1 suffixes has the same number as UIFCID_ and as UIFC_. For example, 继续 is
	 * 1 in both and 悬赏 is 4 in both.
	 */
	short UIFCID_QQ_PAUSE_U1_继续 = 1;
	short UIFC_QQ_PAUSE_菜单按钮_ID_12 = 0;
	short UIFCID_QQ_PAUSE_U1_返回封面 = 2;
	/**
	 * 声音按钮1 has three entries, 0 through 2, while 声音按钮 has only two.
	 */
	short UIFC_QQ_PAUSE_声音按钮1_ID_147 = 2;
	short UIFCID_QQ_PAUSE_U1_声音开关 = 3;
	short UIFC_QQ_PAUSE_U1_背景 = 0;
	short UIFC_QQ_PAUSE_U1_返回封面 = 2;
	short UIFC_QQ_PAUSE_U1_继续 = 1;
	short UIFC_QQ_PAUSE_U1_声音开关 = 3;
	short UIFC_QQ_PAUSE_U1_悬赏 = 4;
}
