/*
 * Registers sprite-unit objects with the class manager; only creation of a fresh HLSpriteUnit is
 * defined here.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.game.HLSpriteUnit;

public class HLClassSpriteUnit extends MidaDexClass {
	public HLClassSpriteUnit(HLClassManager baseManager) {
		super(baseManager);
	}

	public HLObject NewObject() {
		return new HLSpriteUnit();
	}
}
