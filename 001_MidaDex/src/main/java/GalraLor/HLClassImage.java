/*
 * Routes numeric method indexes onto HLImage instance and factory methods. Execute handles calls
 * on an image passed as cls, and StaticExecute handles factory calls that build images from a
 * path, file, byte list or size. Both read arguments from parm through typed slots, where object,
 * int and boolean slots are numbered independently. So a call taking a string and a boolean reads
 * object slot 0 and boolean slot 0. Return values are written to out at index with SetObject,
 * SetInt or SetBoolean, matching the result type.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLImage;
import MidaDex.base.HLString;
import MidaDex.http.HLANetFile;
import MidaDex.io.HLFile;

public class HLClassImage extends MidaDexClass {

    public HLClassImage(HLClassManager manager) {
        super(manager);
    }

    @Override
    public HLObject NewObject() {
        return new HLImage();
    }

    @Override
    public void Execute(HLObject cls, int method, HLObject parm, HLObject out, int index) {
        HLImage thiz = (HLImage) cls;
        // Cases 0 to 13 cover the instance calls; any other index falls through the switch with no
        // effect and no error.
        switch (method) {
            case 0:
                // Reads a string from object slot 0, a second HLImage from object slot 1 and a
                // flag from boolean slot 0, so parm must carry two objects and one boolean.
                thiz.LoadAsynchronous(
                        (HLString) parm.GetObject(0),
                        (HLImage) parm.GetObject(1),
                        parm.GetBoolean(0));
                break;

            case 1:
                // Unlike case 0, this variant takes no second image, so only object slot 0 and
                // boolean slot 0 are read.
                thiz.LoadAsynchronousEx(
                        (HLString) parm.GetObject(0),
                        parm.GetBoolean(0));
                break;

            case 2:
                if (out == null) {
                    thiz.GetImage();
                } else {
                    out.SetObject(index, thiz.GetImage());
                }
                break;

            case 3:
                // Width and height come from int slots 0 and 1 in that order, and nothing is
                // returned.
                thiz.SetSize(
                        parm.GetInt(0),
                        parm.GetInt(1));
                break;

            case 4:
                // The load-finished answer is a boolean, so it goes through SetBoolean rather than
                // SetObject. With a null out the query still runs and the answer is dropped.
                if (out == null) {
                    thiz.IsLoadOver();
                } else {
                    out.SetBoolean(index, thiz.IsLoadOver());
                }
                break;

            case 5:
                thiz.StartLoad();
                break;

            case 6:
                thiz.StartLoadCheckSave();
                break;

            case 7:
                thiz.SetImage(
                        (HLImage) parm.GetObject(0));
                break;

            case 8:
                if (out == null) {
                    thiz.GetGraphics();
                } else {
                    out.SetObject(index, thiz.GetGraphics());
                }
                break;

            // Cases 9 and 10 return ints, so their results are written with SetInt at the same
            // index rather than as objects.
            case 9:
                if (out == null) {
                    thiz.GetWidth();
                } else {
                    out.SetInt(index, thiz.GetWidth());
                }
                break;

            case 10:
                if (out == null) {
                    thiz.GetHeight();
                } else {
                    out.SetInt(index, thiz.GetHeight());
                }
                break;

            case 11:
                thiz.LoadFileAsynchronous();
                break;

            case 12:
                // The HLANetFile argument is cast from object slot 0; any other type there raises
                // ClassCastException.
                thiz.LoadFileByAnother(
                        (HLANetFile) parm.GetObject(0));
                break;

            case 13:
                thiz.SetUrl(
                        (HLString) parm.GetObject(0));
                break;

        }
    }

    @Override
    public void StaticExecute(int method, HLObject parm, HLObject out, int index) {
        // Static factories need no target instance, so there is no cls parameter. Indexes 0 to 8
        // are handled and any other is ignored.
        switch (method) {
            case 0:
                if (out == null) {
                    HLImage.CreateAsynchronous(
                            (HLString) parm.GetObject(0));
                } else {
                    out.SetObject(index, HLImage.CreateAsynchronous(
                            (HLString) parm.GetObject(0)));
                }
                break;

            // Takes a byte list from object slot 0 plus two ints from int slots 0 and 1, passed in
            // that order to CreateImageFromSubByteList.
            case 1:
                if (out == null) {
                    HLImage.CreateImageFromSubByteList(
                            (HLByteList) parm.GetObject(0),
                            parm.GetInt(0),
                            parm.GetInt(1));
                } else {
                    out.SetObject(index, HLImage.CreateImageFromSubByteList(
                            (HLByteList) parm.GetObject(0),
                            parm.GetInt(0),
                            parm.GetInt(1)));
                }
                break;

            case 2:
                if (out == null) {
                    HLImage.CreateImageFromPath(
                            (HLString) parm.GetObject(0));
                } else {
                    out.SetObject(index, HLImage.CreateImageFromPath(
                            (HLString) parm.GetObject(0)));
                }
                break;

            case 3:
                if (out == null) {
                    HLImage.CreateImageFromFile(
                            (HLFile) parm.GetObject(0));
                } else {
                    out.SetObject(index, HLImage.CreateImageFromFile(
                            (HLFile) parm.GetObject(0)));
                }
                break;

            case 4:
                if (out == null) {
                    HLImage.CreateImageFromByteList(
                            (HLByteList) parm.GetObject(0));
                } else {
                    out.SetObject(index, HLImage.CreateImageFromByteList(
                            (HLByteList) parm.GetObject(0)));
                }
                break;

            case 5:
                if (out == null) {
                    HLImage.CreateImageBySize(
                            parm.GetInt(0),
                            parm.GetInt(1));
                } else {
                    out.SetObject(index, HLImage.CreateImageBySize(
                            parm.GetInt(0),
                            parm.GetInt(1)));
                }
                break;

            // GetID turns two ints into an int, so unlike the other factories in this switch its
            // result is stored with SetInt.
            case 6:
                if (out == null) {
                    HLImage.GetID(
                            parm.GetInt(0),
                            parm.GetInt(1));
                } else {
                    out.SetInt(index, HLImage.GetID(
                            parm.GetInt(0),
                            parm.GetInt(1)));
                }
                break;

            // CaptureScreen takes no arguments, so parm is never dereferenced for this index.
            case 7:
                if (out == null) {
                    HLImage.CaptureScreen();
                } else {
                    out.SetObject(index, HLImage.CaptureScreen());
                }
                break;

            // Like case 2, this takes one string from object slot 0, but hands it to GetUIImage
            // instead of CreateImageFromPath.
            case 8:
                if (out == null) {
                    HLImage.GetUIImage(
                            (HLString) parm.GetObject(0));
                } else {
                    out.SetObject(index, HLImage.GetUIImage(
                            (HLString) parm.GetObject(0)));
                }
                break;

        }
    }
}
