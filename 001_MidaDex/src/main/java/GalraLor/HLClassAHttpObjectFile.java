/*
 * Script binding for HLAHttpObjectFile: NewObject creates a new instance, and Execute routes
 * numbered calls to an existing one.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLString;
import MidaDex.http.HLAHttpObjectFile;

public class HLClassAHttpObjectFile extends MidaDexClass
{
    public HLClassAHttpObjectFile(HLClassManager owner)
    {
        super(owner);
    }

    public HLObject NewObject()
    {
        return new HLAHttpObjectFile();
    }

    public void Execute(HLObject self, int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
    {
        switch (index)
        {
            // Index 0 sets the file from a byte list and two strings read from object positions 0,
            // 1 and 2; it returns nothing.
            case 0: ((HLAHttpObjectFile)self).SetFile((HLByteList)args.GetObject(0), (HLString)args.GetObject(1), (HLString)args.GetObject(2)); break;

        }
    }
}
