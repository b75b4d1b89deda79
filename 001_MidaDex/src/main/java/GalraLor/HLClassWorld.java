/*
 * Exposes an HLWorld to an index-driven caller. NewObject supplies a fresh HLWorld, and Execute
 * maps an integer method index to one HLWorld call. Arguments are read from argtp with a separate
 * index counter for each value type, so the first int, first boolean and first object are each
 * slot 0 whatever their order in the Java signature. When a call returns a value and outtp is
 * non-null, the result is written into outtp at outIndex with the setter for its type; otherwise
 * the call runs and its result is dropped.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.game.HLMapSprite;
import MidaDex.game.HLSprite;
import MidaDex.game.HLWorld;
import MidaDex.io.HLFile;

/**
 * The case numbers in Execute are what callers use to pick a method, so renumbering a case makes
 * existing callers reach a different HLWorld method.
 */
public class HLClassWorld extends MidaDexClass
{
	//class HLWorld
	public HLClassWorld(HLClassManager clsm)
	{
		// The class manager is passed only to the superclass; this class declares no fields of its
		// own.
		super(clsm);
	}
	/**
	 * Each call builds a new HLWorld. Execute depends on obj being one, since every case casts it
	 * to HLWorld and any other type throws ClassCastException.
	 */
	public HLObject NewObject()
	{
		return new HLWorld();
	}
	/**
	 * argtp holds the inputs and must be non-null for any case that reads arguments. outtp may be
	 * null, and then getter results are discarded. outIndex is only read when outtp is non-null.
	 */
	public void Execute(HLObject obj, int methodIndex, HLObject argtp, HLObject outtp, int outIndex)
	{
		switch(methodIndex)
		{
			// Indices 0 to 15 alternate getter and setter. Even indices read with int slots 0 and
			// 1 and return a value. The odd index after each one passes the same two ints plus the
			// new value, taken from int slot 2, or from boolean slot 0 for cases 7 and 9.
			case 0:
				// Even with no output table the getter still runs; only storing its int result is
				// skipped.
				if(outtp==null)
					((HLWorld)obj).Grid_GetTileType(argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetInt(outIndex,((HLWorld)obj).Grid_GetTileType(argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 1:
				((HLWorld)obj).Grid_SetTileType(argtp.GetInt(0), argtp.GetInt(1), argtp.GetInt(2));
				break;
			case 2:
				if(outtp==null)
					((HLWorld)obj).Grid_GetMapSpriteType(argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetInt(outIndex,((HLWorld)obj).Grid_GetMapSpriteType(argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 3:
				((HLWorld)obj).Grid_SetMapSpriteType(argtp.GetInt(0), argtp.GetInt(1), argtp.GetInt(2));
				break;
			case 4:
				if(outtp==null)
					((HLWorld)obj).Grid_GetTileTrans(argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetInt(outIndex,((HLWorld)obj).Grid_GetTileTrans(argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 5:
				((HLWorld)obj).Grid_SetTileTrans(argtp.GetInt(0), argtp.GetInt(1), argtp.GetInt(2));
				break;
			case 6:
				if(outtp==null)
					((HLWorld)obj).Grid_GetHasMapSpriteNear(argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).Grid_GetHasMapSpriteNear(argtp.GetInt(0), argtp.GetInt(1)));
				break;
			// The boolean comes from boolean slot 0, not slot 2, because booleans are counted
			// apart from ints. For example, arguments (3, 4, true) arrive as GetInt(0)=3,
			// GetInt(1)=4, GetBoolean(0)=true.
			case 7:
				((HLWorld)obj).Grid_SetHasMapSpriteNear(argtp.GetInt(0), argtp.GetInt(1), argtp.GetBoolean(0));
				break;
			case 8:
				if(outtp==null)
					((HLWorld)obj).Grid_GetHasMapSprite(argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).Grid_GetHasMapSprite(argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 9:
				((HLWorld)obj).Grid_SetHasMapSprite(argtp.GetInt(0), argtp.GetInt(1), argtp.GetBoolean(0));
				break;
			case 10:
				if(outtp==null)
					((HLWorld)obj).Grid_GetMapSpriteTrans(argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetInt(outIndex,((HLWorld)obj).Grid_GetMapSpriteTrans(argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 11:
				((HLWorld)obj).Grid_SetMapSpriteTrans(argtp.GetInt(0), argtp.GetInt(1), argtp.GetInt(2));
				break;
			case 12:
				if(outtp==null)
					((HLWorld)obj).Grid_GetCDType(argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetInt(outIndex,((HLWorld)obj).Grid_GetCDType(argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 13:
				((HLWorld)obj).Grid_SetCDType(argtp.GetInt(0), argtp.GetInt(1), argtp.GetInt(2));
				break;
			case 14:
				if(outtp==null)
					((HLWorld)obj).Grid_GetCDTrans(argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetInt(outIndex,((HLWorld)obj).Grid_GetCDTrans(argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 15:
				((HLWorld)obj).Grid_SetCDTrans(argtp.GetInt(0), argtp.GetInt(1), argtp.GetInt(2));
				break;
			// The file is object slot 0 and the extra int is int slot 0, because objects and ints
			// keep separate counters. The cast throws ClassCastException if that object slot holds
			// anything other than an HLFile.
			case 16:
				((HLWorld)obj).LoadImages((HLFile)(argtp.GetObject(0)), argtp.GetInt(0));
				break;
			case 17:
				((HLWorld)obj).LoadTiles((HLFile)(argtp.GetObject(0)));
				break;
			case 18:
				((HLWorld)obj).LoadMapSprites((HLFile)(argtp.GetObject(0)));
				break;
			// With two object arguments, the map sprite is object slot 0 and the file is object
			// slot 1.
			case 19:
				((HLWorld)obj).LoadMapSprite((HLMapSprite)(argtp.GetObject(0)), (HLFile)(argtp.GetObject(1)));
				break;
			case 20:
				((HLWorld)obj).LoadSpriteSeeds((HLFile)(argtp.GetObject(0)), argtp.GetInt(0));
				break;
			case 21:
				((HLWorld)obj).LoadGrids((HLFile)(argtp.GetObject(0)));
				break;
			// The file is object slot 0 even though it is the third argument, since no object
			// comes before it. The returned object is stored with SetObject.
			case 22:
				if(outtp==null)
					((HLWorld)obj).LoadGrid(argtp.GetInt(0), argtp.GetInt(1), (HLFile)(argtp.GetObject(0)));
				else
					outtp.SetObject(outIndex,((HLWorld)obj).LoadGrid(argtp.GetInt(0), argtp.GetInt(1), (HLFile)(argtp.GetObject(0))));
				break;
			case 23:
				((HLWorld)obj).LoadStage(argtp.GetInt(0), argtp.GetInt(1));
				break;
			// Cases 24 to 30 and 32 take no arguments, so argtp is never read for them.
			case 24:
				((HLWorld)obj).Clear();
				break;
			case 25:
				((HLWorld)obj).ClearTiles();
				break;
			case 26:
				((HLWorld)obj).ClearMapSprites();
				break;
			case 27:
				((HLWorld)obj).ClearGrids();
				break;
			case 28:
				((HLWorld)obj).ClearSpriteInfos();
				break;
			case 29:
				((HLWorld)obj).ClearAreaInfos();
				break;
			case 30:
				((HLWorld)obj).CreateCamera();
				break;
			case 31:
				((HLWorld)obj).SetMapSpritePriorityEnable(argtp.GetInt(0));
				break;
			case 32:
				((HLWorld)obj).InitMapSpritePriorityEnableTable();
				break;
			case 33:
				((HLWorld)obj).SetMapSpritePriorityEnableTable(argtp.GetInt(0));
				break;
			// The result here is an object, so it is stored through SetObject rather than SetInt.
			case 34:
				if(outtp==null)
					((HLWorld)obj).GetMapSpriteNear(argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetObject(outIndex,((HLWorld)obj).GetMapSpriteNear(argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 35:
				((HLWorld)obj).SetGridMapSprite(argtp.GetInt(0), argtp.GetInt(1), argtp.GetInt(2), argtp.GetInt(3));
				break;
			case 36:
				((HLWorld)obj).SetGridTile(argtp.GetInt(0), argtp.GetInt(1), argtp.GetInt(2), argtp.GetInt(3));
				break;
			// The four ints are read from int slots 0 to 3 in signature order.
			case 37:
				((HLWorld)obj).RefreshCamera(argtp.GetInt(0), argtp.GetInt(1), argtp.GetInt(2), argtp.GetInt(3));
				break;
			// Cases 38 to 45 come in pairs that all return booleans. Each EX form reads one more
			// int, from int slot 1, than the plain form that follows it.
			case 38:
				if(outtp==null)
					((HLWorld)obj).IsSpriteNearByAirRightEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteNearByAirRightEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 39:
				if(outtp==null)
					((HLWorld)obj).IsSpriteNearByAirRight((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteNearByAirRight((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0)));
				break;
			case 40:
				if(outtp==null)
					((HLWorld)obj).IsSpriteNearByAirLeftEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteNearByAirLeftEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 41:
				if(outtp==null)
					((HLWorld)obj).IsSpriteNearByAirLeft((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteNearByAirLeft((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0)));
				break;
			case 42:
				if(outtp==null)
					((HLWorld)obj).IsSpriteNearByAirDownEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteNearByAirDownEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 43:
				if(outtp==null)
					((HLWorld)obj).IsSpriteNearByAirDown((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteNearByAirDown((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0)));
				break;
			case 44:
				if(outtp==null)
					((HLWorld)obj).IsSpriteNearByAirUpEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteNearByAirUpEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), argtp.GetInt(1)));
				break;
			case 45:
				if(outtp==null)
					((HLWorld)obj).IsSpriteNearByAirUp((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteNearByAirUp((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0)));
				break;
			// The byte list is object slot 1, after the sprite in object slot 0. The EX forms add
			// int slot 0 before the list and int slot 1 after it, while the plain forms read no
			// ints.
			case 46:
				if(outtp==null)
					((HLWorld)obj).IsSpriteLeftOnAirEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), (HLByteList)(argtp.GetObject(1)), argtp.GetInt(1));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteLeftOnAirEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), (HLByteList)(argtp.GetObject(1)), argtp.GetInt(1)));
				break;
			case 47:
				if(outtp==null)
					((HLWorld)obj).IsSpriteLeftOnAir((HLSprite)(argtp.GetObject(0)), (HLByteList)(argtp.GetObject(1)));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteLeftOnAir((HLSprite)(argtp.GetObject(0)), (HLByteList)(argtp.GetObject(1))));
				break;
			case 48:
				if(outtp==null)
					((HLWorld)obj).IsSpriteRightOnAirEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), (HLByteList)(argtp.GetObject(1)), argtp.GetInt(1));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteRightOnAirEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), (HLByteList)(argtp.GetObject(1)), argtp.GetInt(1)));
				break;
			case 49:
				if(outtp==null)
					((HLWorld)obj).IsSpriteRightOnAir((HLSprite)(argtp.GetObject(0)), (HLByteList)(argtp.GetObject(1)));
				else
					outtp.SetBoolean(outIndex,((HLWorld)obj).IsSpriteRightOnAir((HLSprite)(argtp.GetObject(0)), (HLByteList)(argtp.GetObject(1))));
				break;
			// Slot mapping for the seven-argument form: sprite is object 0, first int is int 0,
			// byte list is object 1, second int is int 1, flag is boolean 0, and the last two ints
			// are int 2 and int 3. The int result goes to outtp when one is given.
			case 50:
				if(outtp==null)
					((HLWorld)obj).TryMoveSprite2DEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), (HLByteList)(argtp.GetObject(1)), argtp.GetInt(1), argtp.GetBoolean(0), argtp.GetInt(2), argtp.GetInt(3));
				else
					outtp.SetInt(outIndex,((HLWorld)obj).TryMoveSprite2DEX((HLSprite)(argtp.GetObject(0)), argtp.GetInt(0), (HLByteList)(argtp.GetObject(1)), argtp.GetInt(1), argtp.GetBoolean(0), argtp.GetInt(2), argtp.GetInt(3)));
				break;
			// Without the two leading extra ints, the trailing ints shift down to int slots 0 and
			// 1, while the flag stays boolean slot 0.
			case 51:
				if(outtp==null)
					((HLWorld)obj).TryMoveSprite2D((HLSprite)(argtp.GetObject(0)), (HLByteList)(argtp.GetObject(1)), argtp.GetBoolean(0), argtp.GetInt(0), argtp.GetInt(1));
				else
					outtp.SetInt(outIndex,((HLWorld)obj).TryMoveSprite2D((HLSprite)(argtp.GetObject(0)), (HLByteList)(argtp.GetObject(1)), argtp.GetBoolean(0), argtp.GetInt(0), argtp.GetInt(1)));
				break;
			// An index with no case does nothing and leaves outtp untouched, so the caller gets no
			// error for an unknown index.
			default:
				break;
		}
	}
}
