/*
 * Library class 4, 12 record pairing a sprite type number with an existence flag.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLSpriteSeedInfo extends MidaDexObject
{
	
	boolean existed;

	short type;

	
	public HLClass GetClass(HLClassManager manager)
	{
		return manager.GetLibClass(4, 12);
	}
	
	
}
