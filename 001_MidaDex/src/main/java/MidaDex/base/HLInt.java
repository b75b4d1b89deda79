/*
 * Mutable holder for one int; GetInt and SetInt ignore nDef and work on theValue directly.
 */
package MidaDex.base;

import JalveLix.MidaDexObject;

public class HLInt extends MidaDexObject
{
	public int theValue;

	public HLInt(int value)
	{
		this.theValue = value;
	}

	public HLInt()
	{
	}
	
	@Override
	public int GetInt(int nDef)
	{
		return theValue;
	}
	
	@Override
	public void SetInt(int nDef, int value)
	{
		theValue = value;
	}
}
