/*
 * Binds label controls to their class manager and returns a new HLUIControlLabel each time an
 * instance is requested.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlLabel;

public class HLClassUIControlLabel extends MidaDexClass{
	public HLClassUIControlLabel(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlLabel();
	}
}
