/*
 * Passes numbered static calls to HLLocalAndPushNotifiction. Scheduling casts Params position 0 to
 * HLToDoItem. The icon number can be read into Result with SetInt, or set from the int at position
 * 0.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.notifiction.HLLocalAndPushNotifiction;
import MidaDex.notifiction.HLToDoItem;

public class HLClassLocalAndPushNotifiction extends MidaDexClass {

	public HLClassLocalAndPushNotifiction(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLLocalAndPushNotifiction();
	}
	
	@Override
	public void StaticExecute(int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			case 0: HLLocalAndPushNotifiction.ScheduleNotificationWithItem((HLToDoItem)Params.GetObject(0)); break;
			case 1: if (Result == null) HLLocalAndPushNotifiction.GetApplicationIconNumber(); else Result.SetInt(ResultIndex, HLLocalAndPushNotifiction.GetApplicationIconNumber()); break;
			case 2: HLLocalAndPushNotifiction.SetApplicationIconNumber(Params.GetInt(0)); break;
			// RegistorPushNotifiction receives the int at Params position 0; the extra parentheses
			// around it change nothing.
			case 3: HLLocalAndPushNotifiction.RegistorPushNotifiction((Params.GetInt(0))); break;
		}
	}

}
