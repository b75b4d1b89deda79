/*
 * Registers HLMapSprite so that NewObject can create it; this class overrides neither Execute nor
 * StaticExecute.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.game.HLMapSprite;

public class HLClassMapSprite extends MidaDexClass {

	public HLClassMapSprite(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLMapSprite();
	}

}
