/*
 * Maps numeric method indexes onto HLHttpClientUploadFile, so a caller holding only an HLObject
 * and an integer can drive an upload client. NewObject builds a fresh client. Execute casts the
 * target and routes instance calls by index, and StaticExecute exposes the GetInstance accessor.
 * Arguments are read from parm by typed slot, and results are written into out at the given index.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.http.HLAHttpObjectFile;
import MidaDex.http.HLHttpClientUploadFile;

public class HLClassHttpClientUploadFile extends MidaDexClass {

    public HLClassHttpClientUploadFile(HLClassManager manager) {
        super(manager);
    }

    @Override
    public HLObject NewObject() {
        return new HLHttpClientUploadFile();
    }

    @Override
    public void Execute(HLObject cls, int method, HLObject parm, HLObject out, int index) {
        HLHttpClientUploadFile thiz = (HLHttpClientUploadFile) cls;
        // An index outside 0 to 5 matches no case, so the call does nothing. Because cls is cast
        // before the switch, a target of another type fails with ClassCastException before any
        // case runs.
        switch (method) {
            case 0:
                thiz.Init(
                        (HLString) parm.GetObject(0),
                        (HLString) parm.GetObject(1));
                break;

            case 1:
                thiz.start();
                break;

            case 2:
                thiz.stop();
                break;

            case 3:
                thiz.send(
                        (HLAHttpObjectFile) parm.GetObject(0));
                break;

            case 4:
                thiz.Cancel();
                break;

            case 5:
                thiz.run();
                break;

        }
    }

    @Override
    public void StaticExecute(int method, HLObject parm, HLObject out, int index) {
        switch (method) {
            case 0:
                if (out == null) {
                    HLHttpClientUploadFile.GetInstance();
                } else {
                    out.SetObject(index, HLHttpClientUploadFile.GetInstance());
                }
                break;

        }
    }
}
