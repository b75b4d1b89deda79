/*
 * Ad wall over JuZiSDK that reads the gold balance, converts it and reports it in one synchronous
 * call.
 */
package MidaDex.purchase.OfferAd;

import MidaDex.base.HLICallback;
import MidaDex.base.HLInt;
import MidaDex.base.HLString;

import com.dradalio.main.JuZiSDK;

public class HLJuzi extends HLIAdWall implements HLICallback
{
	@Override
	public void Init(String appID, String secretKey)
	{
	}
	
	//启动广告墙
	@Override
	public void ShowOffers()
	{
		 JuZiSDK.goodsWall(m());
	}
	
	//获取积分(并设置消费量)
	@Override
	public void GetPoints()
	{
		 String coints = JuZiSDK.getAdGold();
		 // The SDK returns the balance as a string, so it is parsed through HLString.ToInt.
		 int count = new HLString(coints).ToInt();
		 String ads = "not";
		 JuZiSDK.toChangeMoney(m(), count, ads);
		 // The count is reported as soon as toChangeMoney returns, without any result from it
		 // being checked.
		 curRun.CallbackSuccess(25, new HLInt(count));
	}
    
	//退出广告墙
	@Override
	public void Exit()
	{
		
	}
	
}
