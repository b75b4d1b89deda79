/*
 * Holds one stored tracking row: its table Id and the message text read from it.
 */
package com.jallatix.android.track;

public class TrackEntity {
	public long nindex;
	public String sRecord;

	public TrackEntity(long index, String item) {
		nindex = index;
		sRecord = item;
	}
	@Override
	public String toString() {
		return "TrackEntity [nindex=" + nindex + ", sRecord=" + sRecord + "]";
	}
}
