/*
 * Exposes static Base64 and URL coding helpers to scripts as numbered calls, and NewObject makes
 * HLBase64 instances.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLString;
import MidaDex.userControl.HLBase64;

public class HLClassBase64 extends MidaDexClass
{
	public HLClassBase64(HLClassManager owner)
	{
		super(owner);
	}

        public HLObject NewObject()
        {
            return new HLBase64();
        }

	public void StaticExecute(int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		switch(index)
		{
		// Encode takes a byte list and decode takes a string; each result is stored as an object
		// only when a holder is given, and otherwise it is computed and dropped.
		case 0: if(resultOwnerObject == null)HLBase64.encode((HLByteList)(args.GetObject(0)));
				else{resultOwnerObject.SetObject(resultIndex, HLBase64.encode((HLByteList)(args.GetObject(0))));} break;
                case 1: if(resultOwnerObject == null)HLBase64.decode((HLString)(args.GetObject(0)));
				else{resultOwnerObject.SetObject(resultIndex, HLBase64.decode((HLString)(args.GetObject(0))));} break;
		 // Indices 2 and 3 both read a string from object position 0 and store their result as an
		 // object.
		 case 2: if(resultOwnerObject == null)HLBase64.UrlEncode((HLString)(args.GetObject(0)));
				else{resultOwnerObject.SetObject(resultIndex, HLBase64.UrlEncode((HLString)(args.GetObject(0))));} break;
                case 3: if(resultOwnerObject == null)HLBase64.UrlDecode((HLString)(args.GetObject(0)));
				else{resultOwnerObject.SetObject(resultIndex, HLBase64.UrlDecode((HLString)(args.GetObject(0))));} break;

		}
	}
}
