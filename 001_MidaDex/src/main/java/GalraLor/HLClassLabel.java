/*
 * Forwards numbered calls to an HLLabel instance. No case writes to Result, so Result and
 * ResultIndex go unused here. Params supplies only ints, except for Render, which takes an
 * HLGraphics object from position 0.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.control.HLLabel;

public class HLClassLabel extends MidaDexClass {

	public HLClassLabel(HLClassManager Owner) {
		super(Owner);
	}
	
	@Override
	public HLObject NewObject() {
		return new HLLabel();
	}
	
	@Override
	public void Execute(HLObject Object, int Method, HLObject Params, HLObject Result, int ResultIndex) {
		switch (Method) {
			// Cases 0 to 3 read ints from Params starting at position 0. SettingNormal and SetArea
			// take four ints, while SettingThrough and SettingSwing take six.
			case 0: ((HLLabel)Object).SettingNormal(Params.GetInt(0), Params.GetInt(1), Params.GetInt(2), Params.GetInt(3)); break;
			case 1: ((HLLabel)Object).SettingThrough(Params.GetInt(0), Params.GetInt(1), Params.GetInt(2), Params.GetInt(3), Params.GetInt(4), Params.GetInt(5)); break;
			case 2: ((HLLabel)Object).SettingSwing(Params.GetInt(0), Params.GetInt(1), Params.GetInt(2), Params.GetInt(3), Params.GetInt(4), Params.GetInt(5)); break;
			case 3: ((HLLabel)Object).SetArea(Params.GetInt(0), Params.GetInt(1), Params.GetInt(2), Params.GetInt(3)); break;
			case 4: ((HLLabel)Object).Logic(); break;
			case 5: ((HLLabel)Object).Render((HLGraphics)Params.GetObject(0)); break;
			case 6: ((HLLabel)Object).Refresh(); break;
			case 7: ((HLLabel)Object).UnLoad(); break;
		}
	}

}
