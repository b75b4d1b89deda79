/*
 * Binds to-do items to their class manager and returns a new HLToDoItem whenever one is requested.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.notifiction.HLToDoItem;

public class HLClassToDoItem extends MidaDexClass{
	public HLClassToDoItem(HLClassManager owner) {
		super(owner);
	}

	@Override
	public HLObject NewObject() {
		return new HLToDoItem();
	}
}
