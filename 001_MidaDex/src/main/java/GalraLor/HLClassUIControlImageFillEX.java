/*
 * Binds the extended image-fill control to its class manager, creating a new
 * HLUIControlImageFillEX on each request.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlImageFillEX;

public class HLClassUIControlImageFillEX extends MidaDexClass{
	public HLClassUIControlImageFillEX(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlImageFillEX();
	}
}
