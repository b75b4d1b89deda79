/*
 * Connects HLMKMap to the numbered dispatch. Instance cases set up the map view, move or zoom it,
 * change its type and visibility, and convert between positions. The static case computes a
 * distance from four ints. Every argument is an int or a boolean read by position from Params.
 * GetPoint, GetCoordinate and GetUserLocation return objects that are stored through SetObject.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.map.HLMKMap;

public class HLClassMKMap extends MidaDexClass {

	public HLClassMKMap(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLMKMap();
	}
	
	@Override
	public void Execute(HLObject Object, int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			// InitByRectAndCenterAndZoom reads seven ints, from Params positions 0 to 6, so a
			// caller must fill all seven positions.
			case 0: ((HLMKMap)Object).InitByRectAndCenterAndZoom(Params.GetInt(0), Params.GetInt(1), Params.GetInt(2), Params.GetInt(3), Params.GetInt(4), Params.GetInt(5), Params.GetInt(6)); break;
			case 1: ((HLMKMap)Object).SetCenter(Params.GetInt(0), Params.GetInt(1)); break;
			case 2: ((HLMKMap)Object).SetZoom(Params.GetInt(0)); break;
			case 3: ((HLMKMap)Object).SetZoomAtCentre(Params.GetInt(0), Params.GetInt(1), Params.GetInt(2)); break;
			case 4: ((HLMKMap)Object).SetZoomAtCentreBySize(Params.GetInt(0), Params.GetInt(1), Params.GetInt(2), Params.GetInt(3)); break;
			case 5: ((HLMKMap)Object).SetMove(Params.GetInt(0), Params.GetInt(1)); break;
			case 6: if (Result == null) ((HLMKMap)Object).GetPoint(Params.GetInt(0), Params.GetInt(1)); else Result.SetObject(ResultIndex, ((HLMKMap)Object).GetPoint(Params.GetInt(0), Params.GetInt(1))); break;
			case 7: if (Result == null) ((HLMKMap)Object).GetCoordinate(Params.GetInt(0), Params.GetInt(1)); else Result.SetObject(ResultIndex, ((HLMKMap)Object).GetCoordinate(Params.GetInt(0), Params.GetInt(1))); break;
			case 8: ((HLMKMap)Object).SetMapType(Params.GetInt(0)); break;
			case 9: ((HLMKMap)Object).SetVisiable(Params.GetBoolean(0)); break;
			case 10: if (Result == null) ((HLMKMap)Object).GetUserLocation(); else Result.SetObject(ResultIndex, ((HLMKMap)Object).GetUserLocation()); break;
		}
	}
	
	@Override
	public void StaticExecute(int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			// GetDistanse reads four ints from Params positions 0 to 3, and its result is stored
			// with SetInt when Result is not null.
			case 0: if (Result == null) HLMKMap.GetDistanse(Params.GetInt(0), Params.GetInt(1), Params.GetInt(2), Params.GetInt(3)); else Result.SetInt(ResultIndex, HLMKMap.GetDistanse(Params.GetInt(0), Params.GetInt(1), Params.GetInt(2), Params.GetInt(3))); break;
		}
	}

}
