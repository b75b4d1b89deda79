package com.facebook.android;

/**
 * Stand-in for the Facebook Android SDK's dialog error type (the SDK is not rebuilt): named in
 * Facebook.DialogListener; the stand-in shows no dialog that could fail.
 */
public class DialogError extends Exception
{
}
