/*
 * Exposes a button's frame access, directional button lookups and focus check by numeric index.
 * Execute casts the target to HLUIControlButton, runs the selected call and, if ownerObject is
 * set, stores the result at slot vtype.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlButton;

public class HLClassUIControlButton extends MidaDexClass{
	public HLClassUIControlButton(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlButton();
	}
	@Override 
	public void Execute(HLObject object,int vindex,HLObject input,HLObject ownerObject,int vtype) { 
		// Results of UpToButton, DownToButton, LeftToButton and RightToButton are stored as
		// objects and IsFocusable as a boolean. Only index 1 reads input, so the other indices
		// accept a null input; indices above 6 do nothing.
		switch (vindex) {
			case 0:
			if(ownerObject == null)((HLUIControlButton)object).CurFrame();
			else ownerObject.SetObject(vtype,((HLUIControlButton)object).CurFrame());
			break;
			case 1:
			if(ownerObject == null)((HLUIControlButton)object).GetFrame(input.GetInt(0));
			else ownerObject.SetObject(vtype,((HLUIControlButton)object).GetFrame(input.GetInt(0)));
			break;
			case 2:
			if(ownerObject == null)((HLUIControlButton)object).UpToButton();
			else ownerObject.SetObject(vtype,((HLUIControlButton)object).UpToButton());
			break;
			case 3:
			if(ownerObject == null)((HLUIControlButton)object).DownToButton();
			else ownerObject.SetObject(vtype,((HLUIControlButton)object).DownToButton());
			break;
			case 4:
			if(ownerObject == null)((HLUIControlButton)object).LeftToButton();
			else ownerObject.SetObject(vtype,((HLUIControlButton)object).LeftToButton());
			break;
			case 5:
			if(ownerObject == null)((HLUIControlButton)object).RightToButton();
			else ownerObject.SetObject(vtype,((HLUIControlButton)object).RightToButton());
			break;
			case 6:
			if(ownerObject == null)((HLUIControlButton)object).IsFocusable();
			else ownerObject.SetBoolean(vtype,((HLUIControlButton)object).IsFocusable());
			break;
		}
	}
}
