/*
 * Exposes the fixed-point routines of HLMathFP to a runtime that calls methods by number.
 * StaticExecute reads int arguments from numbered inParams slots, calls the routine that matches
 * the index and, when outParams is present, stores the int result at outIndex. The routine runs
 * even when outParams is null. No conversion happens in this code, and NewObject supplies fresh
 * HLMathFP instances.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLMathFP;

/**
 * Each case number in StaticExecute fixes which HLMathFP routine that index calls, so changing the
 * numbers changes the meaning of indices that callers already use.
 */
public class HLClassMathFP extends MidaDexClass {
    public HLClassMathFP(HLClassManager clsMgr) {
        super(clsMgr);
    }

    @Override
    public HLObject NewObject() {
        // Allocates a new HLMathFP on each call; nothing is cached.
        return new HLMathFP();
    }

    @Override
    public void StaticExecute(int methodIndex, HLObject inParams, HLObject outParams, int outIndex) {
        // With no default branch, an index outside 0 to 15 reads nothing and leaves outParams
        // untouched.
        switch (methodIndex) {
            case 0: {
                // Every case here reads ints and writes an int; the value from the slot is passed
                // as it is, with no scaling in this method.
                int result = HLMathFP.Round(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 1: {
                int result = HLMathFP.ToInt(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 2: {
                int result = HLMathFP.ToFP(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 3: {
                // Two int slots are passed in order, slot 0 first and slot 1 second.
                int result = HLMathFP.ToFPEX(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 4: {
                int result = HLMathFP.mul(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 5: {
                // The divisor from int slot 1 is passed without a zero check in this method.
                int result = HLMathFP.div(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 6: {
                int result = HLMathFP.sqrt(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 7: {
                int result = HLMathFP.sin(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 8: {
                int result = HLMathFP.cos(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 9: {
                int result = HLMathFP.tan(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 10: {
                int result = HLMathFP.cot(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 11: {
                int result = HLMathFP.atan(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 12: {
                // Argument order follows slot order, so int slot 0 is the first argument to atan2
                // and int slot 1 the second.
                int result = HLMathFP.atan2(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 13: {
                int result = HLMathFP.exp(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 14: {
                int result = HLMathFP.log(inParams.GetInt(0));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
            case 15: {
                // Last handled index; int slot 0 is the first argument to pow and int slot 1 the
                // second.
                int result = HLMathFP.pow(inParams.GetInt(0), inParams.GetInt(1));
                if (outParams != null) {
                    outParams.SetInt(outIndex, result);
                }
                break;
            }
        } //switch
    }
}
