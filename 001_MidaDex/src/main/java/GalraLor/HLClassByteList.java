/*
 * Lets scripts call HLByteList instance methods by index on self, and NewObject makes new lists.
 * Only Count and GetItem, at 4 and 5, report values, and they write them as ints when a holder is
 * given.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;

public class HLClassByteList extends MidaDexClass
{
	public HLClassByteList(HLClassManager owner)
	{
		super(owner);
	}

    public HLObject NewObject()
    {
        return new HLByteList();
    }

	/**
	 * self must be an HLByteList, because every case casts it; any other type throws
	 * ClassCastException.
	 */
	public void Execute(HLObject self, int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		switch(index)
		{
         // Sizes, indices and single byte values all travel as ints read from int positions.
         case 0:((HLByteList)self).SetCount(args.GetInt(0));break;
         case 1:((HLByteList)self).Add(args.GetInt(0));break;
         case 2:((HLByteList)self).AddRange((HLByteList) args.GetObject(0));break;
         case 3:((HLByteList)self).Clear(); break;
		 case 4:if(resultOwnerObject ==null)
                    ((HLByteList)self).Count();
		                else{
		                    resultOwnerObject.SetInt(resultIndex, ((HLByteList)self).Count());}break;
		 // GetItem takes its index from int position 0 and returns the byte as an int result.
		 case 5:if(resultOwnerObject ==null)
                    ((HLByteList)self).GetItem(args.GetInt(0));
		                else{
		                     resultOwnerObject.SetInt(resultIndex, ((HLByteList)self).GetItem(args.GetInt(0)));}break;
		 case 6: ((HLByteList)self).SetItem(args.GetInt(0),args.GetInt(1)); break;
		 case 7: ((HLByteList)self).Insert(args.GetInt(0),args.GetInt(1)); break;
		 // Indices 8 and 9 read one int and a byte list from object position 0, so int and object
		 // positions are counted separately.
		 case 8: ((HLByteList)self).InsertRange(args.GetInt(0),(HLByteList) args.GetObject(0)); break;
		 case 9: ((HLByteList)self).CopyAll(args.GetInt(0),(HLByteList)args.GetObject(0)); break;
                 // Copy reads three ints: int position 0 before the source list, then int
                 // positions 1 and 2 after it.
                 case 10: ((HLByteList)self).Copy(args.GetInt(0),(HLByteList)args.GetObject(0),args.GetInt(1),args.GetInt(2)); break;
                 case 11:((HLByteList)self).RemoveAt(args.GetInt(0));break;
                 case 12:((HLByteList)self).Resize(args.GetInt(0), args.GetInt(1)); break;

		}
	}
}
