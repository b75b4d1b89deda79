/*
 * Wraps the UUAppConnect SDK as an ad wall. GetPoints fetches the point balance and SpendPoints
 * then spends all of it. Only after the spend succeeds is the game credited, through
 * curRun.CallbackSuccess with code 25. Init ignores its appid and pid arguments.
 */
package MidaDex.purchase.OfferAd;

import MidaDex.base.HLICallback;
import MidaDex.base.HLInt;
import MidaDex.base.HLUtil;

import com.uucun.adsdk.UUAppConnect;
import com.uucun.adsdk.UpdatePointListener;

public class HLAppJoy extends HLIAdWall implements HLICallback
{

    /**
     * 初始化
     */
    @Override
	public void Init(String appid, String pid)
    {
    	UUAppConnect.getInstance(m()).initSdk();
    }
    
    /**
     * 退出
     */
    @Override
	public void Exit()
    {
    	UUAppConnect.getInstance(m()).exitSdk();
    }
    
    @Override
	public void GetPoints()
	{	
    	//获取积分，通过监听接口UpdatePointListener来实时获得返回的积分金额。
    	UUAppConnect.getInstance(m()).getPoints(new UpdatePointListener() {
			
			@Override
			public void onSuccess(String name, int amount) {
				// The whole balance is spent at once. For example, a balance of 30 leads to
				// spending 30, and 30 is reported when that spend succeeds.
				SpendPoints(amount);
				HLUtil.DebugPrintln("appJoy coints Add:" + amount);
			}
			
			@Override
			public void onError(String info) {
				HLUtil.DebugPrintln("appJoy getPoints error:" + info);
			}
		});
	}

    @Override
	public void ShowOffers()
	{	
		//显示推荐列表
    	UUAppConnect.getInstance(m()).showOffers();	
	}
    
    //消费点数（服务器）
    public void SpendPoints(int pointTotal)
    {
    	final int useingCount= pointTotal;
    	// The reported value is the requested useingCount, not the amount passed back to
    	// onSuccess; a failed spend reports nothing.
    	UUAppConnect.getInstance(m()).spendPoints(useingCount, new UpdatePointListener() {
			
			@Override
			public void onSuccess(String name, int amount) {
				curRun.CallbackSuccess(25, new HLInt(useingCount));
				HLUtil.DebugPrintln("appJoy coints Spend:" + amount);
			}
			
			@Override
			public void onError(String info) {
			}
		});	
    }
}
