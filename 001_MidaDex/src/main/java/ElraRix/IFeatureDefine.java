/*
 * Compile-time build switches for one device build: screen-size and vendor flags, the chosen
 * platform id, and flags derived from that id. PLATFORM takes an id from IPlatformDefine, and each
 * IS_* flag compares PLATFORM against one of those ids. SUPPORT_MIDP_1_0 is true only when
 * PLATFORM is one of seven listed ids, and SUPPORT_MIDP_2_0 is always its opposite. With PLATFORM
 * set to PLATFORM_S700, only IS_S700 is true; S700 is not in the MIDP 1.0 list, so
 * SUPPORT_MIDP_2_0 is true. All values are constant expressions, so Java folds them at compile
 * time and can drop code under a false `if` on them.
 */
package ElraRix;

public interface IFeatureDefine extends IPlatformDefine {
	/**
	 * Exact resolution flags; in these settings only the 240x320 one is on.
	 */
	public final static boolean SCREEN_SIZE_208_X_208 = false;
	public final static boolean SCREEN_SIZE_128_X_160 = false;
	public final static boolean SCREEN_SIZE_176_X_204_220 = false;
	public final static boolean SCREEN_SIZE_240_X_320 = true;
	public final static boolean SCREEN_SIZE_128_X_116_128 = false;

	/**
	 * Coarse size class; LARGE is the one set, in line with the 240x320 flag above.
	 */
	public final static boolean SCREEN_SIZE_SMALL = false;

	public final static boolean SCREEN_SIZE_MID = false;

	public final static boolean SCREEN_SIZE_LARGE = true;

	public final static boolean SCREEN_SIZE_320_X_240 = false;

	/**
	 * Vendor flags; only VENDOR_SE is true here.
	 */
	public final static boolean VENDOR_SE = true;

	public final static boolean VENDOR_SAMSUNG = false;

	public final static boolean VENDOR_NOKIA = false;

	public final static boolean VENDOR_DOPOD = false;
	
	public final static boolean VENDOR_LENOVO = false;
	
	public final static boolean VENDOR_BENQSIEMENS=false;
	
	public final static boolean VENDOR_LG=false;
	
	public final static boolean VENDOR_NEC=false;
	
	public final static boolean VENDOR_PANASONICX=false;
	
	public final static boolean VENDOR_MOTO=false;

	/**
	 * Changing this single value re-targets the build: every IS_* flag and both MIDP flags below
	 * are recomputed from it.
	 */
	public final static int PLATFORM = PLATFORM_S700;

	/**
	 * Each IS_* flag is true only when PLATFORM equals its id. The ids in IPlatformDefine are all
	 * distinct, so at most one of these flags is true in a build.
	 */
	public final static boolean IS_V8 = PLATFORM == PLATFORM_V8;

	public final static boolean IS_E6 = PLATFORM == PLATFORM_E6;

	public final static boolean IS_K700C = PLATFORM == PLATFORM_K700C;

	public final static boolean IS_N73 = PLATFORM == PLATFORM_N73;

	public final static boolean IS_N7370 = PLATFORM == PLATFORM_N7370;

	public final static boolean IS_E2 = PLATFORM == PLATFORM_E2;

	public final static boolean IS_N6230i = PLATFORM == PLATFORM_N6230i;

	public final static boolean IS_K300C = PLATFORM == PLATFORM_K300C;

	public final static boolean IS_K506 = PLATFORM == PLATFORM_K506;

	public final static boolean IS_A668 = PLATFORM == PLATFORM_A668;

	public final static boolean IS_V600 = PLATFORM == PLATFORM_V600;

	public final static boolean IS_E398 = PLATFORM == PLATFORM_E398;

	public final static boolean IS_W958C = PLATFORM == PLATFORM_W958C;

	public final static boolean IS_N5500 = PLATFORM == PLATFORM_N5500;

	public final static boolean IS_L7 = PLATFORM == PLATFORM_L7;

	public final static boolean IS_V878 = PLATFORM == PLATFORM_V878;

	public final static boolean IS_EL71 = PLATFORM == PLATFORM_EL71;

	public final static boolean IS_585 = PLATFORM == PLATFORM_585;
	
	public final static boolean IS_KG90n = PLATFORM == PLATFORM_KG90n;
	
	public final static boolean IS_KG77 = PLATFORM == PLATFORM_KG77;
	
	public final static boolean IS_V800 = PLATFORM == PLATFORM_V800;

	public final static boolean IS_MX6 = PLATFORM == PLATFORM_MX6;

	public final static boolean IS_L6 = PLATFORM == PLATFORM_L6;
	
	public final static boolean IS_C650 = PLATFORM == PLATFORM_C650;
	
	public final static boolean IS_D608 = PLATFORM == PLATFORM_D608;
	
	public final static boolean IS_D508 = PLATFORM == PLATFORM_D508;
	
	public final static boolean IS_E258 = PLATFORM == PLATFORM_E258;
	
	public final static boolean IS_N6101 = PLATFORM == PLATFORM_N6101;
	
	public final static boolean IS_N7260 = PLATFORM == PLATFORM_N7260;
	
	public final static boolean IS_N7210 = PLATFORM == PLATFORM_N7210;
	
	public final static boolean IS_P318 = PLATFORM == PLATFORM_P318;

	public final static boolean IS_N7610 = PLATFORM == PLATFORM_N7610;
	
	public final static boolean IS_K790 = PLATFORM == PLATFORM_K790;
	
	public final static boolean IS_NK = PLATFORM == PLATFORM_NK;
	
	public final static boolean IS_X800 = PLATFORM == PLATFORM_X800;
	
	public final static boolean IS_E62 = PLATFORM == PLATFORM_E62;
	
	public final static boolean IS_E680 = PLATFORM == PLATFORM_E680;
	
	public final static boolean IS_A760 = PLATFORM == PLATFORM_A760;
	
	public final static boolean IS_K1 = PLATFORM == PLATFORM_K1;

	public final static boolean IS_S700 = PLATFORM == PLATFORM_S700;

	public final static boolean IS_QD = PLATFORM == PLATFORM_QD;
	
	/**
	 * The platforms named here build with MIDP 1.0. To move a platform to that profile, add it to
	 * this expression; the MIDP 2.0 flag then follows automatically.
	 */
	public final static boolean SUPPORT_MIDP_1_0 = IS_K300C || IS_K506 || IS_V600 || IS_N73 || IS_N7370 ||IS_W958C ||IS_A760;

	public final static boolean SUPPORT_MIDP_2_0 = !SUPPORT_MIDP_1_0;

	/**
	 * Also declared in MidaDex_H. A type that implements both interfaces must qualify this name, or
	 * the reference is ambiguous.
	 */
	public final static boolean USE_NOKIA_UI = false;
	
}
