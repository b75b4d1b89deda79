/*
 * Wraps a byte action code, and toString gives that code as a decimal string.
 */
package com.jallatix.android.ad;

public class ActionType {
	
	public final static ActionType WEB = new ActionType((byte) 1);
	public final static ActionType AppStore = new ActionType((byte) 2);
	public final static ActionType Action_ClickToCall = new ActionType((byte) 3);
	public final static ActionType Action_WebBrowser = new ActionType((byte) 4);
	
	private byte value ;
	
	public byte getValue() {
		return value;
	}

	/**
	 * Public, so other codes can be made, but each new instance is a separate object, so compare
	 * getValue rather than references.
	 */
	public ActionType(byte value) {
		this.value = value;
	}
	
	public String toString(){
		return Byte.toString(value);
	}
}
