/*
 * Exposes the static HLMD5.CalcMD5 as method 0. It casts Params position 0 to HLString and, when
 * Result is given, stores the returned object at ResultIndex.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLMD5;
import MidaDex.base.HLString;

public class HLClassMD5 extends MidaDexClass {

	public HLClassMD5(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLMD5();
	}
	
	@Override
	public void StaticExecute(int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			case 0: if (Result == null) HLMD5.CalcMD5((HLString)Params.GetObject(0)); else Result.SetObject(ResultIndex, HLMD5.CalcMD5((HLString)Params.GetObject(0))); break;
		}
	}

}
