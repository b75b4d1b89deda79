package com.facebook.android;

/**
 * Stand-in for the Facebook Android SDK's error type (the SDK is not rebuilt): named in the
 * listener interfaces; the stand-in reports errors in its JSON replies instead.
 */
public class FacebookError extends RuntimeException
{
}
