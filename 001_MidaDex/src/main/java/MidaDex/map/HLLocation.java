/*
 * Stores a position as two ints for script code. Index 0 maps to longitude and index 1 to
 * latitude; GetInt returns 0 for any other index, and SetInt ignores it.
 */
package MidaDex.map;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLLocation extends MidaDexObject 
{

	public int latitude;
	public int longitude;
	
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(9, 1);
	}
	
	public int GetInt(int index)
	{
		int result = 0;
		
		switch(index)
		{
			case 0:
			{
				result = longitude;
				break;
			}
			case 1:
			{
				result = latitude;
				break;
			}
		}
		
		return result;
	}
	
	public void SetInt(int index, int value)
	{	
		switch(index)
		{
			case 0:
			{
				longitude = value;
				break;
			}
			case 1:
			{
				latitude = value;
				break;
			}
		}		
	}		
	
	public HLLocation()
	{
		
	}

	/**
	 * Arguments are latitude then longitude, the reverse of the index order used by GetInt and
	 * SetInt.
	 */
	public HLLocation(int latidude, int longitude)
	{
		this.latitude = latidude;
		this.longitude = longitude;
	}
}
