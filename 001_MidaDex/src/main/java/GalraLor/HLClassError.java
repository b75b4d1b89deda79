/*
 * Binds a script class to HLError, so a new instance of it is a fresh HLError with no extra
 * functions.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.map.HLError;

public class HLClassError extends MidaDexClass {

	public HLClassError(HLClassManager categoryManager) {
		super(categoryManager);
	}

	@Override
	public HLObject NewObject() {
		return new HLError();
	}

}
