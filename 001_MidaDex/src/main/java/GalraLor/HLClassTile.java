/*
 * Binds tiles to their class manager and returns a fresh HLTile on each request.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.game.HLTile;

public class HLClassTile extends MidaDexClass{
	public HLClassTile(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLTile();
	}
}
