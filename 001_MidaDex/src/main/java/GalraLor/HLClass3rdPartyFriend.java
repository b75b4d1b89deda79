/*
 * Binds the script class to HL3rdPartyFriend: NewObject returns a new instance on every call, and
 * no methods are dispatched.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.social.HL3rdPartyFriend;

public class HLClass3rdPartyFriend extends MidaDexClass
{
    public HLClass3rdPartyFriend(HLClassManager owner)
    {
        super(owner);
    }

    public HLObject NewObject()
    {
        return new HL3rdPartyFriend();
    }
}
