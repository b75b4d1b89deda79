/*
 * Binds HLSprite to the index-based calling scheme. NewObject makes a blank HLSprite, Execute runs
 * one of 67 instance methods on a given sprite, and StaticExecute offers HLSprite.Create. Each
 * call reads its arguments from axParams by type and slot, so int, object and boolean slot 0 are
 * three separate values. Methods that return a value are called whether or not a result holder is
 * supplied; when one is, the boolean, int or object result is stored in it at
 * aiResultIndexOrStart. Indices that match no case do nothing in either switch.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLList;
import MidaDex.game.HLCD;
import MidaDex.game.HLSprite;
import MidaDex.game.HLSpriteSeed;

//精灵
public class HLClassSprite extends MidaDexClass
{
	/**
	 * Passes the class manager to MidaDexClass; this binding has no fields of its own.
	 */
	public HLClassSprite(HLClassManager xClassManager)
	{
		super(xClassManager);
	}
	/**
	 * Gives a plain HLSprite. Building one from a seed goes through StaticExecute index 0 instead.
	 */
	public HLObject NewObject()
	{
		return new HLSprite();
	}
	/**
	 * axObject must be an HLSprite, because every case casts it first; any other type throws
	 * ClassCastException at that cast. Indices 0 to 66 each reach exactly one method, and changing
	 * a case number changes which method an index reaches.
	 */
	public void Execute(HLObject axObject, int aiFuncIndex, HLObject axParams, HLObject axResultLocateByObject, int aiResultIndexOrStart)
        {
          switch (aiFuncIndex)
          {
          // Takes the graphics target from object slot 0 and six ints from int slots 0 to 5,
          // passed in order. Case 1 takes the same layout for the 3D form.
          case 0:
            ((HLSprite)axObject).RenderScale2D((HLGraphics)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4), axParams.GetInt(5));
            break;
          case 1:
            ((HLSprite)axObject).RenderScale3D((HLGraphics)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4), axParams.GetInt(5));
            break;
          // Cases 2 and 3 need only the graphics target and two ints, and differ only in whether
          // the 2D or the 3D method is called.
          case 2:
            ((HLSprite)axObject).Render2D((HLGraphics)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 3:
            ((HLSprite)axObject).Render3D((HLGraphics)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1));
            break;
          // Cases 4 and 5 take five ints after the graphics target, and case 6 takes six.
          case 4:
            ((HLSprite)axObject).RenderAdjustable((HLGraphics)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4));
            break;
          case 5:
            ((HLSprite)axObject).RenderAdjustableByArea((HLGraphics)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4));
            break;
          case 6:
            ((HLSprite)axObject).RenderAdjustableByCD((HLGraphics)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4), axParams.GetInt(5));
            break;
          // Passes int slots 0 and 1 together. Cases 8 and 9 each pass a single int.
          case 7:
            ((HLSprite)axObject).SetCurAnimateFrame(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 8:
            ((HLSprite)axObject).SetCurAnimate(axParams.GetInt(0));
            break;
          case 9:
            ((HLSprite)axObject).SetCurFrame(axParams.GetInt(0));
            break;
          // The step reports a boolean. With no holder the frame still moves and the flag is lost.
          // Case 11 adds one int argument.
          case 10:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).PreviousCurFrame();
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).PreviousCurFrame());
            break;
          case 11:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).PreviousCurFrameEx(axParams.GetInt(0));
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).PreviousCurFrameEx(axParams.GetInt(0)));
            break;
          // The cyclic steps return nothing, so cases 12 and 13 never write to the result holder,
          // even when one is given.
          case 12:
            ((HLSprite)axObject).PreviousCurFrameCyc();
            break;
          case 13:
            ((HLSprite)axObject).PreviousCurFrameCycEx(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 14:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).NextCurFrame();
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).NextCurFrame());
            break;
          case 15:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).NextCurFrameEx(axParams.GetInt(0));
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).NextCurFrameEx(axParams.GetInt(0)));
            break;
          // Here the Ex form is at 16 and the plain form at 17, the reverse of 12 and 13, so an
          // index cannot be inferred from its neighbours.
          case 16:
            ((HLSprite)axObject).NextCurFrameCycEx(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 17:
            ((HLSprite)axObject).NextCurFrameCyc();
            break;
          // The boolean is stored at aiResultIndexOrStart only when a holder exists; the query
          // runs either way.
          case 18:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).IsCurFrameEnd();
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).IsCurFrameEnd());
            break;
          // Cases 19 to 21 use the same argument layouts as 7 to 9, and case 22 takes no
          // arguments.
          case 19:
            ((HLSprite)axObject).SetAnimateFrameOfNext(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 20:
            ((HLSprite)axObject).SetAnimateOfNext(axParams.GetInt(0));
            break;
          case 21:
            ((HLSprite)axObject).SetFrameOfNext(axParams.GetInt(0));
            break;
          case 22:
            ((HLSprite)axObject).KeepCurAnimateFrameOfNext();
            break;
          // Cases 23 to 30 repeat the stepping pattern of 10 to 17 on the Next methods, but put
          // Cyc before CycEX at both 25–26 and 29–30. The EX forms take one or two ints.
          case 23:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).PreviousNextFrame();
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).PreviousNextFrame());
            break;
          case 24:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).PreviousNextFrameEX(axParams.GetInt(0));
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).PreviousNextFrameEX(axParams.GetInt(0)));
            break;
          case 25:
            ((HLSprite)axObject).PreviousNextFrameCyc();
            break;
          case 26:
            ((HLSprite)axObject).PreviousNextFrameCycEX(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 27:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).NextNextFrame();
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).NextNextFrame());
            break;
          case 28:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).NextNextFrameEX(axParams.GetInt(0));
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).NextNextFrameEX(axParams.GetInt(0)));
            break;
          case 29:
            ((HLSprite)axObject).NextNextFrameCyc();
            break;
          case 30:
            ((HLSprite)axObject).NextNextFrameCycEX(axParams.GetInt(0), axParams.GetInt(1));
            break;
          // Cases 31 to 34 pass zero, two, three and three ints. Cases 33 and 34 share one layout
          // and differ only in the method called.
          case 31:
            ((HLSprite)axObject).RefreshByNext();
            break;
          case 32:
            ((HLSprite)axObject).Refresh(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 33:
            ((HLSprite)axObject).RefreshEx(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2));
            break;
          case 34:
            ((HLSprite)axObject).RefreshExWithoutCheckIsLoadOver(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2));
            break;
          // Cases 35 to 38 take two ints for the 2D forms and three for the 3D forms. Cases 37 and
          // 38 are the FP variants with the same layouts.
          case 35:
            ((HLSprite)axObject).Move(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 36:
            ((HLSprite)axObject).Move3D(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2));
            break;
          case 37:
            ((HLSprite)axObject).MoveFP(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 38:
            ((HLSprite)axObject).MoveFP3D(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2));
            break;
          // Cases 39 and 40 take no arguments and read nothing from axParams.
          case 39:
            ((HLSprite)axObject).MoveBySpeed2D();
            break;
          case 40:
            ((HLSprite)axObject).MoveBySpeed3D();
            break;
          // Cases 41 to 46 each set one value from int slot 0, alternating the plain and FP forms
          // for X, Y and Z.
          case 41:
            ((HLSprite)axObject).SetX(axParams.GetInt(0));
            break;
          case 42:
            ((HLSprite)axObject).SetXFP(axParams.GetInt(0));
            break;
          case 43:
            ((HLSprite)axObject).SetY(axParams.GetInt(0));
            break;
          case 44:
            ((HLSprite)axObject).SetYFP(axParams.GetInt(0));
            break;
          case 45:
            ((HLSprite)axObject).SetZ(axParams.GetInt(0));
            break;
          case 46:
            ((HLSprite)axObject).SetZFP(axParams.GetInt(0));
            break;
          // Cases 47 to 50 pass two or three ints: the plain forms at 47 and 48, the FP forms at
          // 49 and 50.
          case 47:
            ((HLSprite)axObject).SetPos(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 48:
            ((HLSprite)axObject).SetPos3D(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2));
            break;
          case 49:
            ((HLSprite)axObject).SetPosFP(axParams.GetInt(0), axParams.GetInt(1));
            break;
          case 50:
            ((HLSprite)axObject).SetPosFP3D(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2));
            break;
          // Passes five ints; the ByCD form in case 52 takes a sixth.
          case 51:
            ((HLSprite)axObject).SetPosAdjustable(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4));
            break;
          case 52:
            ((HLSprite)axObject).SetPosAdjustableByCD(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4), axParams.GetInt(5));
            break;
          // Reads another sprite from object slot 0 and an int from int slot 0. A non-sprite
          // object there fails the HLSprite cast. Case 54 also passes int slot 1.
          case 53:
            ((HLSprite)axObject).SetPosByCD((HLSprite)axParams.GetObject(0), axParams.GetInt(0));
            break;
          case 54:
            ((HLSprite)axObject).SetPosCDByCD((HLSprite)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1));
            break;
          // Cases 55 and 56 each pass a single int.
          case 55:
            ((HLSprite)axObject).SetTrans(axParams.GetInt(0));
            break;
          case 56:
            ((HLSprite)axObject).DoTrans(axParams.GetInt(0));
            break;
          // Passes five ints and stores the boolean only when a holder is given.
          case 57:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).TouchRect(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4));
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).TouchRect(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4)));
            break;
          // The slots interleave by type: int 0, then the sprite from object slot 0, then int 1
          // and boolean 0. A caller must put each value in its own typed slot, not in one shared
          // sequence.
          case 58:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).TouchSprite2D(axParams.GetInt(0), (HLSprite)axParams.GetObject(0), axParams.GetInt(1), axParams.GetBoolean(0));
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).TouchSprite2D(axParams.GetInt(0), (HLSprite)axParams.GetObject(0), axParams.GetInt(1), axParams.GetBoolean(0)));
            break;
          case 59:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).TouchSprite3D(axParams.GetInt(0), (HLSprite)axParams.GetObject(0), axParams.GetInt(1), axParams.GetBoolean(0));
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).TouchSprite3D(axParams.GetInt(0), (HLSprite)axParams.GetObject(0), axParams.GetInt(1), axParams.GetBoolean(0)));
            break;
          // Follows the layout of 58, but the object is an HLCD and there are three ints: int 0
          // before the object, ints 1 and 2 after it.
          case 60:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).TouchCD(axParams.GetInt(0), (HLCD)axParams.GetObject(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetBoolean(0));
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).TouchCD(axParams.GetInt(0), (HLCD)axParams.GetObject(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetBoolean(0)));
            break;
          // Case 61 yields a boolean from three ints and case 62 an int from two, stored with
          // SetBoolean and SetInt respectively.
          case 61:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).IsPointInCD(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2));
              break;
            }
            axResultLocateByObject.SetBoolean(aiResultIndexOrStart, ((HLSprite)axObject).IsPointInCD(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2)));
            break;
          case 62:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).PointInCD(axParams.GetInt(0), axParams.GetInt(1));
              break;
            }
            axResultLocateByObject.SetInt(aiResultIndexOrStart, ((HLSprite)axObject).PointInCD(axParams.GetInt(0), axParams.GetInt(1)));
            break;
          // Cases 63 to 66 read an HLList from object slot 0 and an HLByteList from object slot 1,
          // with int slot 0 passed first. The method runs either way, and its int result is
          // written only when a holder is supplied.
          case 63:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).TryMoveSpriteInclined2DTouchSpriteGroups(axParams.GetInt(0), (HLList)axParams.GetObject(0), (HLByteList)axParams.GetObject(1), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3));
              break;
            }
            axResultLocateByObject.SetInt(aiResultIndexOrStart, ((HLSprite)axObject).TryMoveSpriteInclined2DTouchSpriteGroups(axParams.GetInt(0), (HLList)axParams.GetObject(0), (HLByteList)axParams.GetObject(1), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3)));
            break;
          // The 3D form passes five ints, where the 2D form in case 63 passes four.
          case 64:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).TryMoveSpriteInclined3DTouchSpriteGroups(axParams.GetInt(0), (HLList)axParams.GetObject(0), (HLByteList)axParams.GetObject(1), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4));
              break;
            }
            axResultLocateByObject.SetInt(aiResultIndexOrStart, ((HLSprite)axObject).TryMoveSpriteInclined3DTouchSpriteGroups(axParams.GetInt(0), (HLList)axParams.GetObject(0), (HLByteList)axParams.GetObject(1), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3), axParams.GetInt(4)));
            break;
          // The BySpeed forms pass only int slots 0 and 1, one before and one after the two list
          // objects.
          case 65:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).TryMoveSpriteInclined2DTouchSpriteGroupsBySpeed(axParams.GetInt(0), (HLList)axParams.GetObject(0), (HLByteList)axParams.GetObject(1), axParams.GetInt(1));
              break;
            }
            axResultLocateByObject.SetInt(aiResultIndexOrStart, ((HLSprite)axObject).TryMoveSpriteInclined2DTouchSpriteGroupsBySpeed(axParams.GetInt(0), (HLList)axParams.GetObject(0), (HLByteList)axParams.GetObject(1), axParams.GetInt(1)));
            break;
          case 66:
            if (axResultLocateByObject == null)
            {
              ((HLSprite)axObject).TryMoveSpriteInclined3DTouchSpriteGroupsBySpeed(axParams.GetInt(0), (HLList)axParams.GetObject(0), (HLByteList)axParams.GetObject(1), axParams.GetInt(1));
              break;
            }
            axResultLocateByObject.SetInt(aiResultIndexOrStart, ((HLSprite)axObject).TryMoveSpriteInclined3DTouchSpriteGroupsBySpeed(axParams.GetInt(0), (HLList)axParams.GetObject(0), (HLByteList)axParams.GetObject(1), axParams.GetInt(1)));
          }
        }
	/**
	 * Only index 0 exists: it calls HLSprite.Create with the HLSpriteSeed in object slot 0.
	 */
	public void StaticExecute(int aiFuncIndex, HLObject axParams, HLObject axResultLocateByObject, int aiResultIndexOrStart)
        {
          switch (aiFuncIndex)
          {
            case 0:
              // Without a holder the created sprite is discarded, so a caller that needs it must
              // supply one. With a holder it is stored via SetObject at aiResultIndexOrStart.
              if (axResultLocateByObject == null)
              {
                HLSprite.Create((HLSpriteSeed)axParams.GetObject(0));
                break;
              }
              axResultLocateByObject.SetObject(aiResultIndexOrStart, HLSprite.Create((HLSpriteSeed)axParams.GetObject(0)));
          }
        }
}
