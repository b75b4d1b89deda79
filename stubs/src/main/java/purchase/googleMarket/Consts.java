package purchase.googleMarket;

/**
 * Stand-in for the constants of Google's Market billing v2 sample classes (the Market billing
 * service is not rebuilt): the purchase states and response codes the stand-in and its callers
 * use.
 */
public class Consts
{
	public enum PurchaseState
	{
		PURCHASED
	}

	public enum ResponseCode
	{
		RESULT_OK, RESULT_USER_CANCELED, RESULT_BILLING_UNAVAILABLE
	}
}
