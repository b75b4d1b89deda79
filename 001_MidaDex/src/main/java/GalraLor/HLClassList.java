/*
 * Connects HLList to the numbered dispatch, where each index selects one list operation and
 * arguments come from Params by position. Count, GetItem and Find are the cases that return
 * values, stored in Result as int or object when Result is not null. The remaining cases change
 * the list in place and ignore Result.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLList;

public class HLClassList extends MidaDexClass {

	public HLClassList(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLList();
	}
	
	@Override
	public void Execute(HLObject Object, int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			case 0: ((HLList)Object).SetCount(Params.GetInt(0)); break;
			case 1: ((HLList)Object).Add(Params.GetObject(0)); break;
			case 2: ((HLList)Object).AddRange((HLList)Params.GetObject(0)); break;
			case 3: ((HLList)Object).Clear(); break;
			case 4: if (Result == null) ((HLList)Object).Count(); else Result.SetInt(ResultIndex, ((HLList)Object).Count()); break;
			case 5: if (Result == null) ((HLList)Object).GetItem(Params.GetInt(0)); else Result.SetObject(ResultIndex, ((HLList)Object).GetItem(Params.GetInt(0))); break;
			// Cases 6, 7, 8, 10 and 11 take their integer from GetInt(0) and their object from
			// GetObject(0), so both arguments are read at Params position 0.
			case 6: ((HLList)Object).SetItem(Params.GetInt(0), Params.GetObject(0)); break;
			case 7: ((HLList)Object).Insert(Params.GetInt(0), Params.GetObject(0)); break;
			case 8: ((HLList)Object).InsertRange(Params.GetInt(0), (HLList)Params.GetObject(0)); break;
			case 9: if (Result == null) ((HLList)Object).Find(Params.GetObject(0)); else Result.SetInt(ResultIndex, ((HLList)Object).Find(Params.GetObject(0))); break;
			case 10: ((HLList)Object).CopyAll(Params.GetInt(0), (HLList)Params.GetObject(0)); break;
			// Copy also reads two more ints, from Params positions 1 and 2, after the int at
			// position 0.
			case 11: ((HLList)Object).Copy(Params.GetInt(0), (HLList)Params.GetObject(0), Params.GetInt(1), Params.GetInt(2)); break;
			case 12: ((HLList)Object).Remove(Params.GetObject(0)); break;
			case 13: ((HLList)Object).RemoveAt(Params.GetInt(0)); break;
			case 14: ((HLList)Object).Swap(Params.GetInt(0), Params.GetInt(1)); break;
			case 15: ((HLList)Object).Resize(Params.GetInt(0), Params.GetInt(1)); break;
		}
	}

}
