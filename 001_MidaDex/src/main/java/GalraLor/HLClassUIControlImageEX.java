/*
 * Binds the extended image control to its class manager, creating a new HLUIControlImageEX for
 * each instance request.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlImageEX;

public class HLClassUIControlImageEX extends MidaDexClass{
	public HLClassUIControlImageEX(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlImageEX();
	}
}
