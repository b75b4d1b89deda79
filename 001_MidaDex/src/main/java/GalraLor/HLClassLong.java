/*
 * Exposes HLLong through the numbered dispatch. Instance cases copy another HLLong taken from
 * Params position 0 or read the value back through GetIntLow and GetIntHigh as ints. The static
 * case subtracts the HLLong at position 1 from the one at position 0.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLLong;

public class HLClassLong extends MidaDexClass {

	public HLClassLong(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLLong();
	}
	
	@Override
	public void Execute(HLObject Object, int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			case 0: ((HLLong)Object).SetLong((HLLong)Params.GetObject(0)); break;
			case 1: if (Result == null) ((HLLong)Object).GetIntLow(); else Result.SetInt(ResultIndex, ((HLLong)Object).GetIntLow()); break;
			case 2: if (Result == null) ((HLLong)Object).GetIntHigh(); else Result.SetInt(ResultIndex, ((HLLong)Object).GetIntHigh()); break;
		}
	}
	
	@Override
	public void StaticExecute(int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			// The difference is stored with SetInt, so callers read it as an int from Result at
			// ResultIndex.
			case 0: if (Result == null) HLLong.Subtract((HLLong)Params.GetObject(0), (HLLong)Params.GetObject(1)); else Result.SetInt(ResultIndex, HLLong.Subtract((HLLong)Params.GetObject(0), (HLLong)Params.GetObject(1))); break;
		}
	}

}
