/*
 * Supplies fresh HLImageInfo instances through NewObject and dispatches no instance or static
 * method calls of its own.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLImageInfo;

public class HLClassImageInfo extends MidaDexClass {

    public HLClassImageInfo(HLClassManager manager) {
        super(manager);
    }

    @Override
    public HLObject NewObject() {
        return new HLImageInfo();
    }


}
