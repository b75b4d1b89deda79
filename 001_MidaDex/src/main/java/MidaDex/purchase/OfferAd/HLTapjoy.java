/*
 * Adapts the Tapjoy SDK to HLIAdWall through one shared instance, and registers itself as every
 * Tapjoy notifier it implements. Points move in a fixed chain. GetPoints asks for the balance,
 * getUpdatePoints stores it in spending and spends all of it, and getSpendPointsResponse then
 * reports spending to curRun with code 25. Init calls requestTapjoyConnect, which the later
 * getTapjoyConnectInstance calls rely on. Failures and award results are only logged.
 */
package MidaDex.purchase.OfferAd;

import MidaDex.base.HLICallback;
import MidaDex.base.HLInt;
import MidaDex.base.HLUtil;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tapjoy.TapjoyAwardPointsNotifier;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectCore;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

public  class HLTapjoy extends HLIAdWall implements TapjoyNotifier, TapjoySpendPointsNotifier, TapjoyAwardPointsNotifier, TapjoyEarnedPointsNotifier,HLICallback
{
	/**
	 * Shared instance; after Dispose clears it, the next ShareTapjoy call builds a new one.
	 */
	static HLTapjoy tapjoy;
	/**
	 * Amount being spent, set in getUpdatePoints and read back in getSpendPointsResponse, so the
	 * credited amount comes from here and not from the spend response.
	 */
	int spending;
	public static HLTapjoy ShareTapjoy()
	{
		if(tapjoy == null)
			tapjoy = new HLTapjoy();
		return tapjoy;
	}
	public static void Dispose()
	{
		tapjoy = null;
	}
	
	//初始化
	@Override
	public void Init(String appID, String seseretKey)
	{
		//初始化SDK
		RequestTapjoyConnect(appID, seseretKey);
	}
	
	//请求Tapjoy连接
    public void RequestTapjoyConnect(String appID, String secretKey)
    {
        TapjoyConnect.requestTapjoyConnect(m(), appID, secretKey);
        
        //用设备ID作为Tapjoy用户ID
        TelephonyManager telephonyManager = (TelephonyManager) m().getSystemService(Context.TELEPHONY_SERVICE);
        // If the telephony service is unavailable, no Tapjoy user ID is set.
        if (telephonyManager != null)
        {
            String deviceID = telephonyManager.getDeviceId();
            TapjoyConnectCore.setUserID(deviceID);
        }
    }

    //显示提供的商品
    @Override
	public void ShowOffers()
    {
        TapjoyConnect.getTapjoyConnectInstance().showOffers();
    }

    //获取游戏中需要的点。
    public void GetTapPoints()
    {
        TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
    }

    //使用Tapjoy给游戏中要使用的点。
    private void SpendTapPoints(int tapPoints)
    {
        TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(tapPoints, this);
    }

    //给用户游戏中的要点。
    private void AwardTapPoints(int tapPoints)
    {
        TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(tapPoints, this);
    }

    //查看是否有点数赚到了
    public void SetEarnedPointsNotifier()
    {
        TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
    }

    /// <summary>
    /// 获得更新分
    /// </summary>
    public void getUpdatePoints(String currencyName, int pointTotal)
    {
        HLUtil.DebugPrintln("获得成功：cureencyName:" + currencyName + "=" + pointTotal);
        tapjoy.spending = pointTotal;
        tapjoy.SpendTapPoints(pointTotal);
    }

    /// <summary>
    /// 获得失败
    /// </summary>
    public void getUpdatePointsFailed(String error)
    {
        HLUtil.DebugPrintln("获得失败：" + error);
    }

    /// <summary>
    /// 消费成功
    /// </summary>
    public void getSpendPointsResponse(String currencyName, int pointTotal)
    {
        HLUtil.DebugPrintln("消费成功：cureencyName:" + currencyName + "=" + pointTotal);
        HLInt amount = new HLInt();
        amount.theValue = spending;
        curRun.CallbackSuccess(25, amount);
    }

    /// <summary>
    /// 消费失败
    /// </summary>
    public void getSpendPointsResponseFailed(String error)
    {
        HLUtil.DebugPrintln("消费失败：" + error);
    }

    /// <summary>
    /// 奖励点数成功
    /// </summary>
    public void getAwardPointsResponse(String currencyName, int pointTotal)
    {
        HLUtil.DebugPrintln("奖励点数成功：cureencyName:" + currencyName + "=" + pointTotal);
    }

    /// <summary>
    /// 奖励点数失败
    /// </summary>
    public void getAwardPointsResponseFailed(String error)
    {
        HLUtil.DebugPrintln("奖励点数失败：" + error);
    }

    /**
     * Earned points are only logged; the game is credited once the balance GetPoints reports is spent.
     */
    public void earnedTapPoints(int pointTotal)
    {
        HLUtil.DebugPrintln("通过点击获得钱=" + pointTotal);
    }

	@Override
	public void Exit()
	{
		
	}
	

	//获取点数
	@Override
	public void GetPoints() {
		// Results arrive only later, through the notifier callbacks.
		GetTapPoints();
	}
	
}
