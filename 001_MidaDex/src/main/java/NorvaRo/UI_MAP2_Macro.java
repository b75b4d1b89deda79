/*
 * Declares three short constants named for MAP2, with no methods.
 */
package NorvaRo;

public interface UI_MAP2_Macro {
	short UIFC_MAP2_U1_地图_养殖 = 0;
	short UIF_MAP2_U1 = 0;
	short UI_MAP2 = 14;
}
