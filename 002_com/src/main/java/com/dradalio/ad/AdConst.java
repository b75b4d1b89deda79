/*
 * Shared constants for the ad views: ARGB colours, paired start and end integers, gravity flags
 * for where the ad sits, and a mutable custom position. Several colours are computed at class
 * load. getColor turns an RGB value plus per-channel offsets into an opaque colour.
 * LOCATION_CUSTOM writes a custom gravity and offset into static fields that every reader in the
 * process shares.
 */
package com.dradalio.ad;

import android.graphics.Color;
import android.view.Gravity;

import com.dradalio.tool.ColorTool;

public class AdConst {
	public static final int COLOR_RED = ColorTool.getColor(0xff0000,0, 0, 0);
	public static final int COLOR_GREEN = 0xff9cfda3;
	/**
	 * With zero offsets getColor only adds full alpha, so 0xFF7F00 becomes 0xFFFF7F00.
	 */
	public static final int COLOR_BLUE = getColor(0xFF7F00,0, 0, 0);
	public static final int COLOR_ORANGE = 0xff660000;
	public static final int COLOR_THEMEN = 0xff646464;
	/**
	 * Alpha 0x50 makes this white partly transparent, unlike the 0xff colours, which are opaque.
	 */
	public static final int COLOR_WHITE_CLARITYWED = 0x50ffffff;
	public static final int COLOR_BLACK_SHADOW = 0xff333333;
	public static final int COLOR_DOWEN_BUTTON = 0X80737173;
	public static final int COLOR_DOWEN_BEIJING = 0xffd2d3d2;
	public static final int COLOR_DOWEN_XIAZAIGUANLI = ColorTool.getColor(0X4C4C4C, 0, 0, 0);
	public static final int COLOR_DOWEN_BANNER = 0xffc3d5e6;
	public static final int COLOR_DOWEN_TOP = 0xff0963b2;
	public static final int COLOR_DOWEN_GRAY = ColorTool.getColor(0X4C4C4C, 0, 0, 0);

	public static final int COLOR_WHITE = ColorTool.getColor(0xffffff,0, 0, 0);
	public static final int COLOR_BLACK = 0xff000000;
	public static final int COLOR_GRAY = ColorTool.getColor(0Xdddddd,0, 0, 0);
	public static final int COLOR_ZHONG = ColorTool.getColor(0X777777,0, 0, 0);
	public static final int COLOR_ORANGEBUTTEN1 = ColorTool.getColor(0Xff6600,0, 0, 0);
	public static final int COLOR_ORANGEBUTTEN2 = ColorTool.getColor(0xfff8d2,0, 0, 0);
	public static final int COLOR_ORANGEBUTTEN3 = ColorTool.getColor(0xffe742,0, 0, 0);
	public static final int COLOR_BIAN = ColorTool.getColor(0XD48129,0, 0, 0);
	public static final int COLOR_WHITE_CLARITY = ColorTool.getColor(0Xf1f1f1,0, 0, 0);
	/**
	 * Alpha 0x10 over black RGB gives a faint translucent black.
	 */
	public static final int COLOR_WHITE_CLARITYS = 0x10000000;
	public static final int COLOR_ORANGEBUTTEN = 0xfff5b852;
	public static final int COLOR_CLARITY =      0xff525152;
	public static final int COLOR_CLARITYS = 0xffa9a8a9;
	public static final int COLOR_ORANGEBUTTENWALL = 0xfff3b74f;
	public static final int COLOR_GRAYNAME =0xff424242;
	public static final int COLOR_GRAYPUY = 0xff525252;
	public static final int COLOR_CONTENT1 = ColorTool.getColor(0xff6600,0, 0, 0);
	public static final int COLOR_CONTENT2 = ColorTool.getColor(0xf1f1f1,0, 0, 0);


	
	// button:
	public static final int button_start = 32;
	public static final int button_end = 64;
	
	// lbutton:
	public static final int lbutton_start = 1;
	public static final int lbutton_end = 128;
	
	// bg:
	public static final int bg_start = 64;
	public static final int bg_end = 32;
	
	// gole:
	public static final int gole_start = 53;
	public static final int gole_end = 53;
	
	// lbutton2:
	
	public static final int lbutton2_start = 128;
	public static final int lbutton2_end = 16;
	
	// content:
	
	public static final int content_start = 80;
	public static final int content_end =96;
	
// 位置

	public static final int LOCATION_TOP = Gravity.TOP;
	public static final int LOCATION_CENTER = Gravity.CENTER;
	public static final int LOCATION_BOTTOM = Gravity.BOTTOM;
	/**
	 * Gravity flags combine by OR, so each corner is one horizontal flag plus one vertical flag.
	 */
	public static final int LOCATION_LEFT_TOP = Gravity.LEFT | Gravity.TOP;
	public static final int LOCATION_RIGHT_TOP = Gravity.RIGHT | Gravity.TOP;
	public static final int LOCATION_LEFT_BOTTOM = Gravity.LEFT | Gravity.BOTTOM;
	public static final int LOCATION_RIGHT_BOTTOM = Gravity.RIGHT | Gravity.BOTTOM;
	
	/******** 自定义位置开始处 *************/
	public static int LOCATION_X = 0;
	public static int LOCATION_Y = 0;
	/**
	 * These statics hold the latest custom position for the whole process. Before any call they
	 * mean left-top with no offset.
	 */
	public static int LOCATION_VALUE = Gravity.LEFT | Gravity.TOP;

	/**
	 * Overwrites all three shared fields, so the last caller wins. It returns 100 whatever the
	 * arguments are.
	 */
	public static int LOCATION_CUSTOM(int value, int x, int y) {
		LOCATION_X = x;
		LOCATION_Y = y;
		LOCATION_VALUE = value;

		return 100;

	}
	/******** 自定义位置结束处 *************/
	public static String changdata = "0";

	/**
	 * Splits c into red, green and blue bytes and adds the offsets. It then clamps each channel to
	 * 0..255 and returns the colour with alpha 0xFF. Example: c=0x4C4C4C, r=200 gives red
	 * 76+200=276, which is clamped to 255, while green and blue stay 0x4C.
	 */
	public static int getColor(int c, int r, int g, int b) {
		// Masking with 0xFF after the shift drops any alpha byte in c. It also drops the sign bits
		// that a negative c would shift in.
		int iR = (c >> 16) & 0xFF;
		int iG = (c >> 8) & 0xFF;
		int iB = (c >> 0) & 0xFF;

		iR += r;
		iG += g;
		iB += b;

		// Negative offsets can push a channel below zero. These checks and the ones below keep
		// every channel in the 0..255 range that Color.argb expects.
		if (iR < 0)
			iR = 0;
		if (iG < 0)
			iG = 0;
		if (iB < 0)
			iB = 0;

		if (iR > 255)
			iR = 255;
		if (iG > 255)
			iG = 255;
		if (iB > 255)
			iB = 255;

		c = Color.argb(0xFF, iR, iG, iB);
		return c;
	}
}
