/*
 * Routes numbered method calls to an HLJSONObject. Keys and values arrive as HLString or HLList
 * objects taken from Params by position. Each returned value is written into Result with the
 * setter that fits its type. Case 0 hands an HLString to Init and returns nothing. The other cases
 * look up typed values by key, test for a key, report length and names, add a list or string under
 * a key, or produce text.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.json.HLJSONObject;

public class HLClassJSONObject extends MidaDexClass {

	public HLClassJSONObject(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLJSONObject();
	}
	
	@Override
	public void Execute(HLObject Object, int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			// Params.GetObject(0) is cast to HLString with no type check, so a caller that puts
			// anything else at position 0 gets a ClassCastException here.
			case 0: ((HLJSONObject)Object).Init((HLString)Params.GetObject(0)); break;
			case 1: if (Result == null) ((HLJSONObject)Object).getInt((HLString)Params.GetObject(0)); else Result.SetInt(ResultIndex, ((HLJSONObject)Object).getInt((HLString)Params.GetObject(0))); break;
			case 2: if (Result == null) ((HLJSONObject)Object).getJSONArray((HLString)Params.GetObject(0)); else Result.SetObject(ResultIndex, ((HLJSONObject)Object).getJSONArray((HLString)Params.GetObject(0))); break;
			case 3: if (Result == null) ((HLJSONObject)Object).getJSONObject((HLString)Params.GetObject(0)); else Result.SetObject(ResultIndex, ((HLJSONObject)Object).getJSONObject((HLString)Params.GetObject(0))); break;
			case 4: if (Result == null) ((HLJSONObject)Object).getString((HLString)Params.GetObject(0)); else Result.SetObject(ResultIndex, ((HLJSONObject)Object).getString((HLString)Params.GetObject(0))); break;
			case 5: if (Result == null) ((HLJSONObject)Object).ContainsKey((HLString)Params.GetObject(0)); else Result.SetBoolean(ResultIndex, ((HLJSONObject)Object).ContainsKey((HLString)Params.GetObject(0))); break;
			case 6: if (Result == null) ((HLJSONObject)Object).length(); else Result.SetInt(ResultIndex, ((HLJSONObject)Object).length()); break;
			case 7: if (Result == null) ((HLJSONObject)Object).names(); else Result.SetObject(ResultIndex, ((HLJSONObject)Object).names()); break;
			// putList and putString both return an object, which is stored only when Result is
			// given. The key is read from Params position 0 and the value from position 1.
			case 8: if (Result == null) ((HLJSONObject)Object).putList((HLString)Params.GetObject(0), (HLList)Params.GetObject(1)); else Result.SetObject(ResultIndex, ((HLJSONObject)Object).putList((HLString)Params.GetObject(0), (HLList)Params.GetObject(1))); break;
			case 9: if (Result == null) ((HLJSONObject)Object).putString((HLString)Params.GetObject(0), (HLString)Params.GetObject(1)); else Result.SetObject(ResultIndex, ((HLJSONObject)Object).putString((HLString)Params.GetObject(0), (HLString)Params.GetObject(1))); break;
			// toString1 takes no arguments, so Params is not read in this case.
			case 10: if (Result == null) ((HLJSONObject)Object).toString1(); else Result.SetObject(ResultIndex, ((HLJSONObject)Object).toString1()); break;
		}
	}

}
