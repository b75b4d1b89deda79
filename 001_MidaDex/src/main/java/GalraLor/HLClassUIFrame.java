package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.ui.HLUIFrame;

/** UIframe class */
public class HLClassUIFrame extends MidaDexClass
{
	// ----------------------------------------------------------------
	// Constructors
	// ----------------------------------------------------------------
	/** Instantiation function */
	public HLClassUIFrame(HLClassManager manager)
	{
		super(manager);
	}


	// ----------------------------------------------------------------
	// Management library interfaces reload
	// ----------------------------------------------------------------
	/** Create a instance of this class */
	public HLObject NewObject()
	{
		return new HLUIFrame();
	}

	/** Invoke member functions */
	public void Execute(HLObject self_, int functionIndex, HLObject arguments, HLObject outer, int outerIndex)
	{
		// self_ must be an HLUIFrame, such as one made by NewObject; any other object fails this
		// cast with ClassCastException.
		HLUIFrame this_ = (HLUIFrame)self_;
		// functionIndex picks the method by case number. An index with no case does nothing, and
		// renumbering a case changes what existing callers run.
		switch (functionIndex){
		case 0: // Get current frame type
			// A null outer means the caller wants no result: the method still runs for its side
			// effects and the value is dropped. Otherwise the value is written to slot outerIndex
			// of outer.
			if(outer == null)this_.GetType();
			else outer.SetInt(outerIndex, this_.GetType());
			break;
		case 1: // Get the work button in the current state
			if(outer == null)this_.GetWorkingButton();
			else outer.SetObject(outerIndex, this_.GetWorkingButton());
			break;
		case 2: // Whether a button is in work state
			if(outer == null)this_.HasWorkingButton();
			else outer.SetBoolean(outerIndex, this_.HasWorkingButton());
			break;
		case 3: // Get the button in focus state
			if(outer == null)this_.GetFocusButton();
			else outer.SetObject(outerIndex, this_.GetFocusButton());
			break;
		case 4: // Whether a button is in focus state
			if(outer == null)this_.HasFocusButton();
			else outer.SetBoolean(outerIndex, this_.HasFocusButton());
			break;
		case 5: // Clean the button focus
			// Clearing the focus also reports a boolean, so it can be read back like the query
			// cases.
			if(outer == null)this_.ClearFocusButton();
			else outer.SetBoolean(outerIndex, this_.ClearFocusButton());
			break;
		case 6: // Actived the first button in frame
			if(outer == null)this_.SelecteFirstButton(arguments.GetBoolean(0));
			else outer.SetBoolean(outerIndex, this_.SelecteFirstButton(arguments.GetBoolean(0)));
			break;
		case 7: // Actived the button, which has the specified ID
			if(outer == null)this_.SelecteButton(arguments.GetInt(0));
			else outer.SetBoolean(outerIndex, this_.SelecteButton(arguments.GetInt(0)));
			break;
		case 8: // get the current down control ID 
			if(outer == null)this_.CurDownControlID();
			else outer.SetInt(outerIndex, this_.CurDownControlID());
			break;
		case 9: // Frame logical function
			if(outer == null)this_.Logic(arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2), arguments.GetInt(3));
			else outer.SetInt(outerIndex, this_.Logic(arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2), arguments.GetInt(3)));
			break;
		case 10: // Frame render function
			// Arguments keep a separate index sequence per type. The graphics is object 0 while
			// the five ints are int 0 to 4, so int 0 is not the graphics slot. Rendering gives
			// nothing to store, so outer is ignored.
			this_.RenderEX((HLGraphics)(arguments.GetObject(0)), arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2), arguments.GetInt(3), arguments.GetInt(4));
			break;
		case 11: // Get a item
			if(outer == null)this_.GetItem(arguments.GetInt(0));
			else outer.SetObject(outerIndex, this_.GetItem(arguments.GetInt(0)));
			break;
		case 12: // Get a area 
			// GetArea and FindControlArea both read int arguments 0 to 4 in the same order.
			if(outer == null)this_.GetArea(arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2), arguments.GetInt(3), arguments.GetInt(4));
			else outer.SetObject(outerIndex, this_.GetArea(arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2), arguments.GetInt(3), arguments.GetInt(4)));
			break;
		case 13: // Find a control in this frame
			if(outer == null)this_.FindControl(arguments.GetInt(0));
			else outer.SetObject(outerIndex, this_.FindControl(arguments.GetInt(0)));
			break;
		case 14: // Find all control in a area
			if(outer == null)this_.FindControlArea(arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2), arguments.GetInt(3), arguments.GetInt(4));
			else outer.SetObject(outerIndex, this_.FindControlArea(arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2), arguments.GetInt(3), arguments.GetInt(4)));
			break;
		}
	}
}
