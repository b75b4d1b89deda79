/*
 * Routes numbered calls onto an HLSpriteSeedManager target. These cover load, unload and clear
 * calls, reading or replacing one seed, and creating a sprite. Ints, booleans and objects are read
 * from separate slot sequences in par, so a call may read int slot 0 and object slot 0 as two
 * different arguments. The two calls that return a value write it to ResultObject at ResultIndex
 * when a ResultObject is given.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLIntList;
import MidaDex.game.HLSpriteSeed;
import MidaDex.game.HLSpriteSeedManager;

public class HLClassSpriteSeedManager extends MidaDexClass {
	public HLClassSpriteSeedManager(HLClassManager baseManager) {
		super(baseManager);
	}

	public HLObject NewObject() {
		return new HLSpriteSeedManager();
	}

	public void Execute(HLObject h, int methodIndex, HLObject par,
			HLObject ResultObject, int ResultIndex) {
		// Indices outside 0 to 9 fall through the switch and have no effect.
		switch (methodIndex) {
		case 0:
			((HLSpriteSeedManager) h).Load(par.GetInt(0));
			break;
		case 1:
			((HLSpriteSeedManager) h).LoadEX(par.GetInt(0), par.GetBoolean(0),
					par.GetBoolean(1));
			break;
		case 2:
			((HLSpriteSeedManager) h).Loads(par.GetInt(0), par.GetInt(1), par
					.GetInt(2));
			break;
		case 3:
			((HLSpriteSeedManager) h).LoadList((HLIntList) par.GetObject(0), par
					.GetInt(0));
			break;
		case 4:
			((HLSpriteSeedManager) h).LoadAll(par.GetInt(0));
			break;
		case 5:
			((HLSpriteSeedManager) h).UnLoad(par.GetInt(0));
			break;
		case 6:
			((HLSpriteSeedManager) h).Clear();
			break;
		case 7:
			// Without a ResultObject the sprite is still created, then discarded; otherwise the
			// created object is stored in the object slot at ResultIndex.
			if (ResultObject == null)
				((HLSpriteSeedManager) h).CreateSprite(par.GetInt(0));
			else
				ResultObject.SetObject(ResultIndex, ((HLSpriteSeedManager) h)
						.CreateSprite(par.GetInt(0)));
			break;
		case 8:
			if (ResultObject == null)
				((HLSpriteSeedManager) h).GetSeed(par.GetInt(0));
			else
				ResultObject.SetObject(ResultIndex, ((HLSpriteSeedManager) h)
						.GetSeed(par.GetInt(0)));
			break;
		// The int and the seed each come from slot 0 of their own sequence.
		case 9:
			((HLSpriteSeedManager) h).SetSeed(par.GetInt(0), (HLSpriteSeed) par
					.GetObject(0));
			break;
		}
	}
}
