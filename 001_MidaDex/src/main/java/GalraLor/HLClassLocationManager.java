/*
 * Binds HLLocationManager to the numbered dispatch. Instance cases start and stop location updates
 * and set a distance. The one static case reports whether location is enabled.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.map.HLLocationManager;

public class HLClassLocationManager extends MidaDexClass {

	public HLClassLocationManager(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLLocationManager();
	}
	
	@Override
	public void Execute(HLObject Object, int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			// StartUpdateLocation returns a boolean, which is written to Result at ResultIndex
			// when Result is not null; the call runs in both cases.
			case 0: if (Result == null) ((HLLocationManager)Object).StartUpdateLocation(); else Result.SetBoolean(ResultIndex, ((HLLocationManager)Object).StartUpdateLocation()); break;
			case 1: ((HLLocationManager)Object).StopUpdateLocation(); break;
			case 2: ((HLLocationManager)Object).SetDistance(Params.GetInt(0)); break;
		}
	}
	
	@Override
	public void StaticExecute(int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			case 0: if (Result == null) HLLocationManager.IsLocationEnable(); else Result.SetBoolean(ResultIndex, HLLocationManager.IsLocationEnable()); break;
		}
	}

}
