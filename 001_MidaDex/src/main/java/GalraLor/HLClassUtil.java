package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.base.HLUtil;

/** Some public functions class */
public class HLClassUtil extends MidaDexClass
{
	// ---------------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------------
	/** Instantiation function */
	public HLClassUtil(HLClassManager manager)
	{
		super(manager);
	}


	// ---------------------------------------------------------------------------
	// Management library interfaces reload
	// ---------------------------------------------------------------------------
	/** Create a instance of this class */
	public HLObject NewObject()
	{
		// HLUtil functions are reached through StaticExecute, which needs no instance; NewObject
		// still returns one.
		return new HLUtil();
	}

	/** Invoke static functions */
	public void StaticExecute(int functionIndex, HLObject arguments, HLObject outer, int outerIndex)
	{
		// There is no self_ here. Unknown indices do nothing.
		switch (functionIndex){
		case 0: // print a string and give a newline operation at the end
			HLUtil.Println((HLString)(arguments.GetObject(0)));
			break;
		case 1: // output a integer and give a newline operation at the end
			HLUtil.PrintIntln(arguments.GetInt(0));
			break;
		case 2: // output a Boolean value and give a newline operation at the end
			HLUtil.PrintBoolln(arguments.GetBoolean(0));
			break;
		case 3: // open a URL address
			HLUtil.OpenUrl((HLString)(arguments.GetObject(0)));
			break;
		case 4: // Send a message
			// Both strings are object arguments 0 and 1. The call is made whether or not outer is
			// given, and its int result is stored only when it is.
			if(outer == null)HLUtil.SendMessage((HLString)(arguments.GetObject(0)), (HLString)(arguments.GetObject(1)));
			else outer.SetInt(outerIndex, HLUtil.SendMessage((HLString)(arguments.GetObject(0)), (HLString)(arguments.GetObject(1))));
			break;
		}
	}
}
