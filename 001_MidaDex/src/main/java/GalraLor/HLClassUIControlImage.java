/*
 * Binds image controls to their class manager and returns a new HLUIControlImage each time an
 * instance is requested.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlImage;

public class HLClassUIControlImage extends MidaDexClass{
	public HLClassUIControlImage(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlImage();
	}
}
