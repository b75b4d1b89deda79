/*
 * Dispatches numbered static calls 0–13 to HLCDGroupAllTrans. StaticExecute picks one static
 * method by number, reads its arguments from param and, when res is given, stores the result at
 * resIndex. param keeps separate numbered slots for each kind, so GetObject, GetInt and GetBoolean
 * each count from 0 on their own. No self is needed, because every call here is static.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLList;
import MidaDex.game.HLCD;
import MidaDex.game.HLCDGroupAllTrans;

public class HLClassCDGroupAllTrans extends MidaDexClass
{

	public HLClassCDGroupAllTrans( HLClassManager manager )
	{
		super( manager );
	}
	/**
	 * Returns a fresh HLCDGroupAllTrans on each call, so objects created this way never share an
	 * instance.
	 */
	public HLObject NewObject( ) { return new HLCDGroupAllTrans( ); };

	/**
	 * A number with no case falls out of the switch: nothing is called and res stays unchanged.
	 * With res null the call still runs and its result is thrown away. Otherwise the result goes
	 * to slot resIndex through SetObject for case 0 and SetBoolean for the rest.
	 */
	public void StaticExecute( int function, HLObject param, HLObject res, int resIndex )
	{
		switch( function )
		{
		// Object slot 0 is cast to HLList, and ints 0–2 and boolean 0 follow it. If the slot holds
		// another type, the cast throws ClassCastException before the call.
		case 0:
			if( res == null )
				HLCDGroupAllTrans.GetTransCDGroup( (HLList)param.GetObject(0), param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetBoolean(0) );
			else
				res.SetObject( resIndex, HLCDGroupAllTrans.GetTransCDGroup( (HLList)param.GetObject(0), param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetBoolean(0)) );
			break;

		// Slots are read by kind, not by position. For objects [a, b], ints [1, 2, 3, 4] and
		// boolean [true], this runs CDTouchRect(a, 1, 2, b, 3, 4, true), so ints 2 and 3 go with
		// the second HLCD.
		case 1:
			if( res == null )
				HLCDGroupAllTrans.CDTouchRect( (HLCD)param.GetObject(0), param.GetInt(0), param.GetInt(1), (HLCD)param.GetObject(1), param.GetInt(2), param.GetInt(3), param.GetBoolean(0) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.CDTouchRect( (HLCD)param.GetObject(0), param.GetInt(0), param.GetInt(1), (HLCD)param.GetObject(1), param.GetInt(2), param.GetInt(3), param.GetBoolean(0)) );
			break;

		// Same layout as case 1, without the boolean slot.
		case 2:
			if( res == null )
				HLCDGroupAllTrans.CDTouchRect1( (HLCD)param.GetObject(0), param.GetInt(0), param.GetInt(1), (HLCD)param.GetObject(1), param.GetInt(2), param.GetInt(3) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.CDTouchRect1( (HLCD)param.GetObject(0), param.GetInt(0), param.GetInt(1), (HLCD)param.GetObject(1), param.GetInt(2), param.GetInt(3)) );
			break;

		// Three ints follow each HLCD: ints 0–2 go with object 0, ints 3–5 with object 1, and
		// boolean 0 comes last.
		case 3:
			if( res == null )
				HLCDGroupAllTrans.CDTouchCuboid( (HLCD)param.GetObject(0), param.GetInt(0), param.GetInt(1), param.GetInt(2), (HLCD)param.GetObject(1), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetBoolean(0) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.CDTouchCuboid( (HLCD)param.GetObject(0), param.GetInt(0), param.GetInt(1), param.GetInt(2), (HLCD)param.GetObject(1), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetBoolean(0)) );
			break;

		// Case 3's layout without the boolean.
		case 4:
			if( res == null )
				HLCDGroupAllTrans.CDTouchCuboid1( (HLCD)param.GetObject(0), param.GetInt(0), param.GetInt(1), param.GetInt(2), (HLCD)param.GetObject(1), param.GetInt(3), param.GetInt(4), param.GetInt(5) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.CDTouchCuboid1( (HLCD)param.GetObject(0), param.GetInt(0), param.GetInt(1), param.GetInt(2), (HLCD)param.GetObject(1), param.GetInt(3), param.GetInt(4), param.GetInt(5)) );
			break;

		// Only the list comes from an object slot; ints 0 and 1 supply the other two arguments.
		case 5:
			if( res == null )
				HLCDGroupAllTrans.PolygonTouchPoint( (HLList)param.GetObject(0), param.GetInt(0), param.GetInt(1) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.PolygonTouchPoint( (HLList)param.GetObject(0), param.GetInt(0), param.GetInt(1)) );
			break;

		// Cases 6 to 13 read only int slots, in order from GetInt(0). The caller must fill 8, 12,
		// 8, 6, 6, 8, 6 and 4 ints for them, in that order.
		case 6:
			if( res == null )
				HLCDGroupAllTrans.RectTouchRect( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetInt(6), param.GetInt(7) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.RectTouchRect( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetInt(6), param.GetInt(7)) );
			break;

		// Case 7 reads the most slots, GetInt(0) through GetInt(11).
		case 7:
			if( res == null )
				HLCDGroupAllTrans.CuboidTouchCuboid( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetInt(6), param.GetInt(7), param.GetInt(8), param.GetInt(9), param.GetInt(10), param.GetInt(11) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.CuboidTouchCuboid( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetInt(6), param.GetInt(7), param.GetInt(8), param.GetInt(9), param.GetInt(10), param.GetInt(11)) );
			break;

		case 8:
			if( res == null )
				HLCDGroupAllTrans.RectTouchLine( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetInt(6), param.GetInt(7) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.RectTouchLine( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetInt(6), param.GetInt(7)) );
			break;

		case 9:
			if( res == null )
				HLCDGroupAllTrans.RectTouchPoint( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.RectTouchPoint( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5)) );
			break;

		// Takes the same six ints as case 9 but calls RectTouchPoint1, so the function number
		// alone decides which of the two runs.
		case 10:
			if( res == null )
				HLCDGroupAllTrans.RectTouchPoint1( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.RectTouchPoint1( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5)) );
			break;

		case 11:
			if( res == null )
				HLCDGroupAllTrans.LineTouchLine( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetInt(6), param.GetInt(7) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.LineTouchLine( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5), param.GetInt(6), param.GetInt(7)) );
			break;

		case 12:
			if( res == null )
				HLCDGroupAllTrans.LineTouchPoint( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.LineTouchPoint( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5)) );
			break;

		case 13:
			if( res == null )
				HLCDGroupAllTrans.PointTouchPoint( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3) );
			else
				res.SetBoolean( resIndex, HLCDGroupAllTrans.PointTouchPoint( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3)) );
			break;

		}
	}
}
