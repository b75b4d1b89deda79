/*
 * Mutable width and height pair that can also be read and written by numeric slot.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLSize  extends MidaDexObject {
	public int width;
	public int height;
	public HLClass GetClass(HLClassManager m)
	{
		return m.GetLibClass(1, 25);
	}
	/**
	 * Slot 0 is width and slot 1 is height; other indexes read 0 and are ignored on write.
	 */
	public int GetInt(int index)
	{
		switch(index)
		{
		case 0:return width;
		case 1:return height;
		}
		return 0;
	}
	

	public void SetInt(int index,int value)
	{
		switch(index)
		{
		case 0:width = value;break;
		case 1:height = value;break;
		
		}
	}
	
	
	

}
