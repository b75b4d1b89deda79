/*
 * Ad wall over the AppConnect SDK. GetPoints asks for the balance with this as the notifier, and
 * getUpdatePoints spends it all. The game is credited through curRun.CallbackSuccess with code 25.
 * Init only creates the SDK instance and ignores its arguments.
 */
package MidaDex.purchase.OfferAd;

import MidaDex.base.HLICallback;
import MidaDex.base.HLInt;

import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

public class HLWanpu extends HLIAdWall implements UpdatePointsNotifier, HLICallback
{
	//初始化广告墙
	@Override
	public void Init(String appID, String secretKey)
	{
		// 实例化AppConnect
		AppConnect.getInstance(m()); 		
	}
	
	//启动广告墙
	@Override
	public void ShowOffers()
	{
		AppConnect.getInstance(m()).showOffers(m());
	}
	
	//获取积分
	@Override
	public void GetPoints()
	{
		AppConnect.getInstance(m()).getPoints(this);
	}
    
	@Override
	public void Exit()
	{
		AppConnect.getInstance(m()).finalize();
	}
	
	/**
	 * Spends the whole total and reports it once the spend succeeds; a failed spend reports nothing.
	 */
	@Override
	public void getUpdatePoints(String currencyName, final int pointTotal)
	{
		AppConnect.getInstance(m()).spendPoints(pointTotal, new UpdatePointsNotifier() {
			
			@Override
			public void getUpdatePointsFailed(String error) {
				
			}
			
			@Override
			public void getUpdatePoints(String currencyName, int left) {
				// Reports the amount spent, pointTotal, and not the remaining balance passed in as
				// left.
				curRun.CallbackSuccess(25, new HLInt(pointTotal));
			}
		});
	}
	/**
	 * A failed balance request is ignored, so no points are reported.
	 */
	@Override
	public void getUpdatePointsFailed(String error)
	{
		
	}
}
