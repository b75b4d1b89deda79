package com.jallatix.android.filesys;

/**
 * Landing-page file system handle held by JallaTixDownSys. The landing-page work itself is done by
 * JallaTixFileSys (tasks 40-49).
 */
public class LandingPageFileSys {
}
