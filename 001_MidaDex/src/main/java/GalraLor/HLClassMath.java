/*
 * Exposes the static routines of HLMath to a runtime that calls methods by number rather than by
 * name. StaticExecute takes a method index and reads each argument from inParams by slot, using
 * GetInt, GetBoolean or GetObject. It calls the matching HLMath routine and writes the result back
 * into outParams at outIndex with the setter that fits the result type. Int, boolean and object
 * slots are numbered separately, so one call can read int slot 0 and boolean slot 0 together.
 * NewObject supplies HLMath instances, and the class keeps no state of its own between calls.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLMath;
import MidaDex.base.HLPoint;

/**
 * Bridges HLMath into the MidaDexClass dispatch scheme; each case number in StaticExecute is the
 * fixed identity of one HLMath routine, so renumbering or reordering cases changes which routine
 * an existing index selects.
 */
public class HLClassMath extends MidaDexClass {
    /**
     * The class manager is handed straight to the superclass; no field is set here.
     */
    public HLClassMath(HLClassManager clsMgr) {
        super(clsMgr);
    }

    /**
     * Returns a new HLMath on every call, with no caching or sharing, so two calls never yield the
     * same instance.
     */
    @Override
    public HLObject NewObject() {
        return new HLMath();
    }

    /**
     * inParams is read before outParams is checked, so a call with null outParams still runs the
     * routine and then drops the result; outIndex is used only for the single write of that
     * result.
     */
    @Override
    public void StaticExecute(int methodIndex, HLObject inParams, HLObject outParams, int outIndex) {
        // There is no default branch, so a negative index or one above 54 matches nothing: no
        // argument is read, no routine runs and outParams is left as it was.
        switch (methodIndex) {
            case 0: {
                // Unary int case: only int slot 0 is read, and any further slots in inParams are
                // ignored.
                int result = HLMath.Abs(inParams.GetInt(0));
                // This null check repeats in every case; without it a caller that only wants the
                // side effect of the call, passing no output holder, would fail on the write.
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 1: {
                int result = HLMath.Max(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 2: {
                int result = HLMath.Min(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 3: {
                // Three int slots are passed in slot order, so slot 0 becomes the first argument,
                // slot 1 the second and slot 2 the third; swapping slots in the caller swaps the
                // arguments.
                int result = HLMath.MinMax(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 4: {
                // Comparison results from here through case 9 are booleans, so they go through
                // SetBoolean; a caller reading outIndex as an int slot would not see them.
                boolean result = HLMath.IsMoreThan(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 5: {
                boolean result = HLMath.IsLessThan(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 6: {
                boolean result = HLMath.IsNotMoreThan(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 7: {
                boolean result = HLMath.IsNotLessThan(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 8: {
                boolean result = HLMath.IsEqual(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 9: {
                boolean result = HLMath.IsNotEqual(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 10: {
                // Cases 10 and 11 read boolean slots 0 and 1 instead of int slots, so the caller
                // must fill the boolean series for these indices.
                boolean result = HLMath.IsBooleanEqual(inParams.GetBoolean(0), inParams.GetBoolean(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 11: {
                boolean result = HLMath.IsBooleanNotEqual(inParams.GetBoolean(0), inParams.GetBoolean(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 12: {
                // Cases 12 to 15 read object slots; 12 and 13 compare slots 0 and 1, while 14 and
                // 15 look only at object slot 0.
                boolean result = HLMath.IsObjectEqual(inParams.GetObject(0), inParams.GetObject(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 13: {
                boolean result = HLMath.IsObjectNotEqual(inParams.GetObject(0), inParams.GetObject(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 14: {
                boolean result = HLMath.IsNull(inParams.GetObject(0));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 15: {
                boolean result = HLMath.IsNotNull(inParams.GetObject(0));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 16: {
                // Arithmetic cases 16 to 20 pass both ints exactly as read, with no range or zero
                // check in this method, so whatever HLMath does on overflow or a zero second
                // operand reaches the caller unchanged.
                int result = HLMath.Add(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 17: {
                int result = HLMath.Subtract(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 18: {
                int result = HLMath.Multiply(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 19: {
                int result = HLMath.Divide(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 20: {
                int result = HLMath.Mod(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 21: {
                // Cases 21 to 25 follow the same two-int pattern: int slot 0 is the first argument
                // and int slot 1 the second.
                int result = HLMath.Left(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 22: {
                int result = HLMath.Right(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 23: {
                int result = HLMath.AndInt(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 24: {
                int result = HLMath.OrInt(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 25: {
                int result = HLMath.XorInt(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 26: {
                // Cases 26 and 27 are unary and read only int slot 0.
                int result = HLMath.NotInt(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 27: {
                int result = HLMath.Opposite(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 28: {
                // Both boolean slots are read before And is called, so each operand is always
                // fetched whatever the value of the other.
                boolean result = HLMath.And(inParams.GetBoolean(0), inParams.GetBoolean(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 29: {
                boolean result = HLMath.Or(inParams.GetBoolean(0), inParams.GetBoolean(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 30: {
                // Not reads boolean slot 0 only, and its result is stored as a boolean.
                boolean result = HLMath.Not(inParams.GetBoolean(0));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 31: {
                int result = HLMath.Power(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 32: {
                // Two int arguments yield a boolean result here, so the output goes through
                // SetBoolean although the inputs are ints.
                boolean result = HLMath.GetSubBoolean(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetBoolean(outIndex, result);
                }
                break;
            }
            case 33: {
                // Arguments mix types: int slot 0, then boolean slot 0, then int slot 1. For
                // example, int slots {a, b} and boolean slot {f} produce SetSubBoolean(a, f, b),
                // because boolean numbering does not advance the int numbering.
                int result = HLMath.SetSubBoolean(inParams.GetInt(0), inParams.GetBoolean(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 34: {
                // Single int argument with an int result, stored through SetInt.
                int result = HLMath.GetByteCount(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 35: {
                // Cases 35 to 43 each take int slots 0 to 3 in order as their four arguments.
                int result = HLMath.GetItemCount(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 36: {
                int result = HLMath.GetItemPos(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 37: {
                // Cases 37 to 41 return an HLObject, which is stored in outParams through
                // SetObject as the reference HLMath returned, so the caller shares that object.
                HLObject result = HLMath.GetItemPosAndCount(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetObject(outIndex, result);
                }
                break;
            }
            case 38: {
                HLObject result = HLMath.GetItemPosAndCountAndSpace(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetObject(outIndex, result);
                }
                break;
            }
            case 39: {
                HLObject result = HLMath.GetItemPosAndSize(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetObject(outIndex, result);
                }
                break;
            }
            case 40: {
                HLObject result = HLMath.GetItemPosAndSizeAndSpace(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetObject(outIndex, result);
                }
                break;
            }
            case 41: {
                HLObject result = HLMath.GetItemPosAndSpace(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetObject(outIndex, result);
                }
                break;
            }
            case 42: {
                // Cases 42 and 43 share the four-int form of the cases above but return a plain
                // int.
                int result = HLMath.GetItemSize(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 43: {
                int result = HLMath.GetItemSpace(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 44: {
                // Cases 44 to 46 take four int slots, 0 to 3, and return an int.
                int result = HLMath.GetPosAdjustableH(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 45: {
                int result = HLMath.GetPosAdjustableV(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 46: {
                int result = HLMath.GetShakePos(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 47: {
                // Case 47 is the only five-int routine in the integer-result group; int slots 0 to
                // 4 map to its arguments in order.
                int result = HLMath.GetPosBuffer(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3), inParams.GetInt(4));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 48: {
                // Seven int slots, 0 to 6, come first, and boolean slot 0 is passed as the final
                // argument; the boolean is read from its own series and does not occupy int slot
                // 7.
                HLObject result = HLMath.GetTransRect(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3), inParams.GetInt(4), inParams.GetInt(5), inParams.GetInt(6), inParams.GetBoolean(0));
                if (outParams != null) {
                    outParams.SetObject(outIndex, result);
                }
                break;
            }
            case 49: {
                // Cases 49 and 50 take two int slots and return an int.
                int result = HLMath.PointToGrid(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 50: {
                int result = HLMath.ChangeSpeedByRub(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 51: {
                // Cases 51 and 52 return an HLPoint, which is stored through SetObject; the caller
                // reads it from the object slot at outIndex.
                HLPoint result = HLMath.vectorAdd(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetObject(outIndex, result);
                }
                break;
            }
            case 52: {
                HLPoint result = HLMath.vectorSub(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3));
                if (outParams != null) {
                    outParams.SetObject(outIndex, result);
                }
                break;
            }
            case 53: {
                // Both object slots are cast to HLPoint before the call, so a slot holding any
                // other object type throws ClassCastException here, while a null slot passes the
                // cast and reaches vectorMul as null.
                int result = HLMath.vectorMul((HLPoint)inParams.GetObject(0), (HLPoint)inParams.GetObject(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 54: {
                // Highest index handled: five int slots, 0 to 4, are passed in order, and any
                // index past this one falls through the switch without effect.
                int result = HLMath.LinearEquations(inParams.GetInt(0), inParams.GetInt(1), inParams.GetInt(2), inParams.GetInt(3), inParams.GetInt(4));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
        } //switch
    }
}
