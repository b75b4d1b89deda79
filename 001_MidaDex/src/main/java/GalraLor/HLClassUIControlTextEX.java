/*
 * Binds extended text controls to their manager; Execute sends index 0 to SetText and ignores any
 * other index.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.ui.HLUIControlTextEX;

public class HLClassUIControlTextEX extends MidaDexClass{
	public HLClassUIControlTextEX(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlTextEX();
	}
	@Override 
	public void Execute(HLObject object,int vindex,HLObject input,HLObject ownerObject,int vtype) { 
		switch (vindex) {
			// SetText takes the string from input's object slot 0 and a char from int slot 0,
			// whose cast keeps only the low 16 bits.
			case 0:
			((HLUIControlTextEX)object).SetText((HLString)input.GetObject(0),(char)input.GetInt(0));
			break;
		}
	}
}
