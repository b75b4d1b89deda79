/*
 * Exposes HLWorldScaled methods by number: NewObject creates the object, and Execute maps a
 * function index to one HLWorldScaled method. Arguments come from pars through typed getters, and
 * when the method has a result and an output object o is given, that result is written into o at
 * slot atInde. Index 5 and indices 14 to 19 store boolean results, 20 to 25 store int results, and
 * the rest return nothing.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLGraphics;
import MidaDex.game.HLSprite;
import MidaDex.game.HLWorldScaled;

/**
 * The HLClassManager is only passed on to the superclass constructor here.
 */
public class HLClassWorldScaled extends MidaDexClass
{
	public HLClassWorldScaled(HLClassManager classManager)
	{
		super(classManager);
	}

	/**
	 * Each call returns a new HLWorldScaled, the type Execute casts its object argument to.
	 */
	@Override
	public HLObject NewObject()
	{
		return new HLWorldScaled();
	}

	/**
	 * object must be an HLWorldScaled or the cast in every numbered case throws
	 * ClassCastException; o may be null, and then results are computed and dropped.
	 */
	@Override
	public void Execute(HLObject object, int funcIndex, HLObject pars, HLObject o, int atInde)
	{
		// pars keeps a separate index space per type, so GetInt(0) and GetObject(0) read different
		// values; each case reads them in the target method's parameter order.
		switch (funcIndex)
		{
			// Indices 0 to 3 take no arguments and return nothing.
			case 0:
				((HLWorldScaled)object).Clear();
				break;
			case 1:
				((HLWorldScaled)object).ClearImages();
				break;
			case 2:
				((HLWorldScaled)object).CreateCamera();
				break;
			case 3:
				((HLWorldScaled)object).DeleteCamera();
				break;
			// Render takes the HLGraphics held in object slot 0.
			case 4:
				((HLWorldScaled)object).Render((HLGraphics)pars.GetObject(0));
				break;
			case 5:
				// The call is made in both branches; o only decides whether the boolean is kept.
				if (o == null)
				{
					((HLWorldScaled)object).SpriteIsOut((HLSprite)pars.GetObject(0));
				}
				else
				{
					o.SetBoolean(atInde, ((HLWorldScaled)object).SpriteIsOut((HLSprite)pars.GetObject(0)));
				}
				break;
			// Int slot 0 and object slot 0 pair up here: with pars ints [3] and objects [s],
			// AddSpriteEX receives 3 and sprite s.
			case 6:
				((HLWorldScaled)object).AddSpriteEX(pars.GetInt(0), (HLSprite)pars.GetObject(0));
				break;
			case 7:
				((HLWorldScaled)object).AddSpriteToFirst(pars.GetInt(0), (HLSprite)pars.GetObject(0));
				break;
			case 8:
				((HLWorldScaled)object).AddSprite((HLSprite)pars.GetObject(0));
				break;
			case 9:
				((HLWorldScaled)object).RemoveSpriteAt(pars.GetInt(0), pars.GetInt(1));
				break;
			case 10:
				((HLWorldScaled)object).RemoveSpriteEX(pars.GetInt(0), (HLSprite)pars.GetObject(0));
				break;
			case 11:
				((HLWorldScaled)object).RemoveSprite((HLSprite)pars.GetObject(0));
				break;
			case 12:
				((HLWorldScaled)object).ClearSprite();
				break;
			case 13:
				((HLWorldScaled)object).ClearSpriteExceptedAt(pars.GetInt(0));
				break;
			// Arguments interleave the index spaces: object 0 as HLByteList, int 0, object 1 as
			// HLSprite, then ints 1 to 5; the plain form in the next case drops that first int and
			// numbers the rest from 0.
			case 14:
				if (o == null)
				{
					((HLWorldScaled)object).SpriteGroupsTouchRectEX((HLByteList)pars.GetObject(0), pars.GetInt(0), (HLSprite)pars.GetObject(1), pars.GetInt(1), pars.GetInt(2), pars.GetInt(3), pars.GetInt(4), pars.GetInt(5));
				}
				else
				{
					o.SetBoolean(atInde, ((HLWorldScaled)object).SpriteGroupsTouchRectEX((HLByteList)pars.GetObject(0), pars.GetInt(0), (HLSprite)pars.GetObject(1), pars.GetInt(1), pars.GetInt(2), pars.GetInt(3), pars.GetInt(4), pars.GetInt(5)));
				}
				break;
			case 15:
				if (o == null)
				{
					((HLWorldScaled)object).SpriteGroupsTouchRect((HLByteList)pars.GetObject(0), (HLSprite)pars.GetObject(1), pars.GetInt(0), pars.GetInt(1), pars.GetInt(2), pars.GetInt(3), pars.GetInt(4));
				}
				else
				{
					o.SetBoolean(atInde, ((HLWorldScaled)object).SpriteGroupsTouchRect((HLByteList)pars.GetObject(0), (HLSprite)pars.GetObject(1), pars.GetInt(0), pars.GetInt(1), pars.GetInt(2), pars.GetInt(3), pars.GetInt(4)));
				}
				break;
			// Point checks keep the same layout with fewer ints: three after the sprite in the EX
			// form, three in all in the plain form.
			case 16:
				if (o == null)
				{
					((HLWorldScaled)object).SpriteGroupsTouchPointEX((HLByteList)pars.GetObject(0), pars.GetInt(0), (HLSprite)pars.GetObject(1), pars.GetInt(1), pars.GetInt(2), pars.GetInt(3));
				}
				else
				{
					o.SetBoolean(atInde, ((HLWorldScaled)object).SpriteGroupsTouchPointEX((HLByteList)pars.GetObject(0), pars.GetInt(0), (HLSprite)pars.GetObject(1), pars.GetInt(1), pars.GetInt(2), pars.GetInt(3)));
				}
				break;
			case 17:
				if (o == null)
				{
					((HLWorldScaled)object).SpriteGroupsTouchPoint((HLByteList)pars.GetObject(0), (HLSprite)pars.GetObject(1), pars.GetInt(0), pars.GetInt(1), pars.GetInt(2));
				}
				else
				{
					o.SetBoolean(atInde, ((HLWorldScaled)object).SpriteGroupsTouchPoint((HLByteList)pars.GetObject(0), (HLSprite)pars.GetObject(1), pars.GetInt(0), pars.GetInt(1), pars.GetInt(2)));
				}
				break;
			// Sprite checks also read boolean slot 0, a third index space beside ints and objects.
			case 18:
				if (o == null)
				{
					((HLWorldScaled)object).SpriteGroupsTouchSpriteEX((HLByteList)pars.GetObject(0), pars.GetInt(0), (HLSprite)pars.GetObject(1), pars.GetInt(1), pars.GetBoolean(0));
				}
				else
				{
					o.SetBoolean(atInde, ((HLWorldScaled)object).SpriteGroupsTouchSpriteEX((HLByteList)pars.GetObject(0), pars.GetInt(0), (HLSprite)pars.GetObject(1), pars.GetInt(1), pars.GetBoolean(0)));
				}
				break;
			case 19:
				if (o == null)
				{
					((HLWorldScaled)object).SpriteGroupsTouchSprite((HLByteList)pars.GetObject(0), (HLSprite)pars.GetObject(1), pars.GetBoolean(0));
				}
				else
				{
					o.SetBoolean(atInde, ((HLWorldScaled)object).SpriteGroupsTouchSprite((HLByteList)pars.GetObject(0), (HLSprite)pars.GetObject(1), pars.GetBoolean(0)));
				}
				break;
			// From here results are ints stored with SetInt; the sprite is object 0 and the
			// HLByteList object 1, the reverse of the touch checks above.
			case 20:
				if (o == null)
				{
					((HLWorldScaled)object).TryMoveSprite2DEX((HLSprite)pars.GetObject(0), pars.GetInt(0), (HLByteList)pars.GetObject(1), pars.GetInt(1), pars.GetBoolean(0), pars.GetInt(2), pars.GetInt(3));
				}
				else
				{
					o.SetInt(atInde, ((HLWorldScaled)object).TryMoveSprite2DEX((HLSprite)pars.GetObject(0), pars.GetInt(0), (HLByteList)pars.GetObject(1), pars.GetInt(1), pars.GetBoolean(0), pars.GetInt(2), pars.GetInt(3)));
				}
				break;
			case 21:
				if (o == null)
				{
					((HLWorldScaled)object).TryMoveSprite2D((HLSprite)pars.GetObject(0), (HLByteList)pars.GetObject(1), pars.GetBoolean(0), pars.GetInt(0), pars.GetInt(1));
				}
				else
				{
					o.SetInt(atInde, ((HLWorldScaled)object).TryMoveSprite2D((HLSprite)pars.GetObject(0), (HLByteList)pars.GetObject(1), pars.GetBoolean(0), pars.GetInt(0), pars.GetInt(1)));
				}
				break;
			// The 3D forms read one more trailing int than the matching 2D forms above.
			case 22:
				if (o == null)
				{
					((HLWorldScaled)object).TryMoveSprite3DEX((HLSprite)pars.GetObject(0), pars.GetInt(0), (HLByteList)pars.GetObject(1), pars.GetInt(1), pars.GetBoolean(0), pars.GetInt(2), pars.GetInt(3), pars.GetInt(4));
				}
				else
				{
					o.SetInt(atInde, ((HLWorldScaled)object).TryMoveSprite3DEX((HLSprite)pars.GetObject(0), pars.GetInt(0), (HLByteList)pars.GetObject(1), pars.GetInt(1), pars.GetBoolean(0), pars.GetInt(2), pars.GetInt(3), pars.GetInt(4)));
				}
				break;
			case 23:
				if (o == null)
				{
					((HLWorldScaled)object).TryMoveSprite3D((HLSprite)pars.GetObject(0), (HLByteList)pars.GetObject(1), pars.GetBoolean(0), pars.GetInt(0), pars.GetInt(1), pars.GetInt(2));
				}
				else
				{
					o.SetInt(atInde, ((HLWorldScaled)object).TryMoveSprite3D((HLSprite)pars.GetObject(0), (HLByteList)pars.GetObject(1), pars.GetBoolean(0), pars.GetInt(0), pars.GetInt(1), pars.GetInt(2)));
				}
				break;
			// Speed moves take no trailing ints: only the sprite, the byte list, the boolean and,
			// in the EX form, ints 0 and 1.
			case 24:
				if (o == null)
				{
					((HLWorldScaled)object).TryMoveSpriteBySpeedEX((HLSprite)pars.GetObject(0), pars.GetInt(0), (HLByteList)pars.GetObject(1), pars.GetInt(1), pars.GetBoolean(0));
				}
				else
				{
					o.SetInt(atInde, ((HLWorldScaled)object).TryMoveSpriteBySpeedEX((HLSprite)pars.GetObject(0), pars.GetInt(0), (HLByteList)pars.GetObject(1), pars.GetInt(1), pars.GetBoolean(0)));
				}
				break;
			case 25:
				if (o == null)
				{
					((HLWorldScaled)object).TryMoveSpriteBySpeed((HLSprite)pars.GetObject(0), (HLByteList)pars.GetObject(1), pars.GetBoolean(0));
				}
				else
				{
					o.SetInt(atInde, ((HLWorldScaled)object).TryMoveSpriteBySpeed((HLSprite)pars.GetObject(0), (HLByteList)pars.GetObject(1), pars.GetBoolean(0)));
				}
				break;
			// Unknown indices, negative ones included, are ignored without error and leave o
			// untouched.
			default:
				break;
		}
	}
}
