/*
 * Ad wall over YoumiOffersManager, where points arrive only through onEarnedPoints, the notifier
 * that ShowOffers registers. GetPoints and Exit do nothing.
 */
package MidaDex.purchase.OfferAd;

import MidaDex.base.HLInt;
import MidaDex.base.HLUtil;

import android.content.Context;

import java.util.List;

import net.youmi.android.appoffers.EarnedPointsNotifier;
import net.youmi.android.appoffers.EarnedPointsOrder;
import net.youmi.android.appoffers.YoumiOffersManager;

public class HLYOUMI extends HLIAdWall implements EarnedPointsNotifier
{
	@Override
	public void Init(String appid, String secredKey)
	{
		YoumiOffersManager.init(m(), appid, secredKey);
	}

	@Override
	public void ShowOffers()
	{
        YoumiOffersManager.showOffers(m(), 0, this);
	}
	
	@Override
	public void GetPoints()
	{
		
	}
	
	@Override
	public void Exit()
	{
	}
	
	@Override
	public void onEarnedPoints(Context context, List orders)
	{
		// Each order is reported on its own, so two orders of 10 and 5 points produce two code-25
		// callbacks and not one callback of 15.
		for(int i=0; i<orders.size(); i++)
		{
			EarnedPointsOrder order = (EarnedPointsOrder)orders.get(i);
			int points = order.getPoints();
			curRun.CallbackSuccess(25, new HLInt(points));
			HLUtil.DebugPrintln("获得金币：" + points);
		}
	}
}
