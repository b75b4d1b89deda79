/*
 * Script binding for HLANetFile that dispatches numbered calls on existing instances but creates
 * none, because NewObject returns null.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.http.HLANetFile;

public class HLClassANetFile extends MidaDexClass
{
	public HLClassANetFile(HLClassManager owner)
	{
		super(owner);
	}

    public HLObject NewObject()
    {
        return null;
    }

	public void Execute(HLObject self, int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		switch(index)
		{
		case 0:
			// With no result holder the URL check still runs and its boolean is dropped; otherwise
			// the boolean is stored at resultIndex.
			if(resultOwnerObject == null)
			 ((HLANetFile)self).IsRightUrl();
            else
			 resultOwnerObject.SetBoolean(resultIndex, ((HLANetFile)self).IsRightUrl());

			break;
                case 1: ((HLANetFile)self).SetUrl((HLString) args.GetObject(0) ); break;
		}
	}
}
