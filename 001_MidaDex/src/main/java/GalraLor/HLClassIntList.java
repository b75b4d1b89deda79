/*
 * Maps numeric method indexes onto HLIntList operations for an instance passed as cls. Int
 * arguments and the list argument come from separate slot sequences of parm, so a call taking an
 * int and a list reads int slot 0 and object slot 0. Count and GetItem return ints, which are
 * written with SetInt at index. Every other case returns nothing to out.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLIntList;

public class HLClassIntList extends MidaDexClass {

    public HLClassIntList(HLClassManager manager) {
        super(manager);
    }

    @Override
    public HLObject NewObject() {
        return new HLIntList();
    }

    @Override
    public void Execute(HLObject cls, int method, HLObject parm, HLObject out, int index) {
        HLIntList thiz = (HLIntList) cls;
        // Indexes 0 to 12 are handled; any other index falls through with no effect.
        switch (method) {
            case 0:
                thiz.SetCount(
                        parm.GetInt(0));
                break;

            case 1:
                thiz.Add(
                        parm.GetInt(0));
                break;

            case 2:
                thiz.AddRange(
                        (HLIntList) parm.GetObject(0));
                break;

            case 3:
                thiz.Clear();
                break;

            case 4:
                if (out == null) {
                    thiz.Count();
                } else {
                    out.SetInt(index, thiz.Count());
                }
                break;

            case 5:
                if (out == null) {
                    thiz.GetItem(
                            parm.GetInt(0));
                } else {
                    out.SetInt(index, thiz.GetItem(
                            parm.GetInt(0)));
                }
                break;

            case 6:
                thiz.SetItem(
                        parm.GetInt(0),
                        parm.GetInt(1));
                break;

            case 7:
                thiz.Insert(
                        parm.GetInt(0),
                        parm.GetInt(1));
                break;

            case 8:
                // InsertRange reads its position from int slot 0 and the source list from object
                // slot 0, not from two consecutive slots.
                thiz.InsertRange(
                        parm.GetInt(0),
                        (HLIntList) parm.GetObject(0));
                break;

            case 9:
                thiz.CopyAll(
                        parm.GetInt(0),
                        (HLIntList) parm.GetObject(0));
                break;

            case 10:
                // Copy takes four arguments in mixed order: int slot 0, the list from object slot
                // 0, then int slots 1 and 2. For example, ints 3, 0 and 5 with list L call Copy(3,
                // L, 0, 5).
                thiz.Copy(
                        parm.GetInt(0),
                        (HLIntList) parm.GetObject(0),
                        parm.GetInt(1),
                        parm.GetInt(2));
                break;

            case 11:
                thiz.RemoveAt(
                        parm.GetInt(0));
                break;

            case 12:
                // Resize gets int slots 0 and 1 in that order, and nothing is returned.
                thiz.Resize(
                        parm.GetInt(0),
                        parm.GetInt(1));
                break;

        }
    }

}
