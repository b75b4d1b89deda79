/*
 * Lets the class manager create blank HLSpriteFrame objects through NewObject; it defines no
 * Execute or StaticExecute.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.game.HLSpriteFrame;

//精灵帧
public class HLClassSpriteFrame extends MidaDexClass
{
	public HLClassSpriteFrame(HLClassManager xClassManager)
	{
		super(xClassManager);
	}
	public HLObject NewObject()
	{
		return new HLSpriteFrame();
	}
}
