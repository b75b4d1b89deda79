/*
 * Index constants for the cover screen. UI_COVER is the screen's UI id, UIF_ numbers its four
 * frames, UIFC_ gives child positions within each frame, and UIFCID_ gives child ids.
 */
package NorvaRo;

public interface UI_COVER_Macro{
	/** UI */
	public static final short UI_COVER = 0;
	//UI内部
	/** UI内部 */
	public static final short UIF_COVER_U1 = 0;
	public static final short UIF_COVER_空 = 1;
	public static final short UIF_COVER_开始按钮 = 2;
	public static final short UIF_COVER_设置按钮 = 3;
	//UIFC
	/** UIFC */
	public static final short UIFC_COVER_U1_LOGO = 0;
	public static final short UIFC_COVER_U1_开始 = 1;
	public static final short UIFC_COVER_U1_设置 = 2;
	public static final short UIFC_COVER_开始按钮_ID_13 = 0;
	public static final short UIFC_COVER_设置按钮_ID_14 = 0;
	//UIFCID
	/** UIFCID */
	public static final short UIFCID_COVER_U1_开始 = 1;
	public static final short UIFCID_COVER_U1_设置 = 2;
	/**
	 * LOGO sits at position 0 in U1 but has id 3, so a child's position and its id are not
	 * interchangeable.
	 */
	public static final short UIFCID_COVER_U1_LOGO = 3;


}
