/*
 * Exposes HLUI frame stepping, layout, control lookup, per-frame logic and rendering to callers
 * that address methods by number. Execute casts the target object to HLUI, picks the call with
 * vindex, takes arguments from input's int and object slots, and when ownerObject is given stores
 * the result in its slot vtype.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.ui.HLUI;

public class HLClassUI extends MidaDexClass{
	public HLClassUI(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUI();
	}
	@Override 
	public void Execute(HLObject object,int vindex,HLObject input,HLObject ownerObject,int vtype) { 
		// Indices 0 to 28 each map to one HLUI method; an index outside that range falls through
		// the switch and does nothing. A null ownerObject means the call runs only for its side
		// effects and any return value is dropped.
		switch (vindex) {
			case 0:
			if(ownerObject == null)((HLUI)object).PreviousCurFrame();
			else ownerObject.SetBoolean(vtype,((HLUI)object).PreviousCurFrame());
			break;
			case 1:
			if(ownerObject == null)((HLUI)object).PreviousCurFrameEx(input.GetInt(0));
			else ownerObject.SetBoolean(vtype,((HLUI)object).PreviousCurFrameEx(input.GetInt(0)));
			break;
			// Cases like this one call the method without storing a result, so ownerObject and
			// vtype are not read at all.
			case 2:
			((HLUI)object).PreviousCurFrameCyc();
			break;
			case 3:
			((HLUI)object).PreviousCurFrameCycEx(input.GetInt(0),input.GetInt(1));
			break;
			case 4:
			if(ownerObject == null)((HLUI)object).NextCurFrame();
			else ownerObject.SetBoolean(vtype,((HLUI)object).NextCurFrame());
			break;
			case 5:
			if(ownerObject == null)((HLUI)object).NextCurFrameEx(input.GetInt(0));
			else ownerObject.SetBoolean(vtype,((HLUI)object).NextCurFrameEx(input.GetInt(0)));
			break;
			case 6:
			((HLUI)object).NextCurFrameCycEx(input.GetInt(0),input.GetInt(1));
			break;
			case 7:
			((HLUI)object).NextCurFrameCyc();
			break;
			case 8:
			if(ownerObject == null)((HLUI)object).IsCurFrameEnd();
			else ownerObject.SetBoolean(vtype,((HLUI)object).IsCurFrameEnd());
			break;
			case 9:
			((HLUI)object).SetFrameOfNext(input.GetInt(0));
			break;
			case 10:
			((HLUI)object).KeepCurAnimateFrameOfNext();
			break;
			case 11:
			if(ownerObject == null)((HLUI)object).PreviousNextFrame();
			else ownerObject.SetBoolean(vtype,((HLUI)object).PreviousNextFrame());
			break;
			case 12:
			if(ownerObject == null)((HLUI)object).PreviousNextFrameEX(input.GetInt(0));
			else ownerObject.SetBoolean(vtype,((HLUI)object).PreviousNextFrameEX(input.GetInt(0)));
			break;
			case 13:
			((HLUI)object).PreviousNextFrameCyc();
			break;
			case 14:
			((HLUI)object).PreviousNextFrameCycEX(input.GetInt(0),input.GetInt(1));
			break;
			case 15:
			if(ownerObject == null)((HLUI)object).NextNextFrame();
			else ownerObject.SetBoolean(vtype,((HLUI)object).NextNextFrame());
			break;
			case 16:
			if(ownerObject == null)((HLUI)object).NextNextFrameEX(input.GetInt(0));
			else ownerObject.SetBoolean(vtype,((HLUI)object).NextNextFrameEX(input.GetInt(0)));
			break;
			case 17:
			((HLUI)object).NextNextFrameCyc();
			break;
			case 18:
			((HLUI)object).NextNextFrameCycEX(input.GetInt(0),input.GetInt(1));
			break;
			case 19:
			// CurFrame's result is stored with SetObject rather than SetBoolean, unlike the
			// frame-stepping cases above.
			if(ownerObject == null)((HLUI)object).CurFrame();
			else ownerObject.SetObject(vtype,((HLUI)object).CurFrame());
			break;
			case 20:
			((HLUI)object).SetRect(input.GetInt(0),input.GetInt(1),input.GetInt(2),input.GetInt(3));
			break;
			case 21:
			((HLUI)object).SetSizeByCurFrame();
			break;
			case 22:
			if(ownerObject == null)((HLUI)object).GetControl(input.GetInt(0));
			else ownerObject.SetObject(vtype,((HLUI)object).GetControl(input.GetInt(0)));
			break;
			case 23:
			if(ownerObject == null)((HLUI)object).GetArea(input.GetInt(0));
			else ownerObject.SetObject(vtype,((HLUI)object).GetArea(input.GetInt(0)));
			break;
			case 24:
			if(ownerObject == null)((HLUI)object).FindControl(input.GetInt(0));
			else ownerObject.SetObject(vtype,((HLUI)object).FindControl(input.GetInt(0)));
			break;
			case 25:
			if(ownerObject == null)((HLUI)object).FindControlArea(input.GetInt(0));
			else ownerObject.SetObject(vtype,((HLUI)object).FindControlArea(input.GetInt(0)));
			break;
			case 26:
			if(ownerObject == null)((HLUI)object).Logic();
			else ownerObject.SetInt(vtype,((HLUI)object).Logic());
			break;
			case 27:
			((HLUI)object).Render((HLGraphics)input.GetObject(0));
			break;
			// Int and object slots are indexed separately: the graphics comes from object slot 0
			// while the five ints come from int slots 0 to 4, so both counters start at 0.
			case 28:
			((HLUI)object).RenderEX((HLGraphics)input.GetObject(0),input.GetInt(0),input.GetInt(1),input.GetInt(2),input.GetInt(3),input.GetInt(4));
			break;
		}
	}
}
