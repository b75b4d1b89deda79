/*
 * Binds rim controls to their class manager and returns a new HLUIControlRim each time an instance
 * is requested.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlRim;

public class HLClassUIControlRim extends MidaDexClass{
	public HLClassUIControlRim(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlRim();
	}
}
