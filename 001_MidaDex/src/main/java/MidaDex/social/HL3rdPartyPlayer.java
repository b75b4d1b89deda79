/*
 * Player record with the same fields as HL3rdPartyFriend, reported under a different library
 * class. Each accessor's switch has only a default branch, so every int, boolean and object get or
 * set goes straight to the superclass. Object indexes 0 and 1 therefore still reach playerId and
 * name.
 */
package MidaDex.social;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

public class HL3rdPartyPlayer
	extends HL3rdPartyFriend 
{
	@Override
	public HLClass GetClass(HLClassManager classManager) 
	{
		// The second argument, 1, sets this class apart from HL3rdPartyFriend, which passes 0 with
		// the same first argument.
		return classManager.GetLibClass(13, 1);
	}

	@Override
	public int GetInt(int index) 
	{
		// A new index needs its own case above the default; until then every index falls through
		// to super.
		int result = 0;
		switch (index) 
		{
		default:
		{
			result = super.GetInt(index);
		}
		}
		return result;
	}

	@Override
	public void SetInt(int index, int value) 
	{
		switch (index)
	    {
	    default:
	    {
	        super.SetInt(index, value);
	    }
	    break;
	    }
	}

	@Override
	public boolean GetBoolean(int index) 
	{
		boolean result = false;
        switch (index) 
        {
        default:
        {
            result = super.GetBoolean(index);
        }
        break;
        }
        return result;
	}

	@Override
	public void SetBoolean(int index, boolean value) 
	{
		switch (index)
	    {
	    default:
	    {
	        super.SetBoolean(index, value);
	    }
	    break;
	    }
	    
	}

	@Override
	public HLObject GetObject(int index) 
	{
		HLObject object = null;
        switch (index) 
        {
        default:
        {
            object = super.GetObject(index);
        }
        break;
        }
        return object;
	}

	@Override
	public void SetObject(int index, HLObject value) 
	{
		switch (index)
	    {
	    default:
	    {
	        super.SetObject(index, value);
	    }
	    }
	}
}
