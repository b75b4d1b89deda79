/*
 * Binds the script class to HL3rdPartyPlayer: NewObject returns a new instance on every call, and
 * no methods are dispatched.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.social.HL3rdPartyPlayer;

public class HLClass3rdPartyPlayer extends MidaDexClass
{
    public HLClass3rdPartyPlayer(HLClassManager owner)
    {
        super(owner);
    }

    public HLObject NewObject()
    {
        return new HL3rdPartyPlayer();
    }

}
