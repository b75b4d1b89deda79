/*
 * Holds a package index, an image index, a numeric id and an existed flag behind keyed accessors:
 * int keys 0, 1 and 2 map to the three numbers, unknown int keys read 0 and are ignored on write,
 * and any boolean key reads or writes existed.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLImageInfo extends MidaDexObject {
	public short imagePackageIndex;
	public short imageIndex;
	public int id;
	public boolean existed;
	@Override
	public HLClass GetClass(HLClassManager c_list) {
		return c_list.GetLibClass(1, 8);
	}

	@Override
	public int GetInt(int key) {
		switch(key)
		{
		case 0:
			return imagePackageIndex;
		case 1:
			return imageIndex;
		case 2:
			return id;
		default:
			return 0;
		}
	}

	@Override
	public void SetInt(int key, int value) {
		switch(key)
		{
		case 0:
			// The cast to short wraps values outside -32768..32767.
			imagePackageIndex=(short) value;
			break;
		case 1:
			imageIndex=(short) value;
			break;
		case 2:
			id=value;
			break;
		}
	}

	@Override
	public boolean GetBoolean(int key) {
		return existed;
	}

	@Override
	public void SetBoolean(int key, boolean value) {
		existed=value;
	}
	

}
