/*
 * Binds rectangle controls to their class manager and returns a new HLUIControlRect whenever an
 * instance is requested.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlRect;

public class HLClassUIControlRect extends MidaDexClass{
	public HLClassUIControlRect(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlRect();
	}
}
