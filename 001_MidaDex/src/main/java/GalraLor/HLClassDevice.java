/*
 * Routes numbered static calls from the script runtime to HLDevice. Each function code picks one
 * HLDevice static method, and when res is given a returned value is stored into res at slot index.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.device.HLDevice;

public class HLClassDevice extends MidaDexClass {

	public HLClassDevice(HLClassManager categoryManager) {
		super(categoryManager);
	}

	/**
	 * No instance is made for this class; callers of NewObject get null.
	 */
	@Override
	public HLObject NewObject() { return null; }

	// MARK: 静态方法
	@Override
	public void StaticExecute(int function, HLObject par, HLObject res, int index) {
		// MARK: 静态函数映射
		switch(function) {
		// Getters are called even when res is null, so the device query still runs and its result
		// is dropped.
		case 0: // get_currentDevice()
			if (res==null) HLDevice.GetCurrentDevice();
			else res.SetObject(index, HLDevice.GetCurrentDevice());
			break;
		case 1: // get_currentModel()
			if (res==null) HLDevice.GetCurrentModel();
			else res.SetInt(index, HLDevice.GetCurrentModel());
			break;
		case 2: // startDeviceMotion()
			HLDevice.StartDeviceMotion();
			break;
		case 3: // stopDeviceMotion()
			HLDevice.StopDeviceMotion();
			break;
		case 4: // get_deviceMotion()
			if (res==null) HLDevice.GetDeviceMotion();
			else res.SetObject(index, HLDevice.GetDeviceMotion());
			break;
		// Code 5 has no case here, so like any other unlisted code it reaches default and does
		// nothing.
		case 6: // get_language()
			if (res==null) HLDevice.GetLanguage();
			else res.SetObject(index, HLDevice.GetLanguage());
			break;
		default:
			break;
		}
	}
}
