/*
 * Record of a player id and name, exposed by index: 0 is playerId and 1 is name.
 */
package MidaDex.social;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLString;

public class HL3rdPartyFriend extends MidaDexObject 
{
	public HLString playerId;
	public HLString name;

	@Override
	public HLClass GetClass(HLClassManager classManager) 
	{
		return classManager.GetLibClass(13, 0);
	}

	@Override
	public HLObject GetObject(int index) 
	{
		// Any other index yields null.
		HLObject object = null;
        switch (index) 
        {
        case 0:
        {
            object = playerId;
        }
        break;
        case 1:
        {
            object = name;
        }
        break;
        default:
        {
            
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
	    case 0:
	    {
	        // The cast throws ClassCastException if value is not an HLString, while null is stored
	        // as is. Other indexes are ignored.
	        playerId = (HLString)value;
	    }
	    break;
	    case 1:
	    {
	        name = (HLString)value;
	    }
	    break;
	    default:
	    {
	        
	    }
	    break;
	    }
	}
}
