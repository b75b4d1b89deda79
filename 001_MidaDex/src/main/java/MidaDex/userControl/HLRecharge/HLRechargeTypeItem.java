/*
 * Plain data holder for a recharge category; the constructor creates an empty items list.
 */
package MidaDex.userControl.HLRecharge;

import MidaDex.base.HLList;
import MidaDex.base.HLString;

public class HLRechargeTypeItem {

	public int id;
	
	public HLString name;
	
	public HLString desc;
	
	public HLString attention;
	
	public HLList items;
	
	public HLRechargeTypeItem(){
		items=new HLList();
	}
}
