/*
 * Declares three short constants named for MAP1_X, with no methods.
 */
package NorvaRo;

public interface UI_MAP1_X_Macro {
	short UIFC_MAP1_X_U1_僵尸草地场景 = 0;
	short UIF_MAP1_X_U1 = 0;
	short UI_MAP1_X = 16;
}
