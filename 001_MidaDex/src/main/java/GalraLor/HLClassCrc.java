/*
 * Only creates objects: NewObject returns a new HLCrc on each call, and no dispatch cases are
 * defined here.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLCrc;

public class HLClassCrc extends MidaDexClass
{

	public HLClassCrc( HLClassManager manager )
	{
		super( manager );
	}
	public HLObject NewObject( ) { return new HLCrc( ); };
}
