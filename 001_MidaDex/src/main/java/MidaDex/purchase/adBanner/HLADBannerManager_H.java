/*
 * Integer codes for the banner kinds that HLADBannerManager.GetADByType switches on; code 3 has no
 * case there.
 */
package MidaDex.purchase.adBanner;

public interface HLADBannerManager_H 
{
	public static final int AD_BANNER_TYPE_ADMOB = 0;
	public static final int AD_BANNER_TYPE_JALLATIX = 1;
	public static final int AD_BANNER_TYPE_SMARTMAD = 2;
	public static final int AD_BANNER_TYPE_AW = 3;
}
