/*
 * Picks one ad-wall implementation from the integer set by SetWalltype and caches it in offer.
 */
package MidaDex.purchase.OfferAd;

public class HLADWallManager 
{
    public static void SetWalltype(int type)
    {
    	// Only takes effect before the first successful GetWall, because a cached offer is
    	// returned without checking type again.
    	HLADWallManager.type = type;
    }
    
    /**
     * get the HLIAdWall instance for the current type, created on first use.
     */
    public static HLIAdWall GetWall()
    {
    	if(offer == null)
    	{
    		// A type with no matching case leaves offer null, so GetWall returns null and tries
    		// again on the next call.
    		switch(type)
    		{
    		case OFFER_TYPJOY:
    			// Tapjoy uses its shared singleton; the others get a fresh instance.
    			offer = HLTapjoy.ShareTapjoy(); 
    			break;
    		case OFFER_APPJOY:
    			offer = new HLAppJoy();
    			break;
    		case OFFER_WANPU:
    			offer = new HLWanpu();
    			break;
    		case OFFER_ORANGE:
    			offer = new HLJuzi();
    			break;
    		case OFFER_YOUMI:
    			offer = new HLYOUMI();
    			break;
    		}
    	}
    	return offer;
    }
    
    public static final int OFFER_TYPJOY = 0;
    public static final int OFFER_APPJOY = 1;
    public static final int OFFER_WANPU = 2;
    public static final int OFFER_ORANGE = 3;
    public static final int OFFER_YOUMI = 4;
    
    public static HLIAdWall offer;
    public static int type;
}
