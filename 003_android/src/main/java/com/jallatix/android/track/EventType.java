package com.jallatix.android.track;

/**
 * Ad track events. getValue is sent as "event" in M2 track URLs.
 */
public enum EventType {
	SHOW(1), CLICK(2), LANDING_TRACK(3), TEL(5);

	private final int value;

	private EventType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
