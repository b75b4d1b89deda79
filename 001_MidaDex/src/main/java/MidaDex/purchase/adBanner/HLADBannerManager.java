/*
 * Lazily builds one shared ad banner and picks its concrete class from an integer type. The first
 * object built is cached in a static and returned by every later call.
 */
package MidaDex.purchase.adBanner;

import JalveLix.MidaDexObject;

public class HLADBannerManager extends MidaDexObject implements HLADBannerManager_H
{
	public static int adTpye;
	
	static HLIADBanner _ad = null;
	
	public static HLIADBanner GetAD()
	{
		return GetADByType(adTpye);
	}
	
	public static HLIADBanner GetADByType(int type)
	{
		// Once set, the cache ignores the type: after GetADByType(0) builds an HLADMob,
		// GetADByType(1) still returns that HLADMob.
		if (_ad == null)
		{
			// A type with no case here, such as AD_BANNER_TYPE_AW (3), leaves _ad null, so null is
			// returned and the next call tries again.
			switch (type)
			{
			case AD_BANNER_TYPE_ADMOB:
			{
				_ad = new HLADMob();
			}
			break;
			case AD_BANNER_TYPE_JALLATIX:
			{
				_ad = new HLJallatix();
			}
			break;
			case AD_BANNER_TYPE_SMARTMAD:
			{
				_ad = new HLSmartMadBanner();
			}
			break;
			}
		}
		return _ad;
	}
}
