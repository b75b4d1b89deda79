package com.jallatix.android.ad.request;

/**
 * An ad request that is sent as a binary body.
 */
public interface IReqAdMsg {

	byte[] GetBinaryStream();
}
