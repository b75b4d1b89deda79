/*
 * Binds frame controls to their class manager and exposes one call, GetFrame at index 0, whose
 * object result goes to ownerObject's slot vtype.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlFrame;

public class HLClassUIControlFrame extends MidaDexClass{
	public HLClassUIControlFrame(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlFrame();
	}
	@Override 
	public void Execute(HLObject object,int vindex,HLObject input,HLObject ownerObject,int vtype) { 
		// Any index other than 0 is ignored, and input is never read.
		switch (vindex) {
			case 0:
			if(ownerObject == null)((HLUIControlFrame)object).GetFrame();
			else ownerObject.SetObject(vtype,((HLUIControlFrame)object).GetFrame());
			break;
		}
	}
}
