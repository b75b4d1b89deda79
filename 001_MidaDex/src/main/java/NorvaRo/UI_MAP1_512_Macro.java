/*
 * Holds short constants for MAP1_512 with the same values as UI_MAP1_Macro, apart from
 * UI_MAP1_512.
 */
package NorvaRo;

public interface UI_MAP1_512_Macro {
	short UIFCID_MAP1_512_U1_光1 = 4;
	short UIFCID_MAP1_512_U1_光2 = 5;
	short UIFCID_MAP1_512_U1_草区 = 6;
	short UIFCID_MAP1_512_U1_灯2 = 3;
	/**
	 * 灯1 and 杆1 swap places between the two sets: UIFCID gives them 1 and 2, while UIFC gives them
	 * 2 and 1.
	 */
	short UIFCID_MAP1_512_U1_灯1 = 1;
	short UIFCID_MAP1_512_U1_杆1 = 2;
	short UIFC_MAP1_512_U1_草区 = 6;
	short UIFC_MAP1_512_U1_灯2 = 3;
	short UIFC_MAP1_512_U1_灯1 = 2;
	short UIFC_MAP1_512_U1_杆1 = 1;
	short UIFC_MAP1_512_U1_僵尸草地场景 = 0;
	short UIFC_MAP1_512_U1_光1 = 4;
	short UIFC_MAP1_512_U1_光2 = 5;
	short UIF_MAP1_512_U1 = 0;
	short UI_MAP1_512 = 15;
}
