/*
 * Binds sprite controls to their class manager and returns a new HLUIControlSprite each time an
 * instance is requested.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlSprite;

public class HLClassUIControlSprite extends MidaDexClass{
	public HLClassUIControlSprite(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlSprite();
	}
}
