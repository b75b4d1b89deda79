/*
 * Binds text controls to their manager; Execute forwards index 0 to SetText and ignores every
 * other index.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.ui.HLUIControlText;

public class HLClassUIControlText extends MidaDexClass{
	public HLClassUIControlText(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlText();
	}
	@Override 
	public void Execute(HLObject object,int vindex,HLObject input,HLObject ownerObject,int vtype) { 
		switch (vindex) {
			// The string comes from object slot 0 and the char from int slot 0, cut to its low 16
			// bits by the cast.
			case 0:
			((HLUIControlText)object).SetText((HLString)input.GetObject(0),(char)input.GetInt(0));
			break;
		}
	}
}
