/*
 * Supplies fresh HLInt instances through NewObject; this class dispatches no instance or static
 * method calls itself.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLInt;

public class HLClassInt extends MidaDexClass {

    public HLClassInt(HLClassManager manager) {
        super(manager);
    }

    @Override
    public HLObject NewObject() {
        return new HLInt();
    }


}
