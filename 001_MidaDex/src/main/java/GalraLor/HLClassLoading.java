/*
 * Drives loading progress through static HLLoading calls. StaticExecute works without any
 * instance; GetProgress and IsLoading write int and boolean results into Result when one is given.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLLoading;

public class HLClassLoading extends MidaDexClass {

	public HLClassLoading(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLLoading();
	}
	
	@Override
	public void StaticExecute(int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			case 0: HLLoading.SetProgress(Params.GetInt(0)); break;
			case 1: if (Result == null) HLLoading.GetProgress(); else Result.SetInt(ResultIndex, HLLoading.GetProgress()); break;
			case 2: HLLoading.AddProgress(Params.GetInt(0)); break;
			case 3: if (Result == null) HLLoading.IsLoading(); else Result.SetBoolean(ResultIndex, HLLoading.IsLoading()); break;
			case 4: HLLoading.Start(); break;
		}
	}

}
