/*
 * Binds text-page controls to their class manager and returns a new HLUIControlTextPage whenever
 * one is requested.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIControlTextPage;

public class HLClassUIControlTextPage extends MidaDexClass{
	public HLClassUIControlTextPage(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLUIControlTextPage();
	}
}
