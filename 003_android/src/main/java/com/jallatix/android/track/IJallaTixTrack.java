/*
 * Contract for recording tracking events, either a system event with a parameter or a custom key
 * and value.
 */
package com.jallatix.android.track;

import com.jallatix.android.utility.SystemEvent;

public interface IJallaTixTrack {
	public void trackSystemEvent(SystemEvent event,String param);
	public void trackCustomerEvent(String key,String value);
}
