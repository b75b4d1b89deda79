/*
 * Binds a script class to HLExchangeItem: NewObject makes a fresh item and Execute handles one
 * call on it.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.userControl.HLExchangeItem;

public class HLClassExchangeItem extends MidaDexClass {

	public HLClassExchangeItem(HLClassManager categoryManager) {
		super(categoryManager);
	}

	@Override
	public HLObject NewObject() {
		return new HLExchangeItem();
	}

	@Override
	public void Execute(HLObject ins, int function, HLObject par, HLObject res, int index) {
		// MARK: 函数映射
		switch(function) {
		// setItem passes the Int from par slot 0 to SetItem; every other code does nothing.
		case 0: // setItem(item: Int)
			((HLExchangeItem)ins).SetItem(par.GetInt(0));
			break;
		default:
			break;
		}
	}
}
