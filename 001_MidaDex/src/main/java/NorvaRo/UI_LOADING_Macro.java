/*
 * Declares four short constants named for LOADING, with no methods.
 */
package NorvaRo;

public interface UI_LOADING_Macro {
	short UIFC_LOADING_U1_ID_10 = 1;
	short UIFC_LOADING_U1_148 = 0;
	short UIF_LOADING_U1 = 0;
	short UI_LOADING = 1;
}
