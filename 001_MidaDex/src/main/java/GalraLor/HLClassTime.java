/*
 * Answers static time queries chosen by number, with no target object, and writes each result into
 * the caller's slot.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLTime;

public class HLClassTime extends MidaDexClass{
	public HLClassTime(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLTime();
	}
	@Override 
	public void StaticExecute(int vindex,HLObject input,HLObject ownerObject,int vtype) { 
		// Index 0 is CurrentMillisecond, 1 CurrentSecond, 2 NowDate and 3 NowTime; only index 2
		// reads input, turning its int slot 0 into a char. A null ownerObject drops the result,
		// and any other index does nothing.
		switch (vindex) {
			case 0:
			if(ownerObject == null)HLTime.CurrentMillisecond();
			else ownerObject.SetObject(vtype,HLTime.CurrentMillisecond());
			break;
			case 1:
			if(ownerObject == null)HLTime.CurrentSecond();
			else ownerObject.SetInt(vtype,HLTime.CurrentSecond());
			break;
			case 2:
			if(ownerObject == null)HLTime.NowDate((char)input.GetInt(0));
			else ownerObject.SetObject(vtype,HLTime.NowDate((char)input.GetInt(0)));
			break;
			case 3:
			if(ownerObject == null)HLTime.NowTime();
			else ownerObject.SetObject(vtype,HLTime.NowTime());
			break;
		}
	}
}
