/*
 * Shared constants for controls. The dock styles are plain codes 0 to 5. The anchor styles are
 * single bits 1, 2, 4 and 8, so they can be combined. The event values are distinct bits, so one
 * result int can carry several events at once.
 */
package MidaDex.control;

public interface HLControl_H {
	//dock styles
	public static final int DOCK_STYLE_NONE =0;
	public static final int DOCK_STYLE_TOP =1;
	public static final int DOCK_STYLE_BOTTOM =2;
	public static final int DOCK_STYLE_LEFT =3;
	public static final int DOCK_STYLE_RIGHT=4;
	public static final int DOCK_STYLE_FILL =5;
	//anchor styles
	public static final int ANCHOR_STYLE_NONE =0;
	public static final int ANCHOR_STYLE_TOP =1;
	public static final int ANCHOR_STYLE_BUTTOM =2;
	public static final int ANCHOR_STYLE_LEFT =4;
	public static final int ANCHOR_STYLE_RIGHT=8;

	/**
	 * E.g. a result of 0x15 is DOWN, UP and CLICK together, which is what a pointer release inside
	 * a control sets; the two combined masks below match either bit of their pair.
	 */
	public static final int EVENT_POINTER_DOWN =0x04;
    public static final int EVENT_POINTER_HOLD =0x02;
    public static final int EVENT_POINTER_UP =0x01;
    public static final int EVENT_POINTER_REPEAT =0x08;
    public static final int EVENT_POINTER_CLICK =0x10;
    public static final int EVENT_POINTER_DOWN_OR_HOLD= EVENT_POINTER_DOWN | EVENT_POINTER_HOLD;
    public static final int EVENT_POINTER_DOWN_OR_REPEAT= EVENT_POINTER_DOWN | EVENT_POINTER_REPEAT;
    public static final int EVENT_NORMAL =0x00;
	
}
