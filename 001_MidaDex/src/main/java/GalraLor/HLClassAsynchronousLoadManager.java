/*
 * Exposes the static background loader to scripts as numbered calls, and NewObject makes
 * HLAsynchronousLoadManager instances. No index writes a result, so resultOwnerObject and
 * resultIndex go unused.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.http.HLANetFile;
import MidaDex.io.HLAsynchronousLoadManager;

public class HLClassAsynchronousLoadManager extends MidaDexClass
{
	public HLClassAsynchronousLoadManager(HLClassManager owner)
	{
		super(owner);
	}

       public HLObject NewObject()
        {
            return  new HLAsynchronousLoadManager();
        }

	public void StaticExecute(int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		switch(index)
		{
		// Index 0 reads the file from object position 0 and a flag from boolean position 0.
		case 0: HLAsynchronousLoadManager.LoadFileFromPathAndNetBackGround((HLANetFile)(args.GetObject(0)),args.GetBoolean(0)); break;
                // Queue and thread control sit at 1 to 4, while 5 and 6 each take a single
                // HLANetFile from object position 0.
                case 1:HLAsynchronousLoadManager.ClearQueue();break;
                case 2:HLAsynchronousLoadManager.Clear();break;
                case 3: HLAsynchronousLoadManager.SetPause(args.GetBoolean(0)); break;
		case 4: HLAsynchronousLoadManager.CreateThread(); break;
                case 5:HLAsynchronousLoadManager.StartLoad((HLANetFile)(args.GetObject(0)));break;
                case 6:HLAsynchronousLoadManager.CheckSameFile((HLANetFile)(args.GetObject(0)));break;

		}
	}
}
