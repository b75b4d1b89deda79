package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.ui.HLUIFrameImageList;

/** UI frame image list class */
public class HLClassUIFrameImageList extends MidaDexClass
{
	// ----------------------------------------------------------------
	// Constructors
	// ----------------------------------------------------------------
	/** Instantiation function */
	public HLClassUIFrameImageList(HLClassManager manager)
	{
		super(manager);
	}


	// ----------------------------------------------------------------
	// Management library interfaces reload
	// ----------------------------------------------------------------
	/** Create a instance of this class */
	public HLObject NewObject()
	{
		return new HLUIFrameImageList();
	}

	/** Invoke member functions */
	public void Execute(HLObject self_, int functionIndex, HLObject arguments, HLObject outer, int outerIndex)
	{
		// self_ must be an HLUIFrameImageList, such as one made by NewObject; any other object
		// fails this cast with ClassCastException.
		HLUIFrameImageList this_ = (HLUIFrameImageList)self_;
		// Only index 0 is bound; any other functionIndex does nothing.
		switch (functionIndex){
		case 0: // get type
			if(outer == null)this_.GetType();
			else outer.SetInt(outerIndex, this_.GetType());
			break;
		}
	}
}
