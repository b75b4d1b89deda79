/*
 * A record of a mask and six short position and size values that script code reads and writes by
 * slot number 0 to 6.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLCD extends MidaDexObject {

	@Override
	public HLClass GetClass(HLClassManager cm) {
		return cm.GetLibClass(4, 2);
	}
	
	public int mask;
	public short x;
	public short y;
	public short z;
	public short width;
	public short height;
	public short length;
	
	/**
	 * Short values widen to int with their sign kept, and an unknown id returns 0.
	 */
	@Override
	public int GetInt(int id) {
		switch(id) {
		case 0:
			return mask;
		case 1:
			return x;
		case 2:
			return y;
		case 3:
			return z;
		case 4:
			return width;
		case 5:
			return height;
		case 6:
			return length;
		}
		return 0;
	}

	/**
	 * Every slot except mask keeps only the low 16 bits: 40000 is stored as -25536 and read back
	 * that way. An unknown id is ignored.
	 */
	@Override
	public void SetInt(int id ,int var) {
		switch(id) {
		case 0:
			mask = var;
			break;
		case 1:
			x = (short)var;
			break;
		case 2:
			y = (short)var;
			break;
		case 3:
			z = (short)var;
			break;
		case 4:
			width = (short)var;
			break;
		case 5:
			height = (short)var;
			break;
		case 6:
			length = (short)var;
			break;
		}
	}
}
