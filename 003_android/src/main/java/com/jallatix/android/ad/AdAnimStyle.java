/*
 * Gives each public animation name its AdAnimationsSTYLE int code, so callers pass an enum and the
 * view looks the animation up by getStyle.
 */
package com.jallatix.android.ad;

import com.jallatix.android.utility.AdAnimations.AdAnimationsSTYLE;

/**
 * Banner change animations for JallaTixView.setAdAnimation. getStyle is a key of
 * AdAnimations.getAnims().
 */
public enum AdAnimStyle {
	ROTATE(AdAnimationsSTYLE.ANIM_ROTATE),
	TRANS_UPANDDOWN(AdAnimationsSTYLE.ANIM_TRANS_UPANDDOWN),
	TRANS_LEFTANDRIGHT(AdAnimationsSTYLE.ANIM_TRANS_LEFTANDRIGHT),
	FADE_INANDOUT(AdAnimationsSTYLE.ANIM_FADE_INANDOUT),
	SCALE(AdAnimationsSTYLE.ANIM_SCALE),
	EYE(AdAnimationsSTYLE.ANIM_EYE);

	private final int style;

	private AdAnimStyle(int style) {
		this.style = style;
	}

	public int getStyle() {
		return style;
	}
}
