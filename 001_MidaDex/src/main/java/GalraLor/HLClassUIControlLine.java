/*
 * Binds line controls to their class manager and returns a new HLUIControlLine each time an
 * instance is requested.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlLine;

public class HLClassUIControlLine extends MidaDexClass{
	public HLClassUIControlLine(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlLine();
	}
}
