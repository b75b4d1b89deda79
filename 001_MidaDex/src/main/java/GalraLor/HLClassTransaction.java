/*
 * Binds transactions to their class manager and returns a new HLTransaction whenever the manager
 * requests an instance.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.purchase.HLTransaction;

public class HLClassTransaction extends MidaDexClass{
	public HLClassTransaction(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLTransaction();
	}
}
