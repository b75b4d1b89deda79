/*
 * Plain data holder for one recharge option: price, maodou gained and description.
 */
package MidaDex.userControl.HLRecharge;

import MidaDex.base.HLString;

public class HLRechargeItem {
	
	/**
	 * 价格
	 */
	public int price;
	/**
	 * 可获得值
	 */
	public int maodou;
	/**
	 * 描述
	 */
	public HLString desc;
}
