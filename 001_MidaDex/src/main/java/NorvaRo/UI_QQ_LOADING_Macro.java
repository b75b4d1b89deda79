/*
 * Ids for screen 18: one UIF_ group at 0 with two UIFC_ entries.
 */
package NorvaRo;

public interface UI_QQ_LOADING_Macro
{
	short UI_QQ_LOADING = 18;
	short UIFC_QQ_LOADING_U1_ID_10 = 1;
	short UIF_QQ_LOADING_U1 = 0;
	short UIFC_QQ_LOADING_U1_148 = 0;
}
