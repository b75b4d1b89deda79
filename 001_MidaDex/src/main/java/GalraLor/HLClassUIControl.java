/*
 * Dispatches numbered calls on a UI control: area lookup, pixel-area setup and id query, with
 * arguments read from input's int slots.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControl;

public class HLClassUIControl extends MidaDexClass{
	public HLClassUIControl(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControl();
	}
	@Override 
	public void Execute(HLObject object,int vindex,HLObject input,HLObject ownerObject,int vtype) { 
		// Index 0 reads four ints and index 1 reads six, both from int slot 0 upward; results of 0
		// and 2 are stored at slot vtype only when ownerObject is non-null.
		switch (vindex) {
			case 0:
			if(ownerObject == null)((HLUIControl)object).GetArea(input.GetInt(0),input.GetInt(1),input.GetInt(2),input.GetInt(3));
			else ownerObject.SetObject(vtype,((HLUIControl)object).GetArea(input.GetInt(0),input.GetInt(1),input.GetInt(2),input.GetInt(3)));
			break;
			case 1:
			((HLUIControl)object).SetPixelArea(input.GetInt(0),input.GetInt(1),input.GetInt(2),input.GetInt(3),input.GetInt(4),input.GetInt(5));
			break;
			case 2:
			if(ownerObject == null)((HLUIControl)object).GetID();
			else ownerObject.SetInt(vtype,((HLUIControl)object).GetID());
			break;
		}
	}
}
