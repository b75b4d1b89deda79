/*
 * Binds a script class to HLDeviceMotionItem, so creating an instance yields a fresh
 * HLDeviceMotionItem; it adds no callable functions.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.device.HLDeviceMotionItem;

public class HLClassDeviceMotionItem extends MidaDexClass {

	public HLClassDeviceMotionItem(HLClassManager categoryManager) {
		super(categoryManager);
	}

	@Override
	public HLObject NewObject() {
		return new HLDeviceMotionItem();
	}

}
