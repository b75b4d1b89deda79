/*
 * Maps numeric indices to HLHttpClient operations for the script runtime. NewObject makes a new
 * client, and Execute casts ctrl to HLHttpClient and calls the method chosen by idx with arguments
 * read from v. Only getReceivedDatas returns a value, stored into resO at resIdx when resO is
 * non-null.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.http.HLHttpClient;
import MidaDex.http.HLHttpObject;

public class HLClassHttpClient extends MidaDexClass
{

    public HLClassHttpClient(HLClassManager o)
    {
        super(o);
    }

    public HLObject NewObject()
    {
        return new HLHttpClient();
    }

    public void Execute(HLObject ctrl, int idx, HLObject v, HLObject resO, int resIdx)
    {
        switch (idx)
        {
            // Both server arguments come from object slots 0 and 1 and are cast to HLString.
            case 0: // SetServer
                ((HLHttpClient)ctrl).SetServer((HLString)v.GetObject(0), (HLString)v.GetObject(1));
                break;
            case 1: // start
                ((HLHttpClient)ctrl).start();
                break;
            case 2: // stop
                ((HLHttpClient)ctrl).stop();
                break;
            case 3: // Cancel
                ((HLHttpClient)ctrl).Cancel();
                break;
            case 4: // send
                ((HLHttpClient)ctrl).send((HLHttpObject)v.GetObject(0));
                break;
            case 5: // Clear
                ((HLHttpClient)ctrl).Clear();
                break;
            case 6: // getReceivedDatas
                // With resO null the call still happens, so anything getReceivedDatas does to the
                // client runs even though its result is dropped.
                if (resO == null)
                    ((HLHttpClient)ctrl).getReceivedDatas();
                else
                    resO.SetObject(resIdx, ((HLHttpClient)ctrl).getReceivedDatas());
                break;
            // run is invoked directly, so it executes on the calling thread; this dispatch does
            // not start a new thread for it.
            case 7: // run
                ((HLHttpClient)ctrl).run();
                break;
        }
    }

}
