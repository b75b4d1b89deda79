/*
 * Holds two ints and a text description, reachable by address through the HL class system. Int
 * address 0 is mb and 1 is money; any other address reads 0 and ignores writes.
 */
package MidaDex.userControl;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLString;

public class HLExchangeItem extends MidaDexObject {

	public int mb;
	public int money;
	public HLString des;

	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(16, 5);
	}

	@Override
	public int GetInt(int address) {
		int result = 0;
		switch (address) {
		case 0:
			result = mb;
			break;
		case 1:
			result = money;
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public void SetInt(int address, int value) {
		switch (address) {
		case 0:
			mb = value;
			break;
		case 1:
			money = value;
			break;
		default:
			break;
		}
	}

	@Override
	public HLObject GetObject(int address) {
		// Every address reads or writes des, with no range check.
		return des;
	}

	@Override
	public void SetObject(int address, HLObject value) {
		des = (HLString) value;
	}

	/**
	 * Sets only money; mb and des are left as they are.
	 */
	public void SetItem(int money) {
		this.money = money;
	}
}
