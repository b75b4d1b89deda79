/*
 * Registers seed-info objects with the class manager; only construction of a fresh
 * HLSpriteSeedInfo is defined here.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.game.HLSpriteSeedInfo;

public class HLClassSpriteSeedInfo extends MidaDexClass {
	public HLClassSpriteSeedInfo(HLClassManager baseManager) {
		super(baseManager);
	}

	public HLObject NewObject() {
		return new HLSpriteSeedInfo();
	}
}
