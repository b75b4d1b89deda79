/*
 * Exposes one class-level HLTextField call by number; no instance is needed. Its int, boolean and
 * string come from slot 0 of their separate sequences in par. Other indices do nothing.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.userControl.HLTextField;

public class HLClassTextField extends MidaDexClass {
	public HLClassTextField(HLClassManager baseManager) {
		super(baseManager);
	}

	public HLObject NewObject() {
		return new HLTextField();
	}

	public void StaticExecute(int methodIndex, HLObject par, HLObject ResultObject, int ResultIndex) {
		switch (methodIndex) {
		case 0:
			// No ResultObject check is made here, so ShowTextField's outcome, if any, is not
			// passed back.
			HLTextField.ShowTextField(par.GetInt(0), par
					.GetBoolean(0), (HLString) par.GetObject(0));
			break;
		}
	}
}
