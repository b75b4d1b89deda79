/*
 * Holds nine motion readings as ints that script code reads and writes by slot number.
 * HLDevice.GetDeviceMotion hands out a new, zeroed item on each call.
 */
package MidaDex.device;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLDeviceMotionItem extends MidaDexObject {

	@Override
	public HLClass GetClass(HLClassManager cm) {
		return cm.GetLibClass(3, 1);
	}
	
    public int accelerationX;
    public int accelerationY;
    public int accelerationZ;
    public int roll;
    public int pitch;
    public int yaw;
    public int rotationRateX;
    public int rotationRateY;
    public int rotationRateZ;

	/**
	 * Slots run rotation rate 0 to 2, then roll, pitch and yaw 3 to 5, then acceleration 6 to 8,
	 * which is not the field order. An unknown id returns 0.
	 */
	@Override
	public int GetInt(int id) {
		switch (id) {			
		case 0:
			return rotationRateX;
		case 1:
			return rotationRateY;
		case 2:
			return rotationRateZ;
		case 3:
			return roll;
		case 4:
			return pitch;
		case 5:
			return yaw;
		case 6:
			return accelerationX;
		case 7:
			return accelerationY;
		case 8:
			return accelerationZ;
		}
		return 0;
	}

	/**
	 * Uses the same slot order as GetInt, and an unknown id changes nothing.
	 */
	@Override
	public void SetInt(int id, int var) {
		switch (id) {
		case 0:
			rotationRateX = var;
			break;
		case 1:
			rotationRateY = var;
			break;
		case 2:
			rotationRateZ = var;
			break;
		case 3:
			roll = var;
			break;
		case 4:
			pitch = var;
			break;
		case 5:
			yaw = var;
			break;
		case 6:
			accelerationX = var;
			break;
		case 7:
			accelerationY = var;
			break;
		case 8:
			accelerationZ = var;
			break;
		}
	}
}
