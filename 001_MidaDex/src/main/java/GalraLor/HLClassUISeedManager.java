package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLIntList;
import MidaDex.base.HLString;
import MidaDex.ui.HLUISeed;
import MidaDex.ui.HLUISeedManager;

/** ZUI Lib seed entity management class*/
public class HLClassUISeedManager extends MidaDexClass
{
	// ----------------------------------------------------------------
	// Constructors
	// ----------------------------------------------------------------
	/** Instantiation function */
	public HLClassUISeedManager(HLClassManager manager)
	{
		super(manager);
	}


	// ----------------------------------------------------------------
	// Management library interfaces reload
	// ----------------------------------------------------------------
	/** Create a instance of this class */
	public HLObject NewObject()
	{
		return new HLUISeedManager();
	}

	/** Invoke member functions */
	public void Execute(HLObject self_, int functionIndex, HLObject arguments, HLObject outer, int outerIndex)
	{
		// The load, unload, clear and set cases return nothing, so outer is ignored for them.
		HLUISeedManager this_ = (HLUISeedManager)self_;
		switch (functionIndex){
		case 0: // load seeds
			this_.Load(arguments.GetInt(0), arguments.GetInt(1));
			break;
		case 1: // Load seed
			// Ints and booleans are numbered separately. This call reads int 0, boolean 0, boolean
			// 1, then int 1, so the caller passes two ints and two booleans.
			this_.LoadEX(arguments.GetInt(0), arguments.GetBoolean(0), arguments.GetBoolean(1), arguments.GetInt(1));
			break;
		case 2: // Load multiple seed
			this_.Loads(arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2));
			break;
		case 3: // Load a list of seeds
			// The list is object argument 0 and the int is int argument 0; the two do not share a
			// slot.
			this_.LoadList((HLIntList)(arguments.GetObject(0)), arguments.GetInt(0));
			break;
		case 4: // Load all seed
			this_.LoadAll(arguments.GetInt(0), arguments.GetInt(1));
			break;
		case 5: // Undo load seeds
			this_.UnLoad(arguments.GetInt(0));
			break;
		case 6: // Undo load all seeds
			this_.Clear();
			break;
		case 7: // Get seed object
			if(outer == null)this_.GetItem(arguments.GetInt(0));
			else outer.SetObject(outerIndex, this_.GetItem(arguments.GetInt(0)));
			break;
		case 8: // Set seed object
			// The index is int 0 and the seed is object 0. The cast fails with ClassCastException
			// if object 0 is not an HLUISeed.
			this_.SetItem(arguments.GetInt(0), (HLUISeed)(arguments.GetObject(0)));
			break;
		case 9: // Create a instance of the ZUI control
			if(outer == null)this_.CreateUI(arguments.GetInt(0));
			else outer.SetObject(outerIndex, this_.CreateUI(arguments.GetInt(0)));
			break;
		case 10: // Get language text
			if(outer == null)this_.GetLanguageTextByScript((HLString)(arguments.GetObject(0)));
			else outer.SetObject(outerIndex, this_.GetLanguageTextByScript((HLString)(arguments.GetObject(0))));
			break;
		}
	}
}
