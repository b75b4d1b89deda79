/*
 * Binds HLJSONArray to the numbered dispatch of MidaDexClass. Each case reads an element index
 * from Params position 0 through GetInt and forwards it to a getter.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.json.HLJSONArray;

public class HLClassJSONArray extends MidaDexClass {

	public HLClassJSONArray(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLJSONArray();
	}
	
	@Override
	public void Execute(HLObject Object, int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			// Every case here returns a value. With a null Result the call still runs and its
			// value is discarded; otherwise the setter that matches its type (boolean, object or
			// int) stores it at ResultIndex.
			case 0: if (Result == null) ((HLJSONArray)Object).getBoolean(Params.GetInt(0)); else Result.SetBoolean(ResultIndex, ((HLJSONArray)Object).getBoolean(Params.GetInt(0))); break;
			case 1: if (Result == null) ((HLJSONArray)Object).getJSONArray(Params.GetInt(0)); else Result.SetObject(ResultIndex, ((HLJSONArray)Object).getJSONArray(Params.GetInt(0))); break;
			case 2: if (Result == null) ((HLJSONArray)Object).getJSONObject(Params.GetInt(0)); else Result.SetObject(ResultIndex, ((HLJSONArray)Object).getJSONObject(Params.GetInt(0))); break;
			case 3: if (Result == null) ((HLJSONArray)Object).length(); else Result.SetInt(ResultIndex, ((HLJSONArray)Object).length()); break;
		}
	}

}
