package com.google.ads;

/**
 * Stand-in for the legacy AdMob SDK's ad request (the SDK and AdMob's servers are not rebuilt):
 * an empty request.
 */
public class AdRequest
{
}
