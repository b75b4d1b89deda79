/*
 * Registers HLCD with the class manager; NewObject returns a new HLCD on every call.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.game.HLCD;

public class HLClassCD extends MidaDexClass
{
	public HLClassCD(HLClassManager owner)
	{
		super(owner);
	}

    public HLObject NewObject()
    {
        return new HLCD();
    }
}
