/*
 * Registers the address person class; NewObject returns null, so scripts cannot construct it
 * through this class.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

public class HLClassAddressPerson extends MidaDexClass
{
	public HLClassAddressPerson(HLClassManager owner)
	{
		super(owner);
	}

        public HLObject NewObject()
        {
            // may not create this class.
            return  null;
        }
}
