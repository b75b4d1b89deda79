/*
 * Lets the class manager create blank HLSpriteInfo objects through NewObject; it defines no
 * Execute or StaticExecute.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.game.HLSpriteInfo;

//精灵信息
public class HLClassSpriteInfo extends MidaDexClass
{
	public HLClassSpriteInfo(HLClassManager xClassManager)
	{
		super(xClassManager);
	}
	public HLObject NewObject()
	{
		return new HLSpriteInfo();
	}
}
