/*
 * Maps numbered instance calls 0–21 onto an HLCameraScaled. Execute casts self, reads typed slots
 * from param and, for calls that return a value, stores it at resIndex when res is non-null. The
 * numbers differ from HLClassCamera's table for the same method names: RefreshRealPos is 4 here
 * and 0 there, and Render is 20 here and 8 there. A function number therefore only means something
 * together with the class it is sent to.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.game.HLCameraScaled;
import MidaDex.game.HLSprite;

public class HLClassCameraScaled extends MidaDexClass
{

	public HLClassCameraScaled( HLClassManager manager )
	{
		super( manager );
	}
	public HLObject NewObject( ) { return new HLCameraScaled( ); };

	/**
	 * A self that is not an HLCameraScaled makes the cast throw ClassCastException. Numbers with
	 * no case leave res unchanged.
	 */
	public void Execute( HLObject self, int function, HLObject param, HLObject res, int resIndex )
	{
		switch( function )
		{
		case 0:
			( (HLCameraScaled)self ).SetScale( param.GetInt(0), param.GetInt(1) );
			break;

		// The sprite comes from object slot 0, and the boolean answer goes to res through
		// SetBoolean.
		case 1:
			if( res == null )
				( (HLCameraScaled)self ).IsSpriteOut( (HLSprite)param.GetObject(0) );
			else
				res.SetBoolean( resIndex, ( (HLCameraScaled)self ).IsSpriteOut( (HLSprite)param.GetObject(0)) );
			break;

		case 2:
			( (HLCameraScaled)self ).SetPosOfScreen( param.GetInt(0), param.GetInt(1) );
			break;

		case 3:
			( (HLCameraScaled)self ).MoveOfScreen( param.GetInt(0), param.GetInt(1) );
			break;

		case 4:
			( (HLCameraScaled)self ).RefreshRealPos( );
			break;

		case 5:
			if( res == null )
				( (HLCameraScaled)self ).WorldXToScreen( param.GetInt(0) );
			else
				res.SetInt( resIndex, ( (HLCameraScaled)self ).WorldXToScreen( param.GetInt(0)) );
			break;

		case 6:
			if( res == null )
				( (HLCameraScaled)self ).WorldYToScreen( param.GetInt(0) );
			else
				res.SetInt( resIndex, ( (HLCameraScaled)self ).WorldYToScreen( param.GetInt(0)) );
			break;

		case 7:
			if( res == null )
				( (HLCameraScaled)self ).ScreenXToWorld( param.GetInt(0) );
			else
				res.SetInt( resIndex, ( (HLCameraScaled)self ).ScreenXToWorld( param.GetInt(0)) );
			break;

		case 8:
			if( res == null )
				( (HLCameraScaled)self ).ScreenYToWorld( param.GetInt(0) );
			else
				res.SetInt( resIndex, ( (HLCameraScaled)self ).ScreenYToWorld( param.GetInt(0)) );
			break;

		case 9:
			( (HLCameraScaled)self ).SetSize( param.GetInt(0), param.GetInt(1) );
			break;

		case 10:
			( (HLCameraScaled)self ).SetPos( param.GetInt(0), param.GetInt(1) );
			break;

		case 11:
			( (HLCameraScaled)self ).Move( param.GetInt(0), param.GetInt(1) );
			break;

		case 12:
			( (HLCameraScaled)self ).SetCenter( param.GetInt(0), param.GetInt(1) );
			break;

		// Case 13 passes six ints in slot order and case 14 passes four, so the caller must fill
		// that many int slots.
		case 13:
			( (HLCameraScaled)self ).SetCenterBufferEX( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3), param.GetInt(4), param.GetInt(5) );
			break;

		case 14:
			( (HLCameraScaled)self ).SetCenterBuffer( param.GetInt(0), param.GetInt(1), param.GetInt(2), param.GetInt(3) );
			break;

		// CenterX and CenterY take no arguments, so param is not touched in these two cases.
		case 15:
			if( res == null )
				( (HLCameraScaled)self ).CenterX(  );
			else
				res.SetInt( resIndex, ( (HLCameraScaled)self ).CenterX(  ) );
			break;

		case 16:
			if( res == null )
				( (HLCameraScaled)self ).CenterY(  );
			else
				res.SetInt( resIndex, ( (HLCameraScaled)self ).CenterY(  ) );
			break;

		// IsOnPos and IsOnCenter both read ints 0 and 1 and report through SetBoolean.
		case 17:
			if( res == null )
				( (HLCameraScaled)self ).IsOnPos( param.GetInt(0), param.GetInt(1) );
			else
				res.SetBoolean( resIndex, ( (HLCameraScaled)self ).IsOnPos( param.GetInt(0), param.GetInt(1)) );
			break;

		case 18:
			if( res == null )
				( (HLCameraScaled)self ).IsOnCenter( param.GetInt(0), param.GetInt(1) );
			else
				res.SetBoolean( resIndex, ( (HLCameraScaled)self ).IsOnCenter( param.GetInt(0), param.GetInt(1)) );
			break;

		case 19:
			( (HLCameraScaled)self ).RenderEx( (HLGraphics)param.GetObject(0), param.GetInt(0), param.GetInt(1) );
			break;

		case 20:
			( (HLCameraScaled)self ).Render( (HLGraphics)param.GetObject(0) );
			break;

		// StartShake receives three ints from slots 0–2 and, like the other void calls, ignores
		// res.
		case 21:
			( (HLCameraScaled)self ).StartShake( param.GetInt(0), param.GetInt(1), param.GetInt(2) );
			break;

		}
	}
}
