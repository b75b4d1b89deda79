package com.jallatix.android.utility;

/**
 * User-track system events. The ordinal is sent as "sE", so the order of the constants is the wire
 * value.
 */
public enum SystemEvent {
	AppLaunchingEvent, AppTeminatingEvent, ObjEntryingEvent, ObjLeaveingEvent, CustomerEvent
}
