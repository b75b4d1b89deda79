package com.jallatix.android.ad.request;

/**
 * Parent of the ad request and reply messages: the protocol version byte.
 */
public abstract class AbsMessageVO extends AbsValueObject {

	public static final byte CurrentVersion = 2;

	private byte protocolVersion = CurrentVersion;

	public byte getProtocolVersion() {
		return protocolVersion;
	}

	public void setProtocolVersion(byte protocolVersion) {
		this.protocolVersion = protocolVersion;
	}
}
