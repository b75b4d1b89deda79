/*
 * Exposes the static HLInputManager API to callers that identify methods by number. Only
 * StaticExecute dispatches calls, so every call here reaches static members of HLInputManager
 * rather than an instance. Indexes 0 to 3 return ints, and 4 to 10 forward events or act without
 * returning a value. Indexes 11 to 27 answer key, pointer, rectangle and pinch queries, whose
 * boolean or int results go to out at index.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLInputManager;

public class HLClassInputManager extends MidaDexClass {

    public HLClassInputManager(HLClassManager manager) {
        super(manager);
    }

    @Override
    public HLObject NewObject() {
        // Instances can still be created, even though every dispatched call in this class is
        // static.
        return new HLInputManager();
    }

    @Override
    public void StaticExecute(int method, HLObject parm, HLObject out, int index) {
        // Any index below 0 or above 27 matches no case and is silently ignored.
        switch (method) {
            // Cases 0 to 3 take no arguments and return ints. With a null out the getter runs and
            // its value is discarded.
            case 0:
                if (out == null) {
                    HLInputManager.DownPointerX();
                } else {
                    out.SetInt(index, HLInputManager.DownPointerX());
                }
                break;

            case 1:
                if (out == null) {
                    HLInputManager.DownPointerY();
                } else {
                    out.SetInt(index, HLInputManager.DownPointerY());
                }
                break;

            case 2:
                if (out == null) {
                    HLInputManager.CurPointerX();
                } else {
                    out.SetInt(index, HLInputManager.CurPointerX());
                }
                break;

            case 3:
                if (out == null) {
                    HLInputManager.CurPointerY();
                } else {
                    out.SetInt(index, HLInputManager.CurPointerY());
                }
                break;

            // Cases 4 and 5 forward one int from slot 0 and return nothing, so out is ignored.
            case 4:
                HLInputManager.keyPressed(
                        parm.GetInt(0));
                break;

            case 5:
                HLInputManager.keyReleased(
                        parm.GetInt(0));
                break;

            // Cases 6 to 8 forward two ints from int slots 0 and 1, in that order, and write
            // nothing to out.
            case 6:
                HLInputManager.pointerPressed(
                        parm.GetInt(0),
                        parm.GetInt(1));
                break;

            case 7:
                HLInputManager.pointerReleased(
                        parm.GetInt(0),
                        parm.GetInt(1));
                break;

            case 8:
                HLInputManager.pointerDragged(
                        parm.GetInt(0),
                        parm.GetInt(1));
                break;

            // Case 9 calls getCurInput without consulting out, so no result is written for this
            // index even when out is non-null.
            case 9:
                HLInputManager.getCurInput();
                break;

            // Case 10 likewise ignores both parm and out.
            case 10:
                HLInputManager.clearCurInput();
                break;

            // Cases 11 to 16 each test one int from slot 0 and store a boolean; they differ only
            // in which HLInputManager predicate runs.
            case 11:
                if (out == null) {
                    HLInputManager.IsInputDown(
                            parm.GetInt(0));
                } else {
                    out.SetBoolean(index, HLInputManager.IsInputDown(
                            parm.GetInt(0)));
                }
                break;

            case 12:
                if (out == null) {
                    HLInputManager.IsInputUp(
                            parm.GetInt(0));
                } else {
                    out.SetBoolean(index, HLInputManager.IsInputUp(
                            parm.GetInt(0)));
                }
                break;

            case 13:
                if (out == null) {
                    HLInputManager.IsInputHold(
                            parm.GetInt(0));
                } else {
                    out.SetBoolean(index, HLInputManager.IsInputHold(
                            parm.GetInt(0)));
                }
                break;

            case 14:
                if (out == null) {
                    HLInputManager.IsInputDownOrHold(
                            parm.GetInt(0));
                } else {
                    out.SetBoolean(index, HLInputManager.IsInputDownOrHold(
                            parm.GetInt(0)));
                }
                break;

            case 15:
                if (out == null) {
                    HLInputManager.IsInputDownOrRepeat(
                            parm.GetInt(0));
                } else {
                    out.SetBoolean(index, HLInputManager.IsInputDownOrRepeat(
                            parm.GetInt(0)));
                }
                break;

            case 16:
                if (out == null) {
                    HLInputManager.IsInputRepeat(
                            parm.GetInt(0));
                } else {
                    out.SetBoolean(index, HLInputManager.IsInputRepeat(
                            parm.GetInt(0)));
                }
                break;

            // IsPointerDrag takes no argument, unlike the neighbouring key tests.
            case 17:
                if (out == null) {
                    HLInputManager.IsPointerDrag();
                } else {
                    out.SetBoolean(index, HLInputManager.IsPointerDrag());
                }
                break;

            // Cases 18 to 25 each read four ints, slots 0 to 3 in order, and return a boolean. For
            // example, parm ints 10, 20, 100 and 50 reach PointDownInRect as (10, 20, 100, 50)
            // with no conversion here.
            case 18:
                if (out == null) {
                    HLInputManager.PointDownInRect(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3));
                } else {
                    out.SetBoolean(index, HLInputManager.PointDownInRect(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3)));
                }
                break;

            // The variants ending in 1 take the same four int slots as their plain counterparts,
            // so switching a caller between case 18 and case 19 needs no change to parm.
            case 19:
                if (out == null) {
                    HLInputManager.PointDownInRect1(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3));
                } else {
                    out.SetBoolean(index, HLInputManager.PointDownInRect1(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3)));
                }
                break;

            // Cases 20 and 21 pair like 18 and 19 but call the DownOrHold tests; the argument
            // layout is unchanged.
            case 20:
                if (out == null) {
                    HLInputManager.PointDownOrHoldInRect(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3));
                } else {
                    out.SetBoolean(index, HLInputManager.PointDownOrHoldInRect(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3)));
                }
                break;

            case 21:
                if (out == null) {
                    HLInputManager.PointDownOrHoldInRect1(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3));
                } else {
                    out.SetBoolean(index, HLInputManager.PointDownOrHoldInRect1(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3)));
                }
                break;

            // Cases 22 and 23 repeat the same layout for the DownOrRepeat tests.
            case 22:
                if (out == null) {
                    HLInputManager.PointDownOrRepeatInRect(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3));
                } else {
                    out.SetBoolean(index, HLInputManager.PointDownOrRepeatInRect(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3)));
                }
                break;

            case 23:
                if (out == null) {
                    HLInputManager.PointDownOrRepeatInRect1(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3));
                } else {
                    out.SetBoolean(index, HLInputManager.PointDownOrRepeatInRect1(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3)));
                }
                break;

            // Cases 24 and 25 use the same four-int layout but call the Up tests.
            case 24:
                if (out == null) {
                    HLInputManager.PointUpInRect(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3));
                } else {
                    out.SetBoolean(index, HLInputManager.PointUpInRect(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3)));
                }
                break;

            case 25:
                if (out == null) {
                    HLInputManager.PointUpInRect1(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3));
                } else {
                    out.SetBoolean(index, HLInputManager.PointUpInRect1(
                            parm.GetInt(0),
                            parm.GetInt(1),
                            parm.GetInt(2),
                            parm.GetInt(3)));
                }
                break;

            // Case 26 returns a boolean and case 27 an int, so they use SetBoolean and SetInt
            // respectively; neither reads parm.
            case 26:
                if (out == null) {
                    HLInputManager.IsPinching();
                } else {
                    out.SetBoolean(index, HLInputManager.IsPinching());
                }
                break;

            // The int from GetPinchScale is stored as-is, with no conversion in this dispatcher.
            case 27:
                if (out == null) {
                    HLInputManager.GetPinchScale();
                } else {
                    out.SetInt(index, HLInputManager.GetPinchScale());
                }
                break;

        }
    }
}
