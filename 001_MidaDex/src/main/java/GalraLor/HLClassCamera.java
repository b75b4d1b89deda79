/*
 * Maps numbered instance calls onto an HLCamera. Execute casts self to HLCamera and reads the
 * arguments from param. For functions 1–4 it writes the int result to res at resIndex when res is
 * non-null.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.game.HLCamera;

public class HLClassCamera extends MidaDexClass
{

	public HLClassCamera( HLClassManager manager )
	{
		super( manager );
	}
	public HLObject NewObject( ) { return new HLCamera( ); };

	/**
	 * Functions 0 and 5–8 return nothing, so they ignore res; numbers outside 0–8 do nothing at
	 * all.
	 */
	public void Execute( HLObject self, int function, HLObject param, HLObject res, int resIndex )
	{
		switch( function )
		{
		case 0:
			( (HLCamera)self ).RefreshRealPos( );
			break;

		case 1:
			if( res == null )
				( (HLCamera)self ).WorldXToScreen( param.GetInt(0) );
			else
				res.SetInt( resIndex, ( (HLCamera)self ).WorldXToScreen( param.GetInt(0)) );
			break;

		case 2:
			if( res == null )
				( (HLCamera)self ).WorldYToScreen( param.GetInt(0) );
			else
				res.SetInt( resIndex, ( (HLCamera)self ).WorldYToScreen( param.GetInt(0)) );
			break;

		case 3:
			if( res == null )
				( (HLCamera)self ).ScreenXToWorld( param.GetInt(0) );
			else
				res.SetInt( resIndex, ( (HLCamera)self ).ScreenXToWorld( param.GetInt(0)) );
			break;

		case 4:
			if( res == null )
				( (HLCamera)self ).ScreenYToWorld( param.GetInt(0) );
			else
				res.SetInt( resIndex, ( (HLCamera)self ).ScreenYToWorld( param.GetInt(0)) );
			break;

		case 5:
			( (HLCamera)self ).SetSize( param.GetInt(0), param.GetInt(1) );
			break;

		case 6:
			( (HLCamera)self ).SetPos( param.GetInt(0), param.GetInt(1) );
			break;

		// RenderEx takes the HLGraphics from object slot 0 and its two ints from int slots 0 and
		// 1. Int slots are counted separately from the object slot.
		case 7:
			( (HLCamera)self ).RenderEx( (HLGraphics)param.GetObject(0), param.GetInt(0), param.GetInt(1) );
			break;

		case 8:
			( (HLCamera)self ).Render( (HLGraphics)param.GetObject(0) );
			break;

		}
	}
}
