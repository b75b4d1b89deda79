/*
 * Integer codes for the kinds of UI control, numbered 0 to 20 with no gaps, plus two value styles:
 * pixel (0) and percent (1).
 */
package MidaDex.ui;

public interface HLUIControl_H {
	
/**
* 控件(类型)
*/
	public static final int 
		CONTROL_TYPE_AREA			= 0,
		CONTROL_TYPE_RECT			= 1,
		CONTROL_TYPE_RIM			= 2,
		CONTROL_TYPE_LINE			= 3,
		CONTROL_TYPE_IMAGE			= 4,
		CONTROL_TYPE_IMAGEFILL		= 5,
		CONTROL_TYPE_TEXT			= 6,
		CONTROL_TYPE_SPRITE			= 7,
		CONTROL_TYPE_IMAGEINFO		= 8,
		CONTROL_TYPE_UIFRAME		= 9,
		CONTROL_TYPE_BUTTON			= 10,
		CONTROL_TYPE_LABEL			= 11,	
		
		CONTROL_TYPE_IMAGE_EX		= 12,	
		CONTROL_TYPE_IMAGEFILL_EX	= 13,
		CONTROL_TYPE_TEXT_EX		= 14,
		CONTROL_TYPE_SPRITE_EX		= 15,
		CONTROL_TYPE_UIFRAME_EX		= 16,
		CONTROL_TYPE_BUTTON_EX		= 17,
		
		
		CONTROL_TYPE_LABLE_EX		= 18,
		CONTROL_TYPE_TEXTPAGE		= 19,
		CONTROL_TYPE_SCALE9GRID		= 20;
	
	/**
	 * The value styles are separate from the control type codes, so 0 and 1 here mean pixel and
	 * percent, not area and rect.
	 */
	public static final int
		VALUE_STYLE_PIX				= 0x0,
		VALUE_STYLE_PERSENT			= 0x1;
}
