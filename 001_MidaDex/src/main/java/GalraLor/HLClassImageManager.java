/*
 * Connects numeric method indexes to HLImageManager. Execute serves five instance operations on a
 * manager passed as cls, including lookups keyed by a pair of ints. StaticExecute serves static
 * calls that load images by index and open or close an image package. Results reach out at index
 * as an object or a boolean, depending on the call.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLImageManager;

public class HLClassImageManager extends MidaDexClass {

    public HLClassImageManager(HLClassManager manager) {
        super(manager);
    }

    @Override
    public HLObject NewObject() {
        return new HLImageManager();
    }

    @Override
    public void Execute(HLObject cls, int method, HLObject parm, HLObject out, int index) {
        HLImageManager thiz = (HLImageManager) cls;
        // Indexes 0 to 4 are handled; any other index matches no case and leaves the manager
        // untouched.
        switch (method) {
            case 0:
                thiz.Clear();
                break;

            case 1:
                thiz.Refresh();
                break;

            case 2:
                if (out == null) {
                    thiz.GetImage(
                            parm.GetInt(0),
                            parm.GetInt(1));
                } else {
                    out.SetObject(index, thiz.GetImage(
                            parm.GetInt(0),
                            parm.GetInt(1)));
                }
                break;

            case 3:
                if (out == null) {
                    // Uses the same two int slots as case 2, plus boolean slot 0, which is
                    // forwarded as the third argument to GetImageEX.
                    thiz.GetImageEX(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetBoolean(0));
                } else {
                    out.SetObject(index, thiz.GetImageEX(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetBoolean(0)));
                }
                break;

            case 4:
                thiz.Remove(
                        parm.GetInt(0));
                break;

        }
    }

    @Override
    public void StaticExecute(int method, HLObject parm, HLObject out, int index) {
        // Static indexes 0 to 2 need no manager instance; any other index is ignored.
        switch (method) {
            case 0:
                if (out == null) {
                    HLImageManager.LoadImageByIndex(
                            parm.GetInt(0),
                            parm.GetInt(1));
                } else {
                    out.SetObject(index, HLImageManager.LoadImageByIndex(
                            parm.GetInt(0),
                            parm.GetInt(1)));
                }
                break;

            case 1:
                if (out == null) {
                    // OpenImagePackage takes one int from slot 0 and reports a boolean, which is
                    // stored with SetBoolean.
                    HLImageManager.OpenImagePackage(
                            parm.GetInt(0));
                } else {
                    out.SetBoolean(index, HLImageManager.OpenImagePackage(
                            parm.GetInt(0)));
                }
                break;

            case 2:
                // CloseImagePackage returns nothing and reads no arguments, so out and parm go
                // unused for this index.
                HLImageManager.CloseImagePackage();
                break;

        }
    }
}
