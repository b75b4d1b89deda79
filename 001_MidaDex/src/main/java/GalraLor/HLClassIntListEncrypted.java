/*
 * Makes HLIntListEncrypted callable by number through MidaDexClass. NewObject creates a fresh
 * list, and Execute maps a method index onto one list call. It pulls arguments from Params by
 * position and writes any return value into Result at ResultIndex. The case numbers are what
 * callers rely on, so renumbering or reordering cases changes which call a given number reaches.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLIntListEncrypted;

public class HLClassIntListEncrypted extends MidaDexClass {

	public HLClassIntListEncrypted(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLIntListEncrypted();
	}
	
	@Override
	public void Execute(HLObject Object, int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			case 0: ((HLIntListEncrypted)Object).SetCount(Params.GetInt(0)); break;
			case 1: ((HLIntListEncrypted)Object).SetItem(Params.GetInt(0), Params.GetInt(1)); break;
			// When Result is null the getter still runs but its value is dropped; otherwise it is
			// stored with SetInt. For example, case 2 with 3 at Params position 0 writes item 3
			// into Result at ResultIndex.
			case 2: if (Result == null) ((HLIntListEncrypted)Object).GetItem(Params.GetInt(0)); else Result.SetInt(ResultIndex, ((HLIntListEncrypted)Object).GetItem(Params.GetInt(0)));break;
			case 3: ((HLIntListEncrypted)Object).Add(Params.GetInt(0)); break;
			case 4: ((HLIntListEncrypted)Object).Clear(); break;
			case 5: if (Result == null) ((HLIntListEncrypted)Object).Count(); else Result.SetInt(ResultIndex, ((HLIntListEncrypted)Object).Count()); break;
			case 6: ((HLIntListEncrypted)Object).Insert(Params.GetInt(0), Params.GetInt(1)); break;
			case 7: ((HLIntListEncrypted)Object).RemoveAt(Params.GetInt(0)); break;
			case 8: ((HLIntListEncrypted)Object).Resize(Params.GetInt(0), Params.GetInt(1)); break;
			case 9: if (Result == null) ((HLIntListEncrypted)Object).GetIntList(); else Result.SetObject(ResultIndex, ((HLIntListEncrypted)Object).GetIntList()); break;
			case 10: if (Result == null) ((HLIntListEncrypted)Object).IsCheat(); else Result.SetBoolean(ResultIndex, ((HLIntListEncrypted)Object).IsCheat()); break;
		}
	}

}
