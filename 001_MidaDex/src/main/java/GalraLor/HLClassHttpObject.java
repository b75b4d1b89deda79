/*
 * Dispatches integer-indexed calls onto HLHttpObject instances: indexes 0 and 1 store inputs, and
 * indexes 2 to 6 read values back. Each getter case checks out first. With a null out the getter
 * still runs and its result is discarded; with a non-null out the returned object goes into slot
 * index.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.http.HLHttpObject;

public class HLClassHttpObject extends MidaDexClass {

    public HLClassHttpObject(HLClassManager manager) {
        super(manager);
    }

    @Override
    public HLObject NewObject() {
        return new HLHttpObject();
    }

    @Override
    public void Execute(HLObject cls, int method, HLObject parm, HLObject out, int index) {
        HLHttpObject thiz = (HLHttpObject) cls;
        switch (method) {
            case 0:
                thiz.SetDataReslut(
                        (HLString) parm.GetObject(0));
                break;

            case 1:
                // The three strings come from object slots 0, 1 and 2 in that order, so callers
                // must fill parm positionally to match SetParms.
                thiz.SetParms(
                        (HLString) parm.GetObject(0),
                        (HLString) parm.GetObject(1),
                        (HLString) parm.GetObject(2));
                break;

            case 2:
                if (out == null) {
                    thiz.GetA();
                } else {
                    out.SetObject(index, thiz.GetA());
                }
                break;

            case 3:
                if (out == null) {
                    thiz.GetM();
                } else {
                    out.SetObject(index, thiz.GetM());
                }
                break;

            case 4:
                if (out == null) {
                    // GetMd5 takes its string from object slot 0 of parm in both branches; the
                    // branches differ only in whether the result is stored.
                    thiz.GetMd5(
                            (HLString) parm.GetObject(0));
                } else {
                    out.SetObject(index, thiz.GetMd5(
                            (HLString) parm.GetObject(0)));
                }
                break;

            case 5:
                if (out == null) {
                    thiz.GetP();
                } else {
                    out.SetObject(index, thiz.GetP());
                }
                break;

            case 6:
                if (out == null) {
                    thiz.GetAuth();
                } else {
                    out.SetObject(index, thiz.GetAuth());
                }
                break;

        }
    }
}
