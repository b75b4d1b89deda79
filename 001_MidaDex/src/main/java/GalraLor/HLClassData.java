/*
 * Maps static calls 0–3 to HLData's key and auth accessors. SetKey reads int slot 0 and SetAuth
 * reads object slot 0 as an HLString. The getters write to res through SetInt or SetObject when
 * res is non-null.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.handfere.HLData;

public class HLClassData extends MidaDexClass
{

	public HLClassData( HLClassManager manager )
	{
		super( manager );
	}
	public HLObject NewObject( ) { return new HLData( ); };

	public void StaticExecute( int function, HLObject param, HLObject res, int resIndex )
	{
		switch( function )
		{
		case 0:
			HLData.SetKey( param.GetInt(0) );
			break;

		case 1:
			if( res == null )
				HLData.GetKey(  );
			else
				res.SetInt( resIndex, HLData.GetKey(  ) );
			break;

		case 2:
			HLData.SetAuth( (HLString)param.GetObject(0) );
			break;

		case 3:
			if( res == null )
				HLData.GetAuth(  );
			else
				res.SetObject( resIndex, HLData.GetAuth(  ) );
			break;

		}
	}
}
