/*
 * Base ad wall whose methods all do nothing. Each subclass overrides the calls its SDK supports.
 */
package MidaDex.purchase.OfferAd;

import JalveLix.MidaDexObject;

import MidaDex.base.HLString;

/*
    广告墙基类
 */
public class HLIAdWall extends MidaDexObject
{
    public void Init(String appID, String secretKey)
    {
    }

    public void ShowOffers()
    {
    }

    public void GetPoints()
    {
    }

    public void Exit()
    {
    }
    
    public void SetUserID(HLString userId)
    {
        
    }
}
