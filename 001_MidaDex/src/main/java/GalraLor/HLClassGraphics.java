/*
 * Binds the script-facing operations of HLGraphics to numeric indices. NewObject creates the
 * native instance, Execute runs an instance operation on ctrl chosen by idx, and StaticExecute
 * runs a class-level operation with no receiver. Arguments arrive packed in v and are read by
 * typed slot, where ints, objects and booleans each count from zero on their own, so GetInt(0) and
 * GetObject(0) are different arguments. When resO is non-null, a returned value is written into
 * slot resIdx of resO; when it is null the call still runs and the value is dropped. An idx
 * matching no case does nothing.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLString;

/**
 * Adapter registered with an HLClassManager; it declares no fields, so each call works only on the
 * objects passed in.
 */
public class HLClassGraphics extends MidaDexClass
{

    /**
     * Passes the manager to MidaDexClass; nothing else is set up here.
     */
    public HLClassGraphics(HLClassManager o)
    {
        super(o);
    }

    /**
     * Returns a new HLGraphics on each call, and the adapter keeps no reference to it.
     */
    public HLObject NewObject()
    {
        return new HLGraphics();
    }

    /**
     * ctrl must be an HLGraphics, or the cast in the chosen case throws ClassCastException. The
     * case numbers are the contract with callers, so renumbering or reordering them changes which
     * method an existing index reaches.
     */
    public void Execute(HLObject ctrl, int idx, HLObject v, HLObject resO, int resIdx)
    {
        switch (idx)
        {
            // Clear takes its one int from slot 0, while ClearRect in the next case reads nothing
            // from v.
            case 0: // Clear
                ((HLGraphics)ctrl).Clear(v.GetInt(0));
                break;
            case 1: // ClearRect
                ((HLGraphics)ctrl).ClearRect();
                break;
            // SetClip and ClipRect both read four ints in slot order 0 to 3 and pass them straight
            // through; this adapter checks no ranges.
            case 2: // SetClip
                ((HLGraphics)ctrl).SetClip(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3));
                break;
            case 3: // ClipRect
                ((HLGraphics)ctrl).ClipRect(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3));
                break;
            case 4: // GetClipX
                // The getter is still called when no result holder is given, so whatever the call
                // does still happens; only the returned value is dropped.
                if(resO == null)((HLGraphics)ctrl).GetClipX();
                else resO.SetInt(resIdx,((HLGraphics)ctrl).GetClipX());
                break;
            case 5: // GetClipY
                if(resO == null)((HLGraphics)ctrl).GetClipY();
                else resO.SetInt(resIdx,((HLGraphics)ctrl).GetClipY());
                break;
            case 6: // GetClipWidth
                if(resO == null)((HLGraphics)ctrl).GetClipWidth();
                else resO.SetInt(resIdx,((HLGraphics)ctrl).GetClipWidth());
                break;
            case 7: // GetClipHeight
                if(resO == null)((HLGraphics)ctrl).GetClipHeight();
                else resO.SetInt(resIdx,((HLGraphics)ctrl).GetClipHeight());
                break;
            case 8: // DrawArc
                ((HLGraphics)ctrl).DrawArc(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6));
                break;
            // Object and int slots count separately: the two images come from object slots 0 and
            // 1, while the four ints start again at int slot 0.
            case 9: // DrawFrame2
                ((HLGraphics)ctrl).DrawFrame2((HLImage)v.GetObject(0),(HLImage)v.GetObject(1),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3));
                break;
            case 10: // DrawFrame3
                ((HLGraphics)ctrl).DrawFrame3((HLImage)v.GetObject(0),(HLImage)v.GetObject(1),(HLImage)v.GetObject(2),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3));
                break;
            case 11: // DrawFrame2Adjustable
                ((HLGraphics)ctrl).DrawFrame2Adjustable((HLImage)v.GetObject(0),(HLImage)v.GetObject(1),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6));
                break;
            case 12: // DrawFrame3Adjustable
                ((HLGraphics)ctrl).DrawFrame3Adjustable((HLImage)v.GetObject(0),(HLImage)v.GetObject(1),(HLImage)v.GetObject(2),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6));
                break;
            // The image in object slot 0 is cast to HLImage, so a different object type there
            // throws ClassCastException before any drawing happens.
            case 13: // DrawImage
                ((HLGraphics)ctrl).DrawImage((HLImage)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2));
                break;
            // The boolean sits between int arguments in the call but is read from boolean slot 0,
            // so the ints keep consecutive indices 0 to 8 around it.
            case 14: // DrawImageEX
                ((HLGraphics)ctrl).DrawImageEX((HLImage)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetBoolean(0),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8));
                break;
            case 15: // DrawImageEX1
                ((HLGraphics)ctrl).DrawImageEX1((HLImage)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8));
                break;
            case 16: // DrawImageAdjustable
                ((HLGraphics)ctrl).DrawImageAdjustable((HLImage)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5));
                break;
            case 17: // DrawImageFillRect
                ((HLGraphics)ctrl).DrawImageFillRect((HLImage)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4));
                break;
            // Both booleans come from boolean slots 0 and 1 and are placed after the fifth int;
            // the int indices continue at 5 rather than skipping past the booleans.
            case 18: // DrawImageFillRectEX
                ((HLGraphics)ctrl).DrawImageFillRectEX((HLImage)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetBoolean(0),v.GetBoolean(1),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8));
                break;
            // The int in slot 0 is narrowed with a (char) cast, which keeps only its low 16 bits:
            // 65 becomes 'A', and 65601 (0x10041) also becomes 'A'.
            case 19: // DrawImageString
                if(resO == null)((HLGraphics)ctrl).DrawImageString((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),(HLString)v.GetObject(1),v.GetInt(2),v.GetInt(3));
                else resO.SetInt(resIdx,((HLGraphics)ctrl).DrawImageString((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),(HLString)v.GetObject(1),v.GetInt(2),v.GetInt(3)));
                break;
            // The full call is written out twice, once per branch, so any argument change must be
            // made on both lines or the two paths will pass different values.
            case 20: // DrawImageStringEX
                if(resO == null)((HLGraphics)ctrl).DrawImageStringEX((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),(HLString)v.GetObject(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8),v.GetInt(9),v.GetInt(10));
                else resO.SetInt(resIdx,((HLGraphics)ctrl).DrawImageStringEX((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),(HLString)v.GetObject(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8),v.GetInt(9),v.GetInt(10)));
                break;
            // Unlike the neighbouring string-drawing cases, this one stores its result with
            // SetObject, so slot resIdx of resO receives an object rather than an int.
            case 21: // GetImageStringSizeEX
                if(resO == null)((HLGraphics)ctrl).GetImageStringSizeEX((HLList)v.GetObject(0),v.GetInt(0),(HLString)v.GetObject(1),v.GetInt(1),v.GetInt(2),v.GetInt(3));
                else resO.SetObject(resIdx,((HLGraphics)ctrl).GetImageStringSizeEX((HLList)v.GetObject(0),v.GetInt(0),(HLString)v.GetObject(1),v.GetInt(1),v.GetInt(2),v.GetInt(3)));
                break;
            case 22: // DrawImageStringAdjustable
                if(resO == null)((HLGraphics)ctrl).DrawImageStringAdjustable((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),(HLString)v.GetObject(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6));
                else resO.SetInt(resIdx,((HLGraphics)ctrl).DrawImageStringAdjustable((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),(HLString)v.GetObject(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6)));
                break;
            case 23: // DrawImageNumberAdjustable
                if(resO == null)((HLGraphics)ctrl).DrawImageNumberAdjustable((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7));
                else resO.SetInt(resIdx,((HLGraphics)ctrl).DrawImageNumberAdjustable((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7)));
                break;
            case 24: // DrawImageStringAdjustableEX
                if(resO == null)((HLGraphics)ctrl).DrawImageStringAdjustableEX((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),(HLString)v.GetObject(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8),v.GetInt(9),v.GetInt(10),v.GetInt(11),v.GetInt(12),v.GetInt(13));
                else resO.SetInt(resIdx,((HLGraphics)ctrl).DrawImageStringAdjustableEX((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),(HLString)v.GetObject(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8),v.GetInt(9),v.GetInt(10),v.GetInt(11),v.GetInt(12),v.GetInt(13)));
                break;
            // Reads the list, a char narrowed from int slot 0, and ints from slots 1 to 14. The
            // order must match the HLGraphics parameter order exactly, since slot positions carry
            // no names.
            case 25: // DrawImageNumberAdjustableEX
                if(resO == null)((HLGraphics)ctrl).DrawImageNumberAdjustableEX((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8),v.GetInt(9),v.GetInt(10),v.GetInt(11),v.GetInt(12),v.GetInt(13),v.GetInt(14));
                else resO.SetInt(resIdx,((HLGraphics)ctrl).DrawImageNumberAdjustableEX((HLList)v.GetObject(0),(char)v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8),v.GetInt(9),v.GetInt(10),v.GetInt(11),v.GetInt(12),v.GetInt(13),v.GetInt(14)));
                break;
            case 26: // DrawLine
                ((HLGraphics)ctrl).DrawLine(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4));
                break;
            // Both coordinate lists are cast to HLIntList from object slots 0 and 1; the single
            // int comes from int slot 0.
            case 27: // DrawPolygonRim
                ((HLGraphics)ctrl).DrawPolygonRim((HLIntList)v.GetObject(0),(HLIntList)v.GetObject(1),v.GetInt(0));
                break;
            case 28: // DrawRectRim
                ((HLGraphics)ctrl).DrawRectRim(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5));
                break;
            case 29: // DrawRegion
                ((HLGraphics)ctrl).DrawRegion((HLImage)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5));
                break;
            // DrawSinH and DrawSinV below share the same layout, one image and six ints, so a
            // caller can switch between them by changing only the index.
            case 30: // DrawSinH
                ((HLGraphics)ctrl).DrawSinH((HLImage)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5));
                break;
            case 31: // DrawSinV
                ((HLGraphics)ctrl).DrawSinV((HLImage)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5));
                break;
            // The string is read from object slot 0. DrawText then takes three ints, while
            // DrawString in the next case takes five.
            case 32: // DrawText
                ((HLGraphics)ctrl).DrawText((HLString)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2));
                break;
            case 33: // DrawString
                ((HLGraphics)ctrl).DrawString((HLString)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4));
                break;
            case 34: // DrawStringAdjustable
                ((HLGraphics)ctrl).DrawStringAdjustable((HLString)v.GetObject(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7));
                break;
            case 35: // DrawWave
                ((HLGraphics)ctrl).DrawWave(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7));
                break;
            // The boolean is read from boolean slot 0 and comes first, followed by nine ints from
            // slots 0 to 8.
            case 36: // drawImageInWater
                ((HLGraphics)ctrl).drawImageInWater((HLImage)v.GetObject(0),v.GetBoolean(0),v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7),v.GetInt(8));
                break;
            case 37: // FillArc
                ((HLGraphics)ctrl).FillArc(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6));
                break;
            case 38: // FillPolygon
                ((HLGraphics)ctrl).FillPolygon((HLIntList)v.GetObject(0),(HLIntList)v.GetObject(1),v.GetInt(0));
                break;
            // FillRect and FillRectAlpha read the same five int slots, so a caller switching
            // between them keeps its argument layout.
            case 39: // FillRect
                ((HLGraphics)ctrl).FillRect(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4));
                break;
            case 40: // FillRectAlpha
                ((HLGraphics)ctrl).FillRectAlpha(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4));
                break;
            case 41: // FillRoundRect
                ((HLGraphics)ctrl).FillRoundRect(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6));
                break;
            case 42: // DrawRoundRect
                ((HLGraphics)ctrl).DrawRoundRect(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6));
                break;
            case 43: // SetFont
                // static call made through the cast receiver, which still checks the type of ctrl
                ((HLGraphics)ctrl).SetFont(v.GetInt(0));
                break;
            // StoreClip and RestoreClip take no arguments, so v is not read for these indices.
            case 44: // StoreClip
                ((HLGraphics)ctrl).StoreClip();
                break;
            case 45: // RestoreClip
                ((HLGraphics)ctrl).RestoreClip();
                break;
            }
    }

    /**
     * Dispatches class-level HLGraphics methods that need no instance, so no ctrl is taken. The
     * same resO and resIdx rule as Execute applies, and an unmatched idx does nothing.
     */
    public void StaticExecute(int idx, HLObject v, HLObject resO, int resIdx)
    {
        switch (idx)
        {
            // RGB, ARGB and the colour getters and setters return an int that is stored with
            // SetInt; how components are packed into that int is decided by HLGraphics, not here.
            case 0: // RGB
                if(resO == null)HLGraphics.RGB(v.GetInt(0),v.GetInt(1),v.GetInt(2));
                else resO.SetInt(resIdx,HLGraphics.RGB(v.GetInt(0),v.GetInt(1),v.GetInt(2)));
                break;
            case 1: // ARGB
                if(resO == null)HLGraphics.ARGB(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3));
                else resO.SetInt(resIdx,HLGraphics.ARGB(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3)));
                break;
            case 2: // GetAlpha
                if(resO == null)HLGraphics.GetAlpha(v.GetInt(0));
                else resO.SetInt(resIdx,HLGraphics.GetAlpha(v.GetInt(0)));
                break;
            // The colour is passed as an int by value, so the value held in v is never changed;
            // the adjusted colour is kept only when resO is given.
            case 3: // SetAlpha
                if(resO == null)HLGraphics.SetAlpha(v.GetInt(0),v.GetInt(1));
                else resO.SetInt(resIdx,HLGraphics.SetAlpha(v.GetInt(0),v.GetInt(1)));
                break;
            case 4: // GetRed
                if(resO == null)HLGraphics.GetRed(v.GetInt(0));
                else resO.SetInt(resIdx,HLGraphics.GetRed(v.GetInt(0)));
                break;
            case 5: // SetRed
                if(resO == null)HLGraphics.SetRed(v.GetInt(0),v.GetInt(1));
                else resO.SetInt(resIdx,HLGraphics.SetRed(v.GetInt(0),v.GetInt(1)));
                break;
            case 6: // GetGreen
                if(resO == null)HLGraphics.GetGreen(v.GetInt(0));
                else resO.SetInt(resIdx,HLGraphics.GetGreen(v.GetInt(0)));
                break;
            case 7: // SetGreen
                if(resO == null)HLGraphics.SetGreen(v.GetInt(0),v.GetInt(1));
                else resO.SetInt(resIdx,HLGraphics.SetGreen(v.GetInt(0),v.GetInt(1)));
                break;
            case 8: // GetBlue
                if(resO == null)HLGraphics.GetBlue(v.GetInt(0));
                else resO.SetInt(resIdx,HLGraphics.GetBlue(v.GetInt(0)));
                break;
            case 9: // SetBlue
                if(resO == null)HLGraphics.SetBlue(v.GetInt(0),v.GetInt(1));
                else resO.SetInt(resIdx,HLGraphics.SetBlue(v.GetInt(0),v.GetInt(1)));
                break;
            case 10: // GetColorBase
                if(resO == null)HLGraphics.GetColorBase(v.GetInt(0));
                else resO.SetInt(resIdx,HLGraphics.GetColorBase(v.GetInt(0)));
                break;
            case 11: // SetColorBase
                if(resO == null)HLGraphics.SetColorBase(v.GetInt(0),v.GetInt(1));
                else resO.SetInt(resIdx,HLGraphics.SetColorBase(v.GetInt(0),v.GetInt(1)));
                break;
            case 12: // ColorMultiply
                if(resO == null)HLGraphics.ColorMultiply(v.GetInt(0),v.GetInt(1));
                else resO.SetInt(resIdx,HLGraphics.ColorMultiply(v.GetInt(0),v.GetInt(1)));
                break;
            case 13: // GetBreathColor
                if(resO == null)HLGraphics.GetBreathColor(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7));
                else resO.SetInt(resIdx,HLGraphics.GetBreathColor(v.GetInt(0),v.GetInt(1),v.GetInt(2),v.GetInt(3),v.GetInt(4),v.GetInt(5),v.GetInt(6),v.GetInt(7)));
                break;
            // GetFontSize and StringHeight take no arguments, so v is not read for indices 14 and
            // 16.
            case 14: // GetFontSize
                if(resO == null)HLGraphics.GetFontSize();
                else resO.SetInt(resIdx,HLGraphics.GetFontSize());
                break;
            case 15: // StringWidth
                if(resO == null)HLGraphics.StringWidth((HLString)v.GetObject(0));
                else resO.SetInt(resIdx,HLGraphics.StringWidth((HLString)v.GetObject(0)));
                break;
            case 16: // StringHeight
                if(resO == null)HLGraphics.StringHeight();
                else resO.SetInt(resIdx,HLGraphics.StringHeight());
                break;
            // SetHDScale returns nothing to store, so resO and resIdx are ignored for this index.
            case 17: // SetHDScale
                HLGraphics.SetHDScale(v.GetInt(0));
                break;
        }
    }

}
