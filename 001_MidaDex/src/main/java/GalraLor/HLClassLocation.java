/*
 * Registers HLLocation so that NewObject can create it; this class overrides neither Execute nor
 * StaticExecute.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.map.HLLocation;

public class HLClassLocation extends MidaDexClass {

	public HLClassLocation(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLLocation();
	}

}
