package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.control.HLVScrollBar;

/** Vertical scroll bar class */
public class HLClassVScrollBar extends MidaDexClass
{
	// ----------------------------------------------------------------
	// Constructors
	// ----------------------------------------------------------------
	/** Instantiation function */
	public HLClassVScrollBar(HLClassManager manager)
	{
		super(manager);
	}


	// ----------------------------------------------------------------
	// Management library interfaces reload
	// ----------------------------------------------------------------
	/** Create a instance of this class */
	public HLObject NewObject()
	{
		return new HLVScrollBar();
	}

	/** Invoke member functions */
	public void Execute(HLObject self_, int functionIndex, HLObject arguments, HLObject outer, int outerIndex)
	{
		// self_ must be an HLVScrollBar; any other object fails this cast with ClassCastException.
		HLVScrollBar this_ = (HLVScrollBar)self_;
		// Setters, Logic, Refresh and Render return nothing to store, so only the getter cases 9,
		// 11 and 13 use outer.
		switch (functionIndex){
		case 0: // setting scroll bar size
			this_.SetSize(arguments.GetInt(0), arguments.GetInt(1));
			break;
		case 1: // scroll bar setting position
			this_.SetPos(arguments.GetInt(0), arguments.GetInt(1));
			break;
		case 2: // scroll bar color settings
			// SetColor reads int arguments 0 to 2 in order.
			this_.SetColor(arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2));
			break;
		case 3: // setting scroll bar drag color
			this_.SetDragColor(arguments.GetInt(0));
			break;
		case 4: // scroll bar logic
			this_.Logic();
			break;
		case 5: // refresh scroll bar
			this_.Refresh();
			break;
		case 6: // scroll bar draw
			this_.Render((HLGraphics)(arguments.GetObject(0)));
			break;
		case 7: // setting the scroll bar value
			this_.SetValue(arguments.GetInt(0));
			break;
		case 8: // set the scroll bar control is visible or not
			this_.SetVisable(arguments.GetBoolean(0));
			break;
		case 9: // get scroll bar is visible or not
			// With outer null the getter runs and its value is dropped; otherwise it is written to
			// slot outerIndex of outer.
			if(outer == null)this_.GetVisable();
			else outer.SetBoolean(outerIndex, this_.GetVisable());
			break;
		case 10: // setting wide
			this_.SetWidth(arguments.GetInt(0));
			break;
		case 11: // get scroll bar control's width
			if(outer == null)this_.GetWidth();
			else outer.SetInt(outerIndex, this_.GetWidth());
			break;
		case 12: // setting high
			this_.SetHeight(arguments.GetInt(0));
			break;
		case 13: // get scroll bar control's height
			if(outer == null)this_.GetHeight();
			else outer.SetInt(outerIndex, this_.GetHeight());
			break;
		}
	}
}
