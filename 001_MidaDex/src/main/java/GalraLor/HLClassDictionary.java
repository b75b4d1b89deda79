/*
 * Exposes HLDictionary to the script runtime. NewObject makes a new dictionary, and Execute maps
 * function codes to its methods, casting the receiver ins to HLDictionary and taking arguments
 * from par slots 0 and 1.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLString;

public class HLClassDictionary extends MidaDexClass {

	public HLClassDictionary(HLClassManager categoryManager) {
		super(categoryManager);
	}

	@Override
	public HLObject NewObject() { return new HLDictionary(); }

	@Override
	public void Execute(HLObject ins, int function, HLObject par, HLObject res, int index) {
		// MARK: 函数映射
		switch(function) {
		case 0: // count()
			if (res==null) ((HLDictionary)ins).Count();
			else res.SetInt(index, ((HLDictionary)ins).Count());
			break;
		// The key arrives in par slot 0 and must be an HLString, or the cast throws
		// ClassCastException.
		case 1: // get(key: String)
			if (res==null) ((HLDictionary)ins).GetItem((HLString)par.GetObject(0));
			else res.SetObject(index, ((HLDictionary)ins).GetItem((HLString)par.GetObject(0)));
			break;
		// Put takes the key from slot 0 and the value, which may be any HLObject, from slot 1; no
		// result is written.
		case 2: // put(key: String, value: Object?)
			((HLDictionary)ins).Put((HLString)par.GetObject(0), par.GetObject(1));
			break;
		case 3: // clear()
			((HLDictionary)ins).Clear();
			break;
		case 4: // containsKey(key: String)-->Boolean
			if (res==null) ((HLDictionary)ins).ContainsKey((HLString)par.GetObject(0));
			else res.SetBoolean(index, ((HLDictionary)ins).ContainsKey((HLString)par.GetObject(0)));
			break;
		case 5: // containsValue(value: Object?)-->Boolean
			if (res==null) ((HLDictionary)ins).ContainsValue(par.GetObject(0));
			else res.SetBoolean(index, ((HLDictionary)ins).ContainsValue(par.GetObject(0)));
			break;
		case 6: // remove(key: String)
			((HLDictionary)ins).Remove((HLString)par.GetObject(0));
			break;
		// Unknown codes are ignored, and nothing is written to res.
		default:
			break;
		}
	}
}
