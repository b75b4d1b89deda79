/*
 * Compile-time switches and account identifiers for billing and ad services. MainActivity
 * implements this interface, so its code reads these constants by bare name to pick which ad wall
 * and banner ids to register.
 */
package zenlavia.zombieHunting;

public interface HLGameConfig {
	public boolean IS_USE_GOOGLE_BILLING=false;

	//////////////////AD相关/////////////
	public boolean IS_USE_OFFER_AD=true;
	public boolean IS_USE_IBAN_AD=true;
	public boolean IS_USE_TAPJOY=true;
	public String TAPJOY_SECRET="YOUR_TAPJOY_SECRET";
	public String TAPJOY_APPID="YOUR_TAPJOY_APP_ID";
	public boolean IS_USE_ADMOB=true;
	public String AD_BANNER_ADMOB_APPID="YOUR_ADMOB_APP_ID";
	public String AD_BANNER_JALLATIX_ID = "YOUR_JALLATIX_ID";
	public String AD_BANNER_SMARTMAD_ID = "YOUR_SMARTMAD_ID";

	public String YOUMI_APPID="YOUR_YOUMI_APP_ID";
	public String YOUMI_SECRET=
			"YOUR_YOUMI_SECRET";

}
