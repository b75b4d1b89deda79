/*
 * Maps numbered instance calls onto an HLCollection keyed by HLString. Every Put and Get call, and
 * Remove, takes its key from object slot 0. Put calls read the value from object slot 1, except
 * PutInteger, which reads int slot 0. Get calls return ints through SetInt and strings or lists
 * through SetObject. ReadFrom, ReadFromOld and WriteTo take an HLFile from object slot 0.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLCollection;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class HLClassCollection extends MidaDexClass
{

	public HLClassCollection( HLClassManager manager )
	{
		super( manager );
	}
	public HLObject NewObject( ) { return new HLCollection( ); };

	/**
	 * Numbers run 0–14 and 16. Any other number, 15 included, matches no case and leaves res
	 * unchanged.
	 */
	public void Execute( HLObject self, int function, HLObject param, HLObject res, int resIndex )
	{
		switch( function )
		{
		// PutInteger mixes slot kinds: for objects [key] and ints [7], the call is PutInteger(key,
		// 7).
		case 0:
			( (HLCollection)self ).PutInteger( (HLString)param.GetObject(0), param.GetInt(0) );
			break;

		case 1:
			( (HLCollection)self ).PutString( (HLString)param.GetObject(0), (HLString)param.GetObject(1) );
			break;

		case 2:
			( (HLCollection)self ).PutByteList( (HLString)param.GetObject(0), (HLByteList)param.GetObject(1) );
			break;

		case 3:
			( (HLCollection)self ).PutIntList( (HLString)param.GetObject(0), (HLIntList)param.GetObject(1) );
			break;

		case 4:
			( (HLCollection)self ).PutStringList( (HLString)param.GetObject(0), (HLList)param.GetObject(1) );
			break;

		case 5:
			if( res == null )
				( (HLCollection)self ).GetInteger( (HLString)param.GetObject(0) );
			else
				res.SetInt( resIndex, ( (HLCollection)self ).GetInteger( (HLString)param.GetObject(0)) );
			break;

		case 6:
			if( res == null )
				( (HLCollection)self ).GetString( (HLString)param.GetObject(0) );
			else
				res.SetObject( resIndex, ( (HLCollection)self ).GetString( (HLString)param.GetObject(0)) );
			break;

		case 7:
			if( res == null )
				( (HLCollection)self ).GetByteList( (HLString)param.GetObject(0) );
			else
				res.SetObject( resIndex, ( (HLCollection)self ).GetByteList( (HLString)param.GetObject(0)) );
			break;

		case 8:
			if( res == null )
				( (HLCollection)self ).GetIntList( (HLString)param.GetObject(0) );
			else
				res.SetObject( resIndex, ( (HLCollection)self ).GetIntList( (HLString)param.GetObject(0)) );
			break;

		case 9:
			if( res == null )
				( (HLCollection)self ).GetStringList( (HLString)param.GetObject(0) );
			else
				res.SetObject( resIndex, ( (HLCollection)self ).GetStringList( (HLString)param.GetObject(0)) );
			break;

		// Clear takes no arguments and returns nothing, so neither param nor res is used.
		case 10:
			( (HLCollection)self ).Clear(  );
			break;

		case 11:
			( (HLCollection)self ).Remove( (HLString)param.GetObject(0) );
			break;

		case 12:
			( (HLCollection)self ).ReadFrom( (HLFile)param.GetObject(0) );
			break;

		// ReadFromOld has its own number, separate from ReadFrom's, so the caller picks between
		// the two by function number alone.
		case 13:
			( (HLCollection)self ).ReadFromOld( (HLFile)param.GetObject(0) );
			break;

		case 14:
			( (HLCollection)self ).WriteTo( (HLFile)param.GetObject(0) );
			break;

		// GetKeys takes no arguments, so param is not read.
		case 16:
			if( res == null )
				( (HLCollection)self ).GetKeys(  );
			else
				res.SetObject( resIndex, ( (HLCollection)self ).GetKeys(  ) );
			break;

		}
	}
}
