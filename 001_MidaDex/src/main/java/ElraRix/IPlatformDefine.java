/*
 * Numeric ids for the supported handset platforms, used by IFeatureDefine's PLATFORM setting and
 * its IS_* comparisons. The forty-one ids take every value from 0 to 40 once. They are not in
 * source order: N7210, N7260 and N6101 are 0, 1 and 2.
 */
package ElraRix;

public interface IPlatformDefine {
	/**
	 * A new id must use an unused value. If two platforms shared an id, both of their IS_* flags
	 * would be true together.
	 */
	public final static int PLATFORM_N7210	  	= 0;
	public final static int PLATFORM_N6101  	= 2;
	public final static int PLATFORM_QD			= 3;
	public final static int PLATFORM_N7260		= 1;
	public final static int PLATFORM_N7610		= 4;
	public final static int PLATFORM_N5500		= 5;
	public final static int PLATFORM_N6230i		= 6;
	public final static int PLATFORM_N73		= 7;
	public final static int PLATFORM_N7370		= 8;
	public final static int PLATFORM_E62		= 9;
	public final static int PLATFORM_C650		= 10;
	public final static int PLATFORM_L6			= 11;
	public final static int PLATFORM_A668		= 12;
	public final static int PLATFORM_V878		= 13;
	public final static int PLATFORM_V600		= 14;
	public final static int PLATFORM_E398		= 15;
	public final static int PLATFORM_L7			= 16;
	public final static int PLATFORM_K1			= 17;
	public final static int PLATFORM_E680		= 18;
	public final static int PLATFORM_A760		= 19;
	public final static int PLATFORM_E6			= 20;
	public final static int PLATFORM_E2			= 21;
	public final static int PLATFORM_V8			= 22;
	public final static int PLATFORM_K300C		= 23;
	public final static int PLATFORM_K506		= 24;
	public final static int PLATFORM_K700C		= 25;
	public final static int PLATFORM_K790		= 26;
	public final static int PLATFORM_S700 		= 27;
	public final static int PLATFORM_W958C		= 28;
	public final static int PLATFORM_E258		= 29;
	public final static int PLATFORM_D508		= 30;
	public final static int PLATFORM_D608		= 31;
	public final static int PLATFORM_P318		= 32;
	public final static int PLATFORM_NK			= 33;
	public final static int PLATFORM_X800		= 34;
	public final static int PLATFORM_MX6		= 35;
	public final static int PLATFORM_585		= 36;
	public final static int PLATFORM_V800		= 37;
	public final static int PLATFORM_EL71		= 38;
	public final static int PLATFORM_KG77		= 39;
	public final static int PLATFORM_KG90n		= 40;
	

}
