/*
 * Holds short constants for MAP1_570; the UIFCID values match UI_MAP1_Macro, but the UIFC indices
 * run in a different order.
 */
package NorvaRo;

public interface UI_MAP1_570_Macro {
	short UIFCID_MAP1_570_U1_灯1 = 1;
	short UIFCID_MAP1_570_U1_杆1 = 2;
	short UIFCID_MAP1_570_U1_灯2 = 3;
	short UIFCID_MAP1_570_U1_光1 = 4;
	short UIFCID_MAP1_570_U1_光2 = 5;
	short UIFCID_MAP1_570_U1_草区 = 6;
	/**
	 * 草区 is UIFC 1 here but 6 in MAP1, so one index does not fit both maps.
	 */
	short UIFC_MAP1_570_U1_草区 = 1;
	short UIFC_MAP1_570_U1_灯1 = 3;
	short UIFC_MAP1_570_U1_灯2 = 4;
	short UIFC_MAP1_570_U1_杆1 = 2;
	short UIFC_MAP1_570_U1_僵尸草地场景 = 0;
	short UIFC_MAP1_570_U1_光1 = 5;
	short UIFC_MAP1_570_U1_光2 = 6;
	short UIF_MAP1_570_U1 = 0;
	short UI_MAP1_570 = 16;
}
