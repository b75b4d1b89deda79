/*
 * Maps numbered instance calls 0–12 onto an HLCharList, passing ints and other HLCharList objects
 * from param's typed slots. Items travel as ints: Add, SetItem and Insert read int slots, and
 * GetItem returns its value through res.SetInt.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLCharList;

public class HLClassCharList extends MidaDexClass
{

	public HLClassCharList( HLClassManager manager )
	{
		super( manager );
	}
	public HLObject NewObject( ) { return new HLCharList( ); };

	public void Execute( HLObject self, int function, HLObject param, HLObject res, int resIndex )
	{
		switch( function )
		{
		case 0:
			( (HLCharList)self ).SetCount( param.GetInt(0) );
			break;

		case 1:
			( (HLCharList)self ).Add( param.GetInt(0) );
			break;

		case 2:
			( (HLCharList)self ).AddRange( (HLCharList)param.GetObject(0) );
			break;

		case 3:
			( (HLCharList)self ).Clear(  );
			break;

		// Only Count and GetItem produce results; with res null the value is read and then
		// discarded.
		case 4:
			if( res == null )
				( (HLCharList)self ).Count(  );
			else
				res.SetInt( resIndex, ( (HLCharList)self ).Count(  ) );
			break;

		case 5:
			if( res == null )
				( (HLCharList)self ).GetItem( param.GetInt(0) );
			else
				res.SetInt( resIndex, ( (HLCharList)self ).GetItem( param.GetInt(0)) );
			break;

		case 6:
			( (HLCharList)self ).SetItem( param.GetInt(0), param.GetInt(1) );
			break;

		case 7:
			( (HLCharList)self ).Insert( param.GetInt(0), param.GetInt(1) );
			break;

		// Int slot 0 and object slot 0 are separate, so InsertRange, CopyAll and Copy each read
		// index 0 of both kinds. Copy also takes ints 1 and 2 after the source list.
		case 8:
			( (HLCharList)self ).InsertRange( param.GetInt(0), (HLCharList)param.GetObject(0) );
			break;

		case 9:
			( (HLCharList)self ).CopyAll( param.GetInt(0), (HLCharList)param.GetObject(0) );
			break;

		case 10:
			( (HLCharList)self ).Copy( param.GetInt(0), (HLCharList)param.GetObject(0), param.GetInt(1), param.GetInt(2) );
			break;

		case 11:
			( (HLCharList)self ).RemoveAt( param.GetInt(0) );
			break;

		case 12:
			( (HLCharList)self ).Resize( param.GetInt(0), param.GetInt(1) );
			break;

		}
	}
}
