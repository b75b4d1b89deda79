/*
 * Registers the address book class with the class manager; NewObject returns null, so scripts get
 * no instances from it.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

public class HLClassAddressBook extends MidaDexClass
{
	public HLClassAddressBook(HLClassManager owner)
	{
		super(owner);
	}

    public HLObject NewObject()
    {
        // no constructor
        return null;
    }

	public void StaticExecute(int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		switch(index)
		{
		}
	}
}
