/*
 * Mutable integer point whose coordinates can also be read and written by numeric slot through
 * GetInt and SetInt.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLPoint  extends MidaDexObject {
	public int x;
	public int y;
	
	public HLPoint(){}
	public HLPoint(int xx,int yy)
	{
		x=xx;
		y=yy;
	}
	
	public HLClass GetClass(HLClassManager m) {
		return m.GetLibClass(1,20);
	}
	/**
	 * Slot 0 is x and slot 1 is y; any other index reads 0 and is ignored by SetInt.
	 */
	public int GetInt(int index) {
		switch(index)
		{
		case 0:return x;
		case 1:return y;
		}
		return 0;
	}
	public void SetInt(int index, int value) {
		switch(index)
		{
		case 0:x=value;break;
		case 1:y=value;break;
		}
		
	}
	
		
		

}
