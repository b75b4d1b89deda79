package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.ui.HLUISeed;

/** ZUI Lib seed entity class */
public class HLClassUISeed extends MidaDexClass
{
	// ----------------------------------------------------------------
	// Constructors
	// ----------------------------------------------------------------
	/** Instantiation function */
	public HLClassUISeed(HLClassManager manager)
	{
		super(manager);
	}


	// ----------------------------------------------------------------
	// Management library interfaces reload
	// ----------------------------------------------------------------
	/** Create a instance of this class */
	public HLObject NewObject()
	{
		return new HLUISeed();
	}

	/** Invoke member functions */
	public void Execute(HLObject self_, int functionIndex, HLObject arguments, HLObject outer, int outerIndex)
	{
		HLUISeed this_ = (HLUISeed)self_;
		switch (functionIndex){
		case 0: // Render ZUI control
			// The graphics is object argument 0, and the six ints come from int arguments 0 to 5,
			// which is a separate sequence. Nothing is returned, so outer is unused.
			this_.RenderEX((HLGraphics)(arguments.GetObject(0)), arguments.GetInt(0), arguments.GetInt(1), arguments.GetInt(2), arguments.GetInt(3), arguments.GetInt(4), arguments.GetInt(5));
			break;
		case 1: // get ZUI control image list
			// With outer null the image list is fetched and discarded; otherwise it is stored at
			// outerIndex.
			if(outer == null)this_.GetImageList(arguments.GetInt(0));
			else outer.SetObject(outerIndex, this_.GetImageList(arguments.GetInt(0)));
			break;
		}
	}
}
