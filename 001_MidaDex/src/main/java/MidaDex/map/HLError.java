/*
 * Holds an error code and an HLString info for script code. The index argument is ignored: every
 * int slot reads or writes code, and every object slot reads or writes info.
 */
package MidaDex.map;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLString;

public class HLError extends MidaDexObject
{

	public int code;
	public HLString info;
	
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(9, 0);
	}
	
	public int GetInt(int index)
	{
		return code;
	}
	
	public void SetInt(int index, int value)
	{	
		code = value;	
	}	
	
	public HLObject GetObject(int index)
	{	 
		return info;
	}
	
	public void SetObject(int index, HLObject value)
	{	
		// The cast throws ClassCastException if value is not an HLString.
		info = (HLString)value;
	}		
	
}
