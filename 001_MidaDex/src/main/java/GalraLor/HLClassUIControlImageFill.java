/*
 * Binds image-fill controls to their class manager and returns a new HLUIControlImageFill each
 * time one is requested.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlImageFill;

public class HLClassUIControlImageFill extends MidaDexClass{
	public HLClassUIControlImageFill(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlImageFill();
	}
}
