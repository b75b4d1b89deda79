/*
 * Exposes sprite-seed operations to a caller that works by number: NewObject supplies a blank
 * HLSpriteSeed, and Execute casts the target and runs the call chosen by methodIndex. Arguments
 * arrive packed in par, where objects, ints and booleans each keep their own slot numbering, so
 * index 0 can name a different value depending on the getter. Only the load-state query produces a
 * value, which is written to ResultObject when one is supplied.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLString;
import MidaDex.game.HLSprite;
import MidaDex.game.HLSpriteSeed;
import MidaDex.http.HLANetFile;
import MidaDex.io.HLFile;

public class HLClassSpriteSeed extends MidaDexClass {
	public HLClassSpriteSeed(HLClassManager baseManager) {
		super(baseManager);
	}

	public HLObject NewObject() {
		return new HLSpriteSeed();
	}

	/**
	 * A methodIndex outside 0 to 9 matches no case, so the call does nothing.
	 */
	public void Execute(HLObject h, int methodIndex, HLObject par,
			HLObject ResultObject, int ResultIndex) {
		switch (methodIndex) {
		case 0:
			((HLSpriteSeed) h).LoadFromPackage((HLString) par.GetObject(0));
			break;
		case 1:
			((HLSpriteSeed) h).LoadFromPackageAsynchronous(
					(HLString) par.GetObject(0), (HLSprite) par.GetObject(1));
			break;
		// The name comes from object slot 0, the flag from boolean slot 0 and the sprite from
		// object slot 1, because each type counts its slots separately.
		case 2:
			((HLSpriteSeed) h).LoadFromPackageAsynchronousEx(
					(HLString) par.GetObject(0), par.GetBoolean(0),
					(HLSprite) par.GetObject(1));
			break;
		case 3:
			((HLSpriteSeed) h).LoadFromFile((HLFile) par.GetObject(0),
					par.GetBoolean(0), par.GetBoolean(1));
			break;
		case 4:
			((HLSpriteSeed) h).Render((HLGraphics) par.GetObject(0), par
					.GetInt(0), par.GetInt(1), par.GetInt(2), par.GetInt(3),
					par.GetInt(4));
			break;
		case 5:
			((HLSpriteSeed) h).RenderEX((HLGraphics) par.GetObject(0), par
					.GetInt(0), par.GetInt(1), par.GetInt(2), par.GetInt(3),
					par.GetInt(4), par.GetInt(5), par.GetInt(6), par.GetInt(7),
					par.GetInt(8), par.GetInt(9), par.GetInt(10),
					par.GetInt(11));
			break;
		case 6:
			((HLSpriteSeed) h).StartLoad();
			break;
		case 7:
			((HLSpriteSeed) h).LoadFileAsynchronous();
			break;
		case 8:
			((HLSpriteSeed) h).LoadFileByAnother((HLANetFile) par.GetObject(0));
			break;
		case 9:
			// With no ResultObject the query still runs but its answer is dropped; otherwise the
			// boolean goes to slot ResultIndex.
			if (ResultObject == null)
				((HLSpriteSeed) h).IsLoadOver();
			else
				ResultObject.SetBoolean(ResultIndex,
						((HLSpriteSeed) h).IsLoadOver());
			break;
		}
	}
}
