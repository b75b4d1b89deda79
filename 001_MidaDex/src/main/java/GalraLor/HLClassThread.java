/*
 * Exposes three class-level HLThread calls by number: NotifyAll, Wait and Sleep. No instance is
 * involved, and no results are returned.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLThread;

public class HLClassThread extends MidaDexClass {
	public HLClassThread(HLClassManager baseManager) {
		super(baseManager);
	}

	public HLObject NewObject() {
		return new HLThread();
	}

	public void StaticExecute(int methodIndex, HLObject par, HLObject ResultObject, int ResultIndex) {
		switch (methodIndex) {
		case 0:
			// The object from slot 0 is passed on uncast, as a plain HLObject.
			HLThread.NotifyAll(par.GetObject(0));
			break;
		case 1:
			HLThread.Wait(par.GetObject(0));
			break;
		case 2:
			// Sleep takes its duration from int slot 0.
			HLThread.Sleep(par.GetInt(0));
			break;
		}
	}
}
